/*
 * Declares the credit application operations: submitting a credit check, posting leads, saving and
 * reading the current application, and keeping open applications singly, as a last opened entry
 * and as a list. Some methods return plain values and others RxJava Observables, and results from
 * the Observable methods arrive only through a subscription.
 */
package com.domain.repository.base.creditapplication;

import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.IndividualPIIResponse;
import com.domain.model.creditapplication.NextStepsCtaRequest;
import com.domain.model.creditapplication.NextStepsCtaResponse;
import com.domain.model.creditapplication.OpenAppResponse;
import com.domain.model.creditapplication.OpenCreditAppsListResponse;
import com.domain.model.creditapplication.PostLeadResponse;
import com.domain.model.inventory.InventoryItem;

import io.reactivex.Observable;

public interface CreditApplicationRepository {

    CreditAppResponse submitCreditApp(CreditCheck params);

    /**
     * postLead gives an Observable, while cachePostLead takes an already received
     * PostLeadResponse, so caching is a separate call made after the result arrives.
     */
    Observable<PostLeadResponse> postLead(CreditCheck params, boolean ajax);

    void cachePostLead(PostLeadResponse params);

    /**
     * saveCreditApp stores the application that getCreditApp returns with no argument, while
     * getCreditAppById looks one up by id as an Observable.
     */
    void saveCreditApp(CreditAppResponse params);

    CreditAppResponse getCreditApp();
    Observable<CreditAppResponse> getCreditAppById(String id);

    /**
     * Open applications are saved one at a time, while the whole list is saved
     * separately by saveOpenAppsList.
     */
    void saveOpenApp(OpenAppResponse params);

    void saveLastOpenApp(OpenAppResponse params);

    Observable<OpenAppResponse> getOpenApp(String id);

    Observable<OpenAppResponse> getAllOpenApps();

    IndividualPIIResponse getIndividualPii(String id);

    /**
     * Unlike postLead, this ties the credit check to a specific InventoryItem.
     */
    Observable<PostLeadResponse> submitLeadForItem(CreditCheck params, InventoryItem vehicle);

    void saveOpenAppsList(OpenCreditAppsListResponse params);

    Observable<OpenCreditAppsListResponse> getOpenAppsList();

    /**
     * Takes an id together with the credit check, and returns the created open application as an
     * Observable.
     */
    Observable<OpenAppResponse> createOpenApp(String id, CreditCheck params);

    NextStepsCtaResponse requestNextSteps(NextStepsCtaRequest params);
}
