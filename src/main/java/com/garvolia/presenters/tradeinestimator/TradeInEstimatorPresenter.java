/*
 * Presenter–view contract: fetchBlackBookDetails takes a VIN, mileage and options, and the view
 * receives the resulting BlackBookDetails and hides its loading state.
 */
package com.garvolia.presenters.tradeinestimator;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.BlackBookDetails;

public interface TradeInEstimatorPresenter {
  void fetchBlackBookDetails(String vin, String mileage, String radioOptions);

  interface View extends BaseView {
    void showBlackBookDetails(BlackBookDetails details);
    void hideLoading();
  }
}
