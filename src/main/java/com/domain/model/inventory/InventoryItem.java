/*
 * A read-only full record of one inventory vehicle, as held by InventoryVinDetailResponse.
 * Identity (vin, stockNumber), catalog ids and names, prices, mileage and equipment sit beside the
 * dealer, the trim record and a list of detail lines for display. There are only getters, so
 * values come from deserialised JSON.
 */
package com.domain.model.inventory;

import com.domain.model.choosecar.InventoryImage;
import com.domain.model.dealers.Dealer;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.List;

/**
 * One vehicle of the inventory with its dealer, trim and details; vehicleType is NEW or USED.
 */
public class InventoryItem {

    private String vin;
    private String stockNumber;
    private String vehicleType;
    private Integer year;
    private Integer makeId;
    /**
     * A primitive while makeId and trimId are boxed Integers, so a missing model id reads 0 and a
     * missing make or trim id reads null.
     */
    private int modelId;
    private Integer trimId;
    private String makeName;
    private String modelName;
    private String trimName;
    /**
     * Both prices are boxed Integers, so either may be null on its own.
     */
    private Integer msrp;
    private Integer listPrice;
    /**
     * A Long while the prices are Integer; null when the response gives no mileage.
     */
    private Long mileage;
    private String extColor;
    private String intColor;
    private String drivetrain;
    private String engineType;
    private String transmission;
    private List<InventoryImage> images;
    private Dealer dealer;
    /**
     * The same trim record type that SelectCarRepository returns for the trim pickers.
     */
    private VmsTrimDTO trimDTO;
    /**
     * Detail lines, ICON or DATA per InventoryVinDetail, in the order of the JSON array.
     */
    private List<InventoryVinDetail> inventoryVinDetails;

    public String getVin() {
        return vin;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getMakeId() {
        return makeId;
    }

    public int getModelId() {
        return modelId;
    }

    public Integer getTrimId() {
        return trimId;
    }

    public String getMakeName() {
        return makeName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getTrimName() {
        return trimName;
    }

    public Integer getMsrp() {
        return msrp;
    }

    public Integer getListPrice() {
        return listPrice;
    }

    public Long getMileage() {
        return mileage;
    }

    public String getExtColor() {
        return extColor;
    }

    public String getIntColor() {
        return intColor;
    }

    public String getDrivetrain() {
        return drivetrain;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getTransmission() {
        return transmission;
    }

    public List<InventoryImage> getImages() {
        return images;
    }

    public Dealer getDealer() {
        return dealer;
    }

    public VmsTrimDTO getTrimDTO() {
        return trimDTO;
    }

    public List<InventoryVinDetail> getInventoryVinDetails() {
        return inventoryVinDetails;
    }
}
