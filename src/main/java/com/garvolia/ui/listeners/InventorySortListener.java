/*
 * A single callback that passes the new sort category's id and key.
 */
package com.garvolia.ui.listeners;

public interface InventorySortListener {

    public void onSortChanged(String categoryId, String categoryKey);
}
