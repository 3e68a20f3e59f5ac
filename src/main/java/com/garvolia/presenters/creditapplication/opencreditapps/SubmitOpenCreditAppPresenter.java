/*
 * Declares only a View that is told whether a submit succeeded or failed, and both cases carry a
 * CreditAppResponse.
 */
package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.CreditAppResponse;

public interface SubmitOpenCreditAppPresenter {

	interface View extends BaseView {

		void onSubmitSuccess(CreditAppResponse creditAppResponse);

		void onSubmitFailure(CreditAppResponse creditAppResponse);
	}
}
