package com.garvolia.ui.fragments.creditapplication.openapplications;

import com.garvolia.openapps.OpenAppsManager;
import com.garvolia.presenters.DefaultObserver;
import com.garvolia.presenters.creditapplication.opencreditapps.OpenCreditApplicationPresenter;
import com.domain.model.creditapplication.OpenAppResponse;

/**
 * openAppsManager must be set before the observer receives any event, otherwise every callback
 * throws a NullPointerException.
 */
public class CreateOpenAppUtil {

    public OpenAppsManager openAppsManager;

    private static final String logTag = CreateOpenAppUtil.class.getSimpleName();

    public CreateOpenAppUtil() {
        super();
    }

    public final class CreateNewAppObserver extends DefaultObserver {

        @Override
        public final void onNext(final Object object) {
            // A result of any other type throws ClassCastException here, before the try block.
            OpenAppResponse openAppResponse = (OpenAppResponse) object;
            if (null == openAppResponse) {
                // A null response and a failed call both end at onOpenAppError, so callers cannot
                // tell them apart.
                openAppsManager.onOpenAppError();
                return;
            }
            try {
                OpenCreditApplicationPresenter.View view = openAppsManager;
                // Throws when the response carries no credit application details
                openAppResponse.getCreditApplicationDetails().getCreditAppResponse();
                // onOpenAppReady is reached only when the details chain resolves without throwing.
                view.onOpenAppReady();
            } catch (Exception ex) {
                openAppsManager.onOpenAppError();

            }
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(final Throwable throwable) {
            openAppsManager.onOpenAppError();

        }
    }
}
