package com.domain.model.selectcar;

/**
 * A model picked by id, with the model year to open, handed between the car-selection screens
 * as JSON.
 */
public class CarModel {

    private Long modelId;
    private int years;

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public int getYears() {
        return years;
    }

    public void setYears(long years) {
        this.years = (int) years;
    }
}
