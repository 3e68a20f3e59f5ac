/*
 * Operations on an open credit-application draft: fetching or creating it for an account view,
 * filling a credit check from the stored application, updating, resetting and submitting it, and
 * releasing the submit activity.
 */
package com.garvolia.openapps;

import com.garvolia.presenters.account.AccountActionPresenter;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.domain.model.creditapplication.CreditCheck;

public interface CreditAppDraftManager {
  void refresh();

  void resetDraft();

  void fetchAllDrafts(AccountActionPresenter.View view);

  void fillFromApplicant(CreditCheck creditAppRequest);

  void detachActivity();

  void submitDraft(CreditAppActivity onResponseView);

  void createDraft(AccountActionPresenter.View view);

  void updateDraft(CreditCheck creditAppRequest, CreditAppActivity activity);
}
