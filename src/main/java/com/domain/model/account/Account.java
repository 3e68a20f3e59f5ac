package com.domain.model.account;

/**
 * Account data entered on the register and reset-password screens; the interactors turn it
 * into a RegisterOrLoginUser or a ResetPassword request.
 */
public class Account {

    private String username;
    private String password;
    private String email;
    private String accountType;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
