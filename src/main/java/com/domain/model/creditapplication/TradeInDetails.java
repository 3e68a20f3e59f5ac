/*
 * Holds the trade-in vehicle the user entered. Setters fill it and there are no getters, so the
 * values leave the object through its JSON keys, where makeName, modelName and trimName appear as
 * make, model and trim.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * The trade-in vehicle of a credit application. Its keys are those of VehicleDetails, because the
 * history summary reads the same tradeInVehicleDetails object as a VehicleDetails.
 */
public class TradeInDetails {

    @SerializedName("makeId")
    private Long makeId;
    /**
     * Unlike the boxed makeId, year and trimId, this is a primitive int, so an unset model is sent
     * as 0 rather than being left out as Gson does with nulls.
     */
    @SerializedName("modelId")
    private int modelId;
    @SerializedName("year")
    private Long year;
    @SerializedName("trimId")
    private Long trimId;
    @SerializedName("make")
    private String makeName;
    @SerializedName("model")
    private String modelName;
    @SerializedName("trim")
    private String trimName;
    /**
     * A primitive, so a reading never entered is sent as 0.
     */
    @SerializedName("odometerReading")
    private int odometerReading;
    @SerializedName("condition")
    private String condition;
    /**
     * A primitive double, so it is 0.0 when no payoff was entered; zero and absent cannot be told
     * apart.
     */
    @SerializedName("payoffAmount")
    private double payoffAmount;

    public void setMakeId(Long makeId) {
        this.makeId = makeId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setTrimName(String trimName) {
        this.trimName = trimName;
    }

    public void setOdometerReading(int odometerReading) {
        this.odometerReading = odometerReading;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setPayoffAmount(double payoffAmount) {
        this.payoffAmount = payoffAmount;
    }
}
