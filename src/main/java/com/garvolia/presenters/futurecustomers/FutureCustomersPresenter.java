/*
 * Declares a future-customers query by first and last name, a numeric range, a contact type and an
 * isNew flag, with View callbacks for the retrieved result or a failure.
 */
package com.garvolia.presenters.futurecustomers;

import com.garvolia.ui.views.BaseView;
import com.domain.model.marketing.FutureCustomers;

public interface FutureCustomersPresenter {

	void loadFutureCustomers(String firstName, String lastName, Long rangeFrom, Long rangeTo, String contactType, boolean isNew);

	// View events
	interface View extends BaseView {

		void onFutureCustomersRetrieved(FutureCustomers futureCustomers);
		void onFutureCustomersRetrieveFailure();
	}
}
