/*
 * Declares the account operations: registration, login, password reset and changes, user update
 * and retrieval, and a login state check. Each returns its response directly rather than through
 * an Observable, so a caller holds the result once the call returns.
 */
package com.domain.repository.base.account;

import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.Login;
import com.domain.model.account.RegisterOrLoginUser;
import com.domain.model.account.ResetPassword;
import com.domain.model.account.RetrieveUserResponse;
import com.domain.model.account.UpdateUserResponse;
import com.domain.model.account.UserAccount;
import com.domain.model.account.UserAccountResponse;

public interface AccountRepository {

    UserAccountResponse registerUser(RegisterOrLoginUser user);

    UserAccountResponse login(Login params);

    UserAccountResponse resetPassword(ResetPassword params);

    /**
     * The two change methods take different request types, ChangeExistingPassword and
     * ChangePassword, so they are separate operations.
     */
    UserAccountResponse changeExistingPassword(ChangeExistingPassword params);

    UserAccountResponse changePassword(ChangePassword params);

    UpdateUserResponse updateUser(UserAccount params);

    boolean isLoggedIn();

    RetrieveUserResponse retrieveUser();
}
