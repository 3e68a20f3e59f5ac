package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;

public interface OpenCreditApplicationPresenter {


	/**
	 * View told whether a new open credit application is ready or could not be created.
	 */
	interface View extends BaseView {

		void onOpenAppReady();

		void onOpenAppError();
	}

}
