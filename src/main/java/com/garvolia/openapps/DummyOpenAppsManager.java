/*
 * Serves as the draft manager when the feature is off, so every operation does nothing. The
 * exceptions are fetchAllDrafts and createDraft, which call showLoading on a non-null view;
 * OpenAppsManager uses that same signal to mean a draft is ready.
 */
package com.garvolia.openapps;

import com.garvolia.presenters.account.AccountActionPresenter;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.domain.model.creditapplication.CreditCheck;

public class DummyOpenAppsManager implements CreditAppDraftManager {
  public DummyOpenAppsManager() {
  }

  @Override public final void refresh() {

  }

  @Override public final void updateDraft(CreditCheck creditAppRequest, CreditAppActivity activity) {

  }

  @Override public final void resetDraft() {

  }

  /**
   * A caller waiting for showLoading continues straight away, as if a draft had been found.
   */
  @Override public final void fetchAllDrafts(AccountActionPresenter.View view) {
    if (view != null) {
      view.showLoading();
    }
  }

  @Override public final void createDraft(AccountActionPresenter.View view) {
    if (view != null) {
      view.showLoading();
    }
  }

  @Override public final void fillFromApplicant(CreditCheck creditAppRequest) {

  }

  @Override public final void detachActivity() {

  }

  @Override public final void submitDraft(CreditAppActivity onResponseView) {

  }

}
