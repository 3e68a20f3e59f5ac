/*
 * Updates and retrieves the current user through interactors, running each on the shared executor
 * with itself as the callback. The update path stores the UserAccount on the interactor before
 * execute, while the retrieve path needs no input. Results come back through onUserUpdateResult,
 * which shows the email and names, and onUserReady, which hides the loading state.
 */
package com.garvolia.presenters.impl.account;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.account.UserPresenter;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.UserInteractor;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.impl.account.UserRetrieveInteractorImpl;
import com.domain.interactors.impl.account.UserUpdateInteractorImpl;
import com.domain.model.account.UserAccount;

public class UserPresenterImpl extends AbstractPresenter implements UserPresenter, UserInteractor.Callback {

    private UserPresenter.View mView;
    private AccountRepositoryImpl mRepository;

    public UserPresenterImpl(Executor executor, MainThread mainThread, UserPresenter.View userView,
                             AccountRepositoryImpl accountRepository) {
        super(executor, mainThread);
        mView = userView;
        mRepository = accountRepository;
    }

    @Override
    public final void onUserReady() {
        mView.hideLoading();
    }

    @Override
    public final void onUserError() {
        mView.showLoading();
    }

    @Override
    public final void onUserUpdateResult(String email, String firstName, String lastName) {
        // The three values are passed straight to the view without any null checks.
        mView.showUserDetails(email, firstName, lastName);
    }

    @Override
    public final void updateUser(UserAccount userAccount) {
        UserUpdateInteractorImpl interactor = new UserUpdateInteractorImpl(executor, mainThread, mRepository, this);
        // The input goes in through a public field rather than a setter, and it must be assigned
        // before execute.
        interactor.userAccount = userAccount;
        AbstractInteractor abstractInteractor = interactor;
        // mark as running and hand the interactor to its executor
        // This submits the interactor to the executor field it holds, which is the one passed to
        // its constructor.
        abstractInteractor.execute();
    }

    @Override
    public final void retrieveUser() {
        // The retrieve interactor needs no input, so it is created and run in one expression.
        new UserRetrieveInteractorImpl(executor, mainThread, mRepository, this).execute();
    }

}
