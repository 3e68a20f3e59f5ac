/*
 * Sends a password-reset request and shows its outcome. resetPassword builds an
 * AccountResetPasswordInteractorImpl with itself as the callback, gives it the account and
 * executes it. Of the Callback methods, only the two reset outcomes and onNoResponse reach the
 * view; the rest are left empty.
 */
package com.garvolia.presenters.impl.account;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.account.ResetPasswordPresenter;
import com.garvolia.ui.fragments.account.ResetPasswordFragment;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.AccountInteractor;
import com.domain.interactors.impl.account.AccountResetPasswordInteractorImpl;
import com.domain.model.account.Account;
import com.domain.model.account.User;

public class ResetPasswordPresenterImpl extends AbstractPresenter implements ResetPasswordPresenter, AccountInteractor.Callback {


	private AccountRepositoryImpl mRepository;
	/**
	 * Held as the concrete ResetPasswordFragment rather than the View interface, so this presenter
	 * works only with that fragment.
	 */
	private ResetPasswordFragment mView;

	public ResetPasswordPresenterImpl(Executor executor, MainThread mainThread,
									  ResetPasswordFragment fragment, AccountRepositoryImpl accountRepository) {
		super(executor, mainThread);

		mView = fragment;
		mRepository = accountRepository;
	}


	@Override
	public final void resetPassword(Account account) {
		AccountInteractor registerInteractor = new AccountResetPasswordInteractorImpl(executor, mainThread, mRepository, this);
		// The account is passed through createAccount, the same setter the register flow uses,
		// before execute.
		registerInteractor.createAccount(account);
		registerInteractor.execute();
	}

	/**
	 * The login, register and password-change callbacks below do nothing, because this presenter
	 * only runs a reset.
	 */
	@Override
	public final void onRegisterError(String error) {
	}

	@Override
	public final void onPasswordChanged() {
	}

	@Override
	public final void onRegistered(User user) {
	}

	@Override
	public final void onLoggedIn(User user) {

	}

	@Override
	public final void onLoginFailed(String error) {

	}

	@Override
	public final void onPasswordChangeRejected() {

	}

	@Override
	public final void onPasswordResetError(String error) {
		// The server's first error is shown as the outcome.
		mView.showResetError(error);
	}

	@Override
	public final void onNoResponse() {
		// No response calls showError with an empty string.
		mView.showError("");
	}

	@Override
	public final void onPasswordResetSent(String message) {
		// The server's message, e.g. that the e-mail was sent, is shown as the outcome.
		mView.showResetSent(message);
	}

}
