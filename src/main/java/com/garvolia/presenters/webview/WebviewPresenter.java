/*
 * Presenter–view contract for a web page screen: the presenter loads the applicant's data
 * (Individual) of an application and asks for the next-step action of a LenderOffer; the view
 * receives each result or its error text.
 */
package com.garvolia.presenters.webview;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.Individual;
import com.domain.model.creditapplication.LenderOffer;
import com.domain.model.creditapplication.NextStepsCtaResponse;

public interface WebviewPresenter {

  void loadIndividualData(String leadCode);
  void submitNextSteps(String leadCode, LenderOffer lenderOffer);

  interface View extends BaseView{
    void onCtaLoaded(NextStepsCtaResponse nextStepsCtaResponse);

    void onCtaError(String errorMessage);

    void onIndividualError(String errorMessage);

    void onIndividualLoaded(Individual individual);
  }
}
