/*
 * Loads an individual's data and submits next-step call-to-action requests for the webview screen,
 * with this presenter acting as callback for both interactors. Each request method builds a new
 * interactor over the shared credit-application repository, passes it the input and executes it.
 * The matching success or error callback then forwards the response object or error string to the
 * activity. The two flows share no state beyond the repository and activity, so they can be
 * started in either order.
 */
package com.garvolia.presenters.impl.webview;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.webview.WebviewPresenter;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.creditapplication.IndividualDataInteractor;
import com.domain.interactors.creditapplication.LenderOfferCTAInteractor;
import com.domain.interactors.impl.creditapplication.IndividualDataInteractorImpl;
import com.domain.interactors.impl.creditapplication.LenderOfferCTAInteractorImpl;
import com.domain.model.creditapplication.Individual;
import com.domain.model.creditapplication.LenderOffer;
import com.domain.model.creditapplication.NextStepsCtaRequest;
import com.domain.model.creditapplication.NextStepsCtaResponse;

public class WebviewPresenterImpl extends AbstractPresenter implements WebviewPresenter, IndividualDataInteractor.Callback, LenderOfferCTAInteractor.Callback {

    private WebviewActivity activity;
    private CreditApplicationRepositoryImpl repository;

    public WebviewPresenterImpl(Executor executor, MainThread mainThread,
                                WebviewActivity activity,
                                CreditApplicationRepositoryImpl repository) {
        super(executor, mainThread);
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public final void loadIndividualData(String leadCode) {
        // The lead code is handed over through fetchIndividualData before execute, so the
        // interactor has its input when it runs.
        IndividualDataInteractor presenter = new IndividualDataInteractorImpl(executor, mainThread, repository, this);
        presenter.fetchIndividualData(leadCode);
        presenter.execute();
    }

    @Override
    public final void onIndividualDataLoaded(Individual response) {
        activity.onIndividualLoaded(response);
    }

    @Override
    public final void onIndividualDataError(String error) {
        activity.onIndividualError(error);
    }

    @Override
    public final void submitNextSteps(String leadCode, LenderOffer lender) {
        // The lead code and the selected offer are packed into one request object, which goes to a
        // fresh interactor before it executes.
        NextStepsCtaRequest request = new NextStepsCtaRequest();
        request.setLenderCode(leadCode);
        request.setLenderOffer(lender);

        LenderOfferCTAInteractor presenter = new LenderOfferCTAInteractorImpl(executor, mainThread, repository, this);
        presenter.submitNextStepsCta(request);
        presenter.execute();

    }

    @Override
    public final void onNextStepsCtaSuccess(NextStepsCtaResponse response) {
        activity.onCtaLoaded(response);
    }

    /**
     * Errors arrive as a plain string and are passed through as they are for the activity to
     * present.
     */
    @Override
    public final void onNextStepsCtaError(String error) {
        activity.onCtaError(error);
    }

}
