/*
 * Declares a lender match status interactor with no request method, only a Callback for a loaded
 * response or a bare error.
 */
package com.domain.interactors.creditapplication;

import com.domain.interactors.base.Interactor;
import com.domain.model.creditapplication.LenderMatchStatusResponse;

public interface LenderMatchStatusInteractor extends Interactor {
    interface Callback {
        void onLenderMatchStatusLoaded(LenderMatchStatusResponse lenderMatchStatusResponse);
        void onLenderMatchStatusError();
    }
}
