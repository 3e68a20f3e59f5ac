/*
 * A trimmed-down vehicle for list rows. It keeps price, mileage, images and a DealerDTO rather
 * than the full Dealer that InventoryItem holds.
 */
package com.domain.model.inventory;

import com.domain.model.choosecar.InventoryImage;
import com.domain.model.dealers.DealerDTO;

import java.util.List;

/**
 * A vehicle in an inventory list.
 */
public class InventoryShort {

    private String vin;
    private Integer year;
    private String makeName;
    private String modelName;
    private String trimName;
    /**
     * A Long here, although InventoryItem types trimId as Integer.
     */
    private Long trimId;
    private Integer msrp;
    private Integer listPrice;
    private Long mileage;
    private List<InventoryImage> images;
    private DealerDTO dealerDTO;

    public String getVin() {
        return vin;
    }

    /**
     * vin is the only field with a setter; all others come from the response.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public Integer getYear() {
        return year;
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

    public Long getTrimId() {
        return trimId;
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

    public List<InventoryImage> getImages() {
        return images;
    }

    public DealerDTO getDealerDTO() {
        return dealerDTO;
    }
}
