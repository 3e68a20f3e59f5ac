/*
 * Declares a service check by two ids plus year, make and model, and a View that shows the result
 * and hides its loading state.
 */
package com.garvolia.presenters.dealers;

import com.garvolia.ui.views.BaseView;
import com.domain.model.dealers.ServiceCheck;

public interface ServiceCheckPresenter {

	void checkService(Long firstId, Long id, String year, String make, String model);

	// View events
	interface View extends BaseView {

		void hideServiceCheckLoading();
		void showServiceCheck(ServiceCheck serviceCheck);
	}
}
