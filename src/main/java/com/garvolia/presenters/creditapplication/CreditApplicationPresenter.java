/*
 * Declares three ways to submit a credit check: plain, with an authorizeNow flag, or tied to an
 * inventory item.
 */
package com.garvolia.presenters.creditapplication;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.inventory.InventoryItem;

public interface CreditApplicationPresenter {

	void submitCreditCheck(CreditCheck creditCheck);

	void submitCreditCheckWithFlag(CreditCheck creditCheck, boolean authorizeNow);

	void submitCreditCheckForItem(CreditCheck creditCheck, InventoryItem item);

	// View events
	interface View extends BaseView {

		/**
		 * Both result callbacks receive the same CreditAppResponse type.
		 */
		void showSubmitResult(CreditAppResponse creditAppResponse);

		void showApplicationResponse(CreditAppResponse creditAppResponse);
	}
}
