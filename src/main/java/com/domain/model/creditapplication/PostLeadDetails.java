/*
 * Extends CreditApplicationDetails with an external lead id and a partial flag, both mapped by
 * Gson.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class PostLeadDetails extends CreditApplicationDetails {

    @SerializedName("externalLeadId")
    private String externalLeadId;

    /**
     * Primitive boolean, so a missing partial key reads as false, not null.
     */
    @SerializedName("partial")
    private boolean partial;

    public String getExternalLeadId() {
        return externalLeadId;
    }

    public void setExternalLeadId(String externalLeadId) {
        this.externalLeadId = externalLeadId;
    }

    public boolean isPartial() {
        return partial;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }
}
