/*
 * Declares only a view that can show and hide a loading indicator.
 */
package com.garvolia.presenters.account;

public interface AccountActionPresenter {
    interface View {
        void showLoading();

        void hideLoading();
    }
}
