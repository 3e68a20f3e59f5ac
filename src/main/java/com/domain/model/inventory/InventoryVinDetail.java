package com.domain.model.inventory;

import java.util.List;

/**
 * A detail line of a vehicle: ICON entries show an image, DATA entries one or more values.
 */
public class InventoryVinDetail {

    private String type;
    private String label;
    private String imageUri;
    private List<String> values;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getImageUri() {
        return imageUri;
    }

    public List<String> getValues() {
        return values;
    }
}
