/*
 * Declares a single password-reset request and the View callbacks that show either the error
 * message or the sent message.
 */
package com.garvolia.presenters.account;

import com.garvolia.ui.views.BaseView;
import com.domain.model.account.Account;

public interface ResetPasswordPresenter {

	void resetPassword(Account account);

	// View events
	interface View extends BaseView {
		void showResetError(String errorMessage);
		void showResetSent(String sentMessage);
	}
}
