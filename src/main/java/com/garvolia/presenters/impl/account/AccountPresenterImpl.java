/*
 * Turns account requests from the view into interactor runs and routes the results back. Each
 * action builds a new interactor from the shared executor, main thread and repository, and passes
 * itself as the callback. It then hands over its input and calls execute. The interactor later
 * answers through one of the Callback methods, which forward to mView. The two password-reset
 * callbacks are left empty, so reset outcomes never reach this view.
 */
package com.garvolia.presenters.impl.account;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.account.AccountPresenter;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.AccountInteractor;
import com.domain.interactors.impl.account.AccountChangeExistingPasswordInteractorImpl;
import com.domain.interactors.impl.account.AccountChangePasswordInteractorImpl;
import com.domain.interactors.impl.account.AccountLoginInteractorImpl;
import com.domain.interactors.impl.account.AccountRegisterInteractorImpl;
import com.domain.model.account.Account;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.Login;
import com.domain.model.account.User;

public class AccountPresenterImpl extends AbstractPresenter implements AccountPresenter, AccountInteractor.Callback {

	/**
	 * Receives every result forwarded from the interactor callbacks.
	 */
	private AccountPresenter.View mView;
	/**
	 * Shared by every interactor this presenter creates.
	 */
	private AccountRepositoryImpl mRepository;


	public AccountPresenterImpl(Executor executor, MainThread mainThread,
								AccountPresenter.View view, AccountRepositoryImpl accountRepository) {
		// Uses the Executor constructor, so javaThreadExecutor stays null here.
		super(executor, mainThread);

		mView = view;
		mRepository = accountRepository;
	}

	@Override
	public final void login(Login login) {
		// A new interactor is built for each call, so repeated or overlapping logins never share
		// an instance.
		AccountInteractor loginInteractor = new AccountLoginInteractorImpl(executor, mainThread, mRepository, this);
		// The input is set before execute, and all four action methods keep this order.
		loginInteractor.login(login);
		loginInteractor.execute();
	}

	@Override
	public final void register(Account account) {
		AccountInteractor registerInteractor = new AccountRegisterInteractorImpl(executor, mainThread, mRepository, this);
		registerInteractor.createAccount(account);
		registerInteractor.execute();
	}

	@Override
	public final void changePassword(ChangePassword changePassword) {
		AccountInteractor changePasswordInteractor = new AccountChangePasswordInteractorImpl(executor, mainThread, mRepository, this);
		changePasswordInteractor.changePassword(changePassword);
		changePasswordInteractor.execute();
	}

	@Override
	public final void changeExistingPassword(ChangeExistingPassword changePassword) {
		AccountInteractor changeExistingInteractor = new AccountChangeExistingPasswordInteractorImpl(executor, mainThread, mRepository, this);
		changeExistingInteractor.changeExistingPassword(changePassword);
		changeExistingInteractor.execute();
	}

	@Override
	public final void onRegisterError(String error) {
		// A refused registration reaches the view as an error message.
		mView.showRegisterError(error);
	}

	@Override
	public final void onPasswordChanged() {
		mView.showPasswordChanged();
	}

	@Override
	public final void onRegistered(User user) {
		mView.showRegistered(user);
	}

	@Override
	public final void onLoginFailed(String error) {
		mView.showLoginError(error);
	}

	@Override
	public final void onLoggedIn(User user) {
		mView.showUser(user);
	}

	@Override
	public final void onNoResponse() {
		// No response calls showError with null; the view must accept a null message.
		mView.showError(null);
	}

	/**
	 * Left empty here; password-reset outcomes are shown by ResetPasswordPresenterImpl instead.
	 */
	@Override
	public final void onPasswordResetError(String error) {
	}

	@Override
	public final void onPasswordResetSent(String message) {
	}

	@Override
	public final void onPasswordChangeRejected() {
		// A rejected change carries no message, unlike onLoginFailed and onRegisterError.
		mView.showPasswordChangeFailed();
	}

}
