/*
 * Declares loading and refreshing the credit application history, with View callbacks for a list
 * of overviews, an empty history or an error.
 */
package com.garvolia.presenters.creditapplication;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.CreditAppOverview;

import java.util.List;

public interface CAHistoryPresenter {

	void loadHistory();

	void refreshHistory();

	interface View extends BaseView {

		void showEmptyHistory();

		void showHistoryError();

		void showHistory(List<CreditAppOverview> creditAppOverviewList);
	}
}
