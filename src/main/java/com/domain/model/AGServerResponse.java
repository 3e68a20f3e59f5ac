package com.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body the server sends with an HTTP failure; status is also set by the app from the HTTP
 * code when a failed call has no body.
 */
public class AGServerResponse {

    @SerializedName("timestamp")
    private Long timestamp;
    @SerializedName("status")
    private int status;
    @SerializedName("error")
    private String error;
    @SerializedName("message")
    private String message;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
