package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;

public interface OpenCreditApplicationPresenter {


	/**
	 * View toggling a loading indicator.
	 */
	interface View extends BaseView {

		void showLoading2();

		void hideLoading();
	}

}
