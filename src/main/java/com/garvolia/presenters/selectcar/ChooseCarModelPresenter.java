/*
 * Contract for choosing a model of a selected make. The presenter loads, searches, filters and
 * selects models. The View shows loading, the full or filtered model names, three model groups and
 * a model count.
 */
package com.garvolia.presenters.selectcar;

import com.garvolia.ui.views.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ChooseCarModelPresenter {

    void loadCarModels(String selectedMake);

    void selectCarModel(String modelName);

    void searchCarModels(String query);

    void applyModelFilters(HashMap filters);

    interface View extends BaseView {

        void showCarModelLoading();

        void hideCarModelLoading();

        void showCarModels(ArrayList modelNames);

        void showFilteredCarModels(ArrayList modelNames);

        void showCarModelGroups(List mCarModelsGroupOne, ArrayList mCarModelsGroupTwo, ArrayList mCarModelsGroupThree);

        void showModelCount(int count);

    }

}
