/*
 * Declares an interactor that checks a version string and reports the outcome through a Callback,
 * which gets either a Version or a bare failure.
 */
package com.domain.interactors.versioncheck;

import com.domain.interactors.base.Interactor;
import com.domain.model.versioncheck.Version;

public interface VersionCheckInteractor extends Interactor {

    interface Callback {
        void onVersionCheckSucceeded(Version version);
        void onVersionCheckFailed();
    }

    void checkVersion(String version);
}
