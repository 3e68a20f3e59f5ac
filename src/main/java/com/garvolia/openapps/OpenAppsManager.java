/*
 * Keeps one open credit-application draft in step with the server, identified by the app number
 * stored in secure preferences under the last-open-app-number key. Requests that need a draft but
 * find no stored number first fetch the open apps, and create a draft when none is found. The
 * manager itself is the presenter view for those steps and relays the outcome to a single pending
 * AccountActionPresenter.View, with showLoading meaning ready and hideLoading meaning error.
 * Update, reset and submit each wrap a use case or helper around the shared executor, main thread
 * and repository. Several entry points do nothing or report failure when the user is not logged
 * in.
 */
package com.garvolia.openapps;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.garvolia.presenters.account.AccountActionPresenter;
import com.garvolia.presenters.creditapplication.opencreditapps.GetAllOpenCreditAppsPresenter;
import com.garvolia.presenters.creditapplication.opencreditapps.GetOpenCreditAppPresenter;
import com.garvolia.presenters.creditapplication.opencreditapps.OpenCreditApplicationPresenter;
import com.garvolia.presenters.creditapplication.opencreditapps.UpdateOpenCreditAppPresenter;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.fragments.creditapplication.openapplications.CreateOpenAppUtil;
import com.garvolia.ui.fragments.creditapplication.openapplications.GetAllOpenAppsUtil;
import com.garvolia.ui.fragments.creditapplication.openapplications.SubmitOpenAppUtil;
import com.garvolia.ui.fragments.creditapplication.openapplications.UpdateOpenAppUtil;
import com.garvolia.ui.util.LoginUtil;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.creditapplication.partialapps.CreateNewOpenAppUseCase;
import com.domain.interactors.creditapplication.partialapps.ResetOpenAppUseCase;
import com.domain.interactors.creditapplication.partialapps.SubmitOpenAppUseCase;
import com.domain.model.common.PartialAppParams;
import com.domain.model.creditapplication.Applicant;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.EmploymentInformation;
import com.domain.model.creditapplication.ResidenceInformation;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.domain.model.creditapplication.UserInformation;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.securepreferences.SecurePreferences;

public class OpenAppsManager implements CreditAppDraftManager,
    OpenCreditApplicationPresenter.View, GetAllOpenCreditAppsPresenter.View,
    GetOpenCreditAppPresenter.View,
    UpdateOpenCreditAppPresenter.View {
  private final String tag = OpenAppsManagerBase.class.getSimpleName();

  private JavaThreadExecutor executor;
  private MainThread mainThread;
  private CreditApplicationRepository repository;
  /**
   * The one caller waiting for a fetch or create to finish. Each result callback answers it once
   * and then clears it, and a new fetch or create replaces any view still waiting.
   */
  private AccountActionPresenter.View view;
  private LoginUtil loginUtil = LoginUtil.INSTANCE;
  /**
   * Holds the last open app number that update, reset and submit send; a missing key reads as an
   * empty string, meaning no draft is known yet.
   */
  private SecurePreferences preferences;
  /**
   * Used here only to check the login state through LoginUtil.
   */
  private SharedPreferences sharedPreferences;
  private Car car;
  /**
   * Submit target, set by submitDraft and cleared by detachActivity.
   */
  private CreditAppActivity activity;

  /**
   * OpenAppsManagerBase keeps a single instance, so the dependencies given on first creation stay
   * in use for later callers.
   */
  public OpenAppsManager(CreditApplicationRepository repository, JavaThreadExecutor executor,
      MainThread mainThread, SecurePreferences securePreferences,
      SharedPreferences sharedPreferences, Car car) {
    this.repository = repository;
    this.executor = executor;
    this.mainThread = mainThread;
    this.preferences = securePreferences;
    this.sharedPreferences = sharedPreferences;
    this.car = car;
  }

  /**
   * With no credit check and no activity, the manager becomes its own update callback, and its
   * success and failure handlers are empty, so the result is dropped. A logged-out user skips the
   * call entirely.
   */
  @Override public final void refresh() {
    if (LoginUtil.isLoggedIn(sharedPreferences)) {
      updateDraft(null, null);
    }
  }

  @Override public final void updateDraft(final CreditCheck finalCreditCheck,
      CreditAppActivity activity) {

    // An activity, when given, receives the result. Otherwise the manager receives the result
    // itself.
    final UpdateOpenCreditAppPresenter.View callback = activity != null ? activity : this;

    // Its dependencies are assigned field by field right before updateOpenApp is called, in both
    // branches below.
    final UpdateOpenAppUtil updateUtil = new UpdateOpenAppUtil();
    // Captured for the anonymous view below, where this refers to that view rather than the
    // manager.
    final OpenAppsManager manager = this;
    final UpdateOpenCreditAppPresenter.View finalActivity = callback;
    // The empty default means a missing key counts the same as a stored empty number.
    if ("".equalsIgnoreCase(preferences.getString(
        "com.garvolia.sharedpreferences.account.lastopencreditappnumber", ""))) {
      // No open app number stored yet: load the open apps first, then update.
      // When logged out the load is ignored, so the update is reported as failed.
      if (!LoginUtil.isLoggedIn(sharedPreferences)) {
        finalActivity.onUpdateFailure();
        return;
      }
      // fetchAllDrafts stores this anonymous view as the pending view. showLoading comes from
      // onOpenCreditAppsFound, or from onOpenAppReady after onOpenCreditAppsNotFound has created a
      // draft, and it then runs the update. hideLoading comes from onOpenAppError and reports
      // failure to the callback.
      fetchAllDrafts(new AccountActionPresenter.View() {
        @Override public void showLoading() {
          updateUtil.executor = manager.executor;
          updateUtil.mainThread = manager.mainThread;
          updateUtil.repository = manager.repository;
          updateUtil.view = finalActivity;
          updateUtil.securePreferences = manager.preferences;
          updateUtil.updateOpenApp(finalCreditCheck);
        }

        @Override public void hideLoading() {
          finalActivity.onUpdateFailure();
        }
      });


    } else {
      // A number is already stored, so the update runs at once without a fetch.
      updateUtil.executor = this.executor;
      updateUtil.mainThread = this.mainThread;
      updateUtil.repository = this.repository;
      updateUtil.view = callback;
      updateUtil.securePreferences = this.preferences;
      updateUtil.updateOpenApp(finalCreditCheck);
    }
  }

  /**
   * The helper only holds the dependencies and is the outer instance of its UpdateOpenAppObserver.
   * Its view is the manager, whose update handlers ignore the outcome.
   */
  @Override public final void resetDraft() {
    UpdateOpenAppUtil updateOpenAppUtil = new UpdateOpenAppUtil();
    updateOpenAppUtil.executor = this.executor;
    updateOpenAppUtil.mainThread = this.mainThread;
    updateOpenAppUtil.repository = this.repository;
    updateOpenAppUtil.view = this;
    updateOpenAppUtil.securePreferences = this.preferences;

    String lastAppNumber = updateOpenAppUtil.securePreferences.getString(
        "com.garvolia.sharedpreferences.account.lastopencreditappnumber", "");
    // With no stored number there is nothing to reset, so it logs and returns without starting the
    // use case.
    if ("".equalsIgnoreCase(lastAppNumber)) {
      Log.e(UpdateOpenAppUtil.logTag, "Open App Id empty.");
      return;
    }

    PartialAppParams partialAppParams = new PartialAppParams(lastAppNumber);
    ResetOpenAppUseCase uc =
        new ResetOpenAppUseCase(updateOpenAppUtil.executor, updateOpenAppUtil.mainThread,
            updateOpenAppUtil.repository);
    // updateOpenAppUtil.new creates the inner observer bound to this particular helper instance.
    uc.execute(updateOpenAppUtil.new UpdateOpenAppObserver(), partialAppParams);
  }

  /**
   * Presenter errors are ignored here; within this class the pending view hears of a failure only
   * through onOpenAppError.
   */
  @Override public void showError(final String s) {
  }

  /**
   * Answers the pending view with showLoading, the signal that a draft exists. It then clears the
   * view so that a second result cannot answer it again.
   */
  @Override public final void onOpenCreditAppsFound() {
    String lastAppNumber = preferences.getString(
        "com.garvolia.sharedpreferences.account.lastopencreditappnumber", "");

    if (view != null) {
      view.showLoading();
      view = null;
    }
  }

  /**
   * An error reaches the pending view as hideLoading, and the view is cleared afterwards in the
   * same way.
   */
  @Override public final void onOpenAppError() {
    if (view != null) {
      view.hideLoading();
      view = null;
    }
  }

  /**
   * A newly created draft is reported the same way as a found one.
   */
  @Override public final void onOpenAppReady() {
    String lastAppNumber = preferences.getString(
        "com.garvolia.sharedpreferences.account.lastopencreditappnumber", "");

    if (view != null) {
      view.showLoading();
      view = null;
    }
  }

  /**
   * The view becomes pending before the use case starts, so the callbacks that follow the create
   * can answer it. The CreateNewAppObserver reaches the manager through the helper's
   * openAppsManager field, and the use case gets null because it takes no parameters.
   */
  @Override public final void createDraft(AccountActionPresenter.View view) {
    this.view = view;
    CreateOpenAppUtil createOpenAppUtil = new CreateOpenAppUtil();
    createOpenAppUtil.openAppsManager = this;
    new CreateNewOpenAppUseCase(this.executor, this.mainThread, this.repository)
        .execute(createOpenAppUtil.new CreateNewAppObserver(), null);
  }

  /**
   * When the fetch finds no open app, a draft is created for the same pending view, which stays
   * set until a create callback answers it.
   */
  @Override public final void onOpenCreditAppsNotFound() {
    createDraft(view);
  }

  /**
   * The update result is not used. A pending view belongs to a create or fetch and is answered by
   * that call's own callback.
   */
  @Override public final void onUpdateSuccess() {
  }

  @Override public final void onUpdateFailure() {
  }

  /**
   * When logged out it returns without storing or calling the given view, so that view gets
   * neither showLoading nor hideLoading. updateDraft checks login itself before calling here and
   * reports failure instead.
   */
  @Override public final void fetchAllDrafts(AccountActionPresenter.View view) {
    if (LoginUtil.isLoggedIn(sharedPreferences)) {
      this.view = view;
      new GetAllOpenAppsUtil().fetchAllOpenApps(this.executor, this.mainThread, this.repository,
          this);
    }
  }

  // Fills empty parts of the credit check from the applicant of the stored credit app.
  @Override public final void fillFromApplicant(CreditCheck creditCheck) {
    // When logged out, both the stored credit app and its number are removed and the check is left
    // unchanged. A later updateDraft will then fetch the open apps again because the number is
    // empty.
    if (!LoginUtil.isLoggedIn(sharedPreferences)) {
      preferences.edit().remove("com.garvolia.sharedpreferences.account.lastopencreditapp")
          .apply();
      preferences.edit()
          .remove("com.garvolia.sharedpreferences.account.lastopencreditappnumber").apply();
      return;
    }

    // Sections are read up front. A null section is later replaced by a new object, while a
    // non-null one is filled or kept according to the rule for that section.
    UserInformation userInformation = creditCheck.getUserInformation();

    ResidenceInformation residenceInfo = creditCheck.getResidenceInfo();
    ResidenceInformation previousResidenceInfo = creditCheck.getPreviousResidenceInfo();
    EmploymentInformation employmentInfo = creditCheck.getEmploymentInfo();
    EmploymentInformation previousEmploymentInfo = creditCheck.getPreviousEmploymentInfo();
    UserIncomeDetails incomeDetails = creditCheck.getOtherIncomeDetails();

    creditCheck.getApplicationType();

    UserInformation coApplicantUserInformation = creditCheck.getCoApplicantUserInformation();
    ResidenceInformation coApplicantResidenceInfo = creditCheck.getCoApplicantResidenceInfo();
    ResidenceInformation coApplicantPreviousResidenceInfo =
        creditCheck.getCoApplicantPreviousResidenceInfo();
    EmploymentInformation coApplicantEmploymentInfo = creditCheck.getCoApplicantEmploymentInfo();
    EmploymentInformation coApplicantPreviousEmploymentInfo = creditCheck.getCoApplicantPreviousEmploymentInfo();
    UserIncomeDetails coApplicantIncomeDetails = creditCheck.getCoApplicantOtherIncomeDetails();

    // The stored credit app is the only source; when it is null the check is left as it was.
    CreditAppResponse creditApp = repository.getCreditApp();

    if (creditApp != null) {
      Applicant applicant = creditApp.getApplicant();

      // The application type is always taken from the stored app, overwriting any value already in
      // the check.
      creditCheck.setApplicationType(creditApp.getApplicationType());

      // A missing user section is created and attached, so it exists afterwards even when the
      // applicant is null.
      if (userInformation == null) {
        userInformation = new UserInformation();
        creditCheck.setUserInformation(userInformation);
      }
      if (applicant != null) {
        // Each personal field is copied only when the check's value is null or empty. For example,
        // a check with first name "Ann" and no email keeps "Ann" and takes the applicant's email.
        if (TextUtils.isEmpty(userInformation.getFirstName())) {
          userInformation.setFirstName(applicant.getFirstName());
        }
        if (TextUtils.isEmpty(userInformation.getLastName())) {
          userInformation.setLastName(applicant.getLastName());
        }
        if (TextUtils.isEmpty(userInformation.getCellPhone())) {
          userInformation.setCellPhone(applicant.getCellPhoneNumber());
        }
        if (TextUtils.isEmpty(userInformation.getDateOfBirth())) {
          userInformation.setDateOfBirth(applicant.getBirthDate());
        }
        if (TextUtils.isEmpty(userInformation.getEmail())) {
          userInformation.setEmail(applicant.getEmail());
        }
        if (TextUtils.isEmpty(userInformation.getHomePhone())) {
          userInformation.setHomePhone(applicant.getHomePhoneNumber());
        }
        if (TextUtils.isEmpty(userInformation.getMiddleName())) {
          userInformation.setMiddleName(applicant.getMiddleName());
        }
      }
      // The current residence is filled only when the check had none, and an existing residence is
      // kept as it is even when partly empty. With a null applicant or address, the new section
      // stays empty but is still attached.
      if (residenceInfo == null) {
        residenceInfo = new ResidenceInformation();
        creditCheck.setResidenceInfo(residenceInfo);
        if (applicant != null && null != applicant.getCurrentHomeAddress()) {
          residenceInfo.setAddressLine1(applicant.getCurrentHomeAddress().getAddress1());
          residenceInfo.setAddressLine2(applicant.getCurrentHomeAddress().getAddress2());
          residenceInfo.setCity(applicant.getCurrentHomeAddress().getCity());
          residenceInfo.setMoveInDate(applicant.getCurrentHomeAddress().getMoveInDate());
          residenceInfo.setMoveOutDate(applicant.getCurrentHomeAddress().getMoveOutDate());
          residenceInfo.setState(applicant.getCurrentHomeAddress().getState());
          residenceInfo.setZip(applicant.getCurrentHomeAddress().getZipcode());
          residenceInfo.setPayment(applicant.getRentOrMortgageAmount());

          String rentOrOwnHouseType = applicant.getRentOrOwnHouseType();
          // The house type maps case-insensitively to a display status and a mapped code: "rent"
          // gives Rent/RENT, and LIVE_WITH_PARENTS gives "Live with family". Any other value
          // leaves both unset.
          if ("RENT".equalsIgnoreCase(rentOrOwnHouseType)) {
            residenceInfo.setStatus("Rent");
            residenceInfo.setStatusMapped("RENT");
          } else if ("OWN".equalsIgnoreCase(rentOrOwnHouseType)) {
            residenceInfo.setStatus("Own");
            residenceInfo.setStatusMapped("OWN");
          } else if ("LIVE_WITH_PARENTS".equalsIgnoreCase(rentOrOwnHouseType)) {
            residenceInfo.setStatus("Live with family");
            residenceInfo.setStatusMapped("LIVE_WITH_PARENTS");
          }
        }
      }

      // Unlike the sections above, the current employment is overwritten from the applicant's
      // employer whenever one exists, even in an existing section. Without an employer, a newly
      // created section is not attached.
      if (employmentInfo == null) {
        employmentInfo = new EmploymentInformation();
      }
      if (applicant != null && null != applicant.getCurrentEmployerInformation()) {
        creditCheck.setEmploymentInfo(employmentInfo);

        employmentInfo.setEmployerName(applicant.getCurrentEmployerInformation().getEmployerName());
        employmentInfo.setEmployerPhone(
            applicant.getCurrentEmployerInformation().getEmployerPhoneNumber());
        employmentInfo.setEmploymentStatus(
            applicant.getCurrentEmployerInformation().getEmploymentStatus());
        employmentInfo.setStartDate(
            applicant.getCurrentEmployerInformation().getEmploymentStartDate());
        employmentInfo.setEndDate(applicant.getCurrentEmployerInformation().getEmploymentEndDate());

        UserIncomeDetails userIncomeDetails = new UserIncomeDetails();
        // intValue drops the fraction, so a monthly income of 2500.75 becomes 2500.
        userIncomeDetails.setIncomeMonthly(
            applicant.getCurrentEmployerInformation().getMonthlyIncome().intValue());
        employmentInfo.setIncomeDetails(userIncomeDetails);
        employmentInfo.setJobTitle(applicant.getCurrentEmployerInformation().getOccupation());
      }
      if (incomeDetails == null) {
        incomeDetails = new UserIncomeDetails();
      }
      // Only the first other-income entry is copied. The section is attached before any entry is
      // read, so if the list is empty or an entry has no value, the exception is caught and the
      // check keeps a section filled only up to that point.
      if (applicant != null && null != applicant.getOtherIncome()) {
        try {
          creditCheck.setOtherIncomeDetails(incomeDetails);
          incomeDetails.setIncomeType(applicant.getOtherIncome().get(0).getIncomeSource());
          incomeDetails.setIncomeMonthly(
              applicant.getOtherIncome().get(0).getMonthlyIncomeValue().intValue());
          creditCheck.setOtherIncomeDetails(incomeDetails);
        } catch (Exception e) {
        }
      }

      // Previous employment and previous residence are copied only when the check lacks them and
      // the applicant has them.
      if (previousEmploymentInfo == null && applicant != null && null != applicant.getPreviousEmployerInformation()) {
        previousEmploymentInfo = new EmploymentInformation();
        creditCheck.setPreviousEmploymentInfo(previousEmploymentInfo);
        creditCheck.setPreviousEmploymentInfo(previousEmploymentInfo);

        previousEmploymentInfo
            .setEmployerName(applicant.getPreviousEmployerInformation().getEmployerName());
        previousEmploymentInfo.setEmployerPhone(
            applicant.getPreviousEmployerInformation().getEmployerPhoneNumber());
        previousEmploymentInfo.setEmploymentStatus(
            applicant.getPreviousEmployerInformation().getEmploymentStatus());
        previousEmploymentInfo
            .setStartDate(applicant.getPreviousEmployerInformation().getEmploymentStartDate());
        previousEmploymentInfo
            .setEndDate(applicant.getPreviousEmployerInformation().getEmploymentEndDate());
        UserIncomeDetails userIncomeDetails = new UserIncomeDetails();
        userIncomeDetails.setIncomeMonthly(
            applicant.getPreviousEmployerInformation().getMonthlyIncome().intValue());
        previousEmploymentInfo.setIncomeDetails(userIncomeDetails);

        previousEmploymentInfo.setJobTitle(applicant.getPreviousEmployerInformation().getOccupation());
      }

      // Unlike the current residence, no payment or rent status is copied for the previous
      // address.
      if (previousResidenceInfo == null && applicant != null && null != applicant.getPreviousHomeAddress()) {
        previousResidenceInfo = new ResidenceInformation();
        creditCheck.setPreviousResidenceInfo(previousResidenceInfo);

        previousResidenceInfo.setAddressLine1(applicant.getPreviousHomeAddress().getAddress1());
        previousResidenceInfo.setAddressLine2(applicant.getPreviousHomeAddress().getAddress2());

        previousResidenceInfo.setCity(applicant.getPreviousHomeAddress().getCity());
        previousResidenceInfo.setMoveInDate(applicant.getPreviousHomeAddress().getMoveInDate());
        previousResidenceInfo.setMoveOutDate(applicant.getPreviousHomeAddress().getMoveOutDate());

        previousResidenceInfo.setState(applicant.getPreviousHomeAddress().getState());
        previousResidenceInfo.setZip(applicant.getPreviousHomeAddress().getZipcode());

      }
    }
  }

  /**
   * The activity is kept in the field until detachActivity and is handed to the submit helper as
   * its view. With no stored number, the activity gets a null response at once on the calling
   * thread and no use case runs.
   */
  @Override public final void submitDraft(CreditAppActivity onResponseView) {
    // A null view is logged and ignored, leaving any stored activity as it was.
    if (onResponseView == null) {
      Log.e(tag, "Submit View is null");
      return;
    }
    activity = onResponseView;
    SubmitOpenAppUtil submitOpenAppUtil = new SubmitOpenAppUtil();
    submitOpenAppUtil.view = this.activity;
    submitOpenAppUtil.securePreferences = this.preferences;
    String lastAppNumber = this.preferences.getString(
        "com.garvolia.sharedpreferences.account.lastopencreditappnumber", "");
    if (TextUtils.isEmpty(lastAppNumber)) {
      // The cast selects the CreditAppResponse overload of onSubmitResponse for the null argument.
      this.activity.onSubmitResponse((CreditAppResponse) null);
      return;
    }
    PartialAppParams partialAppParams = new PartialAppParams(lastAppNumber);
    new SubmitOpenAppUseCase(this.executor, this.mainThread, this.repository)
        .execute(submitOpenAppUtil.new SubmitOpenAppObserver(), partialAppParams);
  }

  /**
   * Drops only the stored reference; a submit already started keeps the activity in its own
   * helper's view field.
   */
  @Override public final void detachActivity() {
    activity = null;
  }
}
