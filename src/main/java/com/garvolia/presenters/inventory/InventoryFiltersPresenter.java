/*
 * Declares the contract between an inventory filter screen and its presenter. The presenter loads,
 * applies, saves or removes filters and selects a make. The View shows loading and error states,
 * filter groups, model filters and result counts, and it can clear or reset the filters.
 */
package com.garvolia.presenters.inventory;

import com.garvolia.ui.views.BaseView;
import com.domain.model.inventory.FilterGroup;
import com.domain.model.selectcar.ModelNameDTO;

import java.util.ArrayList;
import java.util.HashMap;

public interface InventoryFiltersPresenter {

    void selectMake(String selectedModelName);

    void removeFilter(String filterValue);

    void loadFilters(HashMap options);

    void applyFilters(HashMap options);

    void saveFilters(HashMap options);

    interface View extends BaseView {

        void showFilterLoading();

        void hideFilterLoading();

        void showFilterError();

        void showFilterOptions(ArrayList filterGroup);

        void showModelFilter(ModelNameDTO modelName);

        void clearFilters();

        void resetFilters();

        void showResultCount(int count);

        void addModelFilter(ModelNameDTO modelName);

        void showFilterGroup(FilterGroup filterGroup);

    }

}
