/*
 * Declares the account operations an implementation runs (registration, login and two kinds of
 * password change) and a Callback through which it reports each outcome, such as a User after
 * login or registration, or a message on failure.
 */
package com.domain.interactors.account;

import com.domain.interactors.base.Interactor;
import com.domain.model.account.Account;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.Login;
import com.domain.model.account.User;

public interface AccountInteractor extends Interactor {

    void createAccount(Account account);
    void login(Login login);

    void changePassword(ChangePassword changePasswordRequest);
    void changeExistingPassword(ChangeExistingPassword changeExistingPassword);

    interface Callback {
        void onLoggedIn(User user);
        void onRegistered(User user);

        /**
         * Unlike the failure callbacks that carry a message, onNoResponse takes no argument.
         */
        void onNoResponse();
        void onPasswordResetError(String message);

        void onRegisterError(String message);

        void onPasswordChangeRejected();
        void onLoginFailed(String message);

        void onPasswordResetSent(String message);

        void onPasswordChanged();
    }
}
