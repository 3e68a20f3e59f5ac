/*
 * Filter operations keyed by a string tag: set a group's value, toggle a value's selection, read
 * the selected values as a string, and open single-select or multi-select for a group.
 */
package com.garvolia.ui.listeners;

import com.domain.model.inventory.FilterGroup;
import com.domain.model.inventory.FilterValue;

public interface InventoryFiltersListener {

    void setFilterValue(String tag, FilterGroup filteredGroup, FilterValue filteredValue);
    void setFilterValueSelected(String tag, FilterGroup filteredGroup, FilterValue filteredValue, boolean toggle);
    String getSelectedValues(String tag);
    void showSingleSelect(FilterGroup group);
    void showMultiSelect(FilterGroup group, String label);

}
