/*
 * Fetches the current version record for a platform from the remote version-check endpoint. The
 * call runs synchronously on the caller's thread, and any I/O failure is turned into a null result
 * rather than an exception.
 */
package com.data.remote.repository.impl;

import android.content.Context;

import com.data.remote.client.RestClient;
import com.data.remote.services.versioncheck.VersionCheckService;
import com.domain.model.versioncheck.Version;
import com.domain.repository.base.versioncheck.VersionRepository;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class VersionRepositoryImpl implements VersionRepository {

    private Context context = null;

    public VersionRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public final Version fetchVersion(String platform) {
        // A fresh service proxy is built from the shared client on every call, so each fetch picks
        // up whatever configuration the client has at that moment.
        VersionCheckService versionCheckService = RestClient.create(VersionCheckService.class);
        Call<Version> versionCheckServiceCall = versionCheckService.getVersion(platform);
        try {
            // execute() blocks until the response arrives, so callers on Android must invoke this
            // off the main thread.
            Response<Version> versionResponse = versionCheckServiceCall.execute();
            // Retrofit returns a null body for non-2xx responses, so an HTTP error also yields
            // null here, just like a network failure.
            Version version = versionResponse.body();
            return version;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
