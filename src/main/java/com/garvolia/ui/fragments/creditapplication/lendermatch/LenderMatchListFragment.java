/*
 * Shows the lender-match results of a credit application and keeps them fresh by polling. On view
 * creation, on pull-to-refresh and on each 3-second tick of pollRunnable (posted in onResume,
 * removed in onPause, onStop and onDestroy), it either asks the presenter for the match status or,
 * when FeatureFlags.isFragmentFeatureDisabled is true, passes
 * LenderMatchResponseTestConstants.getTestResponse() straight to showLenderMatchStatus. That
 * callback picks one of four panels, stores the response, copies its non-null submissions into the
 * list backing the adapter and fills the vehicle header. Row taps arrive through
 * onMatchLenderClicked and go to openLender, which opens either a web decision page or the native
 * decision screen. statusResponse and submissions are shared by all of these paths, so taps rely
 * on a response that has reached the results branch.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.config.FeatureFlags;
import com.garvolia.presenters.creditapplication.LenderMatchListPresenter;
import com.garvolia.presenters.impl.creditapplication.LenderMatchStatusListPresenterImpl;
import com.garvolia.ui.activities.creditapplication.CreditDecisionLenderActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.adapters.LenderListAdapter;
import com.garvolia.ui.listeners.MatchLenderClickListener;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.util.RateUtil;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.data.DataConstants;
import com.data.remote.client.RestClientConstants;
import com.data.remote.repository.impl.LenderMatchResponseTestConstants;
import com.data.remote.repository.impl.MarketScanRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.creditapplication.CreditApplicationSubmission;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.model.creditapplication.LenderOffer;
import com.domain.model.creditapplication.NewOrUsedVehicle;
import com.domain.model.creditapplication.Vehicle;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.utils.Util;

import java.text.NumberFormat;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, receiving showLenderMatchStatus and hideLoading, and as the
 * adapter's click listener, receiving onMatchLenderClicked.
 */
public class LenderMatchListFragment extends Fragment
    implements LenderMatchListPresenter.View, MatchLenderClickListener {
  @Inject Tracker tracker;
  @Inject LenderMatchRepository lenderMatchRepository;
  @Inject Executor threadExecutor;
  @Inject MainThread mainThread;
  @Inject Car car;
  @Inject CalculatorUtility calculatorUtility;
  /**
   * Shared by MarketScanRepositoryImpl, RateUtil and the update timestamp written in
   * updateSubmissions.
   */
  @Inject SharedPreferences sharedPreferences;
  @Inject MixpanelAPI mixpanel;

  /**
   * Null until onCreateView creates it, which is why every lifecycle callback checks it before
   * posting or removing pollRunnable.
   */
  private Handler handler;
  @BindView(R.id.lender_match_list_recyclerview) RecyclerView recyclerView;
  private LenderListAdapter lenderListAdapter;
  @BindView(R.id.lender_match_progressbar) ProgressBar progressBar;
  @BindView(R.id.lender_match_swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Built in onCreate with this fragment as its view, so fetch results come back through
   * showLenderMatchStatus.
   */
  private LenderMatchStatusListPresenterImpl presenter;
  @BindView(R.id.recycler_holder) RelativeLayout recyclerHolder;
  @BindView(R.id.tech_diff_holder) RelativeLayout techDiffHolder;
  @BindView(R.id.no_match_holder) RelativeLayout noMatchHolder;
  @BindView(R.id.pending_holder) RelativeLayout pendingHolder;
  @BindView(R.id.lender_list_header) TextView lenderListHeader;
  @BindView(R.id.header_holder) LinearLayout vehicleDetailsHolder;
  @BindView(R.id.msrp_details_button) Button msrpDetailsButton;
  @BindView(R.id.msrp_label_holder) LinearLayout msrpLabelHolder;
  @BindView(R.id.lender_list_header_msrp_value) TextView lenderlistHeaderMsrpValue;

  /**
   * The used and default formats take year, make, model and trim; the lease and finance formats
   * also take a dollar-formatted MSRP as a fifth argument.
   */
  @BindString(R.string.lender_response_lease) String leaseFormat;
  @BindString(R.string.lender_response_finance) String loanFormat;
  @BindString(R.string.msrp_format) String msrpFormat;
  @BindString(R.string.lender_response_used) String usedFormat;
  @BindString(R.string.lender_response_default) String defaultFormat;
  @BindString(R.string.lender_response_lease_multiple) String leaseFormatMultiple;
  @BindString(R.string.lender_response_finance_multiple) String loanFormatMultiple;
  @BindView(R.id.thinking_bubble) ImageView thinkingBubble;

  /**
   * Read from the arguments in onCreateView, falling back to an empty string when there are no
   * arguments.
   */
  private String creditApplicationNumber;
  /**
   * The last response that reached the results branch of showLenderMatchStatus; it stays null
   * until then, yet getSubmissionJson, isDeclinedOrExpiredOffer and openLender dereference it.
   */
  private LenderMatchStatusResponse statusResponse;
  /**
   * The same list instance is handed to the adapter in onCreate, so it is cleared and refilled in
   * place, never reassigned, and the adapter sees the new contents after notifyDataSetChanged.
   */
  private ArrayList<CreditApplicationSubmission> submissions;
  private ToolTipInfoDialog toolTipDialog;
  /**
   * Set from the arguments in onCreate and cleared after the first results pass in
   * autoSelectSingleApproved, so auto-opening happens at most once per fragment instance.
   */
  private boolean deepLinkEnabled;
  /**
   * When true, checkAllOffersExpired still stops polling but skips the dialog.
   */
  private boolean expiredDialogSuppressed;
  private RateUtil rateUtil;
  private Runnable pollRunnable;

  /**
   * Only the deep-link key is stored here; without the application-number and suppress-dialog keys
   * in the arguments, onCreateView falls back to an empty number and false.
   */
  public static LenderMatchListFragment newInstance(boolean deepLinkEnabled) {
    LenderMatchListFragment fragment = new LenderMatchListFragment();

    Bundle args = new Bundle();
    args.putBoolean("key_is_deeplink", deepLinkEnabled);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * pollRunnable is built here but uses handler and presenter, which exist only after onCreate and
   * onCreateView, so it must not be posted before then.
   */
  public LenderMatchListFragment() {
    submissions = new ArrayList<>();
    toolTipDialog = new ToolTipInfoDialog();
    expiredDialogSuppressed = false;

    // Each run fetches once and then reposts itself 3000 ms later, so a single post keeps polling
    // every 3 seconds until removeCallbacks drops the pending run.
    pollRunnable = new Runnable() {
      @Override public void run() {

        // With the flag set, the response is delivered synchronously on the handler's thread
        // instead of through the presenter.
        if (FeatureFlags.isFragmentFeatureDisabled(getActivity())) {
          showLenderMatchStatus(LenderMatchResponseTestConstants.getTestResponse());
        } else {
          presenter.fetchLenderMatchStatus(creditApplicationNumber);
        }

        handler.postDelayed(pollRunnable, 3000L);
      }
    };
  }

  /**
   * Shows the MSRP pro-tip dialog, reusing the ToolTipInfoDialog created in the constructor.
   */
  @OnClick(R.id.msrp_info_btn) public void msrpInfoBtnPressed() {
    toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_msrp_title),
        getString(R.string.pro_tip_msrp_message));
  }

  @OnClick(R.id.msrp_details_button)
  public void onMsrpDetailsClicked(View view) {
    toolTipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk),
        getString(R.string.financing_disclosures_msrp_based));
  }

  /**
   * Injection has to come first because the presenter built below takes the injected executor,
   * main thread, repository and preferences.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inject dependencies
    GarvoliaApplication application =
        (GarvoliaApplication) getActivity().getApplication();
    application.component.inject(this);

    presenter = new LenderMatchStatusListPresenterImpl(threadExecutor, mainThread, this,
        lenderMatchRepository,
        new MarketScanRepositoryImpl(getActivity(), sharedPreferences));
    // The adapter gets this fragment as its click listener and shares the submissions list.
    lenderListAdapter = new LenderListAdapter(getActivity().getApplicationContext(), this, submissions);

    if (null != getArguments()) {
      deepLinkEnabled = getArguments().getBoolean("key_is_deeplink", false);
    } else {
      deepLinkEnabled = false;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_lender_match_list, container, false);

    // Binding must precede every access to the @BindView fields and @BindString formats below.
    ButterKnife.bind(this, rootView);

    // isDeclinedOrExpiredOffer writes through rateUtil.preferences, so row taps depend on this
    // instance being created first.
    rateUtil = new RateUtil(getActivity(), getActivity(), sharedPreferences, mixpanel);

    // Loads the raw thinking-bubble resource through Glide into the bubble view, using it as
    // placeholder and fallback as well; ApplicationVersionSignature ties the cached result to the
    // app version, so a new app version loads it again.
    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(thinkingBubble);
    RequestManager requestManager = Glide.with(this);
    Integer bubbleResource = R.raw.lender_thinking_bubble;
    ((DrawableTypeRequest) ((DrawableTypeRequest) requestManager
        .from(Integer.class)
        .signature(ApplicationVersionSignature.obtain(getActivity())))
        .load(bubbleResource))
        .fallback(R.raw.lender_thinking_bubble)
        .placeholder(R.raw.lender_thinking_bubble)
        .into(imageViewTarget);

    if (null != getArguments()) {
      creditApplicationNumber =
          getArguments().getString("com.garvolia.sharedpreferences.account.agapplicationnumber", "");
      expiredDialogSuppressed =
          getArguments().getBoolean(DataConstants.KEY_SUPPRESS_EXPIRED_DIALOG, false);
    } else {
      creditApplicationNumber = "";
      expiredDialogSuppressed = false;
    }

    // The no-argument Handler binds to the current thread's Looper; onCreateView runs on the main
    // thread, so pollRunnable runs there and can touch views.
    handler = new Handler();

    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(llm);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(
        new DividerItemDecoration(getActivity(), 1));

    recyclerView.setAdapter(lenderListAdapter);

    // Pull-to-refresh triggers the same fetch as a poll tick; the refresh spinner itself is
    // stopped by showLenderMatchStatus or hideLoading via setRefreshing(false).
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        progressBar.setVisibility(View.VISIBLE);

        if (FeatureFlags.isFragmentFeatureDisabled(getActivity())) {
          showLenderMatchStatus(LenderMatchResponseTestConstants.getTestResponse());
        } else {
          presenter.fetchLenderMatchStatus(creditApplicationNumber);
        }
        progressBar.setVisibility(View.GONE);
      }
    });

    // Start loading content
    progressBar.setVisibility(View.VISIBLE);

    if (FeatureFlags.isFragmentFeatureDisabled(getActivity())) {
      showLenderMatchStatus(LenderMatchResponseTestConstants.getTestResponse());
    } else {
      presenter.fetchLenderMatchStatus(creditApplicationNumber);
    }

    return rootView;
  }

  /**
   * Posting with no delay starts a poll tick right away, and the chain continues every 3 seconds.
   */
  @Override public void onResume() {
    super.onResume();
    if (handler != null) {
      handler.post(pollRunnable);
    }
  }

  /**
   * Removing the pending run breaks the self-reposting chain, so no poll happens while the
   * fragment is paused.
   */
  @Override public void onPause() {
    super.onPause();
    if (handler != null) {
      handler.removeCallbacks(pollRunnable);
    }
  }

  @Override public void onStop() {
    super.onStop();
    if (handler != null) {
      handler.removeCallbacks(pollRunnable);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      handler.removeCallbacks(pollRunnable);
    }
  }

  /**
   * Use this to perform your {@link Fragment} tear down.
   */
  @Override public void onDetach() {
    super.onDetach();
    LenderListAdapter.clearMatchListFragment();
  }

  /**
   * Reparses the raw JSON kept in statusResponse and returns the element at submissionPosition of
   * the creditApplicationSubmissions array, so the index must be a raw-list index, not one into
   * the filtered submissions list. A parse error, a missing array or an out-of-range index all
   * leave the result as "{}".
   */
  private String getSubmissionJson(int submissionPosition) {
    String json = "{}";
    String submissionsJson = statusResponse.getEntireJsonString();
    try {
      JsonObject object = new JsonParser().parse(submissionsJson).getAsJsonObject();
      JsonArray array = object.getAsJsonArray("creditApplicationSubmissions");
      JsonObject submissionObject = array.get(submissionPosition).getAsJsonObject();

      json = submissionObject.toString();
    } catch (Exception e) {
      //someone messed up the JSON
    }
    return json;
  }

  /**
   * Returns true for DECLINED and RQST, and for APPROVED, CONDITIONAL and COUNTEROFFER when the
   * offer has a non-empty expiry for which Util.isNotFutureDate is true. It returns false for a
   * null submission, a submission whose isExpired flag is true, a null offer, an empty status and
   * any other status. openLender uses true to choose the web decision page.
   */
  private boolean isDeclinedOrExpiredOffer(int offerPosition) {
    boolean expired = false;
    CreditApplicationSubmission submission =
        statusResponse.getCreditApplicationSubmissions().get(offerPosition);
    if (submission == null) {
      return false;
    }
    if (null != submission.getIsExpired() && submission.getIsExpired()) {
      return false;
    }

    LenderOffer lenderOffer = submission.getLenderOffer();
    if (lenderOffer == null) {
      return false;
    }

    String offerStatus = lenderOffer.getOfferStatus();
    if (!TextUtils.isEmpty(offerStatus)) {
      // The string switch is case-sensitive, so "declined" in lower case would fall to default and
      // return false.
      switch (offerStatus) {
        case "DECLINED":
        case "RQST":
          expired = true;
          break;
        case "APPROVED":
        case "CONDITIONAL":
        case "COUNTEROFFER":
          if (!TextUtils.isEmpty(lenderOffer.getOfferExpiry()) &&
              !Util.isNotFutureDate(submission.getLenderOffer().getOfferExpiry())) {
            expired = true;

            // Flags KEY_SHOW_RATE in RateUtil's preferences each time an approved-family offer is
            // found past its expiry.
            rateUtil.preferences.edit().putBoolean(DataConstants.KEY_SHOW_RATE, true).apply();
          }
        // The approved cases fall through into default, which only breaks, so the result stays as
        // set above.
        default:
          break;
      }
    }
    return expired;
  }

  /**
   * Any exception, such as a null submission or null offer, leaves the result false; only the
   * three approved-family statuses, matched case-sensitively, give true.
   */
  private static boolean isApprovedOffer(CreditApplicationSubmission submission) {
    boolean approved = false;
    try {
      String offerStatus = submission.getLenderOffer().getOfferStatus();
      if (!TextUtils.isEmpty(offerStatus)) {
        switch (offerStatus) {
          case "APPROVED":
          case "CONDITIONAL":
          case "COUNTEROFFER":
            approved = true;
            break;
          default:
            break;
        }
      }
    } catch (Exception e) {
    }
    return approved;
  }

  /**
   * Counts submissions whose offer has a non-null expiry for which Util.isNotFutureDate is true;
   * once the count equals the list size, it stops polling and offers to reset. For example, with
   * three submissions that all match, the count reaches 3 on the last one and the dialog appears;
   * if any one fails the test, nothing happens.
   */
  private void checkAllOffersExpired() {
    if (submissions.size() == 0) {
      return;
    }
    int numExpired = 0;

    for (CreditApplicationSubmission submission : submissions) {
      if (submission != null && null != submission.getLenderOffer() &&
          null != submission.getLenderOffer().getOfferExpiry() &&
          Util.isNotFutureDate(submission.getLenderOffer().getOfferExpiry())) {
        numExpired++;
      }
      if (numExpired == submissions.size()) {
        // Polling stops before the suppression and attachment checks, so it stops even when no
        // dialog is shown.
        if (handler != null) {
          handler.removeCallbacks(pollRunnable);
        }

        if (expiredDialogSuppressed) {
          return;
        }

        // Building a dialog needs an attached activity; a late response after detaching simply
        // returns here.
        if (null == getActivity() || !isAdded()) {
          return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The plural message is used for two or more submissions and the singular one otherwise.
        if (submissions.size() > 1) {
          builder.setMessage(getString(R.string.all_offers_expired));
        } else {
          builder.setMessage(getString(R.string.offer_expired));
        }

        builder.setTitle(getString(R.string.all_offers_expired_reset))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
              }
            })
            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
              // Yes finishes the host activity with RESULT_OK; No only dismisses the dialog, and
              // polling stays stopped.
              public void onClick(DialogInterface dialog, int id) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
              }
            })
            .create()
            .show();
      }
    }
  }

  /**
   * The four show methods keep exactly one of the recycler, no-match, technical-difficulty and
   * pending panels visible.
   */
  private void showTechDifficulty() {
    recyclerHolder.setVisibility(View.GONE);
    noMatchHolder.setVisibility(View.GONE);
    techDiffHolder.setVisibility(View.VISIBLE);
    pendingHolder.setVisibility(View.GONE);
  }

  /**
   * When multiple lenders are disabled, the no-match state is shown as the technical-difficulty
   * panel instead.
   */
  private void showNoMatch() {
    if (!ConfigUtil.isMultipleLendersEnabled()) {
      showTechDifficulty();
      return;
    }
    recyclerHolder.setVisibility(View.GONE);
    noMatchHolder.setVisibility(View.VISIBLE);
    techDiffHolder.setVisibility(View.GONE);
    pendingHolder.setVisibility(View.GONE);
  }

  private void showResults() {
    recyclerHolder.setVisibility(View.VISIBLE);
    noMatchHolder.setVisibility(View.GONE);
    techDiffHolder.setVisibility(View.GONE);
    pendingHolder.setVisibility(View.GONE);

    // The MSRP details button is only ever made visible here, never hidden again.
    if (ConfigUtil.isMsrpDetailsEnabled()) {
      msrpDetailsButton.setVisibility(View.VISIBLE);
    }
  }

  private void showPending() {
    recyclerHolder.setVisibility(View.GONE);
    noMatchHolder.setVisibility(View.GONE);
    techDiffHolder.setVisibility(View.GONE);
    pendingHolder.setVisibility(View.VISIBLE);
  }

  /**
   * Only non-null submissions are copied, so indices in submissions can differ from those in the
   * response's list; openLender maps them back with indexOf.
   */
  private void updateSubmissions() {
    String status = statusResponse.getCreditApplicationStatus();

    submissions.clear();

    for (CreditApplicationSubmission submission : statusResponse
        .getCreditApplicationSubmissions()) {
      if (submission != null) {
        submissions.add(submission);
      }
    }

    // && binds tighter than ||, so this reads as EXPIRED, FAILURE or FAILED, or else sentCount
    // above 0 with pendingCount 0. For example, sent 2 and pending 0 enters the block, while sent
    // 2 and pending 1 does not.
    if (status.equalsIgnoreCase("EXPIRED") || status.equalsIgnoreCase("FAILURE") ||
        status.equalsIgnoreCase("FAILED") || statusResponse.getSentCount() > 0 &&
        statusResponse.getPendingCount() == 0) {
      thinkingBubble.setVisibility(View.GONE);

      // Records the current epoch milliseconds as a string under the credit-app update-date key.
      sharedPreferences.edit()
          .putString("com.garvolia.creditappupdatedate",
              System.currentTimeMillis() + "")
          .apply();
      checkAllOffersExpired();
    }

    if (lenderListAdapter != null) {
      // The adapter reads financingType while binding rows, so it is set before the redraw.
      lenderListAdapter.financingType = statusResponse.getFinanceType();
      lenderListAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Any exception, such as a null vehicle or a null used/new value, propagates to
   * showLenderMatchStatus, which then hides the header holder.
   */
  private void updateHeader() throws Exception {
    String headerFormat;
    Vehicle vehicle = statusResponse.getVehicle();

    // Used vehicles get a header without MSRP; new vehicles show MSRP either in a separate label
    // or inside the lease or finance header.
    if (vehicle.getUsedOrNew().equalsIgnoreCase(NewOrUsedVehicle.USED.toString())) {
      headerFormat =
          String.format(usedFormat, vehicle.getYear(), vehicle.getMake(), vehicle.getModel(),
              vehicle.getTrim());
      lenderListHeader.setText(headerFormat);
    } else {
      if (ConfigUtil.isMsrpLabelEnabled()) {
        msrpLabelHolder.setVisibility(View.VISIBLE);

        headerFormat =
            String.format(defaultFormat, vehicle.getYear(), vehicle.getMake(),
                vehicle.getModel(), vehicle.getTrim());
        lenderListHeader.setText(headerFormat);

        // NumberFormat.getInstance uses the default locale's grouping; for example, 32500 becomes
        // "$32,500" in a US locale before it is inserted into msrpFormat.
        String msrpValue = "$" + NumberFormat.getInstance().format(vehicle.getMsrp());
        msrpValue = String.format(msrpFormat, msrpValue);
        lenderlistHeaderMsrpValue.setText(msrpValue);
      } else {
        msrpLabelHolder.setVisibility(View.GONE);

        // Any finance type other than the LEASE name, compared case-insensitively, uses the
        // finance format.
        if (statusResponse.getFinanceType().equalsIgnoreCase(Car.FINANCING.LEASE.toString())) {
          String temp = ConfigUtil.isMultipleLendersEnabled() ? leaseFormatMultiple : leaseFormat;
          headerFormat =
              String.format(temp, vehicle.getYear(), vehicle.getMake(),
                  vehicle.getModel(), vehicle.getTrim(),
                  "$" + NumberFormat.getInstance().format(vehicle.getMsrp()));
        } else {
          String temp = ConfigUtil.isMultipleLendersEnabled() ? loanFormatMultiple : loanFormat;
          headerFormat =
              String.format(temp, vehicle.getYear(), vehicle.getMake(),
                  vehicle.getModel(), vehicle.getTrim(),
                  "$" + NumberFormat.getInstance().format(vehicle.getMsrp()));
        }
        lenderListHeader.setText(headerFormat);
      }
    }
  }

  /**
   * Opens an offer automatically only when launched from a deep link and exactly one submission is
   * APPROVED or CONDITIONAL; COUNTEROFFER is not counted. For example, statuses DECLINED,
   * APPROVED, COUNTEROFFER give a count of 1 and open position 1, an index into submissions, which
   * is what openLender expects.
   */
  private void autoSelectSingleApproved() {
    if (deepLinkEnabled) {
      int approvedCount = 0, position = 0;
      boolean lastWasApproved;

      for (int i = 0; i < submissions.size(); i++) {
        CreditApplicationSubmission submission = submissions.get(i);
        lastWasApproved =
            null != submission.getLenderOffer() && ("APPROVED".equalsIgnoreCase(
                submission.getLenderOffer().getOfferStatus()) || "CONDITIONAL".equalsIgnoreCase(
                submission.getLenderOffer().getOfferStatus()));

        if (lastWasApproved) {
          approvedCount++;
          position = i;
        }
      }

      // With zero or several approved offers nothing opens, and the flag is still cleared below.
      if (approvedCount == 1) {
        openLender(position);
      }

      // Only checked once, after the first results arrive
      deepLinkEnabled = false;
    }
  }

  /**
   * The feature switch is a string resource read with Boolean.valueOf, which is true only for
   * "true" in any letter case.
   */
  private void requestMarketScan(int offerPosition) {
    if (Boolean.valueOf(getString(R.string.enable_market_scan))) {
      Long offerId = null;
      try {
        CreditApplicationSubmission submission =
            statusResponse.getCreditApplicationSubmissions().get(offerPosition);
        if (submission != null) {
          LenderOffer lenderOffer = submission.getLenderOffer();
          if (lenderOffer != null) {
            offerId = lenderOffer.getLenderOfferId();
          }
        }
      } catch (Exception e) {
      }
      if (offerId != null) {
        presenter.fetchMarketScan(offerId);
      }
    }
  }

  @Override public final void onMatchLenderClicked(int offerPosition) {
    openLender(offerPosition);
  }

  /**
   * position indexes the filtered submissions list; indexOf locates the same submission in the
   * response's raw list, whose indices getSubmissionJson and isDeclinedOrExpiredOffer require.
   */
  private void openLender(int position) {
    int rawPosition =
        statusResponse.getCreditApplicationSubmissions().indexOf(submissions.get(position));
    requestMarketScan(rawPosition);

    // True sends the user to the web decision page; every other case, including a submission
    // flagged as expired, opens CreditDecisionLenderActivity.
    if (isDeclinedOrExpiredOffer(rawPosition)) {
      CreditApplicationSubmission submission = submissions.get(position);

      trackLenderAnalytics(submission, position);

      // Detailed submission
      String submissionJson = getSubmissionJson(rawPosition);
      String dealerJson = new Gson().toJson(statusResponse.getDealer());
      String vehicleJson = new Gson().toJson(statusResponse.getVehicle());

      // The URL for the lender decision page
      Uri baseUri = Uri.parse(RestClientConstants.getLenderDecisionUrl());

      // Building the final URI string
      Uri completedUri = baseUri.buildUpon().appendQueryParameter("dealer", dealerJson)
          .appendQueryParameter("vehicle", vehicleJson)
          .appendQueryParameter("decision", submissionJson)
          .appendQueryParameter("financeType", statusResponse.getFinanceType())
          .build();

      // The title starts as declined and switches to accepted for the approved-family statuses,
      // matched here without regard to case.
      String title = getString(R.string.lender_declined_title);
      LenderOffer submissionOffer = submission.getLenderOffer();

      if (submissionOffer != null && null != submissionOffer.getOfferStatus()) {
        String status = submissionOffer.getOfferStatus();
        if (status.equalsIgnoreCase("APPROVED") || status.equalsIgnoreCase(
            "CONDITIONAL") || status.equalsIgnoreCase(
            "COUNTEROFFER")) {
          title = getString(R.string.lender_accepted_title);
        }
      }

      // Approved offers get the select-offer web view carrying the application number, lender
      // code, offer and full response; others get a plain web view with only the title and URL.
      Intent webviewIntent =
          isApprovedOffer(submission) ? WebviewActivity.createSelectOfferIntent(getActivity(), title,
              completedUri.toString(), creditApplicationNumber, submission.getLenderCode(),
              submission.getLenderOffer(), statusResponse, submission)
              : WebviewActivity.createIntent(getActivity(), title, completedUri.toString());
      startActivity(webviewIntent);
    } else {
      CreditApplicationSubmission submission = submissions.get(position);

      String vendorName = submission.getLenderName();
      // Offer details are not sent on this path, so -1 and "" are used; position + 1 gives a
      // one-based rank out of submissions.size().
      AGAnalytics.trackLenderClicked(mixpanel, vendorName, "", -1, "", -1, -1, position + 1,
          submissions.size());

      // The decision screen receives the submission, dealer and vehicle as JSON strings under
      // these keys.
      Bundle bundle = new Bundle();
      String message = new Gson().toJson(submission);

      bundle.putString("com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstring",
          message);
      bundle.putString(
          "com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstringdealer",
          new Gson().toJson(statusResponse.getDealer()));
      bundle.putString(
          "com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstringvehicle",
          new Gson().toJson(statusResponse.getVehicle()));
      Intent intent = new Intent(getActivity(), CreditDecisionLenderActivity.class);
      intent.putExtras(bundle);
      getActivity().startActivity(intent);
    }
  }

  /**
   * Sends one lender-clicked event with whatever offer details exist; missing numbers stay -1 and
   * a missing rate stays "".
   */
  private void trackLenderAnalytics(final CreditApplicationSubmission creditApplicationSubmission,
      int position) {
    String vendorName = creditApplicationSubmission.getLenderName();

    if (creditApplicationSubmission.getLenderOffer() != null) {
      try {
        int loanAmount = -1, monthlyPayment = -1, term = -1;
        String loanStatus = creditApplicationSubmission.getLenderOffer().getOfferStatus();

        if (creditApplicationSubmission.getLenderOffer().getLoanAmount() != null) {
          // The cast truncates, so a loan amount of 25999.99 is reported as 25999.
          loanAmount =
              (int) creditApplicationSubmission.getLenderOffer().getLoanAmount().doubleValue();
        }

        if (creditApplicationSubmission.getLenderOffer().getMonthlyPayment() != null) {
          monthlyPayment = (int) creditApplicationSubmission.getLenderOffer()
              .getMonthlyPayment()
              .doubleValue();
        }

        String baserate = "";
        if (creditApplicationSubmission.getLenderOffer().getRate() != null) {
          // Double.toString gives, for example, "4.5" for a rate of 4.5.
          baserate =
              Double.toString(creditApplicationSubmission.getLenderOffer().getRate().doubleValue());
        }

        if (creditApplicationSubmission.getLenderOffer().getTerm() != null) {
          term = (int) creditApplicationSubmission.getLenderOffer()
              .getTerm()
              .longValue();
        }
        AGAnalytics.trackLenderClicked(mixpanel, vendorName, loanStatus, loanAmount, baserate,
            monthlyPayment, term, position + 1, submissions.size());
        // Returning here skips the fallback; if anything in the try throws, the call at the end
        // sends placeholders instead.
        return;
      } catch (Exception e) {

      }
    }

    AGAnalytics.trackLenderClicked(mixpanel, vendorName, "", -1, "", -1, -1, position + 1,
        submissions.size());
  }

  /**
   * The checks run in order and the first match wins: empty, FAILED or EXPIRED shows technical
   * difficulty and stops polling; BLOCKED shows no match while polling continues; a matched count
   * of -1 leaves the current panel; failed equal to matched, or matched 0, shows no match; sent
   * below 1 or pending below 0 shows pending; anything else shows results. For example, matched 3,
   * failed 1, sent 2, pending 1 shows results.
   */
  @Override public final void showLenderMatchStatus(LenderMatchStatusResponse status) {
    progressBar.setVisibility(View.GONE);

    swipeRefreshLayout.setRefreshing(false);

    String appStatus = status.getCreditApplicationStatus();
    if (TextUtils.isEmpty(appStatus) || "FAILED".equals(appStatus) || "EXPIRED".equals(appStatus)) {
      showTechDifficulty();
      if (handler != null) {
        handler.removeCallbacks(pollRunnable);
      }
      return;
    }

    if ("BLOCKED".equals(appStatus)) {
      showNoMatch();
      return;
    }

    // The progress and refresh indicators are already cleared above, so this early return only
    // keeps the current panel.
    if (-1 == status.getMatchedLendersCount()) {
      return;
    }

    if (status.getFailedCount() == status.getMatchedLendersCount() ||
        0 == status.getMatchedLendersCount() || (0 == status.getMatchedLendersCount() &&
        0 == status.getPendingCount())) {
      showNoMatch();
      return;
    }

    if (status.getSentCount() < 1 || status.getPendingCount() < 0) {
      showPending();
      return;
    }

    showResults();
    // The response is stored only after reaching the results branch, so earlier branches leave the
    // previous response in place for clicks.
    statusResponse = status;

    // updateSubmissions must run before autoSelectSingleApproved, which reads the refreshed
    // submissions list.
    updateSubmissions();
    autoSelectSingleApproved();

    // The holder is shown first and hidden again if building the header throws.
    try {
      vehicleDetailsHolder.setVisibility(View.VISIBLE);
      updateHeader();
    } catch (Exception e) {
      vehicleDetailsHolder.setVisibility(View.GONE);
    }
  }

  /**
   * Called when API call ends
   */
  @Override public final void hideLoading() {
    progressBar.setVisibility(View.GONE);

    swipeRefreshLayout.setRefreshing(false);
  }

  @Override public void showError(String errorMessage) {

  }

  /**
   * ACTION_DIAL opens the dialer with the support number filled in but does not place the call.
   */
  @OnClick(R.id.call_footer_btn) void onPhoneClicked() {
    String dial = "tel:" + getString(R.string.phone_number);
    Intent callFooterIntent = new Intent(Intent.ACTION_DIAL);
    callFooterIntent.setData(Uri.parse(dial));
    startActivity(callFooterIntent);
  }

  /**
   * Builds a send intent addressed to the support email with the help subject and lets the user
   * pick an app through a chooser.
   */
  @OnClick(R.id.email_footer_btn) void onEmailClicked() {
    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    emailIntent.setType("plain/text");
    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
        new String[] { getString(R.string.support_email) });
    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.help_subject));
    startActivity(Intent.createChooser(emailIntent, getString(R.string.app_name)));
  }
}
