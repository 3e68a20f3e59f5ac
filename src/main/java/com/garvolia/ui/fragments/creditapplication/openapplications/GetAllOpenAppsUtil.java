/*
 * Requests all open credit applications and reports the outcome to an OpenAppsManager.
 * fetchAllOpenApps stores the manager, builds a GetAllOpenAppsUseCase from the given executor,
 * main thread and repository, and runs it with a new observer. The observer's callbacks then call
 * back into the stored manager, so that field must be set before any result arrives, which
 * fetchAllOpenApps ensures by assigning it first.
 */
package com.garvolia.ui.fragments.creditapplication.openapplications;

import com.garvolia.openapps.OpenAppsManager;
import com.garvolia.presenters.DefaultObserver;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.creditapplication.partialapps.GetAllOpenAppsUseCase;
import com.domain.model.common.PartialAppParams;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.OpenCreditAppsListResponse;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;

public class GetAllOpenAppsUtil {

    /**
     * Shared with the inner observer and overwritten on each fetchAllOpenApps call, so overlapping
     * fetches all report to the most recently passed manager.
     */
    private OpenAppsManager openAppsManager;

    private static final String logTag = GetAllOpenAppsUtil.class.getSimpleName();

    public final void fetchAllOpenApps(final JavaThreadExecutor executor, final MainThread mainThread, final CreditApplicationRepository repository,
                                                final OpenAppsManager openAppsManager) {
        this.openAppsManager = openAppsManager;
        final GetAllOpenAppsUseCase getAllOpenAppsUseCase = new GetAllOpenAppsUseCase(executor, mainThread,
                repository);
        GetAllOpenAppsObserver getAllOpenAppsObserver = new GetAllOpenAppsObserver();
        // The use case receives an empty CreditCheck and an empty application number, so the
        // request names no particular application.
        final PartialAppParams partialAppParams = new PartialAppParams(new CreditCheck(),"");
        getAllOpenAppsUseCase.execute(getAllOpenAppsObserver, partialAppParams);

    }

    /**
     * Not static, so its callbacks can reach the enclosing instance's openAppsManager.
     */
    final class GetAllOpenAppsObserver extends DefaultObserver {

        @Override
        public final void onNext(final Object object) {
            OpenCreditAppsListResponse openCreditAppsListResponse = (OpenCreditAppsListResponse) object;

            if (null == openCreditAppsListResponse) {
                // A null response, an error and a throwing onOpenCreditAppsFound all end at
                // onOpenCreditAppsNotFound.
                openAppsManager.onOpenCreditAppsNotFound();
                return;
            }
            try {
                // A non-null response calls onOpenCreditAppsFound. The list contents are not read
                // here.
                openAppsManager.onOpenCreditAppsFound();
            } catch (Exception ex) {
                openAppsManager.onOpenCreditAppsNotFound();

            }
        }

        /**
         * Completion does nothing; the manager hears only through onNext or onError.
         */
        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(final Throwable throwable) {
            openAppsManager.onOpenCreditAppsNotFound();

        }
    }
}
