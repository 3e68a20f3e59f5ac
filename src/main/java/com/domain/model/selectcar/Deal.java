/*
 * Pairs the lease and loan offers of a deal; both fields have getters but no setters.
 */
package com.domain.model.selectcar;

public class Deal {

    private Lease lease;
    private Loan loan;

    public Lease getLease() {
        return lease;
    }
    public Loan getLoan() {
        return loan;
    }
}
