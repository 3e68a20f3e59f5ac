package com.garvolia.presenters.creditapplication;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.LenderMatchStatusResponse;

/**
 * Loads the lender match status of an application and records a viewed offer (market scan).
 */
public interface LenderMatchListPresenter {

	void fetchMarketScan(Long offerId);

	void fetchLenderMatchStatus(String id);

	interface View extends BaseView {

		void showLenderMatchStatus(LenderMatchStatusResponse lenderMatchStatusResponse);

		void hideLoading();
	}
}
