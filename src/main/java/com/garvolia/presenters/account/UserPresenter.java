/*
 * Declares updating and retrieving the user, with a View that shows the email and names and
 * toggles a loading state.
 */
package com.garvolia.presenters.account;

import com.domain.model.account.UserAccount;

public interface UserPresenter {

	void updateUser(UserAccount userAccount);

	void retrieveUser();

	interface View {
		void showUserDetails(String email, String firstName, String lastName);
		void showLoading();
		void hideLoading();
	}
}
