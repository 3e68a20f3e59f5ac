/*
 * Drives the lender decision screen for offers that are not open. Each test first changes the
 * expiry of submissions on the server's stored application. halfDecided then walks from the
 * history list to that application's lender tab once the server has answered its status twice, and
 * open clicks a lender row and returns the decision activity it starts. The tests check the row's
 * status text and which fragment the decision screen shows. The first test also checks the dial
 * and map intents, and that the expired screen gets its dealer back from saved state after the
 * fragment's static fields are cleared.
 */
package com.garvolia.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.creditapplication.CreditDecisionLenderActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryTabActivity;
import com.garvolia.ui.fragments.creditapplication.lendermatch.CreditDecisionPendingFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.OfferExpiredFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.TechnicalDifficultiesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** A lender's decision that is not an open offer: pending, expired, or never answered. */
public class CreditDecisionTest extends AppTest {

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000 = 86,400,000), used to put expiry times in the
     * past relative to the current clock.
     */
    private static final long DAY = 86_400_000L;

    /**
     * The application's lender list (its history tab) while the server has half the lenders'
     * answers: the first lenders decided, the last one still pending.
     */
    static RecyclerView halfDecided(String ag) {
        // Builds the history activity through its whole start-up, then waits until the application
        // list has at least one row, since the first row's button is clicked next.
        CAHistoryActivity history = Robolectric.buildActivity(CAHistoryActivity.class).setup().get();
        RecyclerView applications = history.findViewById(R.id.credit_app_history_recycler_view);
        Offers.settle(() -> applications.getChildCount() > 0);
        // Row 0 is taken to be application ag; rows are never matched by id, so callers must have
        // only this application listed.
        applications.getChildAt(0).findViewById(R.id.view_credit_app_button).performClick();
        CAHistoryTabActivity tab = next(history, CAHistoryTabActivity.class);
        // Two reads: the server answered RECEIVED, then IN_PROGRESS.
        Offers.settle(() -> server.state().application(ag).statusReads == 2
                && tab.findViewById(R.id.lender_match_list_recyclerview) != null
                && ((RecyclerView) tab.findViewById(R.id.lender_match_list_recyclerview)).getChildCount() > 0);
        // Returned only after two status reads and at least one laid-out lender row, so callers
        // can read rows without waiting again.
        return tab.findViewById(R.id.lender_match_list_recyclerview);
    }

    /**
     * Reads a lender row's decision text, such as "Decision Pending…" or "Offer Expired", as the
     * tests compare it.
     */
    static String status(View row) {
        return ((TextView) row.findViewById(R.id.decision_status)).getText().toString();
    }

    /**
     * Clicks the row and returns the decision activity it started; the list's context is cast to
     * Activity, so this needs a list hosted directly in an activity, as the tab from halfDecided
     * is.
     */
    static CreditDecisionLenderActivity open(RecyclerView offers, View row) {
        row.performClick();
        return next((Activity) offers.getContext(), CreditDecisionLenderActivity.class);
    }

    @Test
    public void pendingAndExpiredOffersShowTheirDecision() {
        String ag = Offers.submitted();
        State.Application application = server.state().application(ag);
        // The first submission is made to expire and the last stays pending, so the two ends of
        // the list show different decisions.
        State.Submission expired = application.submissions.get(0);
        State.Submission pending = application.submissions.get(application.submissions.size() - 1);
        // Two days before now, so the offer is past its expiry when the app reads it; this must
        // happen before halfDecided loads the list.
        expired.expiresAt = System.currentTimeMillis() - 2 * DAY;
        RecyclerView offers = halfDecided(ag);

        // The last row matches the last submission, because the list follows the server's
        // submission order.
        View pendingRow = Offers.row(offers, application.submissions.size() - 1);
        assertEquals("Decision Pending…", status(pendingRow));
        CreditDecisionLenderActivity decision = open(offers, pendingRow);
        assertTrue(Offers.shown(decision) instanceof CreditDecisionPendingFragment);
        assertEquals(pending.lenderName, ((TextView) decision.findViewById(R.id.credit_decision_pending_lender)).getText().toString());

        View expiredRow = Offers.row(offers, 0);
        assertEquals("Offer Expired", status(expiredRow));
        decision = open(offers, expiredRow);
        assertTrue(Offers.shown(decision) instanceof OfferExpiredFragment);
        // The expected dealer name is read from the application the server stores, under
        // dealerDetails.dealerName.
        String dealer = application.creditApplication.getAsJsonObject("dealerDetails").get("dealerName").getAsString();
        assertEquals(dealer, ((TextView) decision.findViewById(R.id.preferred_dealer)).getText().toString());
        assertTrue(((TextView) decision.findViewById(R.id.expires_value)).getText().toString().startsWith("Expired on "));
        // Call the dealer, or get directions to it.
        TextView phone = decision.findViewById(R.id.dealer_phone);
        // The click starts a dial intent for the number shown, and the shadow records it instead
        // of launching it.
        phone.performClick();
        Intent dial = shadowOf(decision).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText(), dial.getDataString());
        waitUntil(() -> true);
        decision.findViewById(R.id.dealer_location).performClick();
        Intent directions = shadowOf(decision).getNextStartedActivity();
        // Directions go to the maps app package through a geo: URI ending in a query for the
        // URI-encoded dealer name.
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        assertTrue(directions.getDataString().startsWith("geo:") && directions.getDataString().endsWith("?q=" + Uri.encode(dealer)));

        // The process is killed in the background; the screen comes back from its saved state.
        Bundle saved = new Bundle();
        // Calls the activity's protected onSaveInstanceState through reflection, filling the
        // bundle as the system would before killing the process.
        ReflectionHelpers.callInstanceMethod(decision, "onSaveInstanceState", ReflectionHelpers.ClassParameter.from(Bundle.class, saved));
        // Clearing both static fields mimics a fresh process, so the rebuilt screen can show the
        // dealer only if it restores it from the bundle.
        ReflectionHelpers.setStaticField(OfferExpiredFragment.class, "creditApplicationSubmission", null);
        ReflectionHelpers.setStaticField(OfferExpiredFragment.class, "dealer", null);
        // Rebuilds the activity with the same intent and the saved bundle, as after the process is
        // recreated.
        decision = Robolectric.buildActivity(CreditDecisionLenderActivity.class, decision.getIntent()).setup(saved).get();
        assertEquals(dealer, ((TextView) decision.findViewById(R.id.preferred_dealer)).getText().toString());
    }

    @Test
    public void aLenderThatNeverAnsweredShowsTechnicalDifficulties() {
        String ag = Offers.submitted();
        State.Application application = server.state().application(ag);
        int last = application.submissions.size() - 1;
        // One day in the past on the last submission, which halfDecided leaves undecided; a
        // pending lender past expiry shows "Action Required" instead of "Offer Expired".
        application.submissions.get(last).expiresAt = System.currentTimeMillis() - DAY;
        RecyclerView offers = halfDecided(ag);
        View row = Offers.row(offers, last);
        assertEquals("Action Required", status(row));
        assertTrue(Offers.shown(open(offers, row)) instanceof TechnicalDifficultiesFragment);
    }
}
