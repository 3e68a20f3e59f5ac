package com.garvolia.ui.fragments.creditapplication.openapplications;

import com.garvolia.presenters.DefaultObserver;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.domain.model.creditapplication.CreditAppResponse;
import com.securepreferences.SecurePreferences;

/**
 * creditAppActivity must be assigned before any result arrives. securePreferences is not read in
 * this class.
 */
public class SubmitOpenAppUtil {

    private static final String logTag = SubmitOpenAppUtil.class.getSimpleName();

    public CreditAppActivity creditAppActivity;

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
                creditAppActivity.showSubmitError(creditAppResponse);
                return;
            }
            // The status comparison ignores case, so "failure" counts as a failure too.
            if (null != creditAppResponse && null != creditAppResponse.getOperationStatus() && "FAILURE".equalsIgnoreCase(creditAppResponse.getOperationStatus())) {
                creditAppActivity.showSubmitError(creditAppResponse);
                return;
            }
            // This is the first check that handles a null response, and showSubmitError then
            // receives null.
            if (null == creditAppResponse || null == creditAppResponse.getAgCreditApplicationNumber()) {
                creditAppActivity.showSubmitError(creditAppResponse);
                return;
            }
            try {
                creditAppActivity.showSubmitSuccess(creditAppResponse);
            } catch (Exception ex) {
                // An exception thrown inside showSubmitSuccess is turned into an error display for
                // the same response.
                creditAppActivity.showSubmitError(creditAppResponse);

            }
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(final Throwable throwable) {
            // A transport error carries no response, so null is passed.
            creditAppActivity.showSubmitError(null);

        }
    }
}
