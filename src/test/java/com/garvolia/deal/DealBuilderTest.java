/*
 * Robolectric tests of `ConfirmDetailsActivity` for a used car, reached by starting the used-trim
 * list with the extras the year screen sends and tapping its first row. Loan payments are checked
 * against `loanPayment`, which repeats the standard amortisation at the server's rate. Lease
 * payments are checked against figures worked out from the server's money factor and residuals.
 * Other tests cover the refusal dialogs, which block saving, and the trade-in estimator, whose
 * values are compared with an estimate fetched straight from the same repository. `type` and
 * `select` wait after each change so that totals are read only once the screen has updated.
 */
package com.garvolia.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.data.remote.repository.impl.TradeInEstimatorRepositoryImpl;
import com.domain.model.creditapplication.BlackBookDetails;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarMake;
import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.SelectUsedCarTrimActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.NumberFormat;

/** The deal builder (ConfirmDetailsActivity) for a used car, and its trade-in estimator. */
public class DealBuilderTest extends DealScreens {

    /** The server's loan rate (5.49 %) over its 60-month term: the monthly payment, rounded up. */
    private static String loanPayment(double financed) {
        // The payment is financed × r / (1 − (1 + r)^−60) with r = 0.0549 / 12 ≈ 0.004575. For
        // 20,365: 93.17 / (1 − 0.76044) ≈ 388.9, and `ceil` gives "$389".
        double monthly = 0.0549 / 12;
        // The amount is rounded to whole dollars before the formula, and the payment is rounded
        // up. `NumberFormat` adds grouping, so 1234 shows as "1,234".
        return "$" + NumberFormat.getInstance().format(
                (int) Math.ceil(Math.round(financed) * monthly / (1 - Math.pow(1 + monthly, -60))));
    }

    /** Chooses the used 2022 Aurora Comet LX on the trim list, which opens the deal builder. */
    private static ConfirmDetailsActivity openUsedDeal() {
        startApp();
        // Stays null if no make named "Aurora" comes back; otherwise the loop keeps the last
        // match.
        CarMake aurora = null;
        // A separate "scratch" preferences file backs this lookup, so it writes nothing into the
        // app's own preferences.
        for (CarMake make : new SelectCarRepositoryImpl(RuntimeEnvironment.getApplication()
                .getSharedPreferences("scratch", Context.MODE_PRIVATE)).fetchUsedCarMakes().getCarMakes()) {
            if ("Aurora".equals(make.getMakeName())) {
                aurora = make;
            }
        }
        // The extras the used-year screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectUsedCarTrimActivity.class)
                .putExtra("makeName", "Aurora").putExtra("makeId", 1L).putExtra("modelId", "101")
                .putExtra("modelName", "Comet").putExtra("years", 2022L)
                .putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(aurora));
        // Starting the trim list with these extras stands for arriving from the used-year screen.
        SelectUsedCarTrimActivity trims = Robolectric.buildActivity(SelectUsedCarTrimActivity.class, intent).setup().get();
        // The trims load after `setup`, so the first row is tapped only once the list has
        // children.
        waitUntil(() -> list(trims).getChildCount() > 0);
        list(trims).getChildAt(0).performClick();
        return next(trims, ConfirmDetailsActivity.class);
    }

    private static void type(ConfirmDetailsActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        waitUntil(() -> true);
    }

    /**
     * Polls until the item is listed and the spinner is enabled, since a dependent spinner fills
     * and turns on only after its parent's choice. Only the first match is selected.
     */
    private static void select(Spinner spinner, String item) {
        waitUntil(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (item.equals(String.valueOf(spinner.getItemAtPosition(i))) && spinner.isEnabled()) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // One more wait after the selection, so the payment is read after the screen has reacted
        // to it.
        waitUntil(() -> true);
    }

    @Test
    public void usedCarDealIsPricedSavedAndGoesHome() {
        ConfirmDetailsActivity deal = openUsedDeal();
        assertTrue(texts(deal).contains("2022 Aurora | Comet LX"));

        type(deal, R.id.vehicle_price, "18900");
        type(deal, R.id.odometer_reading_title, "28450");
        type(deal, R.id.tax_rate, "7.75");
        // 18,900 plus 7.75 % tax, nothing down: 20,365 financed at the server's rate.
        assertEquals("$20,365", text(deal, R.id.amt_req_amt));
        // With nothing down and the tax on 18,900 added, the financed 20,365 gives 389, as traced
        // for `loanPayment`.
        assertEquals(loanPayment(20365), text(deal, R.id.monthly_payment));
        // The footer repeats the monthly payment.
        assertEquals("$389", text(deal, R.id.footer_estimated_payment));
        // The dealers the server flags for leads.
        assertEquals("[1001,1003,1004]", prefs().getString("com.garvolia.sharedpreferences.account.dealerids", ""));

        deal.findViewById(R.id.next_button).performClick();
        MainActivity home = next(deal, MainActivity.class);
        // Tapping next marks the choose-car step as 2 and stores the car as JSON under
        // `com.garvolia.selectedCar`.
        assertEquals(2, prefs().getInt("com.garvolia.main.step.choosecar", 0));
        Car saved = new Gson().fromJson(prefs().getString("com.garvolia.selectedCar", ""), Car.class);
        assertEquals("USED", saved.getFinanceType());
        assertEquals(18900, (int) saved.getCarFinanceDetails().getUserSelectedUsedVehiclePrice());
        assertEquals(28450L, (long) saved.getCarFinanceDetails().getUserSelectedUsedVehicleMileage());

        // Once the application is sent, home's car row shows the deal read-only, with a way back.
        prefs().edit().putInt("com.garvolia.main.step.applyforfinancing", 2).apply();
        RecyclerView steps = home.findViewById(R.id.main_recycler_view);
        waitUntil(() -> steps.getChildCount() > 0);
        // The first row of home's step list is the car row.
        tap(steps, steps.getChildAt(0));
        ConfirmDetailsActivity shown = next(home, ConfirmDetailsActivity.class);
        assertEquals("$389", text(shown, R.id.monthly_payment));
        assertEquals("Back to Home", text(shown, R.id.next_button));
        shown.findViewById(R.id.next_button).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void switchesToALeaseAndBackPricedFromTheServersResiduals() {
        ConfirmDetailsActivity deal = openUsedDeal();
        deal.findViewById(R.id.lease_details_button).performClick();
        waitUntil(() -> true);
        // 22,900 with 10 % (2,290) down, no tax typed, the server's money factor 0.00185 and its
        // default residual for 36 months / 12,000 miles (0.52 = 11,908):
        // depreciation (20,610 - 11,908) / 36 = 241.7 -> 242; rent (20,610 + 11,908) * 0.00185 = 60.2 -> 60.
        assertEquals("$302", text(deal, R.id.monthly_payment));
        // 24 months keeps 12,000 miles (0.60 = 13,740): 6,870 / 24 = 286.25 -> 286; 34,350 * 0.00185 = 63.5 -> 64.
        select(deal.findViewById(R.id.term), "24");
        // 286 depreciation + 64 rent = 350.
        assertEquals("$350", text(deal, R.id.monthly_payment));
        // 15,000 miles (0.57 = 13,053): 7,557 / 24 = 314.9 -> 315; 33,663 * 0.00185 = 62.3 -> 62.
        select(deal.findViewById(R.id.mileage_spinner), "15000");
        // 315 + 62 = 377.
        assertEquals("$377", text(deal, R.id.monthly_payment));
        // Due at signing: the first payment, the down payment and the 795 acquisition fee.
        assertEquals("$3,462", text(deal, R.id.lease_due_at));

        // Back on the loan, the financed amount is the lease's 22,900 less its 2,290 down, with no
        // tax typed.
        deal.findViewById(R.id.finance_details_button).performClick();
        waitUntil(() -> true);
        assertEquals("$20,610", text(deal, R.id.amt_req_amt));
        assertEquals(loanPayment(20610), text(deal, R.id.monthly_payment));
    }

    @Test
    public void refusesMissingMileageBadVinAndAmountsBelowTheMinimum() {
        ConfirmDetailsActivity deal = openUsedDeal();
        type(deal, R.id.vehicle_price, "18900");
        // Each row gives the mileage, the VIN and a text the refusal dialog must contain. The rows
        // run in order on the same screen.
        String[][] cases = {
                {"", "", "Vehicle Mileage"},
                {"28450", "ABC123", "VIN"},
                {"28450", "", "$5,000"},      // the server's minimum finance amount
        };
        for (String[] input : cases) {
            type(deal, R.id.odometer_reading_title, input[0]);
            type(deal, R.id.vin, input[1]);
            // Only the last case lowers the price, to 4,000, which puts the amount under the 5,000
            // minimum while mileage and VIN are valid.
            if ("$5,000".equals(input[2])) {
                type(deal, R.id.vehicle_price, "4000");
            }
            deal.findViewById(R.id.next_button).performClick();
            waitUntil(() -> dialog() != null);
            assertTrue(texts(dialog().getWindow().getDecorView()), texts(dialog().getWindow().getDecorView()).contains(input[2]));
            // Dismissing the dialog lets the next case's `dialog()` wait see a new one.
            dialog().dismiss();
        }
        // No activity was started and the step is still unset, so all three attempts were refused
        // before saving.
        assertNull(shadowOf(deal).peekNextStartedActivity());
        assertEquals(0, prefs().getInt("com.garvolia.main.step.choosecar", 0));
    }

    @Test
    public void tradeInEstimateAndPayoffEnterThePayment() {
        ConfirmDetailsActivity deal = openUsedDeal();
        type(deal, R.id.vehicle_price, "18900");
        type(deal, R.id.odometer_reading_title, "28450");
        ((SwitchCompat) deal.findViewById(R.id.trade_in_switch)).performClick();
        // Make, model, year and trim fill one after another, each waiting for the one before.
        select(deal.findViewById(R.id.make_spinner), "Aurora");
        select(deal.findViewById(R.id.model_spinner), "Comet");
        select(deal.findViewById(R.id.year_spinner), "2022");
        select(deal.findViewById(R.id.trim_spinner), "LX");
        type(deal, R.id.mileage_et, "30000");

        // What the server estimates for that trim and mileage in the default state.
        BlackBookDetails estimate = new TradeInEstimatorRepositoryImpl().fetchBlackBookDetails("10103", "30000", "CA");
        long average = estimate.getAdjustedTradeinAvg();
        String shown = NumberFormat.getInstance().format(average);
        // The trade-in field shows the plain formatted number with no "$".
        waitUntil(() -> shown.equals(text(deal, R.id.trade_in)));
        assertEquals(shown, text(deal, R.id.net_trade_in));
        // With no tax and nothing down, the financed amount is the price less the average trade-in
        // value.
        assertEquals(loanPayment(18900 - average), text(deal, R.id.monthly_payment));

        // A 2,000 payoff lowers the net trade-in by 2,000 and raises the financed amount by 2,000.
        // For example, an average of 10,000 gives a net of 8,000 and 10,900 financed.
        type(deal, R.id.pay_off, "2000");
        assertEquals(NumberFormat.getInstance().format(average - 2000), text(deal, R.id.net_trade_in));
        assertEquals(loanPayment(18900 - average + 2000), text(deal, R.id.monthly_payment));

        // A clean car gets the clean value; the graph shows the range the server gave.
        ((Spinner) deal.findViewById(R.id.condition_spinner)).setSelection(1);
        String clean = NumberFormat.getInstance().format(estimate.getAdjustedTradeinClean());
        waitUntil(() -> clean.equals(text(deal, R.id.trade_in)));
        deal.findViewById(R.id.trade_in_details_btn).performClick();
        waitUntil(() -> dialog() != null);
        Dialog graph = dialog();
        assertEquals("2022 Aurora Comet LX", ((TextView) graph.findViewById(R.id.trade_in_name)).getText().toString());
        assertEquals("$" + clean, ((TextView) graph.findViewById(R.id.trade_in_value)).getText().toString());
        // The range runs from the rough value up to the clean value.
        assertEquals("$" + NumberFormat.getInstance().format(estimate.getAdjustedTradeinRough()) + " - $" + clean,
                ((TextView) graph.findViewById(R.id.trade_in_range)).getText().toString());
    }
}
