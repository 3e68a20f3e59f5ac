package com.domain.model;

import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Common envelope of the server's responses; subclasses add their payload. A request that
 * succeeded carries an empty or absent errorsList.
 */
public class AGBaseResponse {

    @SerializedName("errorsList")
    private List<ServerError> errorsList;

    public List<ServerError> getErrorsList() {
        return errorsList;
    }
}
