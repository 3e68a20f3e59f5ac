/*
 * Contract for loading the main menu, whose items the View receives as one untyped list.
 */
package com.garvolia.presenters.main;

import com.garvolia.ui.views.BaseView;

import java.util.ArrayList;

public interface MainPresenter {

    void loadMainMenu();

    interface View extends BaseView {

        void showMenuItems(ArrayList mainMenuItems);

    }

}
