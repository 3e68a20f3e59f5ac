package com.garvolia.deal;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.garvolia.R;
import com.garvolia.ui.activities.calculators.CalculatorActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.fragments.CalculatorLeaseInputDetailsFragment;
import com.garvolia.ui.fragments.CalculatorLoanInputDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The payment calculator opened from home, before any car is chosen (price 30,000, 10 % down),
 * computing with the server's rates: loan 5.49 % over 60 months, lease money factor 0.00185 over
 * 36 months with its residuals, tax 7.75 %, acquisition fee 795.
 */
public class CalculatorTest extends DealScreens {

    private static CalculatorActivity openFromHome() {
        startApp();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.calculator_button).performClick();
        return next(home, CalculatorActivity.class);
    }

    private static View page(CalculatorActivity calculator, Class<? extends Fragment> type) {
        for (Fragment fragment : calculator.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void homeCalculatorGivesLeaseAndLoanPayments() {
        CalculatorActivity calculator = openFromHome();
        TabLayout tabs = calculator.findViewById(R.id.tabs);
        assertEquals("Lease", tabs.getTabAt(0).getText().toString());

        View lease = page(calculator, CalculatorLeaseInputDetailsFragment.class);
        // 30,000 less 3,000 down to a 52 % residual over 36 months: 317 depreciation, 79 rent
        // charge, 31 tax; due at signing adds the down payment and the fee.
        assertEquals("$427", text(lease, R.id.amount));
        assertEquals("$4,222", text(lease, R.id.amt_due_at_signing));

        tabs.getTabAt(1).select();
        View loan = page(calculator, CalculatorLoanInputDetailsFragment.class);
        // 30,000 plus tax less 3,000 down: 29,325 financed.
        assertEquals("$29,325", text(loan, R.id.amt_financed_value));
        assertEquals("$561", text(loan, R.id.amount));

        EditText down = loan.findViewById(R.id.down_payment_et);
        down.setText("6000");
        down.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> true);
        assertEquals("$26,325", text(loan, R.id.amt_financed_value));
        assertEquals("$503", text(loan, R.id.amount));
    }

    @Test
    public void residualFollowsMileageAndRatesStayInRange() {
        CalculatorActivity calculator = openFromHome();
        View lease = page(calculator, CalculatorLeaseInputDetailsFragment.class);
        Spinner mileage = lease.findViewById(R.id.mileage_spinner);
        for (int i = 0; i < mileage.getCount(); i++) {
            if ("15000".equals(mileage.getItemAtPosition(i))) {
                mileage.setSelection(i);
            }
        }
        waitUntil(() -> true);
        // The server's residual for 15,000 miles a year over 36 months is 49 %.
        assertEquals("49", text(lease, R.id.residual_value_et));
        assertEquals("$451", text(lease, R.id.amount));

        // An APR above 30 % is taken as 30 %.
        View loan = page(calculator, CalculatorLoanInputDetailsFragment.class);
        EditText apr = loan.findViewById(R.id.apr_et);
        apr.setText("45");
        waitUntil(() -> true);
        assertEquals("30", apr.getText().toString());
        assertEquals("$949", text(loan, R.id.amount));
    }
}
