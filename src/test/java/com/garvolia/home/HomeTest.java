/*
 * Covers the home screen's four step rows, both with no progress and with progress seeded in
 * shared preferences. It also covers the settings, calculator and disclosure buttons, the drawer
 * and the next-steps card. Each test builds home through home(), taps rows with tapRow and checks
 * which screen was started. After changing stored state, a test builds home again so the new
 * values are read.
 */
package com.garvolia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.calculators.CalculatorActivity;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.creditapplication.NextStepsActivity;
import com.garvolia.ui.activities.dealer.DealerDetailsActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The home screen's steps, buttons and drawer. */
public class HomeTest extends AppTest {

    public static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> true);
        return home;
    }

    /** The web page home opened, as it loads. */
    private static String disclosures(MainActivity home) {
        // Builds WebviewActivity from the intent home started, so the returned URL is the one that
        // screen's WebView actually loaded.
        return shadowOf((WebView) Robolectric.buildActivity(WebviewActivity.class, started(home, WebviewActivity.class))
                .setup().get().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    public static List<String> rows(MainActivity home, int id) {
        // Reads one view id from each row of the step list, in row order.
        return rows((RecyclerView) home.findViewById(R.id.main_recycler_view), id);
    }

    /** Taps a step row as a finger would: down and up over it, apart from any earlier tap (no double tap). */
    public static void tapRow(MainActivity home, int position) {
        // Half a second of main-looper time passes before each tap, so two taps in a row are never
        // taken as one double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView list = home.findViewById(R.id.main_recycler_view);
        tap(list, list.getChildAt(position));
    }

    @Test
    public void untouchedStepsOpenTheirScreens() {
        MainActivity home = home();
        System.out.println("home: " + texts(home));
        assertEquals("[Choose Your Car, Find a Dealer, Search for Financing, Select Your Lender]",
                rows(home, R.id.main_row_title).toString());
        tapRow(home, 0);
        started(home, SelectMakeActivity.class);
        tapRow(home, 1);
        started(home, DealerMapAndListActivity.class);
        // Financing before a car is chosen leads to the car step first.
        tapRow(home, 2);
        started(home, SelectMakeActivity.class);
        // Row 3 opens the lender match screen even with nothing chosen.
        tapRow(home, 3);
        started(home, LenderMatchActivity.class);
    }

    @Test
    public void finishedStepsShowTheirStateAndLeadOn() {
        // Seeds stored progress: car and dealer steps at 2 with a dealer name and JSON, and
        // financing at 3. The titles, the dealer subtitle in row 1 and Under Review in row 3
        // follow from these values.
        prefs().edit().putInt("com.garvolia.main.step.choosecar", 2)
                .putInt("com.garvolia.main.step.finddealership", 2)
                .putString("com.garvolia.sharedpreferences.account.dealername", "Sunset Motors")
                .putString("com.garvolia.sharedpreferences.account.dealer", "{\"dealerId\":1}")
                .putInt("com.garvolia.main.step.applyforfinancing", 3).apply();
        MainActivity home = home();
        assertEquals("[Car Selected, Dealer Selected, Credit Inquiry Complete, Select Your Lender]",
                rows(home, R.id.main_row_title).toString());
        assertEquals("Sunset Motors", rows(home, R.id.main_row_subtitle).get(1));
        assertEquals("Under Review", rows(home, R.id.main_row_subtitle).get(3));
        // Once the application is sent the car's deal opens read-only; the dealer opens its details.
        tapRow(home, 0);
        // The flow-mode extra must be exactly 1003; 0 is only the fallback for a missing extra.
        assertEquals(1003, started(home, ConfirmDetailsActivity.class).getIntExtra("EXTRA_FLOW_MODE", 0));
        tapRow(home, 1);
        // The extra's default is false, so the check passes only when home sets it to true.
        assertTrue(started(home, DealerDetailsActivity.class).getBooleanExtra("EXTRA_BACK_TO_HOME", false));
        tapRow(home, 2);
        started(home, LenderMatchActivity.class);

        // With car and dealer chosen but nothing sent, financing opens the credit application.
        prefs().edit().putInt("com.garvolia.main.step.applyforfinancing", 4).apply();
        // Financing is now 4, and home is rebuilt so the new value is read; the same row 2 now
        // opens the credit application.
        home = home();
        tapRow(home, 2);
        started(home, CreditAppActivity.class);
    }

    @Test
    public void buttonsDrawerAndNextStepsOpenTheirScreens() throws Exception {
        MainActivity home = home();
        // With no next-steps request stored, the card is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.next_steps_holder).getVisibility());
        click(home.findViewById(R.id.settings_button));
        started(home, SettingsActivity.class);
        click(home.findViewById(R.id.calculator_button));
        // The calculator is told through the started extra that it was opened from Home.
        assertEquals("Home", started(home, CalculatorActivity.class).getStringExtra("started"));
        click(home.findViewById(R.id.financial_disclosures));
        assertServes(disclosures(home), "legal/financial-disclosures.html", "Financial Disclosures");

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer is reopened before each menu action; the wait below checks that the last
        // action closes it.
        drawer.openDrawer(GravityCompat.START);
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_financial_disclosures, 0);
        assertServes(disclosures(home), "legal/financial-disclosures.html", "Financial Disclosures");
        drawer.openDrawer(GravityCompat.START);
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        started(home, SettingsActivity.class);
        waitUntil(() -> !drawer.isDrawerOpen(GravityCompat.START));

        // Once an offer was selected (kept as WebviewActivity keeps it), the next-steps card shows.
        ReflectionHelpers.<SharedPreferences>getField(home, "securePreferences").edit()
                .putString("NEXT_STEPS_REQUEST", "{\"creditApplicationId\":70001}").apply();
        // A new home reads the request just written into securePreferences, a private field
        // reached by reflection, then shows the card and hides the not-ready text.
        home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.next_steps_holder).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.not_ready_text).getVisibility());
        click(home.findViewById(R.id.next_steps_button));
        started(home, NextStepsActivity.class);
    }
}
