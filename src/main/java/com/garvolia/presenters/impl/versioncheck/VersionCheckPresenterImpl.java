/*
 * Checks the app's version through a repository on behalf of the main activity. checkVersion
 * replaces the stored interactor with a new one, gives it the version name and executes it. The
 * result comes back through onVersionCheckSucceeded or onVersionCheckFailed, and each is forwarded
 * unchanged to the activity.
 */
package com.garvolia.presenters.impl.versioncheck;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.versioncheck.VersionPresenter;
import com.garvolia.ui.activities.main.MainActivity;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.impl.versioncheck.VersionCheckInteractorImpl;
import com.domain.interactors.versioncheck.VersionCheckInteractor;
import com.domain.model.versioncheck.Version;
import com.domain.repository.base.versioncheck.VersionRepository;

public class VersionCheckPresenterImpl extends AbstractPresenter
        implements VersionPresenter, VersionCheckInteractor.Callback{

    private MainActivity activity;
    private VersionRepository repository;
    /**
     * Holds only the interactor from the latest checkVersion call. It stays null until the first
     * call and is overwritten each time.
     */
    private VersionCheckInteractorImpl interactor;

    public VersionCheckPresenterImpl(Executor executor, MainThread mainThread,
                               MainActivity activity, VersionRepository repository) {
        super(executor, mainThread);

        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public final void onVersionCheckSucceeded(Version response) {
        activity.onVersionChecked(response);
    }

    @Override
    public final void onVersionCheckFailed() {
        activity.onVersionCheckFailed();
    }

    @Override
    public final void checkVersion(String versionName){
        interactor = new VersionCheckInteractorImpl(executor, mainThread,
                repository, this);
        // The version name is supplied before execute, so the interactor already has its input
        // when the work starts.
        interactor.checkVersion(versionName);
        interactor.execute();
    }

}
