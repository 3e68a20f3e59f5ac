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
    void injectInventoryVinDetailActivity(InventoryVinDetailActivity target);

    void injectSelectModelActivity(SelectModelActivity target);

    void injectCreditAppActivity(CreditAppActivity target);

    void injectLegalMenuActivity(LegalMenuActivity target);

    void injectLoginActivity(LoginActivity target);

    void injectMainActivity(MainActivity target);

    void injectSettingsActivity(SettingsActivity target);

    void injectSplashActivity(SplashActivity target);

    void injectCarMakesFragment(CarMakesFragment target);

    void injectAccountRegisterFragment(AccountRegisterFragment target);

    void injectSelectRadiusListFragment(SelectRadiusListFragment target);

    void injectCACoApplicantQuestionFragment(CACoApplicantQuestionFragment target);

    void injectCAOtherIncomeQuestionFragment(CAOtherIncomeQuestionFragment target);

    void injectCAPersonalInfoNameFragment(CAPersonalInfoNameFragment target);

    void injectCAPrevEmploymentInfoTypeFragment(CAPrevEmploymentInfoTypeFragment target);

    void injectCAResidenceInfoAddressFragment(CAResidenceInfoAddressFragment target);

    void injectCAResidenceInfoTypeFragment(CAResidenceInfoTypeFragment target);

    void injectCAReviewFragment(CAReviewFragment target);

    void injectCAReviewIdentificationSSNFragment(CAReviewIdentificationSSNFragment target);

    void injectThankYouActivity(ThankYouActivity target);

    /**
     * Takes the base class, so calling it on a subclass fills only the fields that AGBaseActivity
     * declares, not those declared by the subclass.
     */
    void injectAGBaseActivity(AGBaseActivity target);

    void injectCalculatorActivity(CalculatorActivity target);

    void injectFJNewOrUsedActivity(FJNewOrUsedActivity target);

    void injectGalleryActivity(GalleryActivity target);

    void injectInventorySortActivity(InventorySortActivity target);

    void injectSelectMakeActivity(SelectMakeActivity target);

    void injectNextStepsActivity(NextStepsActivity target);

    void injectVinCaptureActivity(VinCaptureActivity target);

    void injectCAHistoryTabActivity(CAHistoryTabActivity target);

    void injectDealerDetailsActivity(DealerDetailsActivity target);

    void injectFeedbackActivity(FeedbackActivity target);

    void injectWebviewOffersActivity(WebviewOffersActivity target);

    void injectChangeExistingPasswordFragment(ChangeExistingPasswordFragment target);

    void injectLenderMatchNoneFragment(LenderMatchNoneFragment target);

    void injectInventoryActivity(InventoryActivity target);

    void injectInventoryFilterActivity(InventoryFilterActivity target);

    void injectSelectUsedModelActivity(SelectUsedModelActivity target);

    void injectUserLocationActivity(UserLocationActivity target);

    void injectContactUsActivity(ContactUsActivity target);

    void injectCreditAppSubmittedActivity(CreditAppSubmittedActivity target);

    void injectMultiSelectActivity(MultiSelectActivity target);

    void injectAccountFragment(AccountFragment target);

    void injectLoginFragment(LoginFragment target);

    void injectResetPasswordFragment(ResetPasswordFragment target);

    void injectCAResidenceInfoDetailsFragment(CAResidenceInfoDetailsFragment target);

    void injectCreditDecisionPendingFragment(CreditDecisionPendingFragment target);

    void injectLenderMatchInProgressFragment(LenderMatchInProgressFragment target);

    void injectCAHistoryDetailsFragment(CAHistoryDetailsFragment target);

    void injectInventoryMoreInfoActivity(InventoryMoreInfoActivity target);

    void injectCoApplicantConsentActivity(CoApplicantConsentActivity target);

    void injectConfirmDetailsActivity(ConfirmDetailsActivity target);

    void injectLenderMatchActivity(LenderMatchActivity target);

    void injectDealerMapAndListActivity(DealerMapAndListActivity target);

    void injectOnBoardingActivity(OnBoardingActivity target);

    void injectCalculatorLeaseInputDetailsFragment(CalculatorLeaseInputDetailsFragment target);

    void injectSelectCarTrimByYearFragment(SelectCarTrimByYearFragment target);

    void injectChangePasswordFragment(ChangePasswordFragment target);

    void injectCAIdentificationSSNFragment(CAIdentificationSSNFragment target);

    void injectCAReviewAuthorizationFragment(CAReviewAuthorizationFragment target);

    void injectCAReviewEmploymentFragment(CAReviewEmploymentFragment target);

    void injectCAReviewOtherIncomeFragment(CAReviewOtherIncomeFragment target);

    void injectCAReviewPersonalFragment(CAReviewPersonalFragment target);

    void injectCAReviewResidenceFragment(CAReviewResidenceFragment target);

    void injectCAReviewVehicleDetailsFragment(CAReviewVehicleDetailsFragment target);

    void injectLenderMatchListFragment(LenderMatchListFragment target);

    void injectSelectCarTrimActivity(SelectCarTrimActivity target);

    void injectSelectUsedCarTrimActivity(SelectUsedCarTrimActivity target);

    void injectSelectUsedYearsActivity(SelectUsedYearsActivity target);

    void injectBarcodeCaptureActivity(BarcodeCaptureActivity target);

    void injectLinkedInOAuthActivity(LinkedInOAuthActivity target);

    void injectCAHistoryActivity(CAHistoryActivity target);

    void injectCAHistoryDetailsActivity(CAHistoryDetailsActivity target);

    void injectAlmostDoneActivity(AlmostDoneActivity target);

    void injectWebviewActivity(WebviewActivity target);

    void injectCalculatorLoanInputDetailsFragment(CalculatorLoanInputDetailsFragment target);

    void injectDealerListFragment(DealerListFragment target);

    void injectDealerMapFragment(DealerMapFragment target);

    void injectCAEmploymentInfoDetailsFragment(CAEmploymentInfoDetailsFragment target);

    void injectCAEmploymentInfoTypeFragment(CAEmploymentInfoTypeFragment target);

    void injectCAInLineReviewFragment(CAInLineReviewFragment target);

    void injectCAOtherIncomeDetailsFragment(CAOtherIncomeDetailsFragment target);

    void injectCAPersonalInfoContactFragment(CAPersonalInfoContactFragment target);

    void injectCAReviewApplicantFragment(CAReviewApplicantFragment target);

    void injectCAReviewFinancingFragment(CAReviewFinancingFragment target);

    void injectCAHistoryInLineDetailsFragment(CAHistoryInLineDetailsFragment target);
}
