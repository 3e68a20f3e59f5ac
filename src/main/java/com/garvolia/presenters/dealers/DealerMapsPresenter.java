/*
 * Declares loading dealers by latitude, longitude, distance and zip, and a View that shows the
 * resulting list.
 */
package com.garvolia.presenters.dealers;

import com.garvolia.ui.views.BaseView;
import com.domain.model.dealers.Dealer;

import java.util.List;

public interface DealerMapsPresenter {

	void loadDealers(Double latitude, Double longitude, Double distance, String zip);

	// View events
	interface View extends BaseView {

		void showDealers(List<Dealer> dealers);
	}
}
