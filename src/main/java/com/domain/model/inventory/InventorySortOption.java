/*
 * A labelled group of sort orders, each value giving a description and the query string to send.
 */
package com.domain.model.inventory;

import java.util.List;

public class InventorySortOption {

    private String label;
    private List<InventorySortValue> values;

    public String getLabel() {
        return label;
    }

    public List<InventorySortValue> getValues() {
        return values;
    }
}
