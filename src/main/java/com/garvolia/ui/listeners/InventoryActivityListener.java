/*
 * Inventory callbacks for clicks, filter clearing, resume, refresh and page changes, plus queries
 * for filtering state and item count.
 */
package com.garvolia.ui.listeners;

public interface InventoryActivityListener {

    void onInventoryItemClicked(int contentID);
    void onInventoryFilterCleared();
    void onInventoryResume();
    boolean isInventoryFiltering();
    int getInventoryCount();
    void onInventoryRefresh();
    void onInventoryPageChanged(int page);


}
