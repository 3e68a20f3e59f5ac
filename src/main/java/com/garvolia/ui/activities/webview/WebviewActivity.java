/*
 * Shows one web page inside an activity and, depending on the Intent extras it was started with,
 * adds a consent footer, a header banner or a select-offer button. The static create*Intent
 * factories set those extras, and onCreate reads them back into fields, hides the optional views,
 * picks how to load the page and, for offers, asks WebviewPresenterImpl for applicant data and a
 * call to action. AGWebviewClient reveals the web view and the footer once a page finishes, and
 * the scroll listener swaps in the agree and decline buttons after the user reaches the end. The
 * presenter callbacks and onSelectOfferPressed share the applicant and ctaResponse fields, and the
 * offer button stays hidden until both are set. Agreeing finishes with RESULT_OK, while declining
 * or backing out finishes with RESULT_CANCELED, possibly after a confirmation dialog.
 */
package com.garvolia.ui.activities.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.codec.ResourcesCompat;

import com.garvolia.BuildConstants;
import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.common.CommonBuildConstants;
import com.garvolia.config.ConfigUtil;
import com.garvolia.presenters.impl.webview.WebviewPresenterImpl;
import com.garvolia.presenters.webview.WebviewPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.creditapplication.NextStepsActivity;
import com.garvolia.ui.views.customviews.CustomScrollDetectingWebView;
import com.data.DataConstants;
import com.data.remote.client.RestClientConstants;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.creditapplication.CreditApplicationSubmission;
import com.domain.model.creditapplication.Individual;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.model.creditapplication.LenderOffer;
import com.domain.model.creditapplication.NextStepsCtaResponse;
import com.domain.model.creditapplication.NextStepsRequest;
import com.domain.model.selectcar.Car;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Implements WebviewPresenter.View so the presenter can report applicant and call-to-action
 * results back through onIndividualLoaded, onIndividualError, onCtaLoaded and onCtaError.
 */
public class WebviewActivity extends AGBaseActivity implements WebviewPresenter.View {

    private static final String logTag = WebviewActivity.class.getSimpleName();

    @BindView(R.id.webview)
    CustomScrollDetectingWebView webView;

    @BindView(R.id.header_holder)
    RelativeLayout headerHolder;
    @BindView(R.id.header_tv)
    TextView headerTV;

    @BindView(R.id.footer_holder)
    RelativeLayout footerHolder;
    @BindView(R.id.accept_decline_view)
    RelativeLayout acceptDeclineView;
    @BindView(R.id.helper_holder)
    LinearLayout helperHolder;
    @BindView(R.id.agree_button)
    Button agreeButton;
    @BindView(R.id.decline_button)
    Button declineButton;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.select_offer_holder)
    RelativeLayout selectOfferHolder;
    @BindView(R.id.select_offer)
    Button selectOfferButton;

    @BindString(R.string.remember)
    String remember;
    @BindString(R.string.reminder)
    String reminder;
    @BindString(R.string.cannot_use_app)
    String cannotUseAppWarning;
    @BindString(R.string.cannot_continue_without)
    String cannotSubmitAppWarning;
    @BindString(R.string.read_full_tos)
    String readFullTos;

    @Inject
    Executor threadExecutor;
    @Inject
    MainThread mainThread;

    @Inject
    Car car;
    @Inject
    CalculatorValues calculatorValues;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    SecurePreferences securePreferences;

    @Inject
    MixpanelAPI mixpanel;

    /**
     * Page address that is loaded when no next-steps request was passed in.
     */
    private String url;
    /**
     * Title shown in the toolbar and banner, sent with each legal-document analytics event, and
     * compared with the faqs string to decide whether JavaScript may be turned off.
     */
    private String name;
    /**
     * Dialog texts for declining consent, read only when consentNeeded is true; an empty title or
     * message makes showDeclineDialog skip the dialog.
     */
    private String errorTitle;
    private String errorMessage;
    private String positiveCta;
    private String negativeCta;

    private boolean isCoApplicant;
    /**
     * Boxed, but onCreate always fills it from getBooleanExtra with a false default, so later
     * unboxing never meets null.
     */
    private Boolean consentNeeded;
    private Boolean scrollNeeded;
    private boolean errorOnDecline;
    private boolean showHeaderBanner;
    private boolean showSelectOffer;

    /**
     * Offer data for the select-offer flow; onCreate fills these only when showSelectOffer is
     * true, and the offer requests run only when all four are present.
     */
    private String agApplicationNumber;
    private String lenderCode;
    private LenderOffer lenderOffer;
    private LenderMatchStatusResponse camsResponse;

    /**
     * Extra request headers, filled with the authorization token and API key only when the url
     * contains this build's variant string.
     */
    private HashMap headers = new HashMap();
    private CreditApplicationSubmission creditApplicationSubmission;

    /**
     * Both must be non-null, and ctaResponse enabled, before updateSelectOfferVisibility shows the
     * select-offer button; the presenter callbacks set or clear them.
     */
    private Individual applicant;
    private NextStepsCtaResponse ctaResponse;
    /**
     * Parsed from the "nextStepsRequest" extra; when present, the page is posted with this request
     * instead of loading url.
     */
    private NextStepsRequest nextStepsRequest;

    private WebviewPresenterImpl presenter;

    /**
     * Set only for the FAQ page, and it only has an effect on API 18 and below.
     */
    private boolean disableJavaScript = false;

    @Override
    public Resources getResources() {
        // Every getResources call, including the getString lookups in this activity, returns the
        // object that ResourcesCompat.wrapResources builds around the platform resources.
        return ResourcesCompat.wrapResources(super.getResources());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, then the fields are injected and the views bound, so the
        // presenter and listeners below find everything in place.
        setContentView(R.layout.activity_webview);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        ButterKnife.bind(this);

        // Every flag defaults to false, so an Intent from createIntent gets a plain page with no
        // footer, banner or offer button.
        Intent intent = getIntent();
        this.url = intent.getStringExtra("url");
        this.name = intent.getStringExtra("name");
        this.isCoApplicant = intent.getBooleanExtra("isCoApplicant", false);
        this.consentNeeded = intent.getBooleanExtra("consentNeeded", false);
        this.scrollNeeded = intent.getBooleanExtra("scrollNeeded", false);
        this.errorOnDecline = intent.getBooleanExtra("errorOnDecline", false);
        this.showHeaderBanner = intent.getBooleanExtra("errorOnDecline", false);
        // Boolean.valueOf yields true only for the text "true" in any letter case, so any other
        // value of enabled_next_steps turns the select-offer flow off, whatever the Intent says.
        if (Boolean.valueOf(getString(R.string.enabled_next_steps))) {
            this.showSelectOffer = intent.getBooleanExtra("showSelectOffer", false);
        } else {
            this.showSelectOffer = false;
        }

        // The dialog texts matter only for consent pages; on failure they become empty strings,
        // which showDeclineDialog treats as having no dialog.
        if (consentNeeded) {
            try {
                this.errorTitle = intent.getStringExtra("errorTitle");
                this.errorMessage = intent.getStringExtra("errorMessage");
                this.positiveCta = intent.getStringExtra("positiveCTA");
                this.negativeCta = intent.getStringExtra("negativeCTA");
            } catch (Exception e) {
                errorTitle = "";
                errorMessage = "";
                positiveCta = "";
                negativeCta = "";
            }
        }

        // Offer extras are read only when the select-offer flow is on.
        if (showSelectOffer) {
            try {
                this.agApplicationNumber = intent.getStringExtra("agApplicationNumber");
                this.lenderCode = intent.getStringExtra("lenderCode");
                // The offer objects arrive as JSON strings written by createSelectOfferIntent; the
                // anonymous TypeToken subclasses give Gson the target type.
                this.lenderOffer = new Gson().fromJson(intent.getStringExtra("lenderOffer"),
                        new TypeToken<LenderOffer>() {
                        }.getType());
                this.camsResponse = new Gson().fromJson(intent.getStringExtra("camsResponse"),
                        new TypeToken<LenderMatchStatusResponse>() {
                        }.getType());
                this.creditApplicationSubmission = new Gson().fromJson(intent.getStringExtra("creditAppSubmission"),
                        new TypeToken<CreditApplicationSubmission>() {
                        }.getType());
            } catch (Exception e) {
                // Clearing these makes the select-offer check below fail, so a bad extra leaves
                // the offer button hidden instead of crashing.
                agApplicationNumber = "";
                lenderCode = "";
                lenderOffer = null;
                camsResponse = null;
            }
        }

        try {
            // Gson returns null for a null string, so an Intent without this extra leaves
            // nextStepsRequest null and the page is loaded from url.
            this.nextStepsRequest = new Gson().fromJson(intent.getStringExtra("nextStepsRequest"),
                    new TypeToken<NextStepsRequest>() {
                    }.getType());
        } catch (Exception e) {
            nextStepsRequest = null;
        }

        String title = name;
        toolbarTitle.setText(title);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }

        // The presenter gets its own repository built from the injected preferences, car and
        // calculator values, and it reports back through the WebviewPresenter.View methods below.
        presenter = new WebviewPresenterImpl(threadExecutor, mainThread, this,
                new CreditApplicationRepositoryImpl(this, securePreferences, sharedPreferences, car, calculatorValues));

        // Every optional view starts hidden; onPageFinished reveals the web view and footer, and
        // the offer button appears only through updateSelectOfferVisibility.
        webView.setVisibility(View.GONE);
        footerHolder.setVisibility(View.GONE);
        acceptDeclineView.setVisibility(View.GONE);
        helperHolder.setVisibility(View.GONE);
        selectOfferHolder.setVisibility(View.GONE);

        if (showHeaderBanner) {
            headerHolder.setVisibility(View.VISIBLE);
            // The page title is inserted into the webview_header_banner format string.
            headerTV.setText(String.format(getString(R.string.webview_header_banner), name));
        } else {
            headerHolder.setVisibility(View.GONE);
        }

        if (consentNeeded) {
            if (scrollNeeded) {
                // Listens on the surrounding ScrollView so the agree and decline buttons appear
                // only once the user has scrolled the whole document into view.
                scrollView.getViewTreeObserver().addOnScrollChangedListener(
                        new ViewTreeObserver.OnScrollChangedListener() {
                            @Override
                            public void onScrollChanged() {
                                // The last child is the bottom-most content, so its bottom edge
                                // marks the end of the scrollable area.
                                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

                                // diff is how far the content extends below the visible window;
                                // with a child bottom of 2000 px, a view height of 800 px and
                                // scrollY of 1200 px, it is 0 and the end is reached.
                                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                                // Only an exact 0 counts; while diff is positive, the helper text
                                // set up by onPageFinished stays in place.
                                if (diff == 0) {
                                    footerHolder.setVisibility(View.VISIBLE);
                                    acceptDeclineView.setVisibility(View.VISIBLE);
                                    helperHolder.setVisibility(View.GONE);
                                }
                            }
                        }
                );
            } else {
                // Without a scroll requirement, the buttons are usable straight away.
                footerHolder.setVisibility(View.VISIBLE);
                acceptDeclineView.setVisibility(View.VISIBLE);
                helperHolder.setVisibility(View.GONE);
            }
        }

        webView.setWebViewClient(new AGWebviewClient());
        // Returning true consumes every long press, so the WebView's own long-press handling, such
        // as text selection, never starts.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // The FAQ page is recognised by comparing the title with the faqs string, ignoring letter
        // case.
        if (getString(R.string.faqs).equalsIgnoreCase(name)) {
            disableJavaScript = true;
        }

        // Turns JavaScript off on API 18 and below when disableJavaScript is set.
        if (Build.VERSION.SDK_INT <= 18 && disableJavaScript) {
            settings.setJavaScriptEnabled(false);
        }
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        // For co-applicants only the button labels change; the behaviour stays the same.
        if (isCoApplicant) {
            agreeButton.setText(getString(R.string.we_agree));
            declineButton.setText(getString(R.string.we_decline));
        }

        // There are three ways to load: a next-steps request is POSTed as a JSON body to the
        // fallback base url plus "offers/next-steps", a url containing the build variant string is
        // loaded with auth headers, and anything else is loaded with no extra headers.
        if (nextStepsRequest != null) {
            webView.postUrl(RestClientConstants.getFallbackUrl() + "offers/next-steps", new Gson().toJson(nextStepsRequest).getBytes());
        } else if (url.contains(CommonBuildConstants.getBuildVariantString())) {
            // The stored account token is sent as it is; with no token stored, the header value is
            // just "Bearer".
            String authorization = sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer");

            headers.put("Authorization", authorization);
            headers.put("X-API-KEY", BuildConstants.getApiKey());

            webView.loadUrl(url, headers);
        } else {

            webView.loadUrl(url);
        }

        // Next steps need the application number, lender code, lender offer and CAMS response
        if (showSelectOffer && !TextUtils.isEmpty(agApplicationNumber) && !TextUtils.isEmpty(lenderCode)
                && lenderOffer != null && camsResponse != null) {
            // Applicant data is always requested here. The call to action either comes from the
            // presenter or, with native next steps, is built locally with type "NEXTSTEPS", so
            // onSelectOfferPressed later takes its non-link branch.
            presenter.loadIndividualData(agApplicationNumber);
            if (ConfigUtil.useNativeNextSteps()) {
                ctaResponse = new NextStepsCtaResponse();
                ctaResponse.setEnabled(true);
                ctaResponse.setLabel(getString(R.string.see_next_steps));
                ctaResponse.setType("NEXTSTEPS");
                updateSelectOfferVisibility();
            } else {
                // The result arrives in onCtaLoaded or onCtaError, which decide whether the button
                // shows.
                presenter.submitNextSteps(lenderCode, lenderOffer);
            }

        }
    }

    /**
     * With no call to action the button is hidden and nothing else happens. A "LINK" type opens
     * its url outside the app, and any other type builds a NextStepsRequest from the submission,
     * applicant and CAMS response and opens the next-steps screen.
     */
    @OnClick(R.id.select_offer)
    public void onSelectOfferPressed() {
        if (ctaResponse == null) {
            selectOfferHolder.setVisibility(View.GONE);
            return;
        }
        AGAnalytics.trackOfferNextSteps(mixpanel, "Decision Details");

        if (ctaResponse.getType().equalsIgnoreCase("LINK")) {
            // If the link cannot be parsed or opened, the error is only logged and the press has
            // no visible effect.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ctaResponse.getUrl())));
            } catch (Exception e) {
                Log.e(logTag, "Could not open select offer link - " + e.getLocalizedMessage());
            }
        } else {
            // Relies on creditApplicationSubmission parsed in onCreate and on applicant from
            // onIndividualLoaded; the button is visible only once applicant is set.
            NextStepsRequest nextStepsRequest = new NextStepsRequest();
            nextStepsRequest.setCreditApplicationId(creditApplicationSubmission.getCreditApplicationSubmissionId());
            nextStepsRequest.setUser(applicant);
            nextStepsRequest.setCamsResponse(camsResponse);

            // The request is also saved as JSON in secure preferences under NEXT_STEPS_REQUEST_KEY
            // before the next screen opens; apply writes it in the background.
            SecurePreferences.Editor secureEditor = securePreferences.edit();
            secureEditor.putString(DataConstants.NEXT_STEPS_REQUEST_KEY, new Gson().toJson(nextStepsRequest));
            secureEditor.apply();
            // Without native next steps, this opens another WebviewActivity through
            // createNextStepsIntent, which posts the same request; that instance has no
            // showSelectOffer extra, so it shows no offer button of its own.
            startActivity(ConfigUtil.useNativeNextSteps() ?
                    NextStepsActivity.createIntent(this, nextStepsRequest) :
                    createNextStepsIntent(this, getString(R.string.next_steps_title), nextStepsRequest));
        }
    }

    /**
     * Handles the decline button. Shows the decline dialog if an error is wanted on decline, otherwise
     * tracks the decline in mixpanel when consent is needed and finishes.
     */
    @OnClick(R.id.decline_button)
    public void declineClicked() {
        if (errorOnDecline) {
            showDeclineDialog();
        } else {
            if (consentNeeded) {
                AGAnalytics.trackLegalDocument(mixpanel, false, name);
            }
            finish();
        }
    }

    /**
     * Acceptance is tracked and returned as RESULT_OK, so the caller can tell it apart from the
     * cancelled result of the decline paths.
     */
    @OnClick(R.id.agree_button)
    public void acceptClicked() {
        AGAnalytics.trackLegalDocument(mixpanel, true, name);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Plain page with only title and url, so it has no consent footer, banner or offer button.
     */
    public static Intent createIntent(FragmentActivity activity, String title, String url) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Creates an Intent for a page that needs consent, has to be scrolled to the end and shows an
     * error dialog on decline.
     *
     * @param activity     current activity
     * @param title        title of the page
     * @param url          url of the page
     * @param errorTitle   title of error dialog popup
     * @param errorMessage error dialog message
     * @param positiveCta  call to action for positive response
     * @param negativeCta  call to action for negative response
     * @return the Intent
     */
    public static Intent createErrorIntent(Activity activity, String title, String url,
                                           String errorTitle, String errorMessage,
                                           String positiveCta, String negativeCta) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("url", url);
        intent.putExtra("consentNeeded", true);
        intent.putExtra("scrollNeeded", true);
        intent.putExtra("errorOnDecline", true);
        intent.putExtra("errorTitle", errorTitle);
        intent.putExtra("errorMessage", errorMessage);
        intent.putExtra("positiveCTA", positiveCta);
        intent.putExtra("negativeCTA", negativeCta);
        return intent;
    }

    /**
     * Creates an Intent for a page that needs consent and shows an error dialog on decline.
     *
     * @param activity     current activity
     * @param title        title of the page
     * @param url          url of the page
     * @param errorTitle   title of error dialog popup
     * @param errorMessage error dialog message
     * @param positiveCta  call to action for positive response
     * @param negativeCta  call to action for negative response
     * @return the Intent
     */
    public static Intent createConsentIntent(FragmentActivity activity, String title, String url,
                                             String errorTitle, String errorMessage,
                                             String positiveCta, String negativeCta) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("url", url);
        intent.putExtra("consentNeeded", true);
        intent.putExtra("errorOnDecline", true);
        intent.putExtra("errorOnDecline", true);
        intent.putExtra("errorTitle", errorTitle);
        intent.putExtra("errorMessage", errorMessage);
        intent.putExtra("positiveCTA", positiveCta);
        intent.putExtra("negativeCTA", negativeCta);
        return intent;
    }

    /**
     * The offer objects are stored as Gson JSON strings, which onCreate parses back with matching
     * TypeTokens.
     */
    public static Intent createSelectOfferIntent(FragmentActivity activity, String title, String url,
                                                 String applicationNumber, String lenderCode, LenderOffer lenderOffer,
                                                 LenderMatchStatusResponse camsResponse, CreditApplicationSubmission submission) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("url", url);
        intent.putExtra("showSelectOffer", true);
        intent.putExtra("agApplicationNumber", applicationNumber);
        intent.putExtra("lenderCode", lenderCode);
        intent.putExtra("lenderOffer", new Gson().toJson(lenderOffer));
        intent.putExtra("camsResponse", new Gson().toJson(camsResponse));
        intent.putExtra("creditAppSubmission", new Gson().toJson(submission));
        return intent;
    }

    /**
     * No url extra is set here; onCreate sees the nextStepsRequest and posts it instead of reading
     * url.
     */
    public static Intent createNextStepsIntent(AppCompatActivity activity, String title, NextStepsRequest request) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("nextStepsRequest", new Gson().toJson(request));
        return intent;
    }

    /**
     * Returns an empty title; the visible title is set in onCreate from the "name" extra.
     */
    @Override
    protected final String getToolbarTitle() {
        return "";
    }

    /**
     * This function handles if the back button is pressed. If consent is NOT needed the activity
     * finishes with RESULT_CANCELED. If consent is needed then show the decline dialog.
     */
    @Override
    public void onBackPressed() {
        if (consentNeeded) {
            showDeclineDialog();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow first walks back through the WebView's history and leaves the
        // page through onBackPressed only when there is no history left.
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*=========================
            HELPER METHODS
    ==========================*/

    /**
     * Opens an alert dialog asking the user to confirm declining. If they confirm, the activity finishes
     * with RESULT_CANCELED. Without an error title or message the activity finishes right away.
     */
    private void showDeclineDialog() {
        // Without both texts there is nothing to show, so declining takes effect at once and is
        // tracked as a refusal.
        if (TextUtils.isEmpty(errorTitle) || TextUtils.isEmpty(errorMessage)) {
            AGAnalytics.trackLegalDocument(mixpanel, false, name);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The positive button confirms the decline. The negative button has an empty listener, so
        // pressing it just closes the dialog and keeps the user on the page, as cancelling does.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(errorTitle)
                .setMessage(errorMessage)
                .setCancelable(true)
                .setPositiveButton(positiveCta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AGAnalytics.trackLegalDocument(mixpanel, false, name);
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .setNegativeButton(negativeCta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The button appears only when the applicant and the call to action are both loaded and the
     * call to action is enabled, with its label taken from the response. It runs after each
     * presenter callback, so whichever result arrives last decides visibility.
     */
    private void updateSelectOfferVisibility() {
        if (applicant == null || ctaResponse == null) {
            selectOfferHolder.setVisibility(View.GONE);
        } else if (ctaResponse.isEnabled()) {
            selectOfferHolder.setVisibility(View.VISIBLE);
            selectOfferButton.setText(ctaResponse.getLabel());
        } else {
            selectOfferHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key first navigates within the page history; once there is none, the
        // default handling leads to onBackPressed and its consent check.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(String s) {

    }

    /**
     * Logs success of the personal-data request for developer analytics and can reveal the offer
     * button if the call to action is already there.
     */
    @Override
    public final void onIndividualLoaded(Individual individual) {
        AGAnalytics.trackDeveloperNextStepsApi(mixpanel, "PII", true);
        this.applicant = individual;
        updateSelectOfferVisibility();
    }

    @Override
    public final void onIndividualError(String errorMessage) {
        AGAnalytics.trackDeveloperNextStepsApi(mixpanel, "PII", false);
        // Clearing applicant keeps the offer button hidden.
        this.applicant = null;
        Log.e(logTag, "Failed to get applicant PII data - " + errorMessage);
        updateSelectOfferVisibility();
    }

    @Override
    public final void onCtaLoaded(NextStepsCtaResponse ctaResponse) {
        AGAnalytics.trackDeveloperNextStepsApi(mixpanel, "CTA", true);
        // Replaces any earlier call to action and re-evaluates the button.
        this.ctaResponse = ctaResponse;
        updateSelectOfferVisibility();
    }

    @Override
    public final void onCtaError(String errorMessage) {
        AGAnalytics.trackDeveloperNextStepsApi(mixpanel, "CTA", false);
        // A failed call to action clears the field, so the button hides, and a press on it would
        // also just hide it.
        this.ctaResponse = null;
        Log.e(logTag, "Failed to get CTA - " + errorMessage);
        updateSelectOfferVisibility();
    }

    /*=========================
            WEBVIEW CLIENT
    ==========================*/

    class AGWebviewClient extends WebViewClient {

        /**
         * Shows the spinner for each page start; onPageFinished and both error callbacks hide it
         * again.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            spinner.setVisibility(View.VISIBLE);
        }

        /**
         * Newer platforms pass a WebResourceRequest and older ones a plain string; both overloads
         * route to handleUrl.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            return handleUrl(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            return handleUrl(url);
        }

        /**
         * Returns true on every branch, so the WebView never loads a link passed here itself. The
         * link is handed to another app, or dropped when no Maps app resolves it.
         */
        private boolean handleUrl(final String url) {
            // mailto prefix => mailto:
            if (!TextUtils.isEmpty(url) && url.startsWith(getString(R.string.mailto_prefix))) {
                /* Create the Intent */
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                /* Fill it with Data */
                emailIntent.setType("plain/text");
                // The recipient is the support address from resources, not the address in the
                // mailto link, and the subject is always help_subject.
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.support_email)});
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.help_subject));

                /* Send it off to the Activity-Chooser */
                startActivity(Intent.createChooser(emailIntent, getString(R.string.app_name)));
                // tel prefix => tel:
            } else if (!TextUtils.isEmpty(url) && url.startsWith(getString(R.string.tel_prefix))) {
                // ACTION_DIAL only fills the number into the dialer; the user still has to place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (!TextUtils.isEmpty(url) && (url.contains("https://www.google.com/maps/") || url.contains("https://maps.google.com/"))) {
                final Uri gmmIntentUri = Uri.parse(url);
                final Intent gmmIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Restricting the Intent to the Maps app makes resolveActivity return null when
                // that app is missing, and the link is then silently ignored.
                gmmIntent.setPackage("com.google.android.apps.maps");
                if (gmmIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(gmmIntent);
                }
            } else {
                // Every other link, including ordinary http pages, opens in an outside app rather
                // than inside this WebView.
                final Uri uri = Uri.parse(url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Any other url is opened as a normal url.
                startActivity(intent);
                return true;
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            spinner.setVisibility(View.GONE);
            // The web view, hidden in onCreate, is shown only once a page finishes.
            webView.setVisibility(View.VISIBLE);
            if (consentNeeded) {
                if (scrollNeeded) {
                    // For scroll-gated pages, the footer appears 400 ms later with the helper text
                    // and no buttons; the scroll listener set in onCreate swaps the buttons in
                    // once the end is reached.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            footerHolder.setVisibility(View.VISIBLE);
                            helperHolder.setVisibility(View.VISIBLE);
                            acceptDeclineView.setVisibility(View.GONE);
                        }
                    }, 400);
                } else {
                    // Pages that need no scrolling show the agree and decline buttons directly.
                    footerHolder.setVisibility(View.VISIBLE);
                    helperHolder.setVisibility(View.GONE);
                    acceptDeclineView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Errors only hide the spinner; only onPageFinished reveals the web view.
            spinner.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rerr.getErrorCode();
                req.getUrl();
                rerr.getDescription();
            }
            spinner.setVisibility(View.GONE);
        }

    }


}
