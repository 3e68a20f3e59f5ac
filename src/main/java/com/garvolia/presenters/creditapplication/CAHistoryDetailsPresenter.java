/*
 * Declares loading one credit application's details, either by id or without one, and a View that
 * shows progress and then a CreditApplicationSummary.
 */
package com.garvolia.presenters.creditapplication;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.CreditApplicationSummary;

public interface CAHistoryDetailsPresenter {

	void loadDetails();

	void loadDetailsById(String id);

	interface View extends BaseView {

		void showProgress();

		void showDetails(CreditApplicationSummary creditApplication);
	}
}
