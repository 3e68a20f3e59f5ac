package com.domain.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a response's errorsList.
 */
public class ServerError {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
