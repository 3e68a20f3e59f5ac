package com.garvolia.ui.fragments.creditapplication.openapplications;

import com.garvolia.presenters.DefaultObserver;
import com.garvolia.presenters.creditapplication.opencreditapps.SubmitOpenCreditAppPresenter;
import com.domain.model.creditapplication.CreditAppResponse;
import com.securepreferences.SecurePreferences;

/**
 * view must be assigned before any result arrives. securePreferences is not read in this class.
 */
public class SubmitOpenAppUtil {

    private static final String logTag = SubmitOpenAppUtil.class.getSimpleName();

    public SubmitOpenCreditAppPresenter.View view;

    public SecurePreferences securePreferences;

    public SubmitOpenAppUtil() {
        super();
    }

    public final class SubmitOpenAppObserver extends DefaultObserver {

        @Override
        public final void onNext(final Object object) {
            CreditAppResponse creditAppResponse = (CreditAppResponse) object;
            // Checks run in order: a non-empty error list, then a FAILURE status, then a missing
            // application number. Any one of them reports an error.
            if (null != creditAppResponse && null != creditAppResponse.getErrorsList() && creditAppResponse.getErrorsList().size() > 0) {
                view.onSubmitFailure(creditAppResponse);
                return;
            }
            // The status comparison ignores case, so "failure" counts as a failure too.
            if (null != creditAppResponse && null != creditAppResponse.getOperationStatus() && "FAILURE".equalsIgnoreCase(creditAppResponse.getOperationStatus())) {
                view.onSubmitFailure(creditAppResponse);
                return;
            }
            // This is the first check that handles a null response, and onSubmitFailure then
            // receives null.
            if (null == creditAppResponse || null == creditAppResponse.getAgCreditApplicationNumber()) {
                view.onSubmitFailure(creditAppResponse);
                return;
            }
            try {
                view.onSubmitSuccess(creditAppResponse);
            } catch (Exception ex) {
                // An exception thrown inside onSubmitSuccess is turned into an error display for
                // the same response.
                view.onSubmitFailure(creditAppResponse);

            }
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(final Throwable throwable) {
            // A transport error carries no response, so null is passed.
            view.onSubmitFailure(null);

        }
    }
}
