/*
 * Performs a password change: changePassword stores the request, then run sends it to the
 * repository and posts the result to the presenter through the main thread. Callers must set the
 * request before run, or the repository receives null. Of the AccountInteractor operations, only
 * changePassword has a body here.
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

public class AccountChangePasswordInteractorImpl extends AbstractInteractor implements AccountInteractor {

    private AccountRepositoryImpl repository;
    private AccountPresenterImpl presenter;
    private MainThread mainThread;
    /**
     * State shared between the setter and run. Each changePassword call replaces it, so the last
     * request set before run is the one sent.
     */
    private ChangePassword changePassword;


    public AccountChangePasswordInteractorImpl(Executor threadExecutor, MainThread mainThread, AccountRepositoryImpl repository, AccountPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;

    }

    @Override
    public final void run() {

        final UserAccountResponse resultUser = repository.changePassword(changePassword);

        // Inside the anonymous Runnable, this refers to the Runnable, so the outer object is
        // captured through a final local.
        final AccountChangePasswordInteractorImpl interactor = this;

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null response goes to onNoResponse, a null or empty errors list to
                // onPasswordChanged, and a non-empty list to onPasswordChangeRejected. Example: a
                // response whose list holds one error takes the last branch.
                if (null == resultUser) {
                    interactor.presenter.onNoResponse();
                } else if (resultUser.getErrorsList() == null || resultUser.getErrorsList().size() == 0) {
                    resultUser.getOperationStatus();
                    interactor.presenter.onPasswordChanged();
                } else {
                    if (resultUser.getErrorsList() != null && resultUser.getErrorsList().size() > 0) {
                        resultUser.getOperationStatus();
                        interactor.presenter.onPasswordChangeRejected();
                    }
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
    public final void changeExistingPassword(ChangeExistingPassword existingPassword) {

    }

    @Override
    public final void changePassword(ChangePassword changePassword) {
        // Stores the request only; nothing is sent until run.
        this.changePassword = changePassword;
    }

}
