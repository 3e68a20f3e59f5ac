package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * A call to action offered for a lender offer: a LINK opened in the browser or NEXTSTEPS.
 */
public class NextStepsCtaResponse {

    @SerializedName("label")
    private String label;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    @SerializedName("enabled")
    private boolean enabled;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
