/*
 * Contract for loading trims for a year, make and model, either through a new-car lookup or a
 * by-year lookup. The View shows loading and then trim options or trims as VmsTrimDTO lists.
 */
package com.garvolia.presenters.selectcar;

import com.garvolia.ui.views.BaseView;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.List;

public interface ChooseCarTrimsPresenter {

    void loadNewCarTrims(String year, String selectedMake, String selectedModelName);

    void loadCarTrimsByYear(String year, String selectedMake, String modelName);

    interface View extends BaseView {

        void showCarTrimsLoading();

        void showTrimOptions(List<VmsTrimDTO> trims);

        void showCarTrims(List<VmsTrimDTO> trims);

    }

}
