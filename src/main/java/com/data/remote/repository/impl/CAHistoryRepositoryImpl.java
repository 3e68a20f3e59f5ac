/*
 * Wraps the request for the user's credit application history in an RxJava Observable. The stored
 * token, or "Bearer" if none is stored, is read only when a subscriber arrives, and the request
 * then runs synchronously on that thread. The observer receives one response followed by
 * completion, or a single error.
 */
package com.data.remote.repository.impl;

import android.accounts.NetworkErrorException;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.data.remote.client.RestClient;
import com.data.remote.services.creditapplication.CreditCheckService;
import com.domain.model.creditapplication.CAHistoryResponse;
import com.domain.repository.base.creditapplication.CAHistoryRepository;

import io.reactivex.Observable;

import retrofit2.Response;

public class CAHistoryRepositoryImpl implements CAHistoryRepository {
    static final String logTag = CAHistoryRepositoryImpl.class.getSimpleName();
    SharedPreferences preferences;
    private AppCompatActivity activity;

    public CAHistoryRepositoryImpl(AppCompatActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final Observable<CAHistoryResponse> getHistory() {
        // Observable.create runs this block on each subscribe, so every subscriber sends its own
        // request.
        return Observable.create(observer -> {
            // Failures while signalling an error are ignored
            try {
                final CreditCheckService service = RestClient.createService(CreditCheckService.class, false);
                try {
                    // An error status or a missing body is turned into onError; only a successful
                    // body goes to onNext.
                    Response response = service.getCreditAppHistory(preferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer")).execute();
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        observer.onNext((CAHistoryResponse) response.body());
                        observer.onComplete();
                    } else {
                        try {
                            // Unlike the details request, this error carries no status code or
                            // message, so a subscriber cannot tell an error status from an empty
                            // body.
                            observer.onError(new NetworkErrorException());
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions from the request itself are logged under the class tag and then
                    // passed to the observer unchanged.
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
