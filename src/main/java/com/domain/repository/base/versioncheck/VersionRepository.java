package com.domain.repository.base.versioncheck;

import com.domain.model.versioncheck.Version;

/**
 * The app version the server asks for on a platform.
 */
public interface VersionRepository {
    Version fetchVersion(String platform);
}
