package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;

/**
 * View told that the open credit apps were loaded (showLoading2), or that none could be loaded
 * (onOpenCreditAppsLoaded).
 */
public interface GetAllOpenCreditAppsPresenter {

	interface View extends BaseView {

		void showLoading2();

		void onOpenCreditAppsLoaded();
	}
}
