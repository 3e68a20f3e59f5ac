/*
 * Updates the user's profile: a caller assigns the public userAccount field, then run sends it to
 * the repository and posts the outcome to the presenter on the main thread as onUserReady or
 * onUserError. There is no setter method, so the field itself is the input and must be set before
 * run.
 */
package com.domain.interactors.impl.account;

import com.garvolia.presenters.impl.account.UserPresenterImpl;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.UserInteractor;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.model.account.UpdateUserResponse;
import com.domain.model.account.UserAccount;

public class UserUpdateInteractorImpl extends AbstractInteractor implements UserInteractor {

    private AccountRepositoryImpl repository;
    private UserPresenterImpl presenter;
    private MainThread mainThread;
    /**
     * Public and mutable; whatever it holds when run starts is what the repository receives, null
     * included.
     */
    public UserAccount userAccount;


    public UserUpdateInteractorImpl(Executor threadExecutor, MainThread mainThread, AccountRepositoryImpl repository, UserPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        final UpdateUserResponse resultUser = repository.updateUser(userAccount);

        final UserUpdateInteractorImpl interactor = this;

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null response and a response with errors both end in onUserError, so the
                // presenter cannot tell them apart. A null or empty errors list means success and
                // leads to onUserReady.
                if (null == resultUser) {
                    interactor.presenter.onUserError();
                } else if (resultUser.getErrorsList() == null || resultUser.getErrorsList().size() == 0) {
                    resultUser.getOperationStatus();
                    interactor.presenter.onUserReady();
                } else {
                    if (resultUser.getErrorsList() != null && resultUser.getErrorsList().size() > 0) {
                        interactor.presenter.onUserError();
                    }
                }
            }
        });
    }
}
