/*
 * Declares requesting a lender match, for the current application or for one given by id, and
 * cancelling it, with View callbacks for the status, the credit app response, not-found and error.
 */
package com.garvolia.presenters.creditapplication;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.LenderMatchStatusResponse;

public interface LenderMatchPresenter {

	void requestLenderMatch();

	void requestLenderMatchById(String id);

	void cancelLenderMatch();

	interface View extends BaseView {

		void showLenderMatchNotFound();

		void showLenderMatchStatusError();

		void showCreditAppResponse(CreditAppResponse creditAppResponse);

		void showLenderMatchStatus(LenderMatchStatusResponse lenderMatchStatus);
	}

}
