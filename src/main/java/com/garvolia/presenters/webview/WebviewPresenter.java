/*
 * Presenter–view contract for a web page screen: the presenter loads a URL, alone or with a
 * LenderOffer, and the view receives the page title, an error text, next-step actions or an
 * Individual.
 */
package com.garvolia.presenters.webview;

import com.garvolia.ui.views.BaseView;
import com.domain.model.creditapplication.Individual;
import com.domain.model.creditapplication.LenderOffer;
import com.domain.model.creditapplication.NextStepsCtaResponse;

public interface WebviewPresenter {

  void loadUrl(String url);
  void loadOffer(String url, LenderOffer lenderOffer);

  interface View extends BaseView{
    void showNextSteps(NextStepsCtaResponse nextStepsCtaResponse);

    void showPageTitle(String title);

    void showError(String error);

    void showIndividual(Individual incomingBid);
  }
}
