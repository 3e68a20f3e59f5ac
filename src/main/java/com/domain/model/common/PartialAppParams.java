/*
 * Mutable parameter object pairing a credit check with either a partial flag or an open
 * application id. Vehicle and dealer details are added afterwards through setters. Each
 * constructor sets only its own fields, so the rest keep their defaults.
 */
package com.domain.model.common;

import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.Dealer;
import com.domain.model.creditapplication.VehicleDetails;

public class PartialAppParams {
    private CreditCheck creditCheck;
    private boolean partial;
    private String openAppId;
    private VehicleDetails vehicleDetails;
    private Dealer dealer;


    /**
     * openAppId stays null here, and vehicleDetails and dealer stay null until their setters run.
     */
    public PartialAppParams(CreditCheck creditCheck, boolean partial) {
        this.creditCheck = creditCheck;
        this.partial = partial;
    }

    /**
     * partial keeps its default false with this constructor and with the next one.
     */
    public PartialAppParams(CreditCheck creditCheck, String openAppId) {
        this.creditCheck = creditCheck;
        this.openAppId = openAppId;
    }

    /**
     * creditCheck stays null on this path, so getCreditCheck can return null.
     */
    public PartialAppParams(String openAppId) {
        this.openAppId = openAppId;
    }

    public CreditCheck getCreditCheck() {
        return creditCheck;
    }

    public boolean isPartial() {
        return partial;
    }

    /**
     * Reads the same field as getOpenAppId, so the two getters always agree.
     */
    public String getAppId() {
        return openAppId;
    }

    public void setCreditCheck(CreditCheck creditCheck) {
        this.creditCheck = creditCheck;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }

    public String getOpenAppId() {
        return openAppId;
    }

    public void setOpenAppId(String openAppId) {
        this.openAppId = openAppId;
    }

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    public Dealer getDealer() {
        return dealer;
    }

    public void setDealer(Dealer dealer) {
        this.dealer = dealer;
    }
}
