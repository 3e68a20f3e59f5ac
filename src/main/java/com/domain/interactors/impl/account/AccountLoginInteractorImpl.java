/*
 * Logs a user in: login stores the credentials, then run passes them to the repository and posts
 * the outcome to the presenter on the main thread. The outcome is either onLoggedIn with the
 * returned user or onLoginFailed. The credentials are the only state carried from the setter to
 * run, and the other AccountInteractor methods have empty bodies.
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
import com.domain.model.account.UserAccountResponse;

public class AccountLoginInteractorImpl extends AbstractInteractor implements AccountInteractor {

    private AccountRepositoryImpl repository;
    private AccountPresenterImpl presenter;
    private MainThread mainThread;
    /**
     * Written by login and read by run; calling run before login sends null to the repository.
     */
    private Login login;

    public AccountLoginInteractorImpl(Executor threadExecutor, MainThread mainThread, AccountRepositoryImpl repository, AccountPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {

        // The result is held in a final local so the posted Runnable can read it on the main
        // thread.
        final UserAccountResponse resultUser = repository.login(login);

        final AccountLoginInteractorImpl interactor = this;

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null response is reported through onLoginFailed with a fixed message;
                // any non-null response passes its user on, whatever its errors list holds.
                if (null == resultUser) {
                    interactor.presenter.onLoginFailed("Could not login");
                } else {
                    // A response whose user is null still calls onLoggedIn, passing null.
                    interactor.presenter.onLoggedIn(resultUser.getUser());
                }
            }
        });
    }

    @Override
    public final void createAccount(Account account) {

    }

    @Override
    public final void login(Login login) {
        // Only records the credentials; the request itself is made in run.
        this.login = login;
    }

    @Override
    public final void changePassword(ChangePassword changePassword) {

    }

    @Override
    public final void changeExistingPassword(ChangeExistingPassword existingPassword) {

    }
}
