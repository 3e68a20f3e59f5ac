/*
 * Lists the activities and fragments that can receive members injection. For each inject overload,
 * Dagger generates code that fills the target's @Inject fields and methods from the bindings of a
 * component extending this interface, here ApplicationComponent through FlavorComponent. The
 * interface carries no component annotation of its own, so it only takes effect through such a
 * component. Each method takes an already created instance and returns nothing, and the instance
 * must call it before using any injected member.
 */
package com.garvolia.internal.di.components;

import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.calculators.CalculatorActivity;
import com.garvolia.ui.activities.choosecar.FJNewOrUsedActivity;
import com.garvolia.ui.activities.choosecar.GalleryActivity;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.garvolia.ui.activities.choosecar.InventoryMoreInfoActivity;
import com.garvolia.ui.activities.choosecar.InventorySortActivity;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.activities.choosecar.SelectCarTrimActivity;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedCarTrimActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedYearsActivity;
import com.garvolia.ui.activities.choosecar.UserLocationActivity;
import com.garvolia.ui.activities.contactus.ContactUsActivity;
import com.garvolia.ui.activities.creditapplication.BarcodeCaptureActivity;
import com.garvolia.ui.activities.creditapplication.CoApplicantConsentActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppSubmittedActivity;
import com.garvolia.ui.activities.creditapplication.CreditDecisionLenderActivity;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.creditapplication.LinkedInOAuthActivity;
import com.garvolia.ui.activities.creditapplication.NextStepsActivity;
import com.garvolia.ui.activities.creditapplication.VinCaptureActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryDetailsActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryTabActivity;
import com.garvolia.ui.activities.dealer.DealerDetailsActivity;
import com.garvolia.ui.activities.feedback.FeedbackActivity;
import com.garvolia.ui.activities.inventory.MultiSelectActivity;
import com.garvolia.ui.activities.legal.LegalMenuActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.activities.onboarding.AlmostDoneActivity;
import com.garvolia.ui.activities.onboarding.OnBoardingActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.activities.splash.SplashActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.activities.webview.WebviewOffersActivity;
import com.garvolia.ui.fragments.CalculatorLeaseInputDetailsFragment;
import com.garvolia.ui.fragments.CalculatorLoanInputDetailsFragment;
import com.garvolia.ui.fragments.CarMakesFragment;
import com.garvolia.ui.fragments.DealerListFragment;
import com.garvolia.ui.fragments.DealerMapFragment;
import com.garvolia.ui.fragments.SelectCarTrimByYearFragment;
import com.garvolia.ui.fragments.account.AccountFragment;
import com.garvolia.ui.fragments.account.AccountRegisterFragment;
import com.garvolia.ui.fragments.account.ChangeExistingPasswordFragment;
import com.garvolia.ui.fragments.account.ChangePasswordFragment;
import com.garvolia.ui.fragments.account.LoginFragment;
import com.garvolia.ui.fragments.account.ResetPasswordFragment;
import com.garvolia.ui.fragments.choosecar.SelectRadiusListFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CACoApplicantQuestionFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAIdentificationSSNFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAInLineReviewFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeQuestionFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoContactFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoNameFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPrevEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoAddressFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewApplicantFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewAuthorizationFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewEmploymentFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewFinancingFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewIdentificationSSNFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewOtherIncomeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewPersonalFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewResidenceFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewVehicleDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.CreditDecisionPendingFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchInProgressFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchNoneFragment;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryDetailsFragment;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryInLineDetailsFragment;
import com.garvolia.ui.views.customviews.ThankYouActivity;

public interface MainComponent {
    /**
     * Overloads are chosen at compile time by the argument's static type. Dagger injects only the
     * members declared in that parameter type and its supertypes, never those added by a subclass,
     * so each target appears under its exact class.
     */
    void inject(InventoryVinDetailActivity target);

    void inject(SelectModelActivity target);

    void inject(CreditAppActivity target);

    void inject(LegalMenuActivity target);

    void inject(LoginActivity target);

    void inject(MainActivity target);

    void inject(SettingsActivity target);

    void inject(SplashActivity target);

    void inject(CarMakesFragment target);

    void inject(AccountRegisterFragment target);

    void inject(SelectRadiusListFragment target);

    /**
     * The creditapplication.forms fragments are spread through the list rather than grouped;
     * declaration order means nothing to Dagger, so entries can be added or moved freely.
     */
    void inject(CACoApplicantQuestionFragment target);

    void inject(CAOtherIncomeQuestionFragment target);

    void inject(CAPersonalInfoNameFragment target);

    void inject(CAPrevEmploymentInfoTypeFragment target);

    void inject(CAResidenceInfoAddressFragment target);

    void inject(CAResidenceInfoTypeFragment target);

    void inject(CAReviewFragment target);

    void inject(CAReviewIdentificationSSNFragment target);

    void inject(ThankYouActivity target);

    void inject(AGBaseActivity target);

    void inject(CalculatorActivity target);

    void inject(FJNewOrUsedActivity target);

    void inject(GalleryActivity target);

    void inject(InventorySortActivity target);

    void inject(SelectMakeActivity target);

    void inject(NextStepsActivity target);

    void inject(VinCaptureActivity target);

    void inject(CAHistoryTabActivity target);

    void inject(DealerDetailsActivity target);

    void inject(FeedbackActivity target);

    void inject(WebviewOffersActivity target);

    void inject(ChangeExistingPasswordFragment target);

    /**
     * The lendermatch fragments each have their own overload, because Dagger does not inject
     * through a shared supertype unless that supertype's overload is the one called.
     */
    void inject(LenderMatchNoneFragment target);

    void inject(InventoryActivity target);

    void inject(InventoryFilterActivity target);

    void inject(SelectUsedModelActivity target);

    void inject(UserLocationActivity target);

    void inject(ContactUsActivity target);

    void inject(CreditAppSubmittedActivity target);

    void inject(MultiSelectActivity target);

    void inject(AccountFragment target);

    void inject(LoginFragment target);

    void inject(ResetPasswordFragment target);

    void inject(CAResidenceInfoDetailsFragment target);

    void inject(CreditDecisionPendingFragment target);

    void inject(LenderMatchInProgressFragment target);

    void inject(CAHistoryDetailsFragment target);

    void inject(InventoryMoreInfoActivity target);

    void inject(CoApplicantConsentActivity target);

    void inject(ConfirmDetailsActivity target);

    void inject(LenderMatchActivity target);

    void inject(CreditDecisionLenderActivity target);

    void inject(DealerMapAndListActivity target);

    void inject(OnBoardingActivity target);

    void inject(CalculatorLeaseInputDetailsFragment target);

    void inject(SelectCarTrimByYearFragment target);

    void inject(ChangePasswordFragment target);

    void inject(CAIdentificationSSNFragment target);

    void inject(CAReviewAuthorizationFragment target);

    void inject(CAReviewEmploymentFragment target);

    void inject(CAReviewOtherIncomeFragment target);

    void inject(CAReviewPersonalFragment target);

    void inject(CAReviewResidenceFragment target);

    void inject(CAReviewVehicleDetailsFragment target);

    void inject(LenderMatchListFragment target);

    void inject(SelectCarTrimActivity target);

    void inject(SelectUsedCarTrimActivity target);

    void inject(SelectUsedYearsActivity target);

    /**
     * Two overloads with the same parameter type would not compile, so each class can appear only
     * once.
     */
    void inject(BarcodeCaptureActivity target);

    void inject(LinkedInOAuthActivity target);

    void inject(CAHistoryActivity target);

    void inject(CAHistoryDetailsActivity target);

    void inject(AlmostDoneActivity target);

    void inject(WebviewActivity target);

    /**
     * FJSelectMakeActivity is absent here because its overload lives in FlavorComponent, so only
     * components extending that interface can inject it.
     */
    void inject(CalculatorLoanInputDetailsFragment target);

    void inject(DealerListFragment target);

    void inject(DealerMapFragment target);

    void inject(CAEmploymentInfoDetailsFragment target);

    void inject(CAEmploymentInfoTypeFragment target);

    void inject(CAInLineReviewFragment target);

    void inject(CAOtherIncomeDetailsFragment target);

    void inject(CAPersonalInfoContactFragment target);

    void inject(CAReviewApplicantFragment target);

    void inject(CAReviewFinancingFragment target);

    /**
     * The generated component implements every method listed, so removing an overload breaks its
     * callers at compile time rather than at run time.
     */
    void inject(CAHistoryInLineDetailsFragment target);
}
