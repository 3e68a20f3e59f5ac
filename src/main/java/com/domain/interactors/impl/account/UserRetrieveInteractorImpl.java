/*
 * Loads the current user: run asks the repository for the user with no input, then posts a
 * Runnable to the main thread that passes first name, last name and email to the presenter. No
 * setter is needed before run. Only a response with a null or empty errors list reaches the
 * presenter.
 */
package com.domain.interactors.impl.account;

import com.garvolia.presenters.impl.account.UserPresenterImpl;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.UserInteractor;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.model.account.RetrieveUserResponse;

public class UserRetrieveInteractorImpl extends AbstractInteractor implements UserInteractor {

    private AccountRepositoryImpl repository;
    private UserPresenterImpl presenter;
    private MainThread mainThread;


    public UserRetrieveInteractorImpl(Executor threadExecutor, MainThread mainThread, AccountRepositoryImpl repository, UserPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        final RetrieveUserResponse resultUser = repository.retrieveUser();

        final UserRetrieveInteractorImpl interactor = this;

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (null == resultUser) {
                    // For a null response, the presenter is only read into a local and no
                    // presenter method is called.
                    UserPresenterImpl userPresenter = interactor.presenter;
                } else {
                    if (resultUser.getErrorsList() == null || resultUser.getErrorsList().size() == 0) {
                        // Three separate getUser calls read the same user. A null user in an
                        // error-free response throws NullPointerException here.
                        interactor.presenter.onUserUpdateResult(resultUser.getUser().getFirstName(), resultUser.getUser().getLastName(), resultUser.getUser().getEmail());
                    }
                }
            }
        });
    }
}
