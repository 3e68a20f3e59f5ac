/*
 * Changes an existing password in two steps: changeExistingPassword stores the request, then run
 * calls the repository and posts the outcome to the presenter through the main thread. The stored
 * request is the only state the setter and run share. The other AccountInteractor methods have
 * empty bodies, so this class serves just this one operation.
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

public class AccountChangeExistingPasswordInteractorImpl extends AbstractInteractor implements AccountInteractor {
    private AccountRepositoryImpl repository;
    private AccountPresenterImpl presenter;
    private MainThread mainThread;
    /**
     * Set by changeExistingPassword and passed to the repository as is, so calling run before the
     * setter sends null.
     */
    private ChangeExistingPassword existingPassword;

    public AccountChangeExistingPasswordInteractorImpl(Executor threadExecutor, MainThread mainThread, AccountRepositoryImpl repository, AccountPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {

        final UserAccountResponse resultUser = repository.changeExistingPassword(existingPassword);

        final AccountChangeExistingPasswordInteractorImpl interactor = this;

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null response goes to onNoResponse. A null or empty errors list goes to
                // onPasswordChanged, and a non-empty list goes to onPasswordChangeRejected.
                if (null == resultUser) {
                    interactor.presenter.onNoResponse();
                } else if (resultUser.getErrorsList() == null || resultUser.getErrorsList().size() == 0) {
                    resultUser.getOperationStatus();
                    interactor.presenter.onPasswordChanged();
                } else {
                    // After the previous branch this test always holds, so every non-null response
                    // with errors reaches onPasswordChangeRejected.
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
        // Only stores the request; the repository is not called until run executes.
        this.existingPassword = existingPassword;
    }

    @Override
    public final void changePassword(ChangePassword changePassword) {

    }
}
