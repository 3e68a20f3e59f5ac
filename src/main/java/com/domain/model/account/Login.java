/*
 * Holds a username and password fixed at construction, plus an account type that is added
 * afterwards through its setter.
 */
package com.domain.model.account;

/**
 * Credentials typed on the login screen; sent as a RegisterOrLoginUser.
 */
public class Login {

    private String username;
    private String password;
    private String accountType;

    /**
     * accountType is not set here, so getAccountType returns null until setAccountType is called.
     */
    public Login(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
