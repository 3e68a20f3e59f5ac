package com.garvolia.ui.fragments.account;

/**
 * Implemented by the activity that hosts the account fragments: a fragment reports the next
 * account action (log in, sign up, reset password, login success, ...) and the host acts on it.
 */
public interface OnAccountActionListener {

    void onAccountAction(AccountAction action);

}
