/*
 * Declares a user interactor that adds only a Callback for user readiness, user errors and
 * password update results.
 */
package com.domain.interactors.account;

import com.domain.interactors.base.Interactor;

public interface UserInteractor extends Interactor {
    interface Callback {
        void onUserReady();
        void onUserError();
        void onUserUpdateResult(String password, String newPassword, String confirmPassword);

    }
}
