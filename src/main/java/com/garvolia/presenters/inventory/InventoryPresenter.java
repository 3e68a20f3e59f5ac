/*
 * Declares how an inventory screen asks for a dealer's inventory, a text search or filtered
 * results. Its View receives the inventory response and lists of used and other models, with a
 * separate error callback for each kind of data.
 */
package com.garvolia.presenters.inventory;

import com.garvolia.ui.views.BaseView;
import com.domain.model.inventory.InventoryResponse;
import com.domain.model.selectcar.ModelNameDTO;

import java.util.Map;

public interface InventoryPresenter {

    void loadInventory(String dealerId);

    void searchInventory(String query);

    void applyInventoryFilters(Map<String, String> query);

    interface View extends BaseView {

        void showInventoryError();

        void showUsedModelsError();

        void showModelsError();

        void showInventory(InventoryResponse inventory);

        void showUsedModels(ModelNameDTO filterName);

        void showModels(ModelNameDTO filterName);

    }

}
