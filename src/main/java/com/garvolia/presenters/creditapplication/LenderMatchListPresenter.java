package com.garvolia.presenters.creditapplication;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.LenderMatchStatusResponse;

/**
 * Loads lender match status by numeric id or by status string.
 */
public interface LenderMatchListPresenter {

	void loadLenderMatches(Long id);

	void loadMatchesByStatus(String status);

	interface View extends BaseView {

		void showLenderMatchStatus(LenderMatchStatusResponse lenderMatchStatusResponse);

		void hideLoading();
	}
}
