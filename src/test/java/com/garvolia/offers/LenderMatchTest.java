/*
 * Exercises the lender match screen against a stubbed server whose application status moves on
 * from received as its status is read again. The first test reaches the screen from home's fourth
 * step and compares each offer row with the server's submissions and home's step preferences. The
 * second opens it through a deep link, covering a cancelled login, a successful login, and polling
 * that stops once the list is shown. The third covers an applicant no lender matches and a user
 * with no application. The server's count of status reads is how the tests tell what the screen
 * has polled.
 */
package com.garvolia.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchInProgressFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchNoneFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.TechnicalDifficultiesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.text.NumberFormat;

/** The lenders' decisions on the latest application, as the server makes them. */
public class LenderMatchTest extends AppTest {

    @Test
    public void homeStepFourShowsTheOffersAsTheLendersDecide() {
        String ag = Offers.submitted();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView steps = home.findViewById(R.id.main_recycler_view);
        // Child 3 of home's step list is the fourth step, which opens the lender match screen.
        tap(steps, steps.getChildAt(3));
        LenderMatchActivity lenderMatch = next(home, LenderMatchActivity.class);

        // The server has only received the application: the screen waits and polls.
        Offers.settle(() -> server.state().application(ag).statusReads == 1);
        assertTrue(Offers.shown(lenderMatch) instanceof LenderMatchInProgressFragment);
        waitUntil(() -> Offers.shown(lenderMatch) instanceof LenderMatchListFragment
                && lenderMatch.findViewById(R.id.thinking_bubble).getVisibility() == View.GONE);
        RecyclerView offers = lenderMatch.findViewById(R.id.lender_match_list_recyclerview);

        // Each lender's answer as the server decided it: name, amount and payment.
        assertTrue(texts(lenderMatch).contains("Lender Responses for financing a 2025 Aurora Comet LX"));
        State.Application application = server.state().application(ag);
        // One adapter item per server submission, checked row by row in the same order below.
        assertEquals(application.submissions.size(), offers.getAdapter().getItemCount());
        for (int i = 0; i < application.submissions.size(); i++) {
            State.Submission lender = application.submissions.get(i);
            View offer = Offers.row(offers, i);
            assertEquals(lender.lenderName, ((TextView) offer.findViewById(R.id.lender_name)).getText().toString());
            // Every lender in this setup approves; this guards the amount and payment checks that
            // follow.
            assertEquals("APPROVED", lender.offerStatus);
            // The approved amount goes through intValue before formatting, so any fraction is
            // dropped from the shown figure.
            assertEquals("$" + NumberFormat.getInstance().format(lender.maxLoanAmount.intValue()) + " Amount Approved",
                    ((TextView) offer.findViewById(R.id.decision_status)).getText().toString());
            // The payment is rounded up with Math.ceil, so a monthlyPayment of 412.03 is expected
            // as "$413".
            assertEquals("$" + NumberFormat.getInstance().format(Math.ceil(lender.monthlyPayment)),
                    ((TextView) offer.findViewById(R.id.monthly_payment)).getText().toString());
        }
        // Home's steps now show the application as sent and the lender step as open.
        assertEquals(3, prefs().getInt("com.garvolia.main.step.applyforfinancing", 0));
        assertEquals(1, prefs().getInt("com.garvolia.main.step.chooselender", 0));
    }

    @Test
    public void offersLinkAsksForLoginFirst() {
        // Follows the deep link, checks that it resolves to the lender match activity, and keeps
        // the intent to build the screen twice below.
        Intent opened = started(follow("fjdrive:///offers"), LenderMatchActivity.class);

        // A login that is given up closes the offers screen.
        LenderMatchActivity cancelled = Robolectric.buildActivity(LenderMatchActivity.class, opened).setup().get();
        // Without a session the screen asks for login for a result; the cancelled result finishes
        // it.
        Intent login = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(cancelled).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        // Logged in, the screen comes back and fetches the user's application.
        ActivityController<LenderMatchActivity> controller = Robolectric.buildActivity(LenderMatchActivity.class, opened).setup();
        login = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The application is submitted while the login is still pending, so the fetch that follows
        // the OK result finds it.
        String ag = Offers.submitted();
        shadowOf(controller.get()).receiveResult(login, Activity.RESULT_OK, null);
        // Cycles the lifecycle after delivering the result, so the screen runs its resume path as
        // it would on return from login.
        controller.pause().resume().postResume();
        waitUntil(() -> Offers.shown(controller.get()) instanceof LenderMatchListFragment
                && "COMPLETED".equals(server.state().application(ag).status()));
        // At least two reads: one that answered received, and the one that answered COMPLETED in
        // the wait above.
        assertTrue(server.state().application(ag).statusReads >= 2);

        // Back from the background, the list is shown already: the screen reads the status once, then stops polling.
        int reads = server.state().application(ag).statusReads;
        controller.pause().resume().postResume();
        // The private handler and poll runnable are read by reflection; the wait passes only after
        // a new read and with no poll left queued on the handler.
        Handler handler = ReflectionHelpers.getField(controller.get(), "handler");
        Runnable poll = ReflectionHelpers.getField(controller.get(), "statusPollTask");
        waitUntil(() -> server.state().application(ag).statusReads > reads && !handler.hasCallbacks(poll));
    }

    @Test
    public void noLenderOrNoApplicationShowTheirScreens() {
        // No lender lends in New York: no match.
        Offers.logIn();
        // The demo applicant's state is changed to New York, where no lender is expected to match.
        com.domain.model.creditapplication.CreditCheck newYorker = Offers.demoApplicant();
        newYorker.getResidenceInfo().setState("NY");
        String ag = Offers.submit(newYorker);
        LenderMatchActivity lenderMatch = Robolectric.buildActivity(LenderMatchActivity.class).setup().get();
        waitUntil(() -> Offers.shown(lenderMatch) instanceof LenderMatchNoneFragment);
        // The server kept no submissions for this application, and the screen shows the no-match
        // fragment.
        assertTrue(server.state().application(ag).submissions.isEmpty());
        assertTrue(texts(lenderMatch).contains("No lender matches"));

        // A user who never applied: the latest application is not found.
        Offers.logIn();
        LenderMatchActivity none = Robolectric.buildActivity(LenderMatchActivity.class).setup().get();
        waitUntil(() -> Offers.shown(none) instanceof TechnicalDifficultiesFragment);
        assertTrue(texts(none).contains("technical difficulties"));
        // The support number on this screen dials the app's phone_number string resource.
        none.findViewById(R.id.tech_difficulties_phone_number).performClick();
        Intent dial = shadowOf(none).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + none.getString(R.string.phone_number), dial.getDataString());
    }
}
