/*
 * Declares only the callback side for new makes: loaded, refreshed, selected and error. The
 * interface itself has no method that starts a load.
 */
package com.domain.interactors.selectcar;

import com.domain.interactors.base.Interactor;
import com.domain.model.selectcar.VmsMakes;

/**
 * Interactor for fetching new makes.
 */
public interface ChooseCarMakeInteractor extends Interactor {

    // interactor Callback
    interface Callback {
        void onMakesLoaded(VmsMakes makes);

        void onError();

        void onMakeSelected(VmsMakes makes);

        void onMakesRefreshed(VmsMakes makes);
    }
}
