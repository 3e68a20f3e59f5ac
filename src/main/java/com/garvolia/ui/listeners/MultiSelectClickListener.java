/*
 * A single callback that passes the FilterValue clicked in a multi-select.
 */
package com.garvolia.ui.listeners;

import com.domain.model.inventory.FilterValue;

public interface MultiSelectClickListener {

    public void onMultiSelectClicked(FilterValue filter);

}
