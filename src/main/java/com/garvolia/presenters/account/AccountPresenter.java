/*
 * Declares the account actions a screen can request (login, registration and two kinds of password
 * change), plus the View callbacks that report each success or failure.
 */
package com.garvolia.presenters.account;

import com.garvolia.ui.views.BaseView;
import com.domain.model.account.Account;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.Login;
import com.domain.model.account.User;

public interface AccountPresenter {

	void login(Login login);

	void register(Account account);

	void changePassword(ChangePassword changePassword);

	/**
	 * Takes a ChangeExistingPassword, which is a different input type from the one changePassword
	 * takes.
	 */
	void changeExistingPassword(ChangeExistingPassword changePassword);

	// View events
	interface View extends BaseView {

		void showUser(User user);
		void showLoginError(String message);
		void showPasswordChangeFailed();
		void showPasswordChanged();
		void showRegistered(User user);
		void showRegisterError(String errMessage);

	}
}
