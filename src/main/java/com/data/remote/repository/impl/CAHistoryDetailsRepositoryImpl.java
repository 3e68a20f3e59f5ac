/*
 * Wraps the request for one credit application's details in an RxJava Observable. Nothing is sent
 * until subscription. The request then runs synchronously on the subscribing thread with the
 * stored token, or "Bearer" if none is stored. The observer receives either one response followed
 * by completion, or a single error.
 */
package com.data.remote.repository.impl;

import android.accounts.NetworkErrorException;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.data.remote.client.RestClient;
import com.data.remote.services.creditapplication.CreditCheckService;
import com.domain.model.creditapplication.CAHistoryDetailsResponse;
import com.domain.repository.base.creditapplication.CAHistoryDetailsRepository;

import io.reactivex.Observable;

import retrofit2.Response;

public class CAHistoryDetailsRepositoryImpl implements CAHistoryDetailsRepository {
    SharedPreferences preferences;
    static final String logTag = CAHistoryDetailsRepositoryImpl.class.getSimpleName();
    private FragmentActivity activity;

    public CAHistoryDetailsRepositoryImpl(FragmentActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final Observable<CAHistoryDetailsResponse> getHistoryDetails(final String applicationId) {
        // Observable.create runs this block on each subscribe, so every subscriber triggers its
        // own request.
        return Observable.create(observer -> {
            // Failures while signalling an error are ignored
            try {
                final CreditCheckService service = RestClient.createService(CreditCheckService.class, false);
                try {
                    // Non-2xx responses and empty bodies are signalled as errors.
                    Response response = service.getCreditAppDetails(preferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), applicationId).execute();
                    // A 404, for example, becomes a NetworkErrorException with the message "HTTP
                    // 404"; a null response gives one with no message.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        observer.onNext((CAHistoryDetailsResponse) response.body());
                        observer.onComplete();
                    } else {
                        try {
                            observer.onError(response != null ? new NetworkErrorException("HTTP " + response.code()) : new NetworkErrorException());
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception ex) {
                    // Any exception from the call, such as an IOException, is logged under the
                    // class tag and forwarded to the observer as is.
                    Log.e(logTag, "Exception");
                    try {
                        observer.onError(ex);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } catch (Exception ex) {
                try {
                    observer.onError(ex);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }
}
