package com.domain.model.versioncheck;

/**
 * Answer of the version check for the running app version: the latest published version and
 * whether the running one must be updated.
 */
public class Version {

    private String version;
    private boolean updateRequired;

    public String getVersion() {
        return version;
    }

    public boolean isUpdateRequired() {
        return updateRequired;
    }
}
