/*
 * Checks the credit application history against a stubbed server: the list reached from settings,
 * the tab screen with its decisions and details pages, the screens shown with no session or no
 * application, and the standalone details screen. Each test first puts applications on the server
 * through the Offers helpers. It then builds activities with Robolectric and waits on views or
 * preferences until the app's asynchronous loads have arrived. The preference key holding the
 * latest application response links the lender match screen to the details screen.
 */
package com.garvolia.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryDetailsActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryTabActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.views.customviews.CATextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.NumberFormat;

/** The user's credit applications, each with its decisions and its details. */
public class HistoryTest extends AppTest {

    /**
     * Opens settings, taps the entry labelled "Credit Applications" and returns the history
     * activity that tap started.
     */
    static CAHistoryActivity historyFromSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, "Credit Applications");
        return next(settings, CAHistoryActivity.class);
    }

    @Test
    public void anApplicationShowsItsDecisionsAndDetails() {
        Offers.submitted();
        CAHistoryActivity history = historyFromSettings();
        RecyclerView applications = history.findViewById(R.id.credit_app_history_recycler_view);
        // One row, for the application submitted just above.
        waitUntil(() -> applications.getChildCount() == 1);
        // A newer application, sent while the list is open, heads it; its row opens it.
        String ag = Offers.submit(Offers.demoApplicant());
        waitUntil(() -> applications.getChildCount() == 2);
        View row = applications.getChildAt(0);
        // A just-sent application reads "PENDING"; later in the test the same row turns "ACTIVE"
        // once decisions arrive.
        assertEquals("PENDING", text(row, R.id.status));
        assertEquals("2025 Aurora Comet LX", text(row, R.id.vehicle_name));
        row.findViewById(R.id.view_credit_app_button).performClick();
        CAHistoryTabActivity tab = next(history, CAHistoryTabActivity.class);
        // The tab receives the application as a JSON string extra; finding the quoted id proves
        // the newer application was opened, not the older one.
        assertTrue(tab.getIntent().getStringExtra("CREDIT_APP_OVERVIEW").contains("\"" + ag + "\""));

        // Decisions: this application's lenders, as the server decided them.
        waitUntil(() -> tab.findViewById(R.id.thinking_bubble) != null
                && tab.findViewById(R.id.thinking_bubble).getVisibility() == View.GONE);
        // The hidden thinking bubble marks that decisions have loaded; the first row should name
        // the server's first submission's lender.
        State.Submission first = server.state().application(ag).submissions.get(0);
        View offer = Offers.row(tab.findViewById(R.id.lender_match_list_recyclerview), 0);
        assertEquals(first.lenderName, text(offer, R.id.lender_name));

        // Details: the application as the server keeps it, with the amount it requested.
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager holds the details; its amount view exists only once that page is
        // created, and starts with "$" once data has arrived.
        waitUntil(() -> tab.findViewById(R.id.requested_amount) != null
                && text(tab, R.id.requested_amount).startsWith("$"));
        double requested = server.state().application(ag).creditApplication
                .getAsJsonObject("financingDetails").get("loanAmount").getAsDouble();
        // Expected text uses the default-locale NumberFormat, so in an English locale a loanAmount
        // of 25000.0 reads "$25,000".
        assertEquals("$" + NumberFormat.getInstance().format(requested), text(tab, R.id.requested_amount));
        // The first name on the details page should match the demo applicant's.
        assertEquals("Jon", ((CATextInputLayout) tab.findViewById(R.id.first_name)).getInput().getText().toString());

        // The history now lists the application with its decisions received.
        waitUntil(() -> "ACTIVE".equals(text(applications.getChildAt(0), R.id.status)));
        // The responses count equals the number of submissions the server made for this
        // application.
        assertEquals(Integer.toString(server.state().application(ag).submissions.size()),
                text(applications.getChildAt(0), R.id.responses_count));
    }

    @Test
    public void noApplicationsOrNoSessionLeadElsewhere() {
        // Logged out: log in first; giving up closes the history.
        CAHistoryActivity loggedOut = Robolectric.buildActivity(CAHistoryActivity.class).setup().get();
        // With no session the history starts login for a result; feeding back a cancelled result
        // makes the history finish.
        Intent login = shadowOf(loggedOut).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(loggedOut).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(loggedOut.isFinishing());

        // No application yet: an invitation to look for a car.
        Offers.logIn();
        // A logged-in user with nothing submitted gets the empty view instead of the list.
        CAHistoryActivity empty = Robolectric.buildActivity(CAHistoryActivity.class).setup().get();
        waitUntil(() -> empty.findViewById(R.id.no_credit_app_history_view).getVisibility() == View.VISIBLE);
        assertTrue(texts(empty).contains("No credit applications yet"));
        empty.findViewById(R.id.search_cars).performClick();
        // The search button leads to the make picker, the start of choosing a car.
        assertEquals(FJSelectMakeActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsScreenShowsTheLatestApplication() {
        // Nothing in the app starts this screen; it shows the application the lender match keeps.
        String ag = Offers.submitted();
        // The lender match screen is built only to fetch the latest application and store it under
        // the preference key the details screen reads.
        LenderMatchActivity lenderMatch = Robolectric.buildActivity(LenderMatchActivity.class).setup().get();
        // Waits until the stored response contains the submitted id, so the details screen finds
        // this application and not an older one.
        waitUntil(() -> prefs().getString(PREFS + ".agcreditappresponsejsonstring", "").contains(ag));
        CAHistoryDetailsActivity details = Robolectric.buildActivity(CAHistoryDetailsActivity.class).setup().get();
        waitUntil(() -> details.findViewById(R.id.requested_amount) != null
                && text(details, R.id.requested_amount).startsWith("$"));
        assertTrue(texts(details).contains("2025 Aurora Comet LX"));
        lenderMatch.finish();

        // commit removes the key synchronously; with no stored response, the details screen
        // finishes during setup.
        prefs().edit().remove(PREFS + ".agcreditappresponsejsonstring").commit();
        assertTrue(Robolectric.buildActivity(CAHistoryDetailsActivity.class).setup().get().isFinishing());
    }
}
