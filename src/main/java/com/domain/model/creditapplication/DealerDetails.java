/*
 * Describes the dealer a credit application goes to: id, code, name and an address that reuses
 * HomeAddress. Only the name can be read back; the other three fields have setters only.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * The dealer a credit application is sent to.
 */
public class DealerDetails {

    @SerializedName("dealerId")
    private Long dealerId;
    @SerializedName("dealerCode")
    private String dealerCode;
    @SerializedName("dealerName")
    private String dealerName;
    /**
     * Because this reuses HomeAddress, its move-in and move-out fields are serialized too when
     * set.
     */
    @SerializedName("dealerAddress")
    private HomeAddress dealerAddress;

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDealerAddress(HomeAddress dealerAddress) {
        this.dealerAddress = dealerAddress;
    }
}
