/*
 * Sends an updated credit check for the last open credit application and reports success or
 * failure to a view. The caller must set securePreferences, view, executor, mainThread and
 * repository before calling updateOpenApp. That method reads the stored application number, stops
 * with a log entry if none is saved, and otherwise runs an UpdateOpenAppUseCase. The use case's
 * observer then calls onUpdateSuccess or onUpdateFailure on view.
 */
package com.garvolia.ui.fragments.creditapplication.openapplications;

import android.util.Log;

import com.garvolia.presenters.DefaultObserver;
import com.garvolia.presenters.creditapplication.opencreditapps.UpdateOpenCreditAppPresenter;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.creditapplication.partialapps.UpdateOpenAppUseCase;
import com.domain.model.common.PartialAppParams;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.OpenAppResponse;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.securepreferences.SecurePreferences;

public class UpdateOpenAppUtil {

    public static final String logTag = UpdateOpenAppUtil.class.getSimpleName();

    public SecurePreferences securePreferences;

    private CreditCheck creditCheck;

    public UpdateOpenCreditAppPresenter.View view;

    public JavaThreadExecutor executor;

    public MainThread mainThread;

    public CreditApplicationRepository repository;

    public final void updateOpenApp(final CreditCheck creditCheck) {

        this.creditCheck = creditCheck;

        // A missing key yields the default empty string, which the next check treats as no open
        // application.
        final String openAppNumber = securePreferences.getString("com.garvolia.sharedpreferences.account.lastopencreditappnumber", "");
        // Nothing is sent and view gets no callback in this case, so the caller sees neither
        // success nor failure.
        if ("".equalsIgnoreCase(openAppNumber)) {
            Log.e(logTag, "Open App Id empty.");
            return;
        }

        final UpdateOpenAppUseCase updateOpenAppUseCase = new UpdateOpenAppUseCase(executor, mainThread,
                repository);
        final UpdateOpenAppUtil.UpdateOpenAppObserver updateOpenAppObserver = new UpdateOpenAppObserver();
        // Pairs the caller's credit check with the stored application number so the use case knows
        // which application to update.
        final PartialAppParams partialAppParams = new PartialAppParams(creditCheck,openAppNumber);
        updateOpenAppUseCase.execute(updateOpenAppObserver, partialAppParams);

    }

    public final class UpdateOpenAppObserver extends DefaultObserver {

        @Override
        public final void onNext(final Object object) {
            OpenAppResponse openAppResponse = (OpenAppResponse) object;
            // A null response counts as failure, and so do a response whose details chain throws
            // and any error from the use case.
            if (null == openAppResponse) {
                view.onUpdateFailure();
                return;
            }
            try {
                // Throws when the response carries no credit application details
                openAppResponse.getCreditApplicationDetails().getCreditAppResponse();
                // Reached only when the details chain resolves; an exception thrown by
                // onUpdateSuccess itself also lands in the catch and calls onUpdateFailure.
                view.onUpdateSuccess();
            } catch (Exception ex) {
                view.onUpdateFailure();
            }
        }

        /**
         * Completion is ignored; view is notified only from onNext or onError.
         */
        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(final Throwable throwable) {
            view.onUpdateFailure();
        }
    }
}
