/*
 * Contract for the startup check, after which the View either moves to the main screen or shows an
 * error.
 */
package com.garvolia.presenters.splash;

import com.garvolia.ui.views.BaseView;

public interface SplashPresenter {

    void loadStartUp();

    interface View extends BaseView {

        void navigateToMain();

        void showStartUpError();
    }
}
