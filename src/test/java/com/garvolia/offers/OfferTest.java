/*
 * Runs the lender-offer flow end to end against the stub server. Each test first gets a submitted
 * application from the Offers helpers. It then builds the lender-match screen, waits until every
 * lender has answered, and clicks the first row of the list. That first row is paired with the
 * first submission recorded in `server.state()` for the same AG number. The approved case follows
 * the offer's decision page through selection to the next-steps screen and the rating prompt on
 * home. The declined case lowers the applicant's income and checks that the decision page offers
 * no selection.
 */
package com.garvolia.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.data.DataConstants;
import com.domain.model.creditapplication.CreditCheck;
import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.creditapplication.NextStepsActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opening a lender's offer, its decision page, and selecting it. */
public class OfferTest extends AppTest {

    /** The lender list once every lender has answered. */
    static RecyclerView decidedOffers(String ag) {
        // `setup()` only takes the activity through creation; the lender list is filled in later,
        // which is why the wait below is needed.
        LenderMatchActivity lenderMatch = Robolectric.buildActivity(LenderMatchActivity.class).setup().get();
        // Both conditions are needed: the list fragment must be in the decision container and the
        // thinking bubble must be hidden. Returning sooner could hand back a list whose rows do
        // not exist yet.
        waitUntil(() -> Offers.shown(lenderMatch) instanceof LenderMatchListFragment
                && lenderMatch.findViewById(R.id.thinking_bubble).getVisibility() == View.GONE);
        // The recycler view is found on the activity, so it is the one inside the
        // LenderMatchListFragment seen above.
        return lenderMatch.findViewById(R.id.lender_match_list_recyclerview);
    }

    @Test
    public void approvedOfferOpensItsPageAndLeadsToNextSteps() {
        // A fresh user is signed up with a random email, and the demo applicant is submitted; the
        // returned AG number keys the application on the stub server.
        String ag = Offers.submitted();
        RecyclerView offers = decidedOffers(ag);
        // Submission 0 is the one paired with row 0, which is clicked next.
        State.Submission lender = server.state().application(ag).submissions.get(0);
        Offers.row(offers, 0).performClick();

        // The offer is marked viewed on the server, and its decision page opens.
        WebviewActivity page = next((android.app.Activity) offers.getContext(), WebviewActivity.class);
        // Marking the offer viewed happens in the background, so the test polls the stub server's
        // state rather than asserting at once.
        waitUntil(() -> server.state().viewedOffers().contains(lender.offerId));
        Uri url = Uri.parse(load(page.findViewById(R.id.webview)));
        assertTrue(url.toString().startsWith(server.baseUrl() + "offers/decision"));
        // The `decision` query parameter carries the offer as JSON, so finding this
        // `lenderOfferId` ties the page to the clicked offer.
        assertTrue(url.getQueryParameter("decision").contains("\"lenderOfferId\":" + lender.offerId));
        assertEquals(View.VISIBLE, page.findViewById(R.id.webview).getVisibility());
        assertTrue(texts(page).startsWith("Offer Accepted"));

        // Once the applicant's data came from the server the offer can be selected.
        View select = page.findViewById(R.id.select_offer_holder);
        // The select button's holder only becomes visible after the applicant's data arrives, so
        // visibility is awaited before checking that the request for this AG number was made.
        waitUntil(() -> select.getVisibility() == View.VISIBLE);
        assertTrue(server.state().requests().stream()
                .anyMatch(r -> r.path.endsWith("v1/cams/creditapplication/individual/agnumber/" + ag)));
        TextView button = page.findViewById(R.id.select_offer);
        assertEquals("See Next Steps", button.getText().toString());
        button.performClick();
        NextStepsActivity nextSteps = next(page, NextStepsActivity.class);
        assertEquals("Jon Snow", ((TextView) nextSteps.findViewById(R.id.applicant_name_tv)).getText().toString());
        // The application id on next steps is the lender code and the AG number joined by a
        // hyphen: lender code `L1` with AG `10000001` shows `L1-10000001`.
        assertEquals(lender.lenderCode + "-" + ag, ((TextView) nextSteps.findViewById(R.id.application_id_tv)).getText().toString());
        // Home's next-steps card finds the chosen offer.
        assertTrue(securePrefs().getString("NEXT_STEPS_REQUEST", "").contains("\"creditApplicationId\":" + lender.submissionId));

        // Opening the approved offer asked for the rating prompt: back home, it shows once.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("How would you rate your app experience?"));
        // The show-rate key is removed once the prompt appears, so a later home screen does not
        // show it again.
        assertFalse(prefs().contains(DataConstants.KEY_SHOW_RATE));
    }

    @Test
    public void declinedOfferOpensThePlainDecisionPage() {
        Offers.logIn();
        CreditCheck lowIncome = Offers.demoApplicant();
        // The demo applicant has $9,999 a month plus the same again in other income; setting $900
        // and zero other income makes the lender decline.
        lowIncome.getEmploymentInfo().getIncomeDetails().setIncomeMonthly(900);
        lowIncome.getOtherIncomeDetails().setIncomeMonthly(0);
        String ag = Offers.submit(lowIncome);
        RecyclerView offers = decidedOffers(ag);
        State.Submission lender = server.state().application(ag).submissions.get(0);
        // The server's decision is checked first, so the UI assertions below are known to concern
        // a declined offer.
        assertEquals("DECLINED", lender.offerStatus);
        View row = Offers.row(offers, 0);
        // A declined row reads "Decision Made", not an offer status.
        assertEquals("Decision Made", ((TextView) row.findViewById(R.id.decision_status)).getText().toString());
        row.performClick();

        WebviewActivity page = next((android.app.Activity) offers.getContext(), WebviewActivity.class);
        // The same decision JSON reaches the page, here with the declined status.
        assertTrue(Uri.parse(load(page.findViewById(R.id.webview))).getQueryParameter("decision").contains("\"offerStatus\":\"DECLINED\""));
        assertTrue(texts(page).startsWith("Application Declined"));
        waitUntil(() -> server.state().viewedOffers().contains(lender.offerId));
        // The viewed mark is awaited first, so the page has finished its work before the select
        // holder is checked as still hidden.
        assertEquals(View.GONE, page.findViewById(R.id.select_offer_holder).getVisibility());
    }
}
