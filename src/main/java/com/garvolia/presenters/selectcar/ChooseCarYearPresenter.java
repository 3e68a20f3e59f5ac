/*
 * Declares only a View type that extends BaseView and adds no methods.
 */
package com.garvolia.presenters.selectcar;

import com.garvolia.ui.views.BaseView;

public interface ChooseCarYearPresenter {

    interface View extends BaseView {}
}
