/*
 * Checks whether the user is logged in: run asks the repository for the login state, then posts a
 * Runnable to the main thread that branches on it and reads the RefreshTokenController held by the
 * interactor. No request object is needed, so run can be called without a setter first. All four
 * AccountInteractor operations have empty bodies here.
 */
package com.domain.interactors.impl.account;

import com.garvolia.controllers.RefreshTokenController;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.AccountInteractor;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.model.account.Account;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.Login;

public class AccountRefreshInteractorImpl extends AbstractInteractor implements AccountInteractor {

    private AccountRepositoryImpl repository;
    /**
     * Supplied at construction and read only inside the posted Runnable.
     */
    private RefreshTokenController tokenController;
    private MainThread mainThread;


    public AccountRefreshInteractorImpl(Executor threadExecutor, MainThread mainThread, AccountRepositoryImpl repository, RefreshTokenController tokenController) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.tokenController = tokenController;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // Read before posting, so the main thread sees a captured final boolean and never calls
        // the repository itself.
        final boolean loggedIn = repository.isLoggedIn();
        final AccountRefreshInteractorImpl interactor = this;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (!loggedIn) {
                    RefreshTokenController controller = interactor.tokenController;
                } else {
                    RefreshTokenController controller = interactor.tokenController;
                }
            }
        });
    }

    @Override
    public final void createAccount(Account account) {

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
