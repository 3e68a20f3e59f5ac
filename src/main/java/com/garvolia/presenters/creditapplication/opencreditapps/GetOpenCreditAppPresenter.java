/*
 * Holds only a nested View interface, which extends BaseView without adding methods.
 */
package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;

public interface GetOpenCreditAppPresenter {

	interface View extends BaseView {
	}
}
