/*
 * Holds one credit application number that cannot change after creation, because the field has no
 * setter and the private constructor leaves setAGAppNumber as the only way in.
 */
package com.domain.model.common;

public class CADetailsParams {

    private String agCreditApplicationNumber;

    private CADetailsParams(String agCreditApplicationNumber) {
        this.agCreditApplicationNumber = agCreditApplicationNumber;
    }

    /**
     * Despite its name, this builds and returns a new instance rather than changing an existing
     * one.
     */
    public static CADetailsParams setAGAppNumber(String agAppNumber) {
        return new CADetailsParams(agAppNumber);
    }

    public String getAgCreditApplicationNumber() {
        return agCreditApplicationNumber;
    }
}
