/*
 * Pairs a lender code with one LenderOffer under the lenderCode and lenderOffer JSON keys. Gson
 * writes the nested offer with its own key names and, by default, leaves out a null offer.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class NextStepsCtaRequest {

    @SerializedName("lenderCode")
    private String lenderCode;

    @SerializedName("lenderOffer")
    private LenderOffer lenderOffer;

    public String getLenderCode() {
        return lenderCode;
    }

    public void setLenderCode(String lenderCode) {
        this.lenderCode = lenderCode;
    }

    public LenderOffer getLenderOffer() {
        return lenderOffer;
    }

    public void setLenderOffer(LenderOffer lenderOffer) {
        this.lenderOffer = lenderOffer;
    }
}
