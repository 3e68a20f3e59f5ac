/*
 * Declares loading of trims for a new model from a raw HashMap of query values, with callbacks for
 * loaded trims, filtered trims and errors.
 */
package com.domain.interactors.selectcar;

import com.domain.interactors.base.Interactor;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.HashMap;
import java.util.List;

/**
 * Interactor for fetching trim details for a new model.
 */
public interface ChooseCarDetailInteractor extends Interactor {
    void loadTrims(HashMap queryParams);

    interface Callback {
        void onTrimsLoaded(List<VmsTrimDTO> trims);
        void onTrimsFiltered(List<VmsTrimDTO> trims);
        void onError();
    }
}
