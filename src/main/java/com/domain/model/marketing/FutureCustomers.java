/*
 * A setter-only sign-up form holding the trim, dealer id and code, ZIP code, email and a subscribe
 * flag. FutureCustomerRepository.submitFutureCustomer takes the same six values.
 */
package com.domain.model.marketing;

/**
 * Request (and answer) registering interest in a vehicle that cannot be financed yet.
 */
public class FutureCustomers {

    private Long trimId;
    private Long dealerId;
    private String dealerCode;
    private String zipCode;
    private String email;
    /**
     * A primitive, so the flag is false unless set to true.
     */
    private boolean subscribe;

    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
