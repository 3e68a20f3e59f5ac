/*
 * Declares one Retrofit GET that sends the given version string as a path segment and parses the
 * reply into a Version.
 */
package com.data.remote.services.versioncheck;

import com.domain.model.versioncheck.Version;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrieves version information from the server
 */

public interface VersionCheckService {
    @GET("v1/utms/util/version/{version}")
    Call<Version> getVersion(@Path("version") String version);
}
