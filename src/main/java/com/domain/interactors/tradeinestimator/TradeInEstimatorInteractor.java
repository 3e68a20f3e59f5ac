/*
 * Declares only the callback for valuation results; the inputs are not part of this interface and
 * are set on the implementation.
 */
package com.domain.interactors.tradeinestimator;

import com.domain.interactors.base.Interactor;
import com.domain.model.creditapplication.BlackBookDetails;

/**
 * Interactor for loading black book details.
 */
public interface TradeInEstimatorInteractor extends Interactor {

    interface Callback {
        void onBlackBookDetailsLoaded(BlackBookDetails blackBookDetails);
        void onError();
    }
}
