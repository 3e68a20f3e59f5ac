package com.garvolia.ui.listeners;

import com.domain.model.inventory.FilterGroup;
import com.domain.model.inventory.FilterValue;

/**
 * Filter changes from inventory UI. The tag identifies the source control.
 */
public interface InventoryFiltersListener {

    void onFilterValueSelected(String tag, FilterGroup filteredGroup, FilterValue filteredValue);
    void onFilterValueToggled(String tag, FilterGroup filteredGroup, FilterValue filteredValue, boolean toggle);
    String getFilterLabel(String tag);
    void onFilterGroupCleared(FilterGroup group);
    void onFilterGroupRemoved(FilterGroup group, String label);

}
