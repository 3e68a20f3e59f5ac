package com.garvolia.controllers;

import android.content.SharedPreferences;
import android.os.Handler;

import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.AccountInteractor;
import com.domain.interactors.impl.account.AccountRefreshInteractorImpl;
import com.domain.model.account.User;

public class RefreshTokenController implements AccountInteractor.Callback {

    private Runnable refreshRunnable;
    private AccountRefreshInteractorImpl refreshInteractor;
    private SharedPreferences preferences;
    private Handler handler= new Handler();

    private SessionTrackingController sessionTracking;

    public RefreshTokenController(MainThread mainThread, Executor executor, SharedPreferences preferences, SessionTrackingController sessionTrackingController) {
        this.preferences = preferences;
        this.sessionTracking = sessionTrackingController;
        refreshInteractor = new AccountRefreshInteractorImpl(executor, mainThread, new AccountRepositoryImpl(preferences), this);

        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (hasValidToken()) {

                    //Only if the app is on foreground
                    boolean isApplicationForeground = sessionTracking.activeCount > 0;

                    if(isApplicationForeground) {

                        long currentTimeMillis = System.currentTimeMillis() / 1000;

                        final long expiresAt = preferences.getLong("com.garvolia.sharedpreferences.account.expires_at", 0);
                        if (expiresAt != 0) {
                            final long diff = expiresAt - currentTimeMillis;
                            //5 min in sec
                            if (diff < 5 * 60) {
                                refreshInteractor.execute();
                            }
                        }
                    }

                    //Re-schedule next execution, 3 mins in milli
                    handler.postDelayed(this, 1000 * (60 * 3));
                }
            }
        };

    }

    public final void scheduleRefresh() {
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        if (hasValidToken()) {
            //Auto check every 3 min
            handler.postDelayed(refreshRunnable, 1000 * (60 * 3));
        }
    }

    private boolean hasValidToken() {
        final String token = preferences.getString("com.garvolia.sharedpreferences.account.token", null);
        final String expirationDate = preferences.getString("com.garvolia.sharedpreferences.account.expires_in", null);

        //Check valid token
        if (token != null && !token.equalsIgnoreCase("")) {
            if (expirationDate != null && !expirationDate.equalsIgnoreCase("")) {
                final long expirationDateMillis = Long.parseLong(expirationDate);
                final long now = System.currentTimeMillis();
                return now <= expirationDateMillis;
            }
        }
        return false;
    }

    @Override
    public final void onPasswordChanged() {
    }

    @Override
    public final void onRegistered(User user) {
    }

    @Override
    public final void onRegisterError(String message) {
    }

    @Override
    public final void onNoResponse() {
    }

    @Override
    public final void onPasswordResetError(String message) {
    }

    @Override
    public final void onPasswordResetSent(String message) {
    }

    @Override
    public final void onPasswordChangeRejected() {
    }

    @Override
    public final void onLoginFailed(String message) {
    }

    @Override
    public final void onLoggedIn(User user) {
    }
}
