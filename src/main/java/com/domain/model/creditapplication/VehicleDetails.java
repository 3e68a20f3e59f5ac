/*
 * Carries a vehicle's identity, price and condition under JSON keys that match the field names one
 * to one. Names (make, model, trim) sit beside numeric ids, and the ids and msrp can be set but
 * have no getter here. logoUrl, condition and payoffAmount have getters only, so their values come
 * from deserialised JSON. newOrUsed is typed as NewOrUsedVehicle rather than kept as text.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle of a credit application; the history summary also reads the trade-in in this
 * shape (condition, payoffAmount).
 */
public class VehicleDetails {

    @SerializedName("make")
    private String make;
    @SerializedName("model")
    private String model;
    @SerializedName("trim")
    private String trim;
    @SerializedName("makeId")
    private Long makeId;
    /**
     * A primitive int unlike makeId and trimId, so it is 0 rather than null when the key is
     * missing or never set.
     */
    @SerializedName("modelId")
    private int modelId;
    @SerializedName("trimId")
    private Long trimId;
    @SerializedName("year")
    private Long year;
    @SerializedName("msrp")
    private Double msrp;
    /**
     * The same key that Vehicle reads as a plain string is typed here as NewOrUsedVehicle.
     */
    @SerializedName("newOrUsed")
    private NewOrUsedVehicle newOrUsed;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("vin")
    private String vin;
    @SerializedName("stockNumber")
    private String stockNumber;
    /**
     * Boxed here, so a missing reading is null; TradeInDetails writes the same key as a primitive
     * int.
     */
    @SerializedName("odometerReading")
    private Long odometerReading;
    /**
     * A boxed Long, null when absent, while msrp is a Double.
     */
    @SerializedName("usedVehiclePrice")
    private Long usedVehiclePrice;
    @SerializedName("condition")
    private String condition;
    @SerializedName("payoffAmount")
    private Double payoffAmount;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTrim() {
        return trim;
    }

    public void setTrim(String trim) {
        this.trim = trim;
    }

    public void setMakeId(Long makeId) {
        this.makeId = makeId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }

    public Long getYear() {
        return year;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public void setMsrp(Double msrp) {
        this.msrp = msrp;
    }

    public NewOrUsedVehicle getNewOrUsed() {
        return newOrUsed;
    }

    public void setNewOrUsed(NewOrUsedVehicle newOrUsed) {
        this.newOrUsed = newOrUsed;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * There is no setter, so this value comes from deserialised JSON rather than from app code.
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public Long getOdometerReading() {
        return odometerReading;
    }

    public void setOdometerReading(Long odometerReading) {
        this.odometerReading = odometerReading;
    }

    public Long getUsedVehiclePrice() {
        return usedVehiclePrice;
    }

    public void setUsedVehiclePrice(Long usedVehiclePrice) {
        this.usedVehiclePrice = usedVehiclePrice;
    }

    public String getCondition() {
        return condition;
    }

    /**
     * A Double, so an absent key reads null here, while TradeInDetails sends it as a primitive
     * that Gson writes even when 0.0.
     */
    public Double getPayoffAmount() {
        return payoffAmount;
    }
}
