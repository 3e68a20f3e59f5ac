package com.domain.interactors.selectcar;

import com.domain.interactors.base.Interactor;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.HashMap;
import java.util.List;

/**
 * Interactor for fetching trim details for a used model.
 */
public interface ChooseUsedCarDetailInteractor extends Interactor {
    /**
     * Raw map of query parameters for the used-trim request.
     */
    void loadUsedTrims(HashMap queryParams);

    interface Callback {
        /**
         * Used trims arrive through their own callback, separate from the new-car trim interface.
         */
        void onUsedTrimsLoaded(List<VmsTrimDTO> trims);
        void onError();
    }
}
