/*
 * Declares an Observable of the credit application history, taking no arguments.
 */
package com.domain.repository.base.creditapplication;

import com.domain.model.creditapplication.CAHistoryResponse;

import io.reactivex.Observable;

public interface CAHistoryRepository {
    Observable<CAHistoryResponse> getHistory();
}
