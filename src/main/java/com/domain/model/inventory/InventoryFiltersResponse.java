/*
 * Holds a list of FilterGroup entries, which is null until set; the getter returns the stored list
 * itself.
 */
package com.domain.model.inventory;

import java.util.List;

public class InventoryFiltersResponse {

    private List<FilterGroup> filterList;

    public List<FilterGroup> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterGroup> filterList) {
        this.filterList = filterList;
    }
}
