/*
 * Contract for the car-make picker. The presenter loads makes, selects or clears one and handles a
 * load error. The View shows loading, the full list, popular makes, or the makes split into three
 * groups.
 */
package com.garvolia.presenters.selectcar;

import com.garvolia.ui.views.BaseView;
import com.domain.model.selectcar.CarMake;

import java.util.ArrayList;

public interface ChooseCarMakePresenter {

    void loadCarMakes();

    void selectCarMake(CarMake carMake);

    void clearCarMakeSelection();

    void onCarMakesError();

    interface View extends BaseView {

        void showCarMakeLoading();

        void showCarMakes(ArrayList mCarMakes);

        void showPopularCarMakes(ArrayList mPopularCarMakes);

        void showCarMakeGroups(ArrayList mGroupOneCarMakes,
                               ArrayList mGroupTwoCarMakes,
                               ArrayList mCarMakeGroupThree);

    }

}
