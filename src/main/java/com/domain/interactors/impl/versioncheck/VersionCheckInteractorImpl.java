/*
 * Asks a version repository about a named app version and reports the result to the presenter on
 * the main thread. checkVersion only records the name, and the fetch happens later in run. run
 * must therefore follow checkVersion, or a null name is passed to the repository. A null version
 * is reported as a failure and any other version as success.
 */
package com.domain.interactors.impl.versioncheck;

import com.garvolia.presenters.impl.versioncheck.VersionCheckPresenterImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.versioncheck.VersionCheckInteractor;
import com.domain.model.versioncheck.Version;
import com.domain.repository.base.versioncheck.VersionRepository;

/**
 * Interactor for checking if version has been deprecated.
 */
public class VersionCheckInteractorImpl extends AbstractInteractor implements VersionCheckInteractor {

    private MainThread mainThread;

    private VersionRepository versionRepository;
    private VersionCheckPresenterImpl presenter;
    private String versionName;

    public VersionCheckInteractorImpl(Executor interactorExecutor, final MainThread mainThread,
                                      VersionRepository versionRepository, VersionCheckPresenterImpl presenter) {
        super(interactorExecutor, mainThread);
        this.versionRepository = versionRepository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        final Version version = versionRepository.fetchVersion(versionName);

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // With no presenter the result is dropped silently and neither callback fires.
                if (null != presenter) {
                    if (version == null) {
                        presenter.onVersionCheckFailed();
                    } else {
                        presenter.onVersionCheckSucceeded(version);
                    }
                }
            }
        });
    }

    @Override
    public final void checkVersion(String versionName) {
        // Starts nothing by itself; the interactor still has to be run for the check to happen.
        this.versionName = versionName;
    }
}
