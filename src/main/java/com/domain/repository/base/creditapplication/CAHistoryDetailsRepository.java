/*
 * Declares an Observable of credit application history details for one contract id.
 */
package com.domain.repository.base.creditapplication;

import com.domain.model.creditapplication.CAHistoryDetailsResponse;

import io.reactivex.Observable;

public interface CAHistoryDetailsRepository {
    Observable<CAHistoryDetailsResponse> getHistoryDetails(String contractId);
}
