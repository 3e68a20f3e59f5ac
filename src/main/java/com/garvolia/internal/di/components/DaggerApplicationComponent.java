/*
 * Builds the app-wide object graph from one ApplicationModule and hands those objects to
 * activities and fragments through per-class members injectors. The Builder collects the module,
 * and the constructor runs initialize. initialize wraps each module factory in DoubleCheck, so
 * each provided object (preferences, analytics clients, executors, repositories, the shared Car
 * and CalculatorValues) is built once, on first request, and reused for the life of this
 * component. It then creates one injector per screen class from the providers that class needs.
 * Each inject overload passes its argument to the matching injector, or to a no-op injector for
 * five classes. So every screen injected through one component shares the same instances.
 */
package com.garvolia.internal.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.garvolia.controllers.RefreshTokenController;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.internal.di.modules.ApplicationModule;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideApplicationFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideCalculatorUtilityFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideCarFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideCreditApplicationRepositoryFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideDefaultCarFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideFirebaseRemoteConfigFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideHandlerFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideJavaThreadExecutorFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideLenderMatchRepositoryFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideMainThreadFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideMixpanelFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideTrackerFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvideVersionRepositoryFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvidesPaymentCalculatorFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvidesRefreshTokenControllerFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvidesSecurePreferencesFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvidesSessionTrackingControllerFactory;
import com.garvolia.internal.di.modules.ApplicationModule_ProvidesSharedPreferencesFactory;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.garvolia.ui.activities.calculators.CalculatorActivity;
import com.garvolia.ui.activities.calculators.CalculatorActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.FJNewOrUsedActivity;
import com.garvolia.ui.activities.choosecar.FJNewOrUsedActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity;
import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.GalleryActivity;
import com.garvolia.ui.activities.choosecar.GalleryActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.activities.choosecar.InventoryActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.InventoryMoreInfoActivity;
import com.garvolia.ui.activities.choosecar.InventoryMoreInfoActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.InventorySortActivity;
import com.garvolia.ui.activities.choosecar.InventorySortActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.SelectCarTrimActivity;
import com.garvolia.ui.activities.choosecar.SelectCarTrimActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.SelectUsedCarTrimActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedCarTrimActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.SelectUsedYearsActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedYearsActivity_MembersInjector;
import com.garvolia.ui.activities.choosecar.UserLocationActivity;
import com.garvolia.ui.activities.choosecar.UserLocationActivity_MembersInjector;
import com.garvolia.ui.activities.contactus.ContactUsActivity;
import com.garvolia.ui.activities.contactus.ContactUsActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.BarcodeCaptureActivity;
import com.garvolia.ui.activities.creditapplication.CoApplicantConsentActivity;
import com.garvolia.ui.activities.creditapplication.CoApplicantConsentActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.CreditAppSubmittedActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppSubmittedActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.CreditDecisionLenderActivity;
import com.garvolia.ui.activities.creditapplication.CreditDecisionLenderActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.LinkedInOAuthActivity;
import com.garvolia.ui.activities.creditapplication.LinkedInOAuthActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.NextStepsActivity;
import com.garvolia.ui.activities.creditapplication.NextStepsActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplication.VinCaptureActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryDetailsActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryDetailsActivity_MembersInjector;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryTabActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryTabActivity_MembersInjector;
import com.garvolia.ui.activities.dealer.DealerDetailsActivity;
import com.garvolia.ui.activities.dealer.DealerDetailsActivity_MembersInjector;
import com.garvolia.ui.activities.feedback.FeedbackActivity;
import com.garvolia.ui.activities.feedback.FeedbackActivity_MembersInjector;
import com.garvolia.ui.activities.inventory.MultiSelectActivity;
import com.garvolia.ui.activities.inventory.MultiSelectActivity_MembersInjector;
import com.garvolia.ui.activities.legal.LegalMenuActivity;
import com.garvolia.ui.activities.legal.LegalMenuActivity_MembersInjector;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.login.LoginActivity_MembersInjector;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.main.MainActivity_MembersInjector;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity_MembersInjector;
import com.garvolia.ui.activities.onboarding.AlmostDoneActivity;
import com.garvolia.ui.activities.onboarding.AlmostDoneActivity_MembersInjector;
import com.garvolia.ui.activities.onboarding.OnBoardingActivity;
import com.garvolia.ui.activities.onboarding.OnBoardingActivity_MembersInjector;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.activities.settings.SettingsActivity_MembersInjector;
import com.garvolia.ui.activities.splash.SplashActivity;
import com.garvolia.ui.activities.splash.SplashActivity_MembersInjector;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.activities.webview.WebviewActivity_MembersInjector;
import com.garvolia.ui.activities.webview.WebviewOffersActivity;
import com.garvolia.ui.activities.webview.WebviewOffersActivity_MembersInjector;
import com.garvolia.ui.fragments.CalculatorLeaseInputDetailsFragment;
import com.garvolia.ui.fragments.CalculatorLeaseInputDetailsFragment_MembersInjector;
import com.garvolia.ui.fragments.CalculatorLoanInputDetailsFragment;
import com.garvolia.ui.fragments.CalculatorLoanInputDetailsFragment_MembersInjector;
import com.garvolia.ui.fragments.CarMakesFragment;
import com.garvolia.ui.fragments.CarMakesFragment_MembersInjector;
import com.garvolia.ui.fragments.DealerListFragment;
import com.garvolia.ui.fragments.DealerListFragment_MembersInjector;
import com.garvolia.ui.fragments.DealerMapFragment;
import com.garvolia.ui.fragments.DealerMapFragment_MembersInjector;
import com.garvolia.ui.fragments.SelectCarTrimByYearFragment;
import com.garvolia.ui.fragments.SelectCarTrimByYearFragment_MembersInjector;
import com.garvolia.ui.fragments.account.AccountFragment;
import com.garvolia.ui.fragments.account.AccountFragment_MembersInjector;
import com.garvolia.ui.fragments.account.AccountRegisterFragment;
import com.garvolia.ui.fragments.account.AccountRegisterFragment_MembersInjector;
import com.garvolia.ui.fragments.account.ChangeExistingPasswordFragment;
import com.garvolia.ui.fragments.account.ChangeExistingPasswordFragment_MembersInjector;
import com.garvolia.ui.fragments.account.ChangePasswordFragment;
import com.garvolia.ui.fragments.account.ChangePasswordFragment_MembersInjector;
import com.garvolia.ui.fragments.account.LoginFragment;
import com.garvolia.ui.fragments.account.LoginFragment_MembersInjector;
import com.garvolia.ui.fragments.account.ResetPasswordFragment;
import com.garvolia.ui.fragments.account.ResetPasswordFragment_MembersInjector;
import com.garvolia.ui.fragments.choosecar.SelectRadiusListFragment;
import com.garvolia.ui.fragments.choosecar.SelectRadiusListFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CACoApplicantQuestionFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CACoApplicantQuestionFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoDetailsFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoTypeFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAIdentificationSSNFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAIdentificationSSNFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAInLineReviewFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAInLineReviewFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeDetailsFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeQuestionFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeQuestionFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoContactFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoContactFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoNameFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoNameFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAPrevEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPrevEmploymentInfoTypeFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoAddressFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoAddressFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoDetailsFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoTypeFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewApplicantFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewAuthorizationFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewAuthorizationFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewEmploymentFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewEmploymentFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewFinancingFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewFinancingFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewIdentificationSSNFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewOtherIncomeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewOtherIncomeFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewPersonalFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewPersonalFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewResidenceFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewResidenceFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewVehicleDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewVehicleDetailsFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.lendermatch.CreditDecisionPendingFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchInProgressFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchInProgressFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchNoneFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchNoneFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryDetailsFragment;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryDetailsFragment_MembersInjector;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryInLineDetailsFragment;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryInLineDetailsFragment_MembersInjector;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.views.customviews.ThankYouActivity;
import com.garvolia.ui.views.customviews.ThankYouActivity_MembersInjector;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.executor.impl.JobExecutor;
import com.domain.executor.impl.JobExecutor_Factory;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.domain.repository.base.versioncheck.VersionRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Two kinds of fields follow. Provider fields hold memoized factories for one dependency each.
 * MembersInjector fields hold, for one screen class, the fixed list of providers whose values are
 * written into an instance of that class. None of them is final, and all are assigned only inside
 * initialize, which the constructor runs.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * The root provider for most of the graph. Mixpanel, SharedPreferences and Tracker are built
     * from it, and other objects are built through those, so it is the first provider assigned in
     * initialize.
     */
    private Provider<Application> provideApplicationProvider;
    /**
     * One MixpanelAPI per component, built from the Application. Most injectors below take this
     * same provider, so all screens report through one shared client object.
     */
    private Provider<MixpanelAPI> provideMixpanelProvider;
    /**
     * Built from the Mixpanel provider, so it must be assigned after provideMixpanelProvider.
     * Changing the order would hand the factory a still-null field.
     */
    private Provider<SessionTrackingController> providesSessionTrackingControllerProvider;
    /**
     * The SharedPreferences instance shared by nearly every injector and by the CalculatorValues,
     * Car, DefaultCar and repository factories. It comes from the Application provider, not from
     * the Context provider.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;
    private Provider<Context> provideApplicationContextProvider;
    /**
     * Holds the one CalculatorValues object, built from SharedPreferences and the application
     * Context. The Car, DefaultCar, CalculatorUtility and both repository factories take this same
     * provider. Changes one screen makes to these values are therefore seen by every other holder
     * of the object.
     */
    private Provider<CalculatorValues> providesPaymentCalculatorProvider;
    private Provider<Tracker> provideTrackerProvider;
    /**
     * One of two Car providers. This one is built from SharedPreferences, CalculatorValues and the
     * Context. provideDefaultCarProvider also yields a Car, so which of the two a screen receives
     * depends only on its argument position in the injector's create call.
     */
    private Provider<Car> provideCarProvider;
    /**
     * The injector for the base activity, built from session tracking, CalculatorValues,
     * SharedPreferences, Tracker and Car. Many activity injectors below start with these same five
     * providers in this same order.
     */
    private AGBaseActivity_MembersInjector agBaseActivityMembersInjector;
    private NextStepsActivity_MembersInjector nextStepsActivityMembersInjector;
    private MultiSelectActivity_MembersInjector multiSelectActivityMembersInjector;
    private UserLocationActivity_MembersInjector userLocationActivityMembersInjector;
    private CreditAppSubmittedActivity_MembersInjector creditAppSubmittedActivityMembersInjector;
    private OnBoardingActivity_MembersInjector onBoardingActivityMembersInjector;
    private CAHistoryDetailsActivity_MembersInjector caHistoryDetailsActivityMembersInjector;
    /**
     * The Handler feeding provideMainThreadProvider. It is built from the module alone, and no
     * injector takes it directly.
     */
    private Provider<Handler> provideHandlerProvider;
    /**
     * Built from the Handler provider. It is passed to almost every injector that also takes a
     * background executor.
     */
    private Provider<MainThread> provideMainThreadProvider;
    /**
     * Created through JobExecutor_Factory rather than the module. It is used only as the input of
     * provideJavaThreadExecutorProvider and is never given to an injector directly.
     */
    private Provider<JobExecutor> jobExecutorProvider;
    /**
     * Wraps the one memoized JobExecutor. Every JavaThreadExecutor injected anywhere sits on the
     * same JobExecutor instance.
     */
    private Provider<JavaThreadExecutor> provideJavaThreadExecutorProvider;
    private CAHistoryDetailsFragment_MembersInjector caHistoryDetailsFragmentMembersInjector;
    private CAHistoryTabActivity_MembersInjector caHistoryTabActivityMembersInjector;
    /**
     * Typed as the MembersInjector interface instead of the concrete injector class, unlike its
     * neighbours. inject only calls injectMembers, so either type works here.
     */
    private MembersInjector<ThankYouActivity> thankYouActivityMembersInjector;
    private CAHistoryActivity_MembersInjector caHistoryActivityMembersInjector;
    /**
     * Separate from the JobExecutor chain: the module builds this Executor with no inputs. A class
     * that receives both it and the JavaThreadExecutor gets two distinct executor objects.
     */
    private Provider<Executor> provideThreadExecutorProvider;
    private FeedbackActivity_MembersInjector feedbackActivityMembersInjector;
    private InventoryMoreInfoActivity_MembersInjector inventoryMoreInfoActivityMembersInjector;
    private FJNewOrUsedActivity_MembersInjector fjNewOrUsedActivityMembersInjector;
    private InventoryActivity_MembersInjector inventoryActivityMembersInjector;
    /**
     * Built from the application Context. It is passed to the credit application repository
     * factory and to the injectors for screens that touch account or credit data.
     */
    private Provider<SecurePreferences> providesSecurePreferencesProvider;
    /**
     * Built from Context, SecurePreferences, SharedPreferences, Car and CalculatorValues. It
     * therefore shares the same Car and CalculatorValues instances that screens receive directly.
     */
    private Provider<CreditApplicationRepository> provideCreditApplicationRepositoryProvider;
    /**
     * Built from the module with no inputs and memoized like the rest, so all screens that take it
     * read from one FirebaseRemoteConfig object.
     */
    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
    private CreditAppActivity_MembersInjector creditAppActivityMembersInjector;
    private SplashActivity_MembersInjector splashActivityMembersInjector;
    /**
     * The second Car provider, built from SharedPreferences and CalculatorValues without the
     * Context. It memoizes its own Car, separate from provideCarProvider's.
     */
    private Provider<Car> provideDefaultCarProvider;
    private SettingsActivity_MembersInjector settingsActivityMembersInjector;
    private DealerDetailsActivity_MembersInjector dealerDetailsActivityMembersInjector;
    /**
     * Built from the Context. MainActivity's injector is the only one that takes it.
     */
    private Provider<VersionRepository> provideVersionRepositoryProvider;
    /**
     * Built from the main thread, the module Executor, SharedPreferences and session tracking. It
     * is taken by the injectors of MainActivity, LoginFragment and AccountRegisterFragment.
     */
    private Provider<RefreshTokenController> providesRefreshTokenControllerProvider;
    /**
     * Built from the CalculatorValues provider alone, so it works on the same calculator state
     * that screens receive.
     */
    private Provider<CalculatorUtility> provideCalculatorUtilityProvider;
    private MainActivity_MembersInjector mainActivityMembersInjector;
    private LinkedInOAuthActivity_MembersInjector linkedInOAuthActivityMembersInjector;
    private ConfirmDetailsActivity_MembersInjector confirmDetailsActivityMembersInjector;
    private LoginActivity_MembersInjector loginActivityMembersInjector;
    /**
     * Built from Context, SharedPreferences, Car and CalculatorValues, the same inputs as the
     * credit application repository minus SecurePreferences.
     */
    private Provider<LenderMatchRepository> provideLenderMatchRepositoryProvider;
    private LenderMatchActivity_MembersInjector lenderMatchActivityMembersInjector;
    private CreditDecisionLenderActivity_MembersInjector creditDecisionLenderActivityMembersInjector;
    private DealerMapAndListActivity_MembersInjector dealerMapAndListActivityMembersInjector;
    private CalculatorActivity_MembersInjector calculatorActivityMembersInjector;
    private InventoryVinDetailActivity_MembersInjector inventoryVinDetailActivityMembersInjector;
    private CAPersonalInfoNameFragment_MembersInjector caPersonalInfoNameFragmentMembersInjector;
    private CAPersonalInfoContactFragment_MembersInjector caPersonalInfoContactFragmentMembersInjector;
    private CAResidenceInfoTypeFragment_MembersInjector caResidenceInfoTypeFragmentMembersInjector;
    private CAResidenceInfoAddressFragment_MembersInjector caResidenceInfoAddressFragmentMembersInjector;
    private CAResidenceInfoDetailsFragment_MembersInjector caResidenceInfoDetailsFragmentMembersInjector;
    private CAEmploymentInfoTypeFragment_MembersInjector caEmploymentInfoTypeFragmentMembersInjector;
    private CAEmploymentInfoDetailsFragment_MembersInjector caEmploymentInfoDetailsFragmentMembersInjector;
    private CAIdentificationSSNFragment_MembersInjector caIdentificationSSNFragmentMembersInjector;
    private CAPrevEmploymentInfoTypeFragment_MembersInjector caPrevEmploymentInfoTypeFragmentMembersInjector;
    private CAOtherIncomeQuestionFragment_MembersInjector caOtherIncomeQuestionFragmentMembersInjector;
    private CAOtherIncomeDetailsFragment_MembersInjector caOtherIncomeDetailsFragmentMembersInjector;
    private CAInLineReviewFragment_MembersInjector caInLineReviewFragmentMembersInjector;
    private CAReviewFragment_MembersInjector caReviewFragmentMembersInjector;
    private CACoApplicantQuestionFragment_MembersInjector caCoApplicantQuestionFragmentMembersInjector;
    private SelectRadiusListFragment_MembersInjector selectRadiusListFragmentMembersInjector;
    private DealerListFragment_MembersInjector dealerListFragmentMembersInjector;
    private DealerMapFragment_MembersInjector dealerMapFragmentMembersInjector;
    private InventoryFilterActivity_MembersInjector inventoryFilterActivityMembersInjector;
    private InventorySortActivity_MembersInjector inventorySortActivityMembersInjector;
    private LoginFragment_MembersInjector loginFragmentMembersInjector;
    private AccountFragment_MembersInjector accountFragmentMembersInjector;
    private AccountRegisterFragment_MembersInjector accountRegisterFragmentMembersInjector;
    private ResetPasswordFragment_MembersInjector resetPasswordFragmentMembersInjector;
    private ChangePasswordFragment_MembersInjector changePasswordFragmentMembersInjector;
    private ChangeExistingPasswordFragment_MembersInjector changeExistingPasswordFragmentMembersInjector;
    private CalculatorLoanInputDetailsFragment_MembersInjector calculatorLoanInputDetailsFragmentMembersInjector;
    private CalculatorLeaseInputDetailsFragment_MembersInjector calculatorLeaseInputDetailsFragmentMembersInjector;
    private LenderMatchInProgressFragment_MembersInjector lenderMatchInProgressFragmentMembersInjector;
    private LenderMatchNoneFragment_MembersInjector lenderMatchNoneFragmentMembersInjector;
    private LenderMatchListFragment_MembersInjector lenderMatchListFragmentMembersInjector;
    private WebviewActivity_MembersInjector webviewActivityMembersInjector;
    private SelectMakeActivity_MembersInjector selectMakeActivityMembersInjector;
    private SelectModelActivity_MembersInjector selectModelActivityMembersInjector;
    private CAHistoryInLineDetailsFragment_MembersInjector caHistoryInLineDetailsFragmentMembersInjector;
    private CarMakesFragment_MembersInjector carMakesFragmentMembersInjector;
    private SelectUsedModelActivity_MembersInjector selectUsedModelActivityMembersInjector;
    private SelectUsedYearsActivity_MembersInjector selectUsedYearsActivityMembersInjector;
    private SelectUsedCarTrimActivity_MembersInjector selectUsedCarTrimActivityMembersInjector;
    private SelectCarTrimActivity_MembersInjector selectCarTrimActivityMembersInjector;
    private SelectCarTrimByYearFragment_MembersInjector selectCarTrimByYearFragmentMembersInjector;
    private GalleryActivity_MembersInjector galleryActivityMembersInjector;
    private ContactUsActivity_MembersInjector contactUsActivityMembersInjector;
    private LegalMenuActivity_MembersInjector legalMenuActivityMembersInjector;
    private WebviewOffersActivity_MembersInjector webviewOffersActivityMembersInjector;
    private AlmostDoneActivity_MembersInjector almostDoneActivityMembersInjector;
    private CAReviewVehicleDetailsFragment_MembersInjector caReviewVehicleDetailsFragmentMembersInjector;
    private CAReviewFinancingFragment_MembersInjector caReviewFinancingFragmentMembersInjector;
    private CAReviewPersonalFragment_MembersInjector caReviewPersonalFragmentMembersInjector;
    private CAReviewResidenceFragment_MembersInjector caReviewResidenceFragmentMembersInjector;
    private CAReviewEmploymentFragment_MembersInjector caReviewEmploymentFragmentMembersInjector;
    private CAReviewOtherIncomeFragment_MembersInjector caReviewOtherIncomeFragmentMembersInjector;
    private CAReviewAuthorizationFragment_MembersInjector caReviewAuthorizationFragmentMembersInjector;
    private CoApplicantConsentActivity_MembersInjector coApplicantConsentActivityMembersInjector;
    private FJSelectMakeActivity_MembersInjector fjSelectMakeActivityMembersInjector;

    /**
     * Holds the one required input. build refuses to create a component until the
     * ApplicationModule has been supplied.
     */
    public static final class Builder {
        /**
         * Public and read directly by initialize. Assigning it without the setter skips the
         * setter's null check, but build still rejects a null value.
         */
        public ApplicationModule applicationModule;

        /**
         * Reached only from builder(); the byte argument is not used and only selects this
         * constructor.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {
        }

        /**
         * Stores the module and returns the same Builder so calls can be chained. Calling it again
         * replaces the earlier module.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            // Rejects null right away, naming the parameter in the exception, so the mistake
            // surfaces at the call site rather than later inside a factory.
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }

        /**
         * Creates a new component on every call. Two builds from one Builder share the module
         * object but not the memoized providers, so each component gets its own singletons.
         */
        public DaggerApplicationComponent build() {
            // Missing module: throws IllegalStateException with the module's canonical class name
            // plus "must be set".
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // The byte argument only selects the public two-argument constructor, which forwards
            // to the private one.
            return new DaggerApplicationComponent(this, (byte) 0);
        }
    }

    /**
     * Returns an empty builder; applicationModule still has to be set before build.
     */
    public static Builder builder() {
        // Uses the package-visible Builder constructor; the byte value is ignored.
        return new Builder((byte) 0);
    }

    /**
     * Public entry point that skips build's check, so a caller must pass a Builder whose
     * applicationModule is already set. Otherwise every factory created in initialize receives
     * null.
     */
    public DaggerApplicationComponent(Builder builder, byte b) {
        this(builder);
    }

    /**
     * All wiring happens here, before the constructor returns. Every injector field is therefore
     * set before any inject method can be called on this instance.
     */
    private DaggerApplicationComponent(Builder builder) {
        // Only checked when assertions are enabled. Without them, a null builder fails with a
        // NullPointerException at the first builder.applicationModule read in initialize.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Field values are read when each create call runs. A provider therefore has to be assigned on
     * a line above every line that passes it on, or that line passes null. Only factory and
     * injector objects are made here; module methods run later, the first time something asks a
     * provider for a value.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider memoizes: the first get builds the Application through the module,
        // and later gets return that same object. The same wrapping is used for every
        // module-backed provider in this method.
        this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
        this.provideMixpanelProvider = DoubleCheck.provider(ApplicationModule_ProvideMixpanelFactory.create(builder.applicationModule, this.provideApplicationProvider));
        this.providesSessionTrackingControllerProvider = DoubleCheck.provider(ApplicationModule_ProvidesSessionTrackingControllerFactory.create(builder.applicationModule, this.provideMixpanelProvider));
        // SharedPreferences comes from the Application provider; the Context provider is assigned
        // on the next line and is not used here.
        this.providesSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesSharedPreferencesFactory.create(builder.applicationModule, this.provideApplicationProvider));
        this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
        this.providesPaymentCalculatorProvider = DoubleCheck.provider(ApplicationModule_ProvidesPaymentCalculatorFactory.create(builder.applicationModule, this.providesSharedPreferencesProvider, this.provideApplicationContextProvider));
        this.provideTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackerFactory.create(builder.applicationModule, this.provideApplicationProvider));
        // The Car factory receives the same CalculatorValues provider that injectors receive.
        // Example: if the first request in the app is for Car, it creates the Application,
        // SharedPreferences, Context and CalculatorValues on the way, and a later CalculatorValues
        // request returns that already-built object.
        this.provideCarProvider = DoubleCheck.provider(ApplicationModule_ProvideCarFactory.create(builder.applicationModule, this.providesSharedPreferencesProvider, this.providesPaymentCalculatorProvider, this.provideApplicationContextProvider));
        this.agBaseActivityMembersInjector = AGBaseActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider);
        // The base five providers in the base order, followed by Mixpanel. This pattern repeats
        // for MultiSelect, CAHistoryTab, FJNewOrUsed, DealerMapAndList, Calculator, InventorySort,
        // SelectCarTrim and ContactUs.
        this.nextStepsActivityMembersInjector = NextStepsActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        this.multiSelectActivityMembersInjector = MultiSelectActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        // Only session tracking, SharedPreferences and Mixpanel, without the CalculatorValues,
        // Tracker or Car that the base list carries.
        this.userLocationActivityMembersInjector = UserLocationActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesSharedPreferencesProvider, this.provideMixpanelProvider);
        this.creditAppSubmittedActivityMembersInjector = CreditAppSubmittedActivity_MembersInjector.create(this.providesSharedPreferencesProvider);
        // A Mixpanel-only injector, like AlmostDone, CoApplicantConsent and four of the credit
        // review fragments below.
        this.onBoardingActivityMembersInjector = OnBoardingActivity_MembersInjector.create(this.provideMixpanelProvider);
        // Exactly the five base providers, with nothing extra.
        this.caHistoryDetailsActivityMembersInjector = CAHistoryDetailsActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider);
        // Starts the threading group. The Handler must exist before the main-thread provider on
        // the next line reads it.
        this.provideHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideHandlerFactory.create(builder.applicationModule));
        this.provideMainThreadProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadFactory.create(builder.applicationModule, this.provideHandlerProvider));
        // Comes from JobExecutor_Factory.getInstance(), which takes no module. This is the one
        // memoized provider here not built from builder.applicationModule.
        this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.getInstance());
        // Takes the JobExecutor provider from the line above. Swapping these two lines would pass
        // a null provider.
        this.provideJavaThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideJavaThreadExecutorFactory.create(builder.applicationModule, this.jobExecutorProvider));
        this.caHistoryDetailsFragmentMembersInjector = CAHistoryDetailsFragment_MembersInjector.create(this.provideMainThreadProvider, this.provideJavaThreadExecutorProvider, this.providesSharedPreferencesProvider);
        this.caHistoryTabActivityMembersInjector = CAHistoryTabActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        this.thankYouActivityMembersInjector = ThankYouActivity_MembersInjector.create(this.providesSharedPreferencesProvider);
        this.caHistoryActivityMembersInjector = CAHistoryActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMainThreadProvider, this.provideJavaThreadExecutorProvider, this.provideMixpanelProvider);
        this.provideThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule));
        // The base five, then main thread, the module Executor and Mixpanel; InventoryFilter,
        // FJSelectMake and, in the same order, CreditDecisionLender before its repository use this
        // tail as well.
        this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideMixpanelProvider);
        // Takes only session tracking.
        this.inventoryMoreInfoActivityMembersInjector = InventoryMoreInfoActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider);
        this.fjNewOrUsedActivityMembersInjector = FJNewOrUsedActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        // The base five, then Mixpanel, main thread and Executor, so its tail order differs from
        // Feedback's even though the set is the same.
        this.inventoryActivityMembersInjector = InventoryActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider);
        this.providesSecurePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesSecurePreferencesFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        // Five inputs, all assigned above: Context (375), SecurePreferences (399),
        // SharedPreferences (374), Car (378) and CalculatorValues (376).
        this.provideCreditApplicationRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCreditApplicationRepositoryFactory.create(builder.applicationModule, this.provideApplicationContextProvider, this.providesSecurePreferencesProvider, this.providesSharedPreferencesProvider, this.provideCarProvider, this.providesPaymentCalculatorProvider));
        this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseRemoteConfigFactory.create(builder.applicationModule));
        // Twelve providers, led by SharedPreferences rather than session tracking, and it does not
        // use the base order. Argument positions here must match the injector's create signature;
        // two distinct Provider types in swapped slots would not compile.
        this.creditAppActivityMembersInjector = CreditAppActivity_MembersInjector.create(this.providesSharedPreferencesProvider, this.providesSecurePreferencesProvider, this.providesSessionTrackingControllerProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideCarProvider, this.providesPaymentCalculatorProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideJavaThreadExecutorProvider, this.provideCreditApplicationRepositoryProvider, this.provideFirebaseRemoteConfigProvider);
        this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.providesSharedPreferencesProvider, this.providesPaymentCalculatorProvider, this.provideFirebaseRemoteConfigProvider, this.providesSessionTrackingControllerProvider, this.provideMixpanelProvider);
        this.provideDefaultCarProvider = DoubleCheck.provider(ApplicationModule_ProvideDefaultCarFactory.create(builder.applicationModule, this.providesSharedPreferencesProvider, this.providesPaymentCalculatorProvider));
        // Receives both Car providers side by side. Both are Provider<Car>, so exchanging the
        // second and third arguments would still compile but would swap which Car the settings
        // screen treats as current and which as default.
        this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideCarProvider, this.provideDefaultCarProvider, this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.provideMixpanelProvider, this.providesSecurePreferencesProvider, this.provideCreditApplicationRepositoryProvider, this.provideJavaThreadExecutorProvider, this.provideMainThreadProvider, this.provideFirebaseRemoteConfigProvider);
        // The base five plus SecurePreferences, Mixpanel, the credit repository,
        // JavaThreadExecutor, main thread and remote config: eleven in all.
        this.dealerDetailsActivityMembersInjector = DealerDetailsActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.providesSecurePreferencesProvider, this.provideMixpanelProvider, this.provideCreditApplicationRepositoryProvider, this.provideJavaThreadExecutorProvider, this.provideMainThreadProvider, this.provideFirebaseRemoteConfigProvider);
        this.provideVersionRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVersionRepositoryFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        this.providesRefreshTokenControllerProvider = DoubleCheck.provider(ApplicationModule_ProvidesRefreshTokenControllerFactory.create(builder.applicationModule, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.providesSharedPreferencesProvider, this.providesSessionTrackingControllerProvider));
        // Built only from the shared CalculatorValues provider.
        this.provideCalculatorUtilityProvider = DoubleCheck.provider(ApplicationModule_ProvideCalculatorUtilityFactory.create(builder.applicationModule, this.providesPaymentCalculatorProvider));
        // Sixteen providers, the longest list here. It is the only injector given the version
        // repository, and one of the three given the refresh-token controller. It takes both Car
        // providers, at the tenth and eleventh positions.
        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(this.provideTrackerProvider, this.providesSharedPreferencesProvider, this.providesSecurePreferencesProvider, this.provideThreadExecutorProvider, this.provideCreditApplicationRepositoryProvider, this.provideVersionRepositoryProvider, this.provideMainThreadProvider, this.provideJavaThreadExecutorProvider, this.provideMixpanelProvider, this.provideCarProvider, this.provideDefaultCarProvider, this.providesRefreshTokenControllerProvider, this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.provideCalculatorUtilityProvider, this.provideFirebaseRemoteConfigProvider);
        // Just SharedPreferences and session tracking.
        this.linkedInOAuthActivityMembersInjector = LinkedInOAuthActivity_MembersInjector.create(this.providesSharedPreferencesProvider, this.providesSessionTrackingControllerProvider);
        // Fourteen providers. Car sits fifth in the base block and the default Car eleventh; both
        // have the same type, so only their positions keep them apart.
        this.confirmDetailsActivityMembersInjector = ConfirmDetailsActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideJavaThreadExecutorProvider, this.provideCreditApplicationRepositoryProvider, this.provideFirebaseRemoteConfigProvider, this.providesSecurePreferencesProvider, this.provideMixpanelProvider, this.provideDefaultCarProvider, this.provideCalculatorUtilityProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider);
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.providesSharedPreferencesProvider, this.providesSessionTrackingControllerProvider);
        this.provideLenderMatchRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLenderMatchRepositoryFactory.create(builder.applicationModule, this.provideApplicationContextProvider, this.providesSharedPreferencesProvider, this.provideCarProvider, this.providesPaymentCalculatorProvider));
        // The base five, then Executor before main thread, the reverse of most neighbours, then
        // Mixpanel and the lender-match repository.
        this.lenderMatchActivityMembersInjector = LenderMatchActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideThreadExecutorProvider, this.provideMainThreadProvider, this.provideMixpanelProvider, this.provideLenderMatchRepositoryProvider);
        // The base five, main thread, Executor, Mixpanel and the credit application repository
        // rather than the lender-match one.
        this.creditDecisionLenderActivityMembersInjector = CreditDecisionLenderActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideMixpanelProvider, this.provideCreditApplicationRepositoryProvider);
        this.dealerMapAndListActivityMembersInjector = DealerMapAndListActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        this.calculatorActivityMembersInjector = CalculatorActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        // Thirteen providers, mixing both executors and both Car providers. The default Car is
        // eleventh, away from the base block's Car.
        this.inventoryVinDetailActivityMembersInjector = InventoryVinDetailActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.providesSecurePreferencesProvider, this.provideMixpanelProvider, this.provideThreadExecutorProvider, this.provideMainThreadProvider, this.provideJavaThreadExecutorProvider, this.provideDefaultCarProvider, this.provideCreditApplicationRepositoryProvider, this.provideFirebaseRemoteConfigProvider);
        this.caPersonalInfoNameFragmentMembersInjector = CAPersonalInfoNameFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caPersonalInfoContactFragmentMembersInjector = CAPersonalInfoContactFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caResidenceInfoTypeFragmentMembersInjector = CAResidenceInfoTypeFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caResidenceInfoAddressFragmentMembersInjector = CAResidenceInfoAddressFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caResidenceInfoDetailsFragmentMembersInjector = CAResidenceInfoDetailsFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caEmploymentInfoTypeFragmentMembersInjector = CAEmploymentInfoTypeFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caEmploymentInfoDetailsFragmentMembersInjector = CAEmploymentInfoDetailsFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caIdentificationSSNFragmentMembersInjector = CAIdentificationSSNFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caPrevEmploymentInfoTypeFragmentMembersInjector = CAPrevEmploymentInfoTypeFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caOtherIncomeQuestionFragmentMembersInjector = CAOtherIncomeQuestionFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caOtherIncomeDetailsFragmentMembersInjector = CAOtherIncomeDetailsFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.caInLineReviewFragmentMembersInjector = CAInLineReviewFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        // The review fragment adds Car, main thread, Executor, CalculatorValues and
        // CalculatorUtility to the form fragments' three.
        this.caReviewFragmentMembersInjector = CAReviewFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideCarProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.providesPaymentCalculatorProvider, this.provideCalculatorUtilityProvider);
        this.caCoApplicantQuestionFragmentMembersInjector = CACoApplicantQuestionFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        // SharedPreferences and Mixpanel only.
        this.selectRadiusListFragmentMembersInjector = SelectRadiusListFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMixpanelProvider);
        this.dealerListFragmentMembersInjector = DealerListFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideCarProvider);
        this.dealerMapFragmentMembersInjector = DealerMapFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideCarProvider);
        this.inventoryFilterActivityMembersInjector = InventoryFilterActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideMixpanelProvider);
        this.inventorySortActivityMembersInjector = InventorySortActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        // Twelve providers, including the refresh-token controller and both repositories. No other
        // injector takes both the lender-match and the credit application repositories.
        this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.providesSharedPreferencesProvider, this.providesSecurePreferencesProvider, this.provideJavaThreadExecutorProvider, this.provideCarProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.providesRefreshTokenControllerProvider, this.provideLenderMatchRepositoryProvider, this.provideCreditApplicationRepositoryProvider, this.provideFirebaseRemoteConfigProvider);
        // Eleven providers. The current Car comes first and the default Car last.
        this.accountFragmentMembersInjector = AccountFragment_MembersInjector.create(this.provideCarProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.providesSharedPreferencesProvider, this.providesSecurePreferencesProvider, this.provideCreditApplicationRepositoryProvider, this.provideJavaThreadExecutorProvider, this.providesPaymentCalculatorProvider, this.provideDefaultCarProvider);
        // Eleven providers, with both executors and the refresh-token controller.
        this.accountRegisterFragmentMembersInjector = AccountRegisterFragment_MembersInjector.create(this.provideMainThreadProvider, this.provideJavaThreadExecutorProvider, this.provideThreadExecutorProvider, this.providesSharedPreferencesProvider, this.providesSecurePreferencesProvider, this.providesRefreshTokenControllerProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideCreditApplicationRepositoryProvider, this.provideCarProvider, this.provideFirebaseRemoteConfigProvider);
        this.resetPasswordFragmentMembersInjector = ResetPasswordFragment_MembersInjector.create(this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.providesSharedPreferencesProvider, this.provideMixpanelProvider);
        // The smallest of the password injectors: main thread, Executor and SharedPreferences.
        this.changePasswordFragmentMembersInjector = ChangePasswordFragment_MembersInjector.create(this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.providesSharedPreferencesProvider);
        // The same as ResetPassword's four but with Mixpanel before SharedPreferences; order
        // follows each injector's own create signature.
        this.changeExistingPasswordFragmentMembersInjector = ChangeExistingPasswordFragment_MembersInjector.create(this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideMixpanelProvider, this.providesSharedPreferencesProvider);
        // The loan and lease fragments receive the same six providers. Here CalculatorValues comes
        // first, while the lease line below starts with CalculatorUtility, so the two calls cannot
        // be copied across.
        this.calculatorLoanInputDetailsFragmentMembersInjector = CalculatorLoanInputDetailsFragment_MembersInjector.create(this.providesPaymentCalculatorProvider, this.provideCarProvider, this.provideCalculatorUtilityProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.calculatorLeaseInputDetailsFragmentMembersInjector = CalculatorLeaseInputDetailsFragment_MembersInjector.create(this.provideCalculatorUtilityProvider, this.providesSharedPreferencesProvider, this.providesPaymentCalculatorProvider, this.provideCarProvider, this.provideTrackerProvider, this.provideMixpanelProvider);
        this.lenderMatchInProgressFragmentMembersInjector = LenderMatchInProgressFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider);
        this.lenderMatchNoneFragmentMembersInjector = LenderMatchNoneFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider);
        this.lenderMatchListFragmentMembersInjector = LenderMatchListFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideLenderMatchRepositoryProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideCalculatorUtilityProvider, this.provideCarProvider);
        // The base five, then SecurePreferences, Mixpanel, main thread and Executor.
        this.webviewActivityMembersInjector = WebviewActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.providesSecurePreferencesProvider, this.provideMixpanelProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider);
        // Holds the same five providers as the base block but in a different order, starting with
        // SharedPreferences.
        this.selectMakeActivityMembersInjector = SelectMakeActivity_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.providesSessionTrackingControllerProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideCarProvider, this.providesPaymentCalculatorProvider);
        this.selectModelActivityMembersInjector = SelectModelActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideMixpanelProvider, this.provideCalculatorUtilityProvider);
        // Same three providers as CAHistoryDetailsFragment, including the JobExecutor-backed
        // executor.
        this.caHistoryInLineDetailsFragmentMembersInjector = CAHistoryInLineDetailsFragment_MembersInjector.create(this.provideMainThreadProvider, this.provideJavaThreadExecutorProvider, this.providesSharedPreferencesProvider);
        this.carMakesFragmentMembersInjector = CarMakesFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideCarProvider);
        // SelectUsedModel and SelectUsedYears on the next line share this list: the base five,
        // Executor, main thread, Mixpanel.
        this.selectUsedModelActivityMembersInjector = SelectUsedModelActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideThreadExecutorProvider, this.provideMainThreadProvider, this.provideMixpanelProvider);
        this.selectUsedYearsActivityMembersInjector = SelectUsedYearsActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideThreadExecutorProvider, this.provideMainThreadProvider, this.provideMixpanelProvider);
        // The base five, Mixpanel, the default Car, main thread, Executor. Car (fifth) and default
        // Car (seventh) are again told apart only by position.
        this.selectUsedCarTrimActivityMembersInjector = SelectUsedCarTrimActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider, this.provideDefaultCarProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider);
        this.selectCarTrimActivityMembersInjector = SelectCarTrimActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        // Twelve providers. It receives both executors and the credit application repository along
        // with the calculator objects.
        this.selectCarTrimByYearFragmentMembersInjector = SelectCarTrimByYearFragment_MembersInjector.create(this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideTrackerProvider, this.provideMixpanelProvider, this.provideCarProvider, this.provideCalculatorUtilityProvider, this.providesPaymentCalculatorProvider, this.provideJavaThreadExecutorProvider, this.provideCreditApplicationRepositoryProvider, this.provideFirebaseRemoteConfigProvider, this.providesSecurePreferencesProvider);
        // Mixpanel before session tracking, the reverse of most other lists.
        this.galleryActivityMembersInjector = GalleryActivity_MembersInjector.create(this.provideMixpanelProvider, this.providesSessionTrackingControllerProvider);
        this.contactUsActivityMembersInjector = ContactUsActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMixpanelProvider);
        // Just the base five providers, like CAHistoryDetailsActivity.
        this.legalMenuActivityMembersInjector = LegalMenuActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider);
        // Four providers, in an order of its own.
        this.webviewOffersActivityMembersInjector = WebviewOffersActivity_MembersInjector.create(this.providesSharedPreferencesProvider, this.providesSessionTrackingControllerProvider, this.provideMixpanelProvider, this.provideTrackerProvider);
        this.almostDoneActivityMembersInjector = AlmostDoneActivity_MembersInjector.create(this.provideMixpanelProvider);
        // Car, SharedPreferences, main thread and Executor.
        this.caReviewVehicleDetailsFragmentMembersInjector = CAReviewVehicleDetailsFragment_MembersInjector.create(this.provideCarProvider, this.providesSharedPreferencesProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider);
        // Mixpanel, Car, Tracker, CalculatorValues and CalculatorUtility, so it shows figures from
        // the same shared calculator state.
        this.caReviewFinancingFragmentMembersInjector = CAReviewFinancingFragment_MembersInjector.create(this.provideMixpanelProvider, this.provideCarProvider, this.provideTrackerProvider, this.providesPaymentCalculatorProvider, this.provideCalculatorUtilityProvider);
        // This line and the next three each take Mixpanel alone.
        this.caReviewPersonalFragmentMembersInjector = CAReviewPersonalFragment_MembersInjector.create(this.provideMixpanelProvider);
        this.caReviewResidenceFragmentMembersInjector = CAReviewResidenceFragment_MembersInjector.create(this.provideMixpanelProvider);
        this.caReviewEmploymentFragmentMembersInjector = CAReviewEmploymentFragment_MembersInjector.create(this.provideMixpanelProvider);
        this.caReviewOtherIncomeFragmentMembersInjector = CAReviewOtherIncomeFragment_MembersInjector.create(this.provideMixpanelProvider);
        // Mixpanel plus SharedPreferences.
        this.caReviewAuthorizationFragmentMembersInjector = CAReviewAuthorizationFragment_MembersInjector.create(this.provideMixpanelProvider, this.providesSharedPreferencesProvider);
        this.coApplicantConsentActivityMembersInjector = CoApplicantConsentActivity_MembersInjector.create(this.provideMixpanelProvider);
        // The last assignment. Every injector field is now set, so each inject below can use its
        // field.
        this.fjSelectMakeActivityMembersInjector = FJSelectMakeActivity_MembersInjector.create(this.providesSessionTrackingControllerProvider, this.providesPaymentCalculatorProvider, this.providesSharedPreferencesProvider, this.provideTrackerProvider, this.provideCarProvider, this.provideMainThreadProvider, this.provideThreadExecutorProvider, this.provideMixpanelProvider);
    }

    @Override
    public final void inject(AGBaseActivity aGBaseActivity) {
        this.agBaseActivityMembersInjector.injectMembers(aGBaseActivity);
    }

    /**
     * Each inject overload works like this one: no state of its own, only a call into the injector
     * field assigned in initialize.
     */
    @Override
    public final void inject(NextStepsActivity nextStepsActivity) {
        this.nextStepsActivityMembersInjector.injectMembers(nextStepsActivity);
    }

    @Override
    public final void inject(MultiSelectActivity multiSelectActivity) {
        this.multiSelectActivityMembersInjector.injectMembers(multiSelectActivity);
    }

    @Override
    public final void inject(UserLocationActivity userLocationActivity) {
        this.userLocationActivityMembersInjector.injectMembers(userLocationActivity);
    }

    @Override
    public final void inject(CreditAppSubmittedActivity creditAppSubmittedActivity) {
        this.creditAppSubmittedActivityMembersInjector.injectMembers(creditAppSubmittedActivity);
    }

    @Override
    public final void inject(OnBoardingActivity onBoardingActivity) {
        this.onBoardingActivityMembersInjector.injectMembers(onBoardingActivity);
    }

    @Override
    public final void inject(CAHistoryDetailsActivity cAHistoryDetailsActivity) {
        this.caHistoryDetailsActivityMembersInjector.injectMembers(cAHistoryDetailsActivity);
    }

    @Override
    public final void inject(CAHistoryDetailsFragment cAHistoryDetailsFragment) {
        this.caHistoryDetailsFragmentMembersInjector.injectMembers(cAHistoryDetailsFragment);
    }

    @Override
    public final void inject(CAHistoryTabActivity cAHistoryTabActivity) {
        this.caHistoryTabActivityMembersInjector.injectMembers(cAHistoryTabActivity);
    }

    /**
     * Goes through the interface-typed field; the call behaves the same as the concrete ones.
     */
    @Override
    public final void inject(ThankYouActivity thankYouActivity) {
        this.thankYouActivityMembersInjector.injectMembers(thankYouActivity);
    }

    @Override
    public final void inject(CAHistoryActivity cAHistoryActivity) {
        this.caHistoryActivityMembersInjector.injectMembers(cAHistoryActivity);
    }

    @Override
    public final void inject(FeedbackActivity feedbackActivity) {
        this.feedbackActivityMembersInjector.injectMembers(feedbackActivity);
    }

    @Override
    public final void inject(InventoryMoreInfoActivity inventoryMoreInfoActivity) {
        this.inventoryMoreInfoActivityMembersInjector.injectMembers(inventoryMoreInfoActivity);
    }

    @Override
    public final void inject(FJNewOrUsedActivity fJNewOrUsedActivity) {
        this.fjNewOrUsedActivityMembersInjector.injectMembers(fJNewOrUsedActivity);
    }

    @Override
    public final void inject(InventoryActivity inventoryActivity) {
        this.inventoryActivityMembersInjector.injectMembers(inventoryActivity);
    }

    @Override
    public final void inject(CreditAppActivity creditAppActivity) {
        this.creditAppActivityMembersInjector.injectMembers(creditAppActivity);
    }

    @Override
    public final void inject(SplashActivity splashActivity) {
        this.splashActivityMembersInjector.injectMembers(splashActivity);
    }

    /**
     * Both Car fields set by this injector come from different memoized providers, so they refer
     * to two separate Car objects.
     */
    @Override
    public final void inject(SettingsActivity settingsActivity) {
        this.settingsActivityMembersInjector.injectMembers(settingsActivity);
    }

    @Override
    public final void inject(DealerDetailsActivity dealerDetailsActivity) {
        this.dealerDetailsActivityMembersInjector.injectMembers(dealerDetailsActivity);
    }

    @Override
    public final void inject(MainActivity mainActivity) {
        this.mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public final void inject(LinkedInOAuthActivity linkedInOAuthActivity) {
        this.linkedInOAuthActivityMembersInjector.injectMembers(linkedInOAuthActivity);
    }

    @Override
    public final void inject(ConfirmDetailsActivity confirmDetailsActivity) {
        this.confirmDetailsActivityMembersInjector.injectMembers(confirmDetailsActivity);
    }

    @Override
    public final void inject(LoginActivity loginActivity) {
        this.loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public final void inject(LenderMatchActivity lenderMatchActivity) {
        this.lenderMatchActivityMembersInjector.injectMembers(lenderMatchActivity);
    }

    @Override
    public final void inject(CreditDecisionLenderActivity creditDecisionLenderActivity) {
        this.creditDecisionLenderActivityMembersInjector.injectMembers(creditDecisionLenderActivity);
    }

    @Override
    public final void inject(DealerMapAndListActivity dealerMapAndListActivity) {
        this.dealerMapAndListActivityMembersInjector.injectMembers(dealerMapAndListActivity);
    }

    @Override
    public final void inject(CalculatorActivity calculatorActivity) {
        this.calculatorActivityMembersInjector.injectMembers(calculatorActivity);
    }

    @Override
    public final void inject(InventoryVinDetailActivity inventoryVinDetailActivity) {
        this.inventoryVinDetailActivityMembersInjector.injectMembers(inventoryVinDetailActivity);
    }

    @Override
    public final void inject(CAPersonalInfoNameFragment cAPersonalInfoNameFragment) {
        this.caPersonalInfoNameFragmentMembersInjector.injectMembers(cAPersonalInfoNameFragment);
    }

    @Override
    public final void inject(CAPersonalInfoContactFragment cAPersonalInfoContactFragment) {
        this.caPersonalInfoContactFragmentMembersInjector.injectMembers(cAPersonalInfoContactFragment);
    }

    @Override
    public final void inject(CAResidenceInfoTypeFragment cAResidenceInfoTypeFragment) {
        this.caResidenceInfoTypeFragmentMembersInjector.injectMembers(cAResidenceInfoTypeFragment);
    }

    @Override
    public final void inject(CAResidenceInfoAddressFragment cAResidenceInfoAddressFragment) {
        this.caResidenceInfoAddressFragmentMembersInjector.injectMembers(cAResidenceInfoAddressFragment);
    }

    @Override
    public final void inject(CAResidenceInfoDetailsFragment cAResidenceInfoDetailsFragment) {
        this.caResidenceInfoDetailsFragmentMembersInjector.injectMembers(cAResidenceInfoDetailsFragment);
    }

    @Override
    public final void inject(CAEmploymentInfoTypeFragment cAEmploymentInfoTypeFragment) {
        this.caEmploymentInfoTypeFragmentMembersInjector.injectMembers(cAEmploymentInfoTypeFragment);
    }

    @Override
    public final void inject(CAEmploymentInfoDetailsFragment cAEmploymentInfoDetailsFragment) {
        this.caEmploymentInfoDetailsFragmentMembersInjector.injectMembers(cAEmploymentInfoDetailsFragment);
    }

    @Override
    public final void inject(CAIdentificationSSNFragment cAIdentificationSSNFragment) {
        this.caIdentificationSSNFragmentMembersInjector.injectMembers(cAIdentificationSSNFragment);
    }

    @Override
    public final void inject(CAPrevEmploymentInfoTypeFragment cAPrevEmploymentInfoTypeFragment) {
        this.caPrevEmploymentInfoTypeFragmentMembersInjector.injectMembers(cAPrevEmploymentInfoTypeFragment);
    }

    @Override
    public final void inject(CAOtherIncomeQuestionFragment cAOtherIncomeQuestionFragment) {
        this.caOtherIncomeQuestionFragmentMembersInjector.injectMembers(cAOtherIncomeQuestionFragment);
    }

    @Override
    public final void inject(CAOtherIncomeDetailsFragment cAOtherIncomeDetailsFragment) {
        this.caOtherIncomeDetailsFragmentMembersInjector.injectMembers(cAOtherIncomeDetailsFragment);
    }

    @Override
    public final void inject(CAInLineReviewFragment cAInLineReviewFragment) {
        this.caInLineReviewFragmentMembersInjector.injectMembers(cAInLineReviewFragment);
    }

    @Override
    public final void inject(CAReviewFragment cAReviewFragment) {
        this.caReviewFragmentMembersInjector.injectMembers(cAReviewFragment);
    }

    @Override
    public final void inject(CACoApplicantQuestionFragment cACoApplicantQuestionFragment) {
        this.caCoApplicantQuestionFragmentMembersInjector.injectMembers(cACoApplicantQuestionFragment);
    }

    @Override
    public final void inject(SelectRadiusListFragment selectRadiusListFragment) {
        this.selectRadiusListFragmentMembersInjector.injectMembers(selectRadiusListFragment);
    }

    @Override
    public final void inject(DealerListFragment dealerListFragment) {
        this.dealerListFragmentMembersInjector.injectMembers(dealerListFragment);
    }

    @Override
    public final void inject(DealerMapFragment dealerMapFragment) {
        this.dealerMapFragmentMembersInjector.injectMembers(dealerMapFragment);
    }

    @Override
    public final void inject(InventoryFilterActivity inventoryFilterActivity) {
        this.inventoryFilterActivityMembersInjector.injectMembers(inventoryFilterActivity);
    }

    @Override
    public final void inject(InventorySortActivity inventorySortActivity) {
        this.inventorySortActivityMembersInjector.injectMembers(inventorySortActivity);
    }

    /**
     * Sets both repositories and the refresh-token controller on the fragment, all shared with the
     * activities that also take them.
     */
    @Override
    public final void inject(LoginFragment loginFragment) {
        this.loginFragmentMembersInjector.injectMembers(loginFragment);
    }

    @Override
    public final void inject(AccountFragment accountFragment) {
        this.accountFragmentMembersInjector.injectMembers(accountFragment);
    }

    @Override
    public final void inject(AccountRegisterFragment accountRegisterFragment) {
        this.accountRegisterFragmentMembersInjector.injectMembers(accountRegisterFragment);
    }

    @Override
    public final void inject(ResetPasswordFragment resetPasswordFragment) {
        this.resetPasswordFragmentMembersInjector.injectMembers(resetPasswordFragment);
    }

    @Override
    public final void inject(ChangePasswordFragment changePasswordFragment) {
        this.changePasswordFragmentMembersInjector.injectMembers(changePasswordFragment);
    }

    @Override
    public final void inject(ChangeExistingPasswordFragment changeExistingPasswordFragment) {
        this.changeExistingPasswordFragmentMembersInjector.injectMembers(changeExistingPasswordFragment);
    }

    /**
     * The loan and lease fragments, this and the next overload, share one CalculatorValues and one
     * CalculatorUtility, so values set in one are visible to the other.
     */
    @Override
    public final void inject(CalculatorLoanInputDetailsFragment calculatorLoanInputDetailsFragment) {
        this.calculatorLoanInputDetailsFragmentMembersInjector.injectMembers(calculatorLoanInputDetailsFragment);
    }

    @Override
    public final void inject(CalculatorLeaseInputDetailsFragment calculatorLeaseInputDetailsFragment) {
        this.calculatorLeaseInputDetailsFragmentMembersInjector.injectMembers(calculatorLeaseInputDetailsFragment);
    }

    @Override
    public final void inject(LenderMatchInProgressFragment lenderMatchInProgressFragment) {
        this.lenderMatchInProgressFragmentMembersInjector.injectMembers(lenderMatchInProgressFragment);
    }

    @Override
    public final void inject(LenderMatchNoneFragment lenderMatchNoneFragment) {
        this.lenderMatchNoneFragmentMembersInjector.injectMembers(lenderMatchNoneFragment);
    }

    @Override
    public final void inject(LenderMatchListFragment lenderMatchListFragment) {
        this.lenderMatchListFragmentMembersInjector.injectMembers(lenderMatchListFragment);
    }

    @Override
    public final void inject(WebviewActivity webviewActivity) {
        this.webviewActivityMembersInjector.injectMembers(webviewActivity);
    }

    @Override
    public final void inject(SelectMakeActivity selectMakeActivity) {
        this.selectMakeActivityMembersInjector.injectMembers(selectMakeActivity);
    }

    @Override
    public final void inject(SelectModelActivity selectModelActivity) {
        this.selectModelActivityMembersInjector.injectMembers(selectModelActivity);
    }

    @Override
    public final void inject(CAHistoryInLineDetailsFragment cAHistoryInLineDetailsFragment) {
        this.caHistoryInLineDetailsFragmentMembersInjector.injectMembers(cAHistoryInLineDetailsFragment);
    }

    @Override
    public final void inject(CarMakesFragment carMakesFragment) {
        this.carMakesFragmentMembersInjector.injectMembers(carMakesFragment);
    }

    @Override
    public final void inject(SelectUsedModelActivity selectUsedModelActivity) {
        this.selectUsedModelActivityMembersInjector.injectMembers(selectUsedModelActivity);
    }

    @Override
    public final void inject(SelectUsedYearsActivity selectUsedYearsActivity) {
        this.selectUsedYearsActivityMembersInjector.injectMembers(selectUsedYearsActivity);
    }

    @Override
    public final void inject(SelectUsedCarTrimActivity selectUsedCarTrimActivity) {
        this.selectUsedCarTrimActivityMembersInjector.injectMembers(selectUsedCarTrimActivity);
    }

    @Override
    public final void inject(SelectCarTrimActivity selectCarTrimActivity) {
        this.selectCarTrimActivityMembersInjector.injectMembers(selectCarTrimActivity);
    }

    @Override
    public final void inject(SelectCarTrimByYearFragment selectCarTrimByYearFragment) {
        this.selectCarTrimByYearFragmentMembersInjector.injectMembers(selectCarTrimByYearFragment);
    }

    @Override
    public final void inject(GalleryActivity galleryActivity) {
        this.galleryActivityMembersInjector.injectMembers(galleryActivity);
    }

    @Override
    public final void inject(ContactUsActivity contactUsActivity) {
        this.contactUsActivityMembersInjector.injectMembers(contactUsActivity);
    }

    @Override
    public final void inject(LegalMenuActivity legalMenuActivity) {
        this.legalMenuActivityMembersInjector.injectMembers(legalMenuActivity);
    }

    /**
     * A no-op injector: the call leaves the activity unchanged. The same happens for
     * CreditDecisionPendingFragment, CAReviewIdentificationSSNFragment, CAReviewApplicantFragment
     * and VinCaptureActivity below.
     */
    @Override
    public final void inject(BarcodeCaptureActivity barcodeCaptureActivity) {
        MembersInjectors.noOp().injectMembers(barcodeCaptureActivity);
    }

    @Override
    public final void inject(WebviewOffersActivity webviewOffersActivity) {
        this.webviewOffersActivityMembersInjector.injectMembers(webviewOffersActivity);
    }

    /**
     * No field of the fragment is touched; the overload exists only so the component accepts this
     * type.
     */
    @Override
    public final void inject(CreditDecisionPendingFragment creditDecisionPendingFragment) {
        MembersInjectors.noOp().injectMembers(creditDecisionPendingFragment);
    }

    @Override
    public final void inject(AlmostDoneActivity almostDoneActivity) {
        this.almostDoneActivityMembersInjector.injectMembers(almostDoneActivity);
    }

    /**
     * As with the other no-op overloads, no providers are consulted and nothing is created.
     */
    @Override
    public final void inject(CAReviewIdentificationSSNFragment cAReviewIdentificationSSNFragment) {
        MembersInjectors.noOp().injectMembers(cAReviewIdentificationSSNFragment);
    }

    /**
     * Gets the shared Car, so the review shows whatever the other car screens last left in that
     * object.
     */
    @Override
    public final void inject(CAReviewVehicleDetailsFragment cAReviewVehicleDetailsFragment) {
        this.caReviewVehicleDetailsFragmentMembersInjector.injectMembers(cAReviewVehicleDetailsFragment);
    }

    /**
     * Reads the same CalculatorValues and CalculatorUtility as the calculator fragments.
     */
    @Override
    public final void inject(CAReviewFinancingFragment cAReviewFinancingFragment) {
        this.caReviewFinancingFragmentMembersInjector.injectMembers(cAReviewFinancingFragment);
    }

    @Override
    public final void inject(CAReviewPersonalFragment cAReviewPersonalFragment) {
        this.caReviewPersonalFragmentMembersInjector.injectMembers(cAReviewPersonalFragment);
    }

    @Override
    public final void inject(CAReviewResidenceFragment cAReviewResidenceFragment) {
        this.caReviewResidenceFragmentMembersInjector.injectMembers(cAReviewResidenceFragment);
    }

    @Override
    public final void inject(CAReviewEmploymentFragment cAReviewEmploymentFragment) {
        this.caReviewEmploymentFragmentMembersInjector.injectMembers(cAReviewEmploymentFragment);
    }

    @Override
    public final void inject(CAReviewOtherIncomeFragment cAReviewOtherIncomeFragment) {
        this.caReviewOtherIncomeFragmentMembersInjector.injectMembers(cAReviewOtherIncomeFragment);
    }

    @Override
    public final void inject(CAReviewAuthorizationFragment cAReviewAuthorizationFragment) {
        this.caReviewAuthorizationFragmentMembersInjector.injectMembers(cAReviewAuthorizationFragment);
    }

    @Override
    public final void inject(CAReviewApplicantFragment cAReviewApplicantFragment) {
        MembersInjectors.noOp().injectMembers(cAReviewApplicantFragment);
    }

    @Override
    public final void inject(CoApplicantConsentActivity coApplicantConsentActivity) {
        this.coApplicantConsentActivityMembersInjector.injectMembers(coApplicantConsentActivity);
    }

    /**
     * No-op for the VIN capture activity; like BarcodeCaptureActivity, it gets no dependencies
     * from this component.
     */
    @Override
    public final void inject(VinCaptureActivity vinCaptureActivity) {
        MembersInjectors.noOp().injectMembers(vinCaptureActivity);
    }

    /**
     * The last overload. It uses the injector assigned as the final step of initialize, with the
     * base five plus main thread, Executor and Mixpanel.
     */
    @Override
    public final void inject(FJSelectMakeActivity fJSelectMakeActivity) {
        this.fjSelectMakeActivityMembersInjector.injectMembers(fJSelectMakeActivity);
    }
}
