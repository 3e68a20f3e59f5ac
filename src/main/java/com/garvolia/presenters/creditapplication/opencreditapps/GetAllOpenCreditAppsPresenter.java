package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;

/**
 * View callback fired once open credit apps are loaded.
 */
public interface GetAllOpenCreditAppsPresenter {

	interface View extends BaseView {

		void showLoading();

		void onOpenCreditAppsLoaded();
	}
}
