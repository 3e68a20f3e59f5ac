/*
 * Declares only a View that is told whether an update succeeded or failed.
 */
package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;

public interface UpdateOpenCreditAppPresenter {

	interface View extends BaseView {

		void onUpdateSuccess();

		void onUpdateFailure();
	}
}
