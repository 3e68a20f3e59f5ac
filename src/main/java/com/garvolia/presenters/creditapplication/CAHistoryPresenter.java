package com.garvolia.presenters.creditapplication;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.CreditAppOverview;

import java.util.List;

/**
 * Loads the credit application history; refreshHistory reloads it.
 */
public interface CAHistoryPresenter {

	void loadHistory();

	void refreshHistory();

	interface View extends BaseView {

		void showLoading3();

		void hideLoading2();

		void showHistory(List<CreditAppOverview> creditAppOverviewList);
	}
}
