package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;

/**
 * View told that the open credit apps were loaded (onOpenCreditAppsFound), or that none could be loaded
 * (onOpenCreditAppsNotFound).
 */
public interface GetAllOpenCreditAppsPresenter {

	interface View extends BaseView {

		void onOpenCreditAppsFound();

		void onOpenCreditAppsNotFound();
	}
}
