/*
 * Declares an interactor that saves a future customer from two phone numbers, dealership and
 * dealer ids, a first name and a marketing permission flag. It also declares a two-method Callback
 * for save and load results.
 */
package com.domain.interactors.futurecustomers;

import com.domain.interactors.base.Interactor;
import com.domain.model.marketing.FutureCustomers;

public interface FutureCustomerInteractor extends Interactor {

    interface Callback {

        void onSuccess();

        void onLoaded(FutureCustomers futureCustomers);
    }

    void saveFutureCustomer(String phone, String dealerPhone, Long dealershipId, Long dealerId, String firstName, boolean marketingPermission);

}
