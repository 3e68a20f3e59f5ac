/*
 * Sends user-interaction analytics to three backends through static helpers. Google Analytics gets
 * event and screen-view hits through a Tracker the caller passes in. Adjust gets events identified
 * only by a caller-supplied token. Mixpanel gets events, people-profile updates, super properties
 * and event timers through a caller-supplied MixpanelAPI. Each helper builds a fresh HitBuilders
 * event or JSONObject from fixed strings and its arguments and hands it to the SDK, so the class
 * keeps no state of its own. What carries over between calls lives inside the SDKs: registered
 * super properties ride on every later Mixpanel event, timers started by timeEvent are read by a
 * later track of the same name, and profile counters and lists accumulate.
 */
package com.garvolia.analytics;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.garvolia.application.GarvoliaApplication;
import com.domain.model.creditapplication.CreditCheck;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and there are no fields, so nothing has to be set up before use;
 * trackSessionEnded is the only helper that reads anything beyond its arguments, the application
 * instance. Helpers call their Tracker or MixpanelAPI without a null check; outside the few that
 * catch every Exception, a null one makes the call throw.
 */
public class AGAnalytics {

    /**
     * The three set calls fill the event category (&ec), action (&ea) and label (&el) parameters;
     * build() yields the parameter map that send() passes to the tracker. Every value here is
     * fixed, so each call sends an identical hit and only the number of hits carries information.
     */
    public static void trackConfirmTrimSelectLoan(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Confirm Trim");
        builder.set("&ea", "Select Loan");
        builder.set("&el", "Select Loan");

        _tracker.send(builder.build());
    }

    /**
     * Same category as trackConfirmTrimSelectLoan; only the action and label change to "Select
     * Lease", which lets the two choices be counted apart under one category.
     */
    public static void trackConfirmTrimSelectLease(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Confirm Trim");
        builder.set("&ea", "Select Lease");
        builder.set("&el", "Select Lease");

        _tracker.send(builder.build());
    }

    /**
     * Only the category is set, so this hit carries no action or label; every other event helper
     * in the class sets all three.
     */
    public static void trackTrimSelection(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Trim Selection");

        _tracker.send(builder.build());
    }

    /**
     * Category and action are the same fixed text, so the caller's _label is the only field that
     * tells one submitted page from another.
     */
    public static void trackPageSubmit(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Page Submit");
        builder.set("&ea", "Page Submit");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * One of the "Edit Fields" helpers, a group that also covers trade-in, annual mileage, term,
     * personal, employment, SSN and finance-details edits; the action names the field and the
     * label carries the caller's detail.
     */
    public static void trackDownPaymentEdit(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Edit Fields");
        builder.set("&ea", "Down Payment");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * Action "Trade-In" under "Edit Fields" keeps these edits separate from the "Trade-In"
     * category that trackTradeInSlider and its siblings use.
     */
    public static void trackTradeInEdit(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Edit Fields");
        builder.set("&ea", "Trade-In");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * The "Pro Tips" helpers (down payment, annual mileage, term) share one category; the action
     * names the tip's topic and _label is passed through unchanged.
     */
    public static void trackDownPaymentProTip(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Pro Tips");
        builder.set("&ea", "Down Payment");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackAnnualMileageProTip(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Pro Tips");
        builder.set("&ea", "Annual Mileage");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackTermProTip(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Pro Tips");
        builder.set("&ea", "Term");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * Pairs with trackAnnualMileageProTip: the action text is the same but the category differs,
     * so editing the field and opening its tip are reported separately.
     */
    public static void trackAnnualMileageEdit(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Edit Fields");
        builder.set("&ea", "Annual Mileage");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * The text "Term" appears as an action here and under "Pro Tips", and as a category for the
     * slider and input-box helpers; only the category field separates these cases.
     */
    public static void trackTermEdit(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Edit Fields");
        builder.set("&ea", "Term");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * All three values are fixed, so every review submission sends the same hit; the action "Tap
     * button" is shared with the sign-up, log-in and credit-app step helpers.
     */
    public static void trackCreditAppReviewSubmit(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Credit App Review");
        builder.set("&ea", "Tap button");
        builder.set("&el", "Submit");

        _tracker.send(builder.build());
    }

    /**
     * _label carries the caller's detail for the dealer button; no other helper uses the "Dealer
     * Details" category.
     */
    public static void trackSelectDealerButton(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Dealer Details");
        builder.set("&ea", "Select Dealer Button");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * The "Home" helpers (calculator, menu and the four step taps) differ only in their fixed
     * action and label strings and carry no caller data.
     */
    public static void trackCalculatorTapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Home");
        builder.set("&ea", "Tapped Calculator");
        builder.set("&el", "Calculator");

        _tracker.send(builder.build());
    }

    public static void trackHomeMenuTapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Home");
        builder.set("&ea", "Tapped Menu");
        builder.set("&el", "Home Menu");

        _tracker.send(builder.build());
    }

    /**
     * Sets the screen name (&cd) on the tracker itself rather than on a builder, so the value
     * stays on the tracker and goes out with its later hits until something sets &cd again.
     * Example: _imageName "front" gives the screen name "Image~front".
     */
    public static void trackImageScreenView(Tracker _tracker, String _imageName) {
        String screenName = "Image" + "~" + _imageName;

        _tracker.set("&cd", screenName);

        // The screen-view builder adds no fields of its own; the hit takes its screen name from
        // the tracker value set just above, which is why that set has to come first.
        _tracker.send(
                new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * The four step helpers send action "Tapped Step N" under "Home", with N the step's number;
     * their labels are fixed texts.
     */
    public static void trackStep1Tapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Home");
        builder.set("&ea", "Tapped Step 1");
        builder.set("&el", "Choose Car");

        _tracker.send(builder.build());
    }

    public static void trackStep2Tapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Home");
        builder.set("&ea", "Tapped Step 2");
        builder.set("&el", "Choose Dealer.");

        _tracker.send(builder.build());
    }

    public static void trackStep3Tapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Home");
        builder.set("&ea", "Tapped Step 3");
        builder.set("&el", "Step 3 Apply for financing.");

        _tracker.send(builder.build());
    }

    public static void trackStep4Tapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "Home");
        builder.set("&ea", "Tapped Step 4");
        builder.set("&el", "Select Your Lender.");

        _tracker.send(builder.build());
    }

    /**
     * _label carries the chosen make; "Car Selection" is used only by this helper.
     */
    public static void trackMakeSelected(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Car Selection");
        builder.set("&ea", "Make");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * List and map selections share the "Find a Dealership" category and differ only in action, so
     * reports can split them while still counting both under one category.
     */
    public static void trackSelectDealerList(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Find a Dealership");
        builder.set("&ea", "Select Dealer List");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackSelectDealerMap(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Find a Dealership");
        builder.set("&ea", "Select Dealer Map");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * Allowed and declined differ only in the label, "Yes" or "No", under the shared action "Allow
     * Location Access".
     */
    public static void trackLocationAllowed(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Find a Dealership");
        builder.set("&ea", "Allow Location Access");
        builder.set("&el", "Yes");

        _tracker.send(builder.build());
    }

    public static void trackLocationDeclined(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Find a Dealership");
        builder.set("&ea", "Allow Location Access");
        builder.set("&el", "No");

        _tracker.send(builder.build());
    }

    /**
     * Builds exactly the same category, action and label as trackLocationDeclined, so a hit sent
     * from here cannot be told apart from one sent by that helper.
     */
    public static void trackLocationDeclinedRepeat(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Find a Dealership");
        builder.set("&ea", "Allow Location Access");
        builder.set("&el", "No");

        _tracker.send(builder.build());
    }

    /**
     * Sign-up and log-in each have their own category but share the action "Tap button"; the label
     * is the fixed button text.
     */
    public static void trackSignUpTapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Sign Up");
        builder.set("&ea", "Tap button");
        builder.set("&el", "Create and Continue");

        _tracker.send(builder.build());
    }

    public static void trackLogInTapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Log In");
        builder.set("&ea", "Tap button");
        builder.set("&el", "Log In And Continue");

        _tracker.send(builder.build());
    }

    /**
     * For the personal, employment and SSN edit helpers the label repeats the action text, so
     * neither field carries caller data.
     */
    public static void trackPersonalInfoEdit(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Edit Fields");
        builder.set("&ea", "Personal Information");
        builder.set("&el", "Personal Information");

        _tracker.send(builder.build());
    }

    public static void trackEmploymentInfoEdit(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Edit Fields");
        builder.set("&ea", "Employment Information");
        builder.set("&el", "Employment Information");

        _tracker.send(builder.build());
    }

    public static void trackSsnEdit(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Edit Fields");
        builder.set("&ea", "SSN");
        builder.set("&el", "SSN");

        _tracker.send(builder.build());
    }

    /**
     * _financeValue goes out as the label exactly as passed, so whatever value the caller supplies
     * appears in the hit.
     */
    public static void trackFinanceDetailsEdit(Tracker _tracker, String _financeValue) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Edit Fields");
        builder.set("&ea", "Finance Details");
        builder.set("&el", _financeValue);

        _tracker.send(builder.build());
    }

    /**
     * Each credit-application step has its own category with the fixed action "Tap button" and
     * label "Next"; the category alone identifies the step.
     */
    public static void trackCreditAppEmploymentNext(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Credit App Employment");
        builder.set("&ea", "Tap button");
        builder.set("&el", "Next");

        _tracker.send(builder.build());
    }

    public static void trackCreditAppSsnNext(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Credit App SSN");
        builder.set("&ea", "Tap button");
        builder.set("&el", "Next");

        _tracker.send(builder.build());
    }
    public static void trackCreditAppPersonalInfoNext(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Credit Application Personal Info");
        builder.set("&ea", "Tap button");
        builder.set("&el", "Next");

        _tracker.send(builder.build());
    }

    /**
     * Shares the category of trackCreditAppPersonalInfoNext, with the label "Scan my ID" in place
     * of "Next", so both buttons on that step count under one category.
     */
    public static void trackScanIdTapped(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Credit Application Personal Info");
        builder.set("&ea", "Tap button");
        builder.set("&el", "Scan my ID");

        _tracker.send(builder.build());
    }

    /**
     * All values are fixed; the "Coming Soon" category and the action "Submit button" appear only
     * here.
     */
    public static void trackKeepUpdatedSubmit(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Coming Soon");
        builder.set("&ea", "Submit button");
        builder.set("&el", "Keep me Updated");

        _tracker.send(builder.build());
    }

    /**
     * The "Down Payment" category helpers fix the action to name the control used (input, wheel or
     * slider) and pass the caller's label through.
     */
    public static void trackDownPaymentInput(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Down Payment");
        builder.set("&ea", "Input");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackDownPaymentWheel(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Down Payment");
        builder.set("&ea", "Down Payment wheel");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackDownPaymentSlider(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Down Payment");
        builder.set("&ea", "Slider");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * General form of the three helpers above: the caller picks both action and label, so any
     * other control can report under the same category.
     */
    public static void trackDownPaymentEvent(Tracker _tracker, String _eventAction, String _eventlabel) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Down Payment");
        builder.set("&ea", _eventAction);
        builder.set("&el", _eventlabel);

        _tracker.send(builder.build());
    }

    public static void trackClosePage(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Close Page");
        builder.set("&ea", "Close Page");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * MSRP, Term and Trade-In follow one pattern: fixed "Slider" and "Input Box" actions, and for
     * MSRP and Trade-In a general helper that takes both action and label from the caller.
     */
    public static void trackMsrpSlider(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.set("&ec", "MSRP");
        builder.set("&ea", "Slider");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackMsrpInputBox(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "MSRP");
        builder.set("&ea", "Input Box");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    /**
     * Passing "Slider" or "Input Box" as _eventAction produces the same hit as trackMsrpSlider or
     * trackMsrpInputBox.
     */
    public static void trackMsrpEvent(Tracker _tracker, String _eventAction, String _eventlabel) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "MSRP");
        builder.set("&ea", _eventAction);
        builder.set("&el", _eventlabel);

        _tracker.send(builder.build());
    }

    public static void trackTermSlider(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Term");
        builder.set("&ea", "Slider");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackTermInputBox(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Term");
        builder.set("&ea", "Input Box");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackTradeInSlider(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Trade-In");
        builder.set("&ea", "Slider");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackTradeInInputBox(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Trade-In");
        builder.set("&ea", "Input Box");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackTradeInEvent(Tracker _tracker, String _eventAction, String _eventlabel) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Trade-In");
        builder.set("&ea", _eventAction);
        builder.set("&el", _eventlabel);

        _tracker.send(builder.build());
    }

    /**
     * APR and Tax Rate have an input-box helper and a general helper but no slider helper; a
     * slider action can still be sent through trackAprEvent or trackTaxRateEvent.
     */
    public static void trackAprInputBox(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "APR");
        builder.set("&ea", "Input Box");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackAprEvent(Tracker _tracker, String _eventAction, String _eventlabel) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "APR");
        builder.set("&ea", _eventAction);
        builder.set("&el", _eventlabel);

        _tracker.send(builder.build());
    }

    public static void trackTaxRateInputBox(Tracker _tracker, String _label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Tax Rate");
        builder.set("&ea", "Input Box");
        builder.set("&el", _label);

        _tracker.send(builder.build());
    }

    public static void trackTaxRateEvent(Tracker _tracker, String _eventAction, String _eventlabel) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Tax Rate");
        builder.set("&ea", _eventAction);
        builder.set("&el", _eventlabel);

        _tracker.send(builder.build());
    }

    /**
     * "Estimated Amount Financed" and "Interest" have only the general form, so the caller
     * supplies every action and label under these categories.
     */
    public static void trackAmountFinancedEvent(Tracker _tracker, String _eventAction, String _eventlabel) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Estimated Amount Financed");
        builder.set("&ea", _eventAction);
        builder.set("&el", _eventlabel);

        _tracker.send(builder.build());
    }

    public static void trackInterestEvent(Tracker _tracker, String _eventAction, String _eventlabel) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Interest");
        builder.set("&ea", _eventAction);
        builder.set("&el", _eventlabel);

        _tracker.send(builder.build());
    }

    /**
     * The action is fixed to "Link"; _eventlabel tells which disclosure link was used.
     */
    public static void trackFinancingDisclosureLink(Tracker _tracker, String _eventlabel) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "Financing Disclosure");
        builder.set("&ea", "Link");
        builder.set("&el", _eventlabel);

        _tracker.send(builder.build());
    }

    /**
     * All three values are fixed, so every call sends an identical hit.
     */
    public static void trackOffersViewed(Tracker _tracker) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

         builder.set("&ec", "offers-viewed");
        builder.set("&ea", "Push Tapped");
        builder.set("&el", "Viewed");

        _tracker.send(builder.build());
    }

    /**
     * Wraps _token in a new AdjustEvent and passes it straight to the Adjust SDK; no revenue,
     * callback or partner parameters are added, so the token alone decides which event is
     * recorded.
     */
    public static void trackAdjustEventOne(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same body as trackAdjustEventOne; the ten numbered helpers differ only in name, so the event
     * recorded depends entirely on the token the caller passes.
     */
    public static void trackAdjustEventTwo(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackAdjustEventThree(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackAdjustEventFour(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackAdjustEventFive(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackAdjustEventSix(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackAdjustEventSeven(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackAdjustEventEight(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackAdjustEventNine(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackAdjustEventTen(String _token) {
        AdjustEvent adjustEvent = new AdjustEvent(_token);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Each put runs inside a try whose JSONException is ignored; if one put throws, the puts after
     * it in that try are skipped, but the event is still sent with whatever keys were added.
     * Example: step 3 and card "Done" give {"Step": 3, "Status": "Done"}.
     */
    public static void trackHomeStepClicked(MixpanelAPI _mixpanelAPI, int _homeStep, String _homeCardName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Step", _homeStep);
            properties.put("Status", _homeCardName);
        } catch (JSONException e) {

        }
        _mixpanelAPI.track("Clicked Home Step", properties);
    }

    /**
     * A _homeStep of -1 leaves out "Home Step Enabled"; any other value, 0 included, is written as
     * text, so 2 becomes "Active Step 2".
     */
    public static void trackCalculatorClicked(MixpanelAPI _mixpanelAPI, String _currentPage, int _homeStep) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Page Name", _currentPage);
            if (_homeStep != -1) {
                properties.put("Home Step Enabled", "Active Step " + _homeStep);
            }
        } catch (JSONException e) {

        }
        // The profile counter goes up on every call, before the event is sent and whatever
        // happened while the properties were built.
        _mixpanelAPI.getPeople().increment("Number of Calculator Clicks", 1);
        _mixpanelAPI.track("Clicked Calculator", properties);
    }

    /**
     * Same properties as trackCalculatorClicked: pass -1 as `_homeStep` to leave out "Home Step
     * Enabled".
     */
    public static void trackFinancialDisclosures(MixpanelAPI _mixpanelAPI, String _currentPage, int _homeStep) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Page Name", _currentPage);
            if (_homeStep != -1) {
                properties.put("Home Step Enabled", "Active Step " + _homeStep);
            }
        } catch (JSONException e) {

        }
        // Unlike trackCalculatorClicked, no profile counter is incremented; the event is the only
        // record of these clicks.
        _mixpanelAPI.track("Clicked Financial Disclosures", properties);
    }

    /**
     * There is no -1 check here, so _homeStep is always written; -1 becomes "Active Step -1".
     */
    public static void trackMenuClicked(MixpanelAPI _mixpanelAPI, int _homeStep) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Home Step Enabled", "Active Step " + _homeStep);
        } catch (JSONException e) {

        }
        _mixpanelAPI.track("Clicked Menu", properties);
    }

    /**
     * _newUsedTab is sent as given under "New or Used Tab"; no other helper sends this event name.
     */
    public static void trackMakeEngagement(MixpanelAPI _mixpanelAPI, String _newUsedTab) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("New or Used Tab", _newUsedTab);
        } catch (JSONException e) {

        }
        _mixpanelAPI.track("Selected Make Engagement", properties);
    }

    /**
     * Nothing is tracked here: the helper updates the profile, registers the properties as super
     * properties so they ride on every later event, and starts the "Selected Make" timer.
     */
    public static void trackMakeSelectedEvent(MixpanelAPI _mixpanelAPI, String _selectedMakeFrom, String _vehicleMake) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Vehicle Make", _vehicleMake);
            // The new/used value is fixed to "New" in both the super properties and the profile,
            // overwriting a "Used" value that trackNewUsedTab may have set earlier.
            properties.put("New/Used Vehicle", "New");
            properties.put("Selected Make From", _selectedMakeFrom);
        } catch (JSONException e) {

        }

        // "Number of Makes Selected" rises by one and "Make Selection List" gains the make on
        // every call, repeats included, while "Vehicle Make" keeps only the latest value.
        _mixpanelAPI.getPeople().increment("Number of Makes Selected", 1);
        _mixpanelAPI.getPeople().append("Make Selection List", _vehicleMake);
        _mixpanelAPI.getPeople().set("Vehicle Make", _vehicleMake);
        _mixpanelAPI.getPeople().set("New/Used Vehicle", "New");

        _mixpanelAPI.registerSuperProperties(properties);
        // timeEvent records a start time, so a later track of "Selected Make" carries the time
        // elapsed since this call.
        _mixpanelAPI.timeEvent("Selected Make");
    }

    /**
     * Writes "Used" or "New" twice, once into the super properties and once onto the profile, so
     * both hold the same value after each tab switch.
     */
    public static void trackNewUsedTab(MixpanelAPI _mixpanelAPI, boolean _isUsed){
        JSONObject properties = new JSONObject();
        try {
            if (_isUsed) {
                properties.put("New/Used Vehicle", "Used");
            } else {
                properties.put("New/Used Vehicle", "New");
            }
        } catch (JSONException e) {}

        if (_isUsed) {
            _mixpanelAPI.getPeople().set("New/Used Vehicle", "Used");
        } else {
            _mixpanelAPI.getPeople().set("New/Used Vehicle", "New");
        }

        _mixpanelAPI.registerSuperProperties(properties);
        // Starts the same "Selected Make" timer as trackMakeSelectedEvent; the later of the two
        // calls sets the start time that a "Selected Make" event measures from.
        _mixpanelAPI.timeEvent("Selected Make");
    }

    /**
     * The boolean is registered as the super property "Location Access", so every later event
     * carries the latest answer; despite its name, the local feeds super properties only, and no
     * profile field or event is written.
     */
    public static void trackLocationPermissionPrompt(MixpanelAPI _mixpanelAPI, boolean _allowed){
        JSONObject people = new JSONObject();
        try {
            people.put("Location Access", _allowed);

        } catch (JSONException e) {
        }
        _mixpanelAPI.registerSuperProperties(people);
        // Starts a timer for a later "Permission Prompt" event; nothing is tracked here.
        _mixpanelAPI.timeEvent("Permission Prompt");
    }

    /**
     * Like trackMakeSelectedEvent, this only updates the profile, registers super properties and
     * starts a timer ("Selected Model"). The model is appended to "Model Selection List" on every
     * call, so picking it again lists it again.
     */
    public static void trackModelSelected(MixpanelAPI _mixpanelAPI, String _selectedModelFrom, String _selectedModel) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Selected Model From", _selectedModelFrom);
            properties.put("Vehicle Model", _selectedModel);

            if (!TextUtils.isEmpty("")) {
                properties.put("Starting MSRP", "");
            }
        } catch (JSONException e) {

        }

        _mixpanelAPI.getPeople().increment("Number of Models Selected", 1);
        _mixpanelAPI.getPeople().append("Model Selection List", _selectedModel);
        _mixpanelAPI.getPeople().set("Vehicle Model", _selectedModel);

        _mixpanelAPI.registerSuperProperties(properties);
        _mixpanelAPI.timeEvent("Selected Model");
    }

    /**
     * Registers "Vehicle Year" as a super property and starts the "Selected Year - Used" timer;
     * trackTrimSelected also advances the year counter and list updated here.
     */
    public static void trackYearSelected(MixpanelAPI _mixpanelAPI, String _selectedYear){
        JSONObject properties = new JSONObject();
        try {
            properties.put("Vehicle Year", _selectedYear);

        } catch (JSONException e) {

        }
        _mixpanelAPI.getPeople().increment("Number of Years Selected", 1);
        _mixpanelAPI.getPeople().append("Year Selection List", _selectedYear);
        _mixpanelAPI.getPeople().set("Vehicle Year", _selectedYear);

        _mixpanelAPI.registerSuperProperties(properties);
        _mixpanelAPI.timeEvent("Selected Year - Used");
    }

    /**
     * The trim goes into a super property and onto the profile under the same key "Last Trim
     * Confirmed", and the "Confirm Trim Used" timer starts; no event is sent.
     */
    public static void trackTrimConfirmed(MixpanelAPI _mixpanelAPI, String _selectedTrim){
        JSONObject properties = new JSONObject();
        try {
            properties.put("Last Trim Confirmed", _selectedTrim);

        } catch (JSONException e) {

        }
        _mixpanelAPI.getPeople().increment("Number of Trims Confirmed", 1);
        _mixpanelAPI.getPeople().set("Last Trim Confirmed", _selectedTrim);

        _mixpanelAPI.registerSuperProperties(properties);
        _mixpanelAPI.timeEvent("Confirm Trim Used");
    }

    /**
     * The tab is added only when non-null and non-empty, so without a tab the event goes out with
     * no properties rather than an empty value.
     */
    public static void trackYearsTabSelectTrim(MixpanelAPI _mixpanelAPI, String _yearsTab) {
        JSONObject properties = new JSONObject();
        try {
            if (_yearsTab != null && !_yearsTab.equalsIgnoreCase("")) {
                properties.put("Years Tab", _yearsTab);
            }

        } catch (JSONException e) {

        }

        _mixpanelAPI.track("Select Trim Engagement", properties);
    }

    /**
     * Builds two objects: properties go only with this "Selected Trim Next" event, while people is
     * registered as super properties, so MSRP, year and "AG Trim ID" ride on later events too.
     * _hasStartingMsrp is reported as "Lease Availability".
     */
    public static void trackTrimSelected(MixpanelAPI _mixpanelAPI, String _selectedTrim, boolean _hasStartingMsrp, int _startingMsrp,
                                         String _selectedYear, Long _agTrimId){
        JSONObject properties = new JSONObject();
        try {
            properties.put("Trim Selected", _selectedTrim);
            properties.put("Lease Availability", _hasStartingMsrp);
            properties.put("AG Trim ID", _agTrimId);

        } catch (JSONException e) {

        }
        JSONObject people = new JSONObject();
        try {
            people.put("MSRP", _startingMsrp);
            people.put("Vehicle Year", _selectedYear);
            people.put("AG Trim ID", _agTrimId);

        } catch (JSONException e) {

        }

        _mixpanelAPI.getPeople().append("Trim Selection List", _selectedTrim);
        _mixpanelAPI.getPeople().increment("Number of Trims Selected", 1);
        // Integer.valueOf boxes the MSRP so the profile stores it as a number; the same value also
        // went into the super properties above.
        _mixpanelAPI.getPeople().set("MSRP", Integer.valueOf(_startingMsrp));
        // Each call of this helper or of trackYearSelected adds one to "Number of Years Selected"
        // and appends the year to its list.
        _mixpanelAPI.getPeople().increment("Number of Years Selected", 1);
        _mixpanelAPI.getPeople().append("Year Selection List", _selectedYear);
        _mixpanelAPI.getPeople().set("Vehicle Year", _selectedYear);
        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.track("Selected Trim Next", properties);
    }

    /**
     * The "Dealer Engagement" helpers each send one key (map or list, search, location access,
     * icon click), so the key present tells the interaction apart.
     */
    public static void trackDealerMapOrList(MixpanelAPI _mixpanelAPI, String _mapOrList) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Map or List", _mapOrList);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Dealer Engagement", properties);
    }

    /**
     * "Searched Dealership" is sent as the text "True", not as a boolean like the flags of the
     * "Confirm Dealer Engagement" helpers.
     */
    public static void trackDealerSearched(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Searched Dealership", "True");
        } catch (JSONException e) {}
        _mixpanelAPI.track("Dealer Engagement", properties);
    }

    /**
     * Both branches send the same event; only the value differs, written as the text "Allowed" or
     * "Declined" rather than the boolean passed in.
     */
    public static void trackDealerLocationAccess(MixpanelAPI _mixpanelAPI, boolean _accessAllowed) {
        JSONObject properties = new JSONObject();
        if (_accessAllowed) {
            try {
                properties.put("Allowed Location Access", "Allowed");
            } catch (JSONException e) {}
            _mixpanelAPI.track("Dealer Engagement", properties);
        } else {
            try {
                properties.put("Allowed Location Access", "Declined");
            } catch (JSONException e) {}
            _mixpanelAPI.track("Dealer Engagement", properties);
        }
    }

    public static void trackDealerIconClicked(MixpanelAPI _mixpanelAPI, String _dealerName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Dealer Icon in Map", _dealerName);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Dealer Engagement", properties);
    }

    /**
     * Selection source and dealer name go only with this event, while "AG Dealer ID" is registered
     * as a super property so later events carry it; the profile counter rises on every call.
     */
    public static void trackDealerSelected(MixpanelAPI _mixpanelAPI, String _selectedDealerMapOrList, String _dealerName, Long _agDealerId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Selected From", _selectedDealerMapOrList);
            properties.put("Dealer Name", _dealerName);
        } catch (JSONException e) {}

        JSONObject people = new JSONObject();
        try {
            people.put("AG Dealer ID", _agDealerId);
        } catch (JSONException e) {

        }

        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.getPeople().increment("Number of Dealers Selected", 1);
        _mixpanelAPI.track("Selected Dealer Next", properties);
    }

    /**
     * The "Confirm Dealer Engagement" helpers each send one boolean key set to true, so only the
     * key name tells website, email, phone, hours, directions and edit taps apart.
     */
    public static void trackDealerWebsiteClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Dealer Website", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Confirm Dealer Engagement", properties);
    }

    public static void trackDealerEmailClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Dealer Email", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Confirm Dealer Engagement", properties);
    }

    public static void trackDealerPhoneClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Dealer Phone Number", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Confirm Dealer Engagement", properties);
    }

    public static void trackDealerHoursClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Dealer Hours", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Confirm Dealer Engagement", properties);
    }

    public static void trackDealerDirectionsClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Dealer Directions", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Confirm Dealer Engagement", properties);
    }

    public static void trackDealerEditTapped(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped Edit", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Confirm Dealer Engagement", properties);
    }

    /**
     * Delegates with a null dealer id, which the callee skips, so an "AG Dealer ID" super property
     * registered earlier stays unchanged.
     */
    public static void trackDealerConfirmed(MixpanelAPI _mixpanelAPI, String _dealerWebsite, String _dealerEmail,
                                            String _dealerPhoneNumber, String _dealer) {
        trackDealerConfirmedWithId(_mixpanelAPI, _dealerWebsite, _dealerEmail, _dealerPhoneNumber, _dealer, null);
    }

    /**
     * Contact details travel only with the "Confirmed Dealer Next" event. The dealer is registered
     * as the "Last Dealer Confirmed" super property and written to the profile, whose list gains
     * it on every call.
     */
    public static void trackDealerConfirmedWithId(MixpanelAPI _mixpanelAPI, String _dealerWebsite, String _dealerEmail,
                                            String _dealerPhoneNumber, String _dealer, Long _agDealerId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Dealer Website", _dealerWebsite);
            properties.put("Dealer Email", _dealerEmail);
            properties.put("Dealer Phone Number", _dealerPhoneNumber);

        } catch (JSONException e) {

        }
        JSONObject people = new JSONObject();
        try {
            people.put("Last Dealer Confirmed", _dealer);
            // The id is added only when given, because trackDealerConfirmed passes null.
            if (_agDealerId != null) {
                people.put("AG Dealer ID", _agDealerId);
            }

        } catch (JSONException e) {

        }
        _mixpanelAPI.getPeople().set("Last Dealer Confirmed", _dealer);
        _mixpanelAPI.getPeople().append("Dealer Confirmed List", _dealer);
        _mixpanelAPI.getPeople().increment("Number of Dealers Confirmed", 1);
        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.track("Confirmed Dealer Next", properties);
    }

    /**
     * The opt-in flag goes into the event and, boxed with Boolean.valueOf, onto the profile; the
     * submit result goes only into the event.
     */
    public static void trackMarketingOptIn(MixpanelAPI _mixpanelAPI, boolean _didOptIn, boolean _wasSubmitted) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Marketing Opt-in", _didOptIn);
            properties.put("Submit Success", _wasSubmitted);

        } catch (JSONException e) {

        }
        _mixpanelAPI.getPeople().set("Marketing Opt-in", Boolean.valueOf(_didOptIn));
        _mixpanelAPI.track("Coming Soon Submit", properties);
    }

    /**
     * Properties hold only the Next outcome and status. Every confirmed financing figure goes into
     * people, which becomes super properties, so later events carry the confirmed deal; some
     * figures are also written to the profile below.
     */
    public static void trackFinancingConfirmed(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful, boolean _isLease, boolean _isVehicleUsed,
                                               boolean _isTradeInEnabled, int _confirmedTerm, int _confirmedDownPayment, int _confirmedTradeIn, int _confirmedAnnualMileage,
                                               int _confirmedVehiclePrice, int _confirmedVehicleMileage, String _confirmedVehicleVIN, int _confirmedAmountRequested, String _nextStatus, String _trim) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Next Successful", _clickedNextSuccessful);
            properties.put("Next Status", _nextStatus);

        } catch (JSONException e) {

        }
        JSONObject people = new JSONObject();
        try {
            people.put("Enabled Trade-In", _isTradeInEnabled);
            people.put("Confirmed Term", _confirmedTerm);
            people.put("Confirmed Down Payment", _confirmedDownPayment);
            people.put("Confirmed Trade-In", _confirmedTradeIn);
            people.put("Confirmed Vehicle Price", _confirmedVehiclePrice);
            people.put("Vehicle Trim", _trim);

            // Lease and loan record different figures. Example: _isLease true adds "Confirmed
            // Annual Mileage" and "Financing Type" "Lease" and ignores _isVehicleUsed. _isLease
            // false with _isVehicleUsed true adds "Confirmed Amount Requested", "Loan", "Used -
            // Vehicle Mileage" and "Used - VIN".
            if (_isLease) {
                people.put("Confirmed Annual Mileage", _confirmedAnnualMileage);
                people.put("Financing Type", "Lease");

            } else {
                people.put("Confirmed Amount Requested", _confirmedAmountRequested);
                people.put("Financing Type", "Loan");

                if (_isVehicleUsed) {
                    people.put("Used - Vehicle Mileage", _confirmedVehicleMileage);
                    people.put("Used - VIN", _confirmedVehicleVIN);
                }
            }
        } catch (JSONException e) {

        }

        // The profile gets price and amount requested for both financing types, so a lease still
        // writes _confirmedAmountRequested to the profile even though that figure is left out of
        // its super properties.
        _mixpanelAPI.getPeople().set("Confirmed Vehicle Price", Integer.valueOf(_confirmedVehiclePrice));
        _mixpanelAPI.getPeople().set("Confirmed Amount Requested", Integer.valueOf(_confirmedAmountRequested));
        _mixpanelAPI.getPeople().increment("Next Open Credit App Count", 1);
        // currentDate returns an empty string if formatting fails, so this profile date can be
        // blank.
        _mixpanelAPI.getPeople().set("Last Date Completed Open Credit App", currentDate());
        _mixpanelAPI.getPeople().set("Vehicle Trim", _trim);
        // Same lease-or-loan choice as the branch above, written to the profile so it matches the
        // super property.
        _mixpanelAPI.getPeople().set("Financing Type", _isLease ? "Lease" : "Loan");

        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.track("Confirm Financing", properties);
    }

    /**
     * The "Tapped Edit" key is also sent by trackDealerEditTapped and trackFinancingEditTapped;
     * only the event name tells the three screens apart.
     */
    public static void trackConfirmDetailsEdit(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped Edit", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Confirm Details Engagement", properties);
    }

    /**
     * The same object is both registered as a super property and sent with this event, so "Scanned
     * License" also rides on later events until it is registered again.
     */
    public static void trackLicenseScanned(MixpanelAPI _mixpanelAPI, boolean _didScan) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Scanned License", _didScan);
        } catch (JSONException e) {}
        _mixpanelAPI.registerSuperProperties(properties);
        _mixpanelAPI.track("Clicked License Scan", properties);
    }

    /**
     * _editAddress is sent as "Move-In Previous Info"; no other helper sends this event name.
     */
    public static void trackMoveInPreviousInfo(MixpanelAPI _mixpanelAPI, boolean _editAddress) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Move-In Previous Info", _editAddress);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Personal Engagement", properties);
    }

    /**
     * The sign-up result and account id go with the event; the date, the logged-in flag (equal to
     * _apiSuccess) and the source are registered as super properties so later events carry them.
     */
    public static void trackSignUp(MixpanelAPI _mixpanelAPI, boolean _apiSuccess, Long _agId, String _signedUpFrom) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Sign Up Successful", _apiSuccess);
            if (_agId != null) {
                properties.put("AG Account ID", _agId);
            }
        } catch (JSONException e) {}

        JSONObject people = new JSONObject();
        try {
            people.put("Date Signed Up", currentDate());
            people.put("Logged In", _apiSuccess);
            people.put("Signed Up From", _signedUpFrom);

        } catch (JSONException e) {}

        // The account id reaches the profile only when present, so a call without an id leaves an
        // earlier profile id alone.
        if (_agId != null) {
            _mixpanelAPI.getPeople().set("AG Account ID", _agId);
        }
        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.track("Clicked Sign Up", properties);
    }

    /**
     * Same split as trackSignUp: the result and id go with the event, while the logged-in flag and
     * source become super properties.
     */
    public static void trackLogIn(MixpanelAPI _mixpanelAPI, boolean _apiSuccess, Long _agId, String _loggedInFrom) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Log In Successful", _apiSuccess);
            if (_agId != null) {
                properties.put("AG Account ID", _agId);
            }
        } catch (JSONException e) {}

        JSONObject people = new JSONObject();
        try {
            people.put("Logged In", _apiSuccess);
            people.put("Logged In From", _loggedInFrom);

        } catch (JSONException e) {

        }
        // The last-login date and the lifetime login count are updated on every call, including
        // when _apiSuccess is false.
        _mixpanelAPI.getPeople().set("Last Date Logged In", currentDate());
        _mixpanelAPI.getPeople().increment("Number of lifetime logins", 1);
        if (_agId != null) {
            _mixpanelAPI.getPeople().set("AG Account ID", _agId);
        }
        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.track("Clicked Log In", properties);
    }

    public static void trackLinkedInConnect(MixpanelAPI _mixpanelAPI, boolean _didConnect) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Connected LinkedIn", _didConnect);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked LinkedIn Connect", properties);
    }

    /**
     * _editEmployer is sent as "Start Date Previous Info" under the employment engagement event.
     */
    public static void trackStartDatePreviousInfo(MixpanelAPI _mixpanelAPI, boolean _editEmployer) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Start Date Previous Info", _editEmployer);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Employment Engagement", properties);
    }

    /**
     * The "Credit App Review Engagement" helpers each send one flag; they and the edit helpers
     * below, which also update the profile, all share this event name.
     */
    public static void trackEditTradeIn(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Trade-In Info", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    public static void trackEditSsn(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit SSN", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    public static void trackEditFinanceInfo(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Finance Info", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    public static void trackEditPersonalInfo(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Personal Info", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    public static void trackEditEmploymentInfo(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Employment Info", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    /**
     * Date of birth is written to the profile before the event is built; the event only flags
     * "Edit Personal Info", the key trackEditPersonalInfo also sends.
     */
    public static void trackDateOfBirthEdit(MixpanelAPI _mixpanelAPI, String _dateOfBirth) {
        _mixpanelAPI.getPeople().set("Date of Birth", _dateOfBirth);
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Personal Info", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    /**
     * All four profile fields are set without checks, so null or empty arguments are written as
     * given; the residence Next helpers further down skip empty values instead.
     */
    public static void trackResidenceEdit(MixpanelAPI _mixpanelAPI, String _status, String _zipCode,
                                          String _moveInDate, String _rentPayment){
        _mixpanelAPI.getPeople().set("Zip Code Entered", _zipCode);
        _mixpanelAPI.getPeople().set("Housing Status", _status);
        _mixpanelAPI.getPeople().set("Move-In Date", _moveInDate);
        _mixpanelAPI.getPeople().set("Rent Payment", _rentPayment);
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Residence Info", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    /**
     * Same unconditional writes as trackResidenceEdit, for six employment and income fields; the
     * event flag matches trackEditEmploymentInfo.
     */
    public static void trackEmploymentEdit(MixpanelAPI _mixpanelAPI, String _jobTitle,
                                           String _startDate, String _employmentIncome, String _employmentIncomePeriod,
                                           String _previousIncome, String _previousIncomePeriod) {
        _mixpanelAPI.getPeople().set("Job Title", _jobTitle);
        _mixpanelAPI.getPeople().set("Employment Start Date", _startDate);
        _mixpanelAPI.getPeople().set("Current Income", _employmentIncome);
        _mixpanelAPI.getPeople().set("Current Income Frequency", _employmentIncomePeriod);
        _mixpanelAPI.getPeople().set("Previous Income", _previousIncome);
        _mixpanelAPI.getPeople().set("Previous Income Frequency", _previousIncomePeriod);
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Employment Info", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    /**
     * Three other-income fields are written as given; no other helper sends the event key "Edit
     * Other Income Info".
     */
    public static void trackOtherIncomeEdit(MixpanelAPI _mixpanelAPI, String _otherIncome, String _otherIncomePeriod, String _otherIncomeType) {
        _mixpanelAPI.getPeople().set("Other Income Type", _otherIncomeType);
        _mixpanelAPI.getPeople().set("Other Income", _otherIncome);
        _mixpanelAPI.getPeople().set("Other Income Frequency", _otherIncomePeriod);
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Other Income Info", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    /**
     * The three checkbox helpers send the state passed in, true or false, under the shared review
     * engagement event.
     */
    public static void trackStateDisclosures(MixpanelAPI _mixpanelAPI, boolean _didCheck) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("State Disclosures", _didCheck);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    public static void trackESign(MixpanelAPI _mixpanelAPI, boolean _didCheck) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("E-Sign", _didCheck);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    public static void trackVciTerms(MixpanelAPI _mixpanelAPI, boolean _didCheck) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("VCI Terms and Conditions", _didCheck);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Review Engagement", properties);
    }

    /**
     * Both checkbox states go out again with the submit event; the profile gets a submit counter,
     * the date from currentDate and the time of day from currentTime.
     */
    public static void trackCreditAppSubmit(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful, boolean _eSignCheck, boolean _stateDisclosureCheck) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Next Successful", _clickedNextSuccessful);
            properties.put("State Disclosures", _stateDisclosureCheck);
            properties.put("E-Sign", _eSignCheck);
        } catch (JSONException e) {}
        _mixpanelAPI.getPeople().increment("Next Submit App Count", 1);
        _mixpanelAPI.getPeople().set("Last Date Submitted App", currentDate());
        _mixpanelAPI.getPeople().set("Time Completed", currentTime());
        _mixpanelAPI.track("Credit App Submit", properties);
    }

    /**
     * Sends one "Credit App Submit Errors" event per list element, each carrying that element as
     * "Error"; an empty list sends nothing and a null list throws before any event.
     */
    public static void trackSubmitErrors(MixpanelAPI _mixpanelAPI, ArrayList _submitErrors) {
        for (int i = 0; i < _submitErrors.size(); i++) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("Error", _submitErrors.get(i));
            } catch (JSONException e) {}
            _mixpanelAPI.track("Credit App Submit Errors", properties);
        }
    }

    /**
     * A -1 in the amount, payment or term argument marks it as absent and leaves its key out. Both
     * strings must be non-null, because equalsIgnoreCase is called on them and only JSONException
     * is caught.
     */
    public static void trackLenderClicked(MixpanelAPI _mixpanelAPI, String _lenderSelected, String _offerStatus, int _preApprovedAmount,
                                          String _interestRate, int _monthlyPayment, int _term, int _lenderOrder, int _numberOfLenders) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Lender Selected", _lenderSelected);
            // An empty offer status is sent as "PENDING"; "" gives "Offer Status" "PENDING", while
            // "APPROVED" is sent unchanged.
            if (!_offerStatus.equalsIgnoreCase("")) {
                properties.put("Offer Status", _offerStatus);
            } else {
                properties.put("Offer Status", "PENDING");
            }
            if (_preApprovedAmount != -1) {
                properties.put("Amount Pre-Approved", _preApprovedAmount);
            }
            if (!_interestRate.equalsIgnoreCase("")) {
                properties.put("Interest Rate", _interestRate);
            }
            if (_monthlyPayment != -1) {
                properties.put("Monthly Payment", _monthlyPayment);
            }
            if (_term != -1) {
                properties.put("Term", _term);
            }
            properties.put("Order of Lender", _lenderOrder);
            properties.put("Number of Lenders", _numberOfLenders);
        } catch (JSONException e) {}
        // The profile is updated on every call: the last lender, a list that grows with repeats, a
        // count and the date.
        _mixpanelAPI.getPeople().set("Last Lender Selected", _lenderSelected);
        _mixpanelAPI.getPeople().append("Lender Selected List", _lenderSelected);
        _mixpanelAPI.getPeople().increment("Lender Selected Count", 1);
        _mixpanelAPI.getPeople().set("Last Lender Selected Date", currentDate());
        _mixpanelAPI.track("Clicked Lender", properties);
    }

    /**
     * Passes null properties, so the event carries only the registered super properties and
     * whatever the SDK adds itself.
     */
    public static void trackCalculatorClose(MixpanelAPI _mixpanelAPI) {
        _mixpanelAPI.track("Calculator Close", null);
    }

    /**
     * The "Clicked Settings Menu Items" helpers each send one true flag whose key names the menu
     * item.
     */
    public static void trackSettingsSignUp(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Sign Up", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Settings Menu Items", properties);
    }

    public static void trackSettingsLogin(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Login", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Settings Menu Items", properties);
    }

    public static void trackSettingsAccount(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Account", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Settings Menu Items", properties);
    }

    public static void trackSettingsCreditHistory(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Credit App History", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Settings Menu Items", properties);
    }

    public static void trackSettingsFaq(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked FAQ", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Settings Menu Items", properties);
    }

    public static void trackSettingsContact(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Contact", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Settings Menu Items", properties);
    }

    public static void trackSettingsLegal(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Legal", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Settings Menu Items", properties);
    }

    /**
     * The step is written without a -1 check; the profile count and last date are updated on every
     * call.
     */
    public static void trackRateClicked(MixpanelAPI _mixpanelAPI, int _homeStep) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Home Step Enabled", "Active Step " + _homeStep);
        } catch (JSONException e) {}
        _mixpanelAPI.getPeople().increment("Clicked Rate Count", 1);
        _mixpanelAPI.getPeople().set("Last Rate Date", currentDate());
        _mixpanelAPI.track("Clicked Settings Rate GarvoLia", properties);
    }

    /**
     * The count and date go up whether or not the reset was confirmed; _doReset is recorded only
     * in the event.
     */
    public static void trackResetApplication(MixpanelAPI _mixpanelAPI, boolean _doReset, int _homeStep) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Confirm Reset", _doReset);
            properties.put("Home Step Enabled", "Active Step " + _homeStep);
        } catch (JSONException e) {}
        _mixpanelAPI.getPeople().increment("Clicked Reset App Count", 1);
        _mixpanelAPI.getPeople().set("Last Reset App Date", currentDate());
        _mixpanelAPI.track("Clicked Settings Reset Application", properties);
    }

    /**
     * The contact helpers each send one true flag under "Clicked Contact Info", the key naming
     * what was clicked.
     */
    public static void trackContactPhoneClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Phone Number", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Contact Info", properties);
    }

    public static void trackReportBugClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Report a Bug", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Contact Info", properties);
    }

    public static void trackSendFeedbackClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Send Feedback", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Contact Info", properties);
    }

    public static void trackHelpClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Help", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Clicked Contact Info", properties);
    }

    public static void trackChangePassword(MixpanelAPI _mixpanelAPI, boolean _didSucceed) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Success", _didSucceed);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Change Password", properties);
    }

    /**
     * Same "Success" key as trackChangePassword; only the event name tells the two flows apart.
     */
    public static void trackForgotPassword(MixpanelAPI _mixpanelAPI, boolean _didSucceed) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Success", _didSucceed);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Forgot Password", properties);
    }

    /**
     * Each trade-in field is added to the event and set on the profile only when non-empty.
     * TextUtils.isEmpty treats null and "" alike, so blank fields leave earlier profile values in
     * place. Example: giving only make and year sends those two keys plus "Enabled Trade-In".
     */
    public static void trackTradeInDetails(MixpanelAPI _mixpanelAPI, String _tradeInMake, String _tradeInModel,
                                           String _tradeInYear, String _tradeInTrim, String _tradeInMileage,
                                           String _tradeInCondition, String _tradeInValue, String _tradeInPayoffAmount, boolean _isTradeInEnabled) {
        JSONObject properties = new JSONObject();

        try {
            if (!TextUtils.isEmpty(_tradeInMake)) {
                properties.put("Trade-In Make", _tradeInMake);
                _mixpanelAPI.getPeople().set("Trade-In Make", _tradeInMake);
            }
            if (!TextUtils.isEmpty(_tradeInModel)) {
                properties.put("Trade-In Model", _tradeInModel);
                _mixpanelAPI.getPeople().set("Trade-In Model", _tradeInModel);
            }
            if (!TextUtils.isEmpty(_tradeInYear)) {
                properties.put("Trade-In Year", _tradeInYear);
                _mixpanelAPI.getPeople().set("Trade-In Year", _tradeInYear);
            }
            if (!TextUtils.isEmpty(_tradeInTrim)) {
                properties.put("Trade-In Trim", _tradeInTrim);
                _mixpanelAPI.getPeople().set("Trade-In Trim", _tradeInTrim);
            }
            if (!TextUtils.isEmpty(_tradeInMileage)) {
                properties.put("Trade-In Mileage", _tradeInMileage);
                _mixpanelAPI.getPeople().set("Trade-In Mileage", _tradeInMileage);
            }
            if (!TextUtils.isEmpty(_tradeInCondition)) {
                properties.put("Trade-In Condition", _tradeInCondition);
                _mixpanelAPI.getPeople().set("Trade-In Condition", _tradeInCondition);
            }
            if (!TextUtils.isEmpty(_tradeInValue)) {
                properties.put("Trade-In Value", _tradeInValue);
                _mixpanelAPI.getPeople().set("Trade-In Value", _tradeInValue);
            }
            if (!TextUtils.isEmpty(_tradeInPayoffAmount)) {
                properties.put("Trade-In Payoff Amount", _tradeInPayoffAmount);
                _mixpanelAPI.getPeople().set("Trade-In Payoff Amount", _tradeInPayoffAmount);
            }
            // The enabled flag is always sent, even when every text field was blank.
            properties.put("Enabled Trade-In", _isTradeInEnabled);

        } catch (JSONException e) {}
        _mixpanelAPI.track("Confirm Financing Engagement", properties);
    }

    /**
     * These three helpers send through sendConfirmFinancingEngagement, which uses the event name
     * trackTradeInDetails sends directly.
     */
    public static void trackFinancingOptionTapped(MixpanelAPI _mixpanelAPI, String _financingOption) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped Financing Option", _financingOption);
        } catch (JSONException e) {}
        sendConfirmFinancingEngagement(_mixpanelAPI, properties);
    }

    public static void trackFinancingEditTapped(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped Edit", true);
        } catch (JSONException e) {}
        sendConfirmFinancingEngagement(_mixpanelAPI, properties);
    }

    public static void trackFinancingEditConfirmation(MixpanelAPI _mixpanelAPI, boolean _doEdit) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Edit Confirmation", _doEdit);
        } catch (JSONException e) {}
        sendConfirmFinancingEngagement(_mixpanelAPI, properties);
    }

    /**
     * Holds the event name for the three financing engagement helpers above.
     */
    private static void sendConfirmFinancingEngagement(MixpanelAPI _mixpanelAPI, JSONObject _properties) {
        _mixpanelAPI.track("Confirm Financing Engagement", _properties);
    }

    /**
     * Start time and length go with the event and onto the profile as given. "Sessions" is
     * registered as a super property from the application instance's sessionCount, while the
     * profile's "Sessions" is a separate counter raised by one per call.
     */
    public static void trackSessionEnded(MixpanelAPI _mixpanelAPI, String _sessionStartTime, String _sessionLength) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Session Start Time", _sessionStartTime);
            properties.put("Session Length", _sessionLength);
        } catch (JSONException e) {}

        JSONObject people = new JSONObject();
        try {
            // Reads the count from the application instance, so that instance has to exist when
            // this runs.
            people.put("Sessions", GarvoliaApplication.getInstance().sessionCount);
        } catch (JSONException e) {

        }
        _mixpanelAPI.getPeople().set("Session Start Time", _sessionStartTime);
        _mixpanelAPI.getPeople().set("Session Length", _sessionLength);
        _mixpanelAPI.getPeople().increment("Sessions", 1);
        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.track("Session", properties);
    }

    /**
     * Formats the current date in the device's default locale as four-digit year, two-digit month
     * and two-digit day joined by hyphens; any exception yields an empty string, so callers never
     * get null.
     */
    private static String currentDate() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return sdf.format(new Date());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same pattern as currentDate for a 24-hour time of day in hours, minutes and seconds; any
     * exception yields an empty string.
     */
    private static String currentTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            return sdf.format(new Date());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Both booleans become text: _positive picks "Positive" or "Negative", and _automatic picks
     * "Automatic Prompt" or "Rate Us Menu". The action helper below uses the same event name and
     * location key.
     */
    public static void trackRatingPromptFeedback(MixpanelAPI _mixpanelAPI, boolean _positive, boolean _automatic) {
        JSONObject properties = new JSONObject();
        String feedbackType = "Negative";
        if (_positive) {
            feedbackType = "Positive";
        }
        try {
            properties.put("Rating Prompt Feedback Type", feedbackType);
            properties.put("Rating Prompt Location", _automatic ? "Automatic Prompt" : "Rate Us Menu");
        } catch (JSONException e) {}
        _mixpanelAPI.track("Rating Dialog", properties);
    }

    /**
     * _rate true records "Went to App Store" and false "Dismissed"; the location key matches
     * trackRatingPromptFeedback so both kinds of rating event can be grouped.
     */
    public static void trackRatingPromptAction(MixpanelAPI _mixpanelAPI, boolean _rate, boolean _automatic) {
        JSONObject properties = new JSONObject();
        String action = "Dismissed";
        if (_rate) {
            action = "Went to App Store";
        }
        try {
            properties.put("Rating Prompt Action", action);
            properties.put("Rating Prompt Location", _automatic ? "Automatic Prompt" : "Rate Us Menu");
        } catch (JSONException e) {}
        _mixpanelAPI.track("Rating Dialog", properties);
    }

    /**
     * Only presence flags are sent for the name, comment and email, never their text.
     */
    public static void trackFeedbackSubmitted(MixpanelAPI _mixpanelAPI, boolean _success, boolean _hasComment, boolean _hasName, boolean _hasEmail) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Feedback Submitted", _success);
            properties.put("Feedback Name", _hasName);
            properties.put("Feedback Comment", _hasComment);
            properties.put("Feedback Email", _hasEmail);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Submitted Feedback", properties);
    }

    /**
     * No properties are attached; the event name alone records the push.
     */
    public static void trackPushNotification(MixpanelAPI _mixpanelAPI) {
        _mixpanelAPI.track("Push Notification", null);
    }

    /**
     * The two WebView helpers share "Push WebView" and differ only in which true flag they send.
     */
    public static void trackPushWebViewLoaded(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Load Complete", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Push WebView", properties);
    }

    public static void trackPushWebViewError(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Load Error", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Push WebView", properties);
    }

    /**
     * The "Credit History" helpers each send one true flag naming the item clicked.
     */
    public static void trackCreditHistoryBrowse(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Browse Cars", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit History", properties);
    }

    public static void trackCreditHistoryApplications(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Credit Applications", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit History", properties);
    }

    public static void trackCreditHistoryPurchase(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Finalized Purchase", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit History", properties);
    }

    public static void trackCreditHistoryDetails(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked View Details", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit History", properties);
    }

    public static void trackCreditHistoryApplication(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Application", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit History", properties);
    }

    /**
     * Accepted or declined is sent as capitalised text; trackLegalDocumentViewed sends the same
     * choice in lower case under a different event and keys.
     */
    public static void trackLegalDocument(MixpanelAPI _mixpanelAPI, boolean _accepted, String _document) {
        JSONObject properties = new JSONObject();
        String action = "Declined";
        if (_accepted) {
            action = "Accepted";
        }
        try {
            properties.put("Legal Action", action);
            properties.put("Legal Document Title", _document);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Legal Documents", properties);
    }

    /**
     * The personal-info Next helpers and the co-applicant helpers at the end of the class share
     * "Credit App Personal Info Next", each with its own key.
     */
    public static void trackPersonalInfoNameNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Name Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Personal Info Next", properties);
    }

    public static void trackPersonalInfoNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful, String _dateOfBirth) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Personal Info Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        // Date of birth reaches the profile only when non-empty, so a blank entry keeps an earlier
        // value; trackDateOfBirthEdit writes it unconditionally.
        if (!TextUtils.isEmpty(_dateOfBirth)) {
            _mixpanelAPI.getPeople().set("Date of Birth", _dateOfBirth);
        }
        _mixpanelAPI.track("Credit App Personal Info Next", properties);
    }

    /**
     * The status goes into the event and onto the profile as "Housing Status" without an empty
     * check.
     */
    public static void trackResidenceStatusNext(MixpanelAPI _mixpanelAPI, String _status) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Residence Status Next", _status);
        } catch (JSONException e) {}
        _mixpanelAPI.getPeople().set("Housing Status", _status);
        _mixpanelAPI.track("Credit App Residence Info Next", properties);
    }

    /**
     * The zip code is written only when non-empty; the residence Next helpers share one event name
     * and differ by key.
     */
    public static void trackCurrentAddressNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful, String _zipCode) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Current Address Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        if (!TextUtils.isEmpty(_zipCode)) {
            _mixpanelAPI.getPeople().set("Zip Code Entered", _zipCode);
        }
        _mixpanelAPI.track("Credit App Residence Info Next", properties);
    }

    /**
     * Move-in date and rent are each written to the profile only when non-empty, independently of
     * each other and of _clickedNextSuccessful.
     */
    public static void trackAddressDetailsNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful,
                                               String _moveInDate, String _rentPayment) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Address Details Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        if (!TextUtils.isEmpty(_moveInDate)) {
            _mixpanelAPI.getPeople().set("Move-In Date", _moveInDate);
        }
        if (!TextUtils.isEmpty(_rentPayment)) {
            _mixpanelAPI.getPeople().set("Rent Payment", _rentPayment);
        }
        _mixpanelAPI.track("Credit App Residence Info Next", properties);
    }

    public static void trackPreviousAddressNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Previous Address Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Residence Info Next", properties);
    }

    public static void trackPreviousAddressDetailsNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Previous Address Details Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Residence Info Next", properties);
    }

    /**
     * The status goes to the event and the profile without an empty check; the employment Next
     * helpers all share "Credit App Employment Next".
     */
    public static void trackEmploymentStatusNext(MixpanelAPI _mixpanelAPI, String _status) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Employment Status", _status);
        } catch (JSONException e) {}
        _mixpanelAPI.getPeople().set("Employment Status", _status);
        _mixpanelAPI.track("Credit App Employment Next", properties);
    }

    /**
     * Each of the four profile fields is written only when non-empty, so a partly filled form
     * updates just the fields it has.
     */
    public static void trackCurrentEmployerNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful, String _jobTitle, String _startDate, String _income, String _incomeFrequency) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Current Employer Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        if (!TextUtils.isEmpty(_jobTitle)) {
            _mixpanelAPI.getPeople().set("Job Title", _jobTitle);
        }
        if (!TextUtils.isEmpty(_startDate)) {
            _mixpanelAPI.getPeople().set("Employment Start Date", _startDate);
        }
        if (!TextUtils.isEmpty(_income)) {
            _mixpanelAPI.getPeople().set("Current Income", _income);
        }
        if (!TextUtils.isEmpty(_incomeFrequency)) {
            _mixpanelAPI.getPeople().set("Current Income Frequency", _incomeFrequency);
        }
        _mixpanelAPI.track("Credit App Employment Next", properties);
    }

    /**
     * Unlike trackEmploymentStatusNext, the previous status goes only into the event, not onto the
     * profile.
     */
    public static void trackPreviousEmploymentStatusNext(MixpanelAPI _mixpanelAPI, String _status) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Previous Employment Status", _status);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Employment Next", properties);
    }

    /**
     * Previous income and its frequency reach the profile only when non-empty.
     */
    public static void trackPreviousEmployerNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful, String _income, String _incomeFrequency) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Previous Employer Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        if (!TextUtils.isEmpty(_income)) {
            _mixpanelAPI.getPeople().set("Previous Income", _income);
        }
        if (!TextUtils.isEmpty(_incomeFrequency)) {
            _mixpanelAPI.getPeople().set("Previous Income Frequency", _incomeFrequency);
        }
        _mixpanelAPI.track("Credit App Employment Next", properties);
    }

    /**
     * _hasOtherIncome is a string and is sent as given, not converted to a boolean.
     */
    public static void trackOtherIncomeNext(MixpanelAPI _mixpanelAPI, String _hasOtherIncome) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Other Income Next", _hasOtherIncome);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App Employment Next", properties);
    }

    /**
     * Type, amount and frequency are each written to the profile only when non-empty.
     */
    public static void trackOtherIncomeAmountNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful, String _amount, String _frequency, String _type) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Other Income Amount Next", _clickedNextSuccessful);
        } catch (JSONException e) {}
        if (!TextUtils.isEmpty(_type)) {
            _mixpanelAPI.getPeople().set("Other Income Type", _type);
        }
        if (!TextUtils.isEmpty(_amount)) {
            _mixpanelAPI.getPeople().set("Other Income", _amount);
        }
        if (!TextUtils.isEmpty(_frequency)) {
            _mixpanelAPI.getPeople().set("Other Income Frequency", _frequency);
        }
        _mixpanelAPI.track("Credit App Employment Next", properties);
    }

    /**
     * Uses the "Clicked Next Successful" key that trackFinancingConfirmed and trackCreditAppSubmit
     * also send, under its own event name.
     */
    public static void trackSsnNext(MixpanelAPI _mixpanelAPI, boolean _clickedNextSuccessful) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Clicked Next Successful", _clickedNextSuccessful);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Credit App SSN Next", properties);
    }

    /**
     * The caller chooses both key and value, so the event carries exactly one property named by
     * the caller.
     */
    public static void trackOnboardingTour(MixpanelAPI _mixpanelAPI, String _key, String _value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(_key, _value);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Onboarding Tour", properties);
    }

    public static void trackInventoryLocationTapped(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped Inventory Location", true);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Inventory Location", properties);
    }

    /**
     * _inventoryResponse is sent as text and _available as the boolean "Success".
     */
    public static void trackInventoryLocationEnabled(MixpanelAPI _mixpanelAPI, String _inventoryResponse, boolean _available) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Enable Inventory Location", _inventoryResponse);
            properties.put("Success", _available);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Inventory Location", properties);
    }

    /**
     * The vehicle filter helpers all send through sendVehicleFilterEngagement, which fixes the
     * event name.
     */
    public static void trackSortTapped(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped Sort", true);
        } catch (JSONException e) {}
        sendVehicleFilterEngagement(_mixpanelAPI, properties);
    }

    public static void trackFilterTapped(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped Filter", true);
        } catch (JSONException e) {}
        sendVehicleFilterEngagement(_mixpanelAPI, properties);
    }

    /**
     * The key is built from the argument, so "Price" gives "Tapped Price" set to true.
     */
    public static void trackTappedItem(MixpanelAPI _mixpanelAPI, String _itemTapped) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped " + _itemTapped, true);
        } catch (JSONException e) {}
        sendVehicleFilterEngagement(_mixpanelAPI, properties);
    }

    /**
     * The list is sent as its toString text, so a list of "A" and "B" gives "[A, B]" under
     * "Changed " plus the item name; "Selected" is always true. A null list throws, since only
     * JSONException is caught.
     */
    public static void trackChangedList(MixpanelAPI _mixpanelAPI, String _itemChanged, ArrayList _selectedList) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Changed " + _itemChanged, _selectedList.toString());
            properties.put("Selected", true);
        } catch (JSONException e) {}
        sendVehicleFilterEngagement(_mixpanelAPI, properties);
    }

    /**
     * The prefix comes from a case-sensitive contains check: "Model" gives "Changed Model", while
     * "Color" gives "Tapped Color". The value is sent as text and _selected as a boolean; a null
     * item throws.
     */
    public static void trackVehicleFilterChanged(MixpanelAPI _mixpanelAPI, String _itemTappedOrChanged, String _value, boolean _selected) {
        JSONObject properties = new JSONObject();
        try {
            if (_itemTappedOrChanged.contains("Model")) {
                properties.put("Changed " + _itemTappedOrChanged, _value);
            } else {
                properties.put("Tapped " + _itemTappedOrChanged, _value);
            }

            properties.put("Selected", _selected);
        } catch (JSONException e) {}
        sendVehicleFilterEngagement(_mixpanelAPI, properties);
    }

    /**
     * Holds the event name for the vehicle filter helpers above.
     */
    private static void sendVehicleFilterEngagement(MixpanelAPI _mixpanelAPI, JSONObject _properties) {
        _mixpanelAPI.track("Vehicle Filter Engagement", _properties);
    }

    /**
     * The sort value goes only onto the profile; the event itself carries no properties.
     */
    public static void trackSortValue(MixpanelAPI _mixpanelAPI, String _value) {
        _mixpanelAPI.getPeople().set("Sort Value", _value);
        _mixpanelAPI.track("Confirmed Vehicle Filter", null);
    }

    /**
     * Shares the property-less "Confirmed Vehicle Filter" event with trackSortValue; the filter
     * text lives only on the profile.
     */
    public static void trackSelectedFilters(MixpanelAPI _mixpanelAPI, String _value) {
        _mixpanelAPI.getPeople().set("Selected Filters", _value);
        _mixpanelAPI.track("Confirmed Vehicle Filter", null);
    }

    /**
     * Sends the "Selected Trim Next" event name that trackTrimSelected uses, but with inventory
     * keys; trim id and distance are registered as super properties. A NaN or infinite _trimPrice
     * makes put throw JSONException, which skips the distance filter key while the event is still
     * sent.
     */
    public static void trackInventoryTrimSelected(MixpanelAPI _mixpanelAPI, String _selectedTrim, double _trimPrice, int _distanceFilter, Long _agTrimId, Double _inventoryDistance) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Trim Selected", _selectedTrim);
            properties.put("MSRP or Monthly Payment", _trimPrice);
            properties.put("Inventory Distance Filter", _distanceFilter);
        } catch (JSONException e) {}

        JSONObject people = new JSONObject();
        try {
            people.put("AG Trim ID", _agTrimId);
            people.put("Inventory Distance", _inventoryDistance);
        } catch (JSONException e) {
        }

        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.track("Selected Trim Next", properties);
    }

    /**
     * Registers the flag and starts the "Select Trim Engagement" timer; the next such event, from
     * trackYearsTabSelectTrim or trackBuildVehicle, carries the elapsed time.
     */
    public static void trackInventoryViewed(MixpanelAPI _mixpanelAPI, boolean _didClick) {
        JSONObject people = new JSONObject();
        try {
            people.put("Viewed Inventory", _didClick);
        } catch (JSONException e) { }
        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.timeEvent("Select Trim Engagement");
    }

    /**
     * Sends an event of the name timed by trackInventoryViewed, with a single true flag.
     */
    public static void trackBuildVehicle(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Build Vehicle", true);
        } catch (JSONException e) {}

        _mixpanelAPI.track("Select Trim Engagement", properties);
    }

    /**
     * Sends with null properties, so only registered super properties ride along.
     */
    public static void trackOpenCreditApp(MixpanelAPI _mixpanelAPI) {
        _mixpanelAPI.track("Open Credit App", null);
    }

    /**
     * The confirm-vehicle engagement helpers send through sendConfirmVehicleEngagement, which
     * fixes the event name.
     */
    public static void trackVehicleOptionsTapped(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Tapped Vehicle Options", true);
        } catch (JSONException e) {}
        sendConfirmVehicleEngagement(_mixpanelAPI, properties);
    }

    public static void trackVehicleImageClicked(MixpanelAPI _mixpanelAPI) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Vehicle Image Clicked", true);
        } catch (JSONException e) {}
        sendConfirmVehicleEngagement(_mixpanelAPI, properties);
    }

    private static void sendConfirmVehicleEngagement(MixpanelAPI _mixpanelAPI, JSONObject _properties) {
        _mixpanelAPI.track("Confirm Vehicle Engagement", _properties);
    }

    /**
     * Nothing is tracked: every vehicle detail and the _status text are registered as super
     * properties, then the "Confirm Vehicle" timer starts for a later event of that name.
     */
    public static void trackConfirmVehicle(MixpanelAPI _mixpanelAPI, String _vin, String _stockNumber,
                                           String _exteriorColor, String _interiorColor, String _driveTrain,
                                           String _engine, String _transmission, String _status) {

        JSONObject people = new JSONObject();
        try {
            people.put("Vehicle VIN", _vin);
            people.put("Vehicle Stock Number", _stockNumber);
            people.put("Vehicle Exterior Color", _exteriorColor);
            people.put("Vehicle Interior Color", _interiorColor);
            people.put("Vehicle Drive Train", _driveTrain);
            people.put("Vehicle Engine Type", _engine);
            people.put("Vehicle Transmission", _transmission);
            people.put("Confirm Vehicle Next", _status);

        } catch (JSONException e) {}
        _mixpanelAPI.registerSuperProperties(people);
        _mixpanelAPI.timeEvent("Confirm Vehicle");
    }

    /**
     * Each check overwrites selection, so the result is the last non-null section in a fixed
     * order: applicant sections, applicant SSN, co-applicant sections, co-applicant SSN. Example:
     * user info and employment set, all later sections null, gives "Employment"; adding an SSN
     * gives "SSN". A null _creditCheck or no section appends nothing.
     */
    public static void trackPartialCompletion(MixpanelAPI _mixpanelAPI, CreditCheck _creditCheck) {
        String selection = null;
        try {
            if (_creditCheck != null) {
                if (null != _creditCheck.getUserInformation()) {
                    selection = "Personal";
                }
                if (null != _creditCheck.getResidenceInfo()) {
                    selection = "Residence";
                }
                if (null != _creditCheck.getPreviousResidenceInfo()) {
                    selection = "Previous Residence";
                }
                if (null != _creditCheck.getEmploymentInfo()) {
                    selection = "Employment";
                }
                if (null != _creditCheck.getPreviousEmploymentInfo()) {
                    selection = "Previous Employment";
                }
                if (null != _creditCheck.getOtherIncomeDetails()) {
                    selection = "Other Income";
                }
                // Nested because getSsnNo is reached through the user information, which may be
                // null.
                if (null != _creditCheck.getUserInformation()) {
                    if (null != _creditCheck.getUserInformation().getSsnNo()) {
                        selection = "SSN";
                    }
                }
                if (null != _creditCheck.getCoApplicantUserInformation()) {
                    selection = "CoApplicant Personal";
                }
                if (null != _creditCheck.getCoApplicantResidenceInfo()) {
                    selection = "CoApplicant Residence";
                }
                if (null != _creditCheck.getCoApplicantPreviousResidenceInfo()) {
                    selection = "CoApplicant Previous Residence";
                }
                if (null != _creditCheck.getCoApplicantEmploymentInfo()) {
                    selection = "CoApplicant Employment";
                }
                if (null != _creditCheck.getCoApplicantPreviousEmploymentInfo()) {
                    selection = "CoApplicant Previous Employment";
                }
                if (null != _creditCheck.getCoApplicantOtherIncomeDetails()) {
                    selection = "CoApplicant Other Income";
                }
                if (null != _creditCheck.getCoApplicantUserInformation()) {
                    if (null != _creditCheck.getCoApplicantUserInformation().getSsnNo()) {
                        selection = "CoApplicant SSN";
                    }
                }
            }
            // The whole body sits inside a catch of Exception, so a failure in any getter or in
            // append is swallowed and nothing is recorded.
            if (selection != null) {
                _mixpanelAPI.getPeople().append("Partial Completion List", selection);
            }
        } catch (Exception e) {
            // DO NOTHING
        }
    }

    /**
     * Appends to the same "Partial Completion List" as trackPartialCompletion to mark a successful
     * submit; any exception is ignored.
     */
    public static void trackSubmitSuccess(MixpanelAPI _mixpanelAPI) {
        try {
            _mixpanelAPI.getPeople().append("Partial Completion List", "Submit");
        } catch (Exception e) {
            // DO NOTHING
        }
    }

    /**
     * Error counterpart of trackSubmitSuccess on the same profile list, with exceptions likewise
     * ignored.
     */
    public static void trackSubmitError(MixpanelAPI _mixpanelAPI) {
        try {
            _mixpanelAPI.getPeople().append("Partial Completion List", "Submit Error");
        } catch (Exception e) {
            // DO NOTHING
        }
    }

    /**
     * Sends lower-case "accepted" or "declined" under "Action"; compare trackLegalDocument, which
     * uses capitalised values and other keys.
     */
    public static void trackLegalDocumentViewed(MixpanelAPI _mixpanelAPI, String _documentName, boolean _agreed) {
        JSONObject properties = new JSONObject();
        String action = "declined";
        if (_agreed) {
            action = "accepted";
        }
        try {
            properties.put("Action", action);
            properties.put("Document Name", _documentName);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Legal Documents Viewed", properties);
    }

    /**
     * Only the timer start is guarded; the track call runs outside the try, so an exception there
     * reaches the caller. The event is sent right after its timer starts.
     */
    public static void trackFirebaseError(MixpanelAPI _mixpanelAPI) {
        try {
            _mixpanelAPI.timeEvent("Firebase Connection Error");
        } catch (Exception e) {
            //do nothing
        }
        _mixpanelAPI.track("Firebase Connection Error", null);
    }

    public static void trackOfferNextSteps(MixpanelAPI _mixpanelAPI, String _buttonLocation) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Next Steps Location", _buttonLocation);
        } catch (JSONException e) {}
        _mixpanelAPI.track("Offer Next Steps", properties);
    }

    /**
     * Shares "Submit E-Price" with trackEPriceConfirmation under a different key, so one event
     * name covers both the result and the follow-up choice.
     */
    public static void trackSubmitEPriceSuccess(MixpanelAPI _mixpanelAPI, boolean _success) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Success", _success);
        } catch (JSONException e) {}

        _mixpanelAPI.track("Submit E-Price", properties);
    }

    /**
     * _continue true gives "Continue" and false gives "Close".
     */
    public static void trackEPriceConfirmation(MixpanelAPI _mixpanelAPI, boolean _continue) {
        JSONObject properties = new JSONObject();
        String action = "Close";
        if (_continue) {
            action = "Continue";
        }
        try {
            properties.put("E-Price Confirmation", action);
        } catch (JSONException e) {}

        _mixpanelAPI.track("Submit E-Price", properties);
    }

    /**
     * Registered as a super property and sent with this event, so the co-applicant choice also
     * rides on every later event.
     */
    public static void trackCoApplicant(MixpanelAPI _mixpanelAPI, boolean _chosenCoApplicant) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Co-applicant", _chosenCoApplicant);
        } catch (JSONException e) {}

        _mixpanelAPI.registerSuperProperties(properties);
        _mixpanelAPI.track("Credit App Personal Info Next", properties);
    }

    /**
     * Sent only with this event; unlike trackCoApplicant, nothing is registered.
     */
    public static void trackCoApplicantConsent(MixpanelAPI _mixpanelAPI, boolean _consented) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Co-applicant Consent", _consented);
        } catch (JSONException e) {}

        _mixpanelAPI.track("Credit App Personal Info Next", properties);

    }

    /**
     * The relationship text is sent as given and is not registered as a super property.
     */
    public static void trackRelationshipToApplicant(MixpanelAPI _mixpanelAPI, String _relationship) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Relationship to Applicant", _relationship);
        } catch (JSONException e) {}

        _mixpanelAPI.track("Credit App Personal Info Next", properties);

    }

    /**
     * The catch takes any Exception, not only JSONException, so a failure while adding the name is
     * ignored and the event still goes out.
     */
    public static void trackAfterMarketProduct(MixpanelAPI _mixpanelAPI, String productName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Product", productName);
        } catch (Exception ex){
        }

        _mixpanelAPI.track("After Market Product Clicked", properties);
    }

    /**
     * Every API reports under this one event name; the API name and the success flag tell the
     * calls apart.
     */
    public static void trackDeveloperNextStepsApi(MixpanelAPI _mixpanelAPI, String apiName, boolean success){
        JSONObject properties = new JSONObject();
        try {
            properties.put("API", apiName);
            properties.put("Success", success);
        } catch (JSONException ex){}

        _mixpanelAPI.track("Developer Next Steps API", properties);

    }
}
