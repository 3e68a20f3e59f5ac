package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle as the server returns it (vehicleDetails of a credit application, vehicle of a
 * status); the same JSON is read as VehicleDetails elsewhere, so usedOrNew keeps the key newOrUsed.
 */
public class Vehicle {

    @SerializedName("make")
    private String make;
    @SerializedName("model")
    private String model;
    @SerializedName("trim")
    private String trim;
    @SerializedName("year")
    private Long year;
    @SerializedName("msrp")
    private Double msrp;
    @SerializedName("newOrUsed")
    private String usedOrNew;
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getTrim() {
        return trim;
    }

    public Long getYear() {
        return year;
    }

    public Double getMsrp() {
        return msrp;
    }

    public String getUsedOrNew() {
        return usedOrNew;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
