/*
 * Read-only result that adds an external lead id and a boxed partial flag, which can be null, to
 * AGBaseResponse.
 */
package com.domain.model.creditapplication;

import com.domain.model.AGBaseResponse;

public class PostLeadResponse extends AGBaseResponse {

    private String externalLeadId;
    private Boolean partial;

    public String getExternalLeadId() {
        return externalLeadId;
    }

    public Boolean getPartial() {
        return partial;
    }
}
