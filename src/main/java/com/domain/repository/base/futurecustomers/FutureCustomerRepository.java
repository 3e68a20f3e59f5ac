package com.domain.repository.base.futurecustomers;

import com.domain.model.marketing.FutureCustomers;

/**
 * Signs up a future customer to be told when the service reaches them.
 */
public interface FutureCustomerRepository {
    FutureCustomers submitFutureCustomer(String email, String zipCode, Long trimId, Long dealerId,
                                         String dealerCode, boolean isSubscribe);
}
