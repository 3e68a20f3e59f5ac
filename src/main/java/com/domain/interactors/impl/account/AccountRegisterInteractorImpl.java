/*
 * Registers a new account: createAccount turns an Account into a RegisterOrLoginUser request, then
 * run sends it to the repository and posts the outcome to the presenter on the main thread. A
 * missing token in the response marks failure, and the first server error's message, if any, is
 * passed on. Callers must call createAccount before run; the other AccountInteractor methods do
 * nothing.
 */
package com.domain.interactors.impl.account;

import com.garvolia.presenters.impl.account.AccountPresenterImpl;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.AccountInteractor;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.model.account.Account;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.Login;
import com.domain.model.account.RegisterOrLoginUser;
import com.domain.model.account.UserAccountResponse;
import com.domain.model.common.ServerError;

import java.util.List;

public class AccountRegisterInteractorImpl extends AbstractInteractor implements AccountInteractor {

    private AccountRepositoryImpl repository;
    private AccountPresenterImpl presenter;
    private MainThread mainThread;
    /**
     * Built by createAccount and null until then, in which case run hands null to the repository.
     */
    private RegisterOrLoginUser registerUser;

    public AccountRegisterInteractorImpl(Executor threadExecutor, MainThread mainThread, AccountRepositoryImpl repository, AccountPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        final UserAccountResponse resultUser = repository.registerUser(registerUser);
        final AccountRegisterInteractorImpl interactor = this;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (null == resultUser) {
                    interactor.presenter.onNoResponse();
                } else {
                    // Success depends on the token alone, not the errors list: a response with a
                    // token goes to onRegistered even if it also lists errors.
                    if (null == resultUser.getToken()) {
                        String errorMessage = null;
                        List<ServerError> errorsList = resultUser.getErrorsList();
                        // Only the first error is used. A null or empty list, or a null first
                        // element, leaves the message null, and onRegisterError is still called.
                        // Example: errors [e1, e2] passes e1's message.
                        if (errorsList != null && errorsList.size() > 0) {
                            errorMessage = null != errorsList.get(0) ? errorsList.get(0).getMessage() : null;
                        }
                        interactor.presenter.onRegisterError(errorMessage);
                    } else
                        interactor.presenter.onRegistered(resultUser.getUser());
                }
            }
        });
    }

    @Override
    public final void createAccount(Account account) {
        // Copies only username, account type and password from the Account. A null account throws
        // NullPointerException here.
        registerUser = new RegisterOrLoginUser(account.getUsername(), account.getAccountType(), account.getPassword());
    }

    @Override
    public final void login(Login login) {
    }

    @Override
    public final void changePassword(ChangePassword changePassword) {

    }

    @Override
    public final void changeExistingPassword(ChangeExistingPassword existingPassword) {

    }
}
