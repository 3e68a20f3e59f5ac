/*
 * Catalog lookups for the car pickers in three flavours, new, used and trade-in. Each flavour
 * offers makes, models by make name, and trims by make, model and year.
 */
package com.domain.repository.base.selectcar;

import com.domain.model.selectcar.GetModelResponse;
import com.domain.model.selectcar.VmsMakes;
import com.domain.model.selectcar.VmsModels;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.HashMap;
import java.util.List;

/**
 * Makes, models and trims for the new, used and trade-in car pickers.
 */
public interface SelectCarRepository {
    VmsMakes fetchCarMakes();

    VmsMakes fetchUsedCarMakes();

    VmsMakes fetchTradeInCarMakes();

    VmsModels fetchCarModels(String makeName);

    VmsModels fetchUsedCarModels(String makeName);

    VmsModels fetchTradeInCarModels(String makeName);

    /**
     * The year is passed as a string, not a number, in all three trim lookups.
     */
    List<VmsTrimDTO> fetchCarTrims(String makeTitle, String modelTitle, String year);

    List<VmsTrimDTO> fetchUsedCarTrims(String makeTitle, String modelTitle, String year);

    List<VmsTrimDTO> fetchTradeInCarTrims(String makeTitle, String modelTitle, String year);

    /**
     * Stores values instead of fetching them; it is the only method here that returns nothing.
     */
    void saveMakeNameTemp(HashMap<String, String> values);

    /**
     * Model lookup by year exists for new and used cars only; there is no trade-in variant.
     */
    GetModelResponse fetchCarModel(String year);

    GetModelResponse fetchUsedCarModel(String year);
}
