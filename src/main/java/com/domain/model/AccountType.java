/*
 * Two account kinds, each carrying a string value equal to its own constant name.
 */
package com.domain.model;

public enum AccountType {
    DEALER("DEALER"),
    CONSUMER("CONSUMER");

    private String value;

    AccountType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
