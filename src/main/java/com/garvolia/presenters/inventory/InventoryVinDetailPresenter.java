/*
 * Contract for loading one vehicle's detail by VIN, optionally with rate, refreshing that detail,
 * and having the View show it and end loading.
 */
package com.garvolia.presenters.inventory;

import com.garvolia.ui.views.BaseView;
import com.domain.model.inventory.InventoryItem;

public interface InventoryVinDetailPresenter {

    void loadVinDetail(String vin, boolean loadRate);

    void refreshVinDetail();

    interface View extends BaseView {

        void showVinDetail(InventoryItem inventoryItem);

        void hideVinDetailLoading();

    }

}
