/*
 * Contract for loading used-car trims for a given year, make and model, with the View showing a
 * loading state and then the trims.
 */
package com.garvolia.presenters.selectcar;

import com.garvolia.ui.views.BaseView;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.List;

public interface ChooseUsedCarTrimsPresenter {

    void loadUsedCarTrims(String selectedYear, String selectedMake, String selectedModelName);

    interface View extends BaseView {

        void showUsedCarTrimsLoading();

        void showUsedCarTrims(List<VmsTrimDTO> trims);

    }

}
