package com.garvolia.offers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.selectcar.Car;
import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.util.AGDemoUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/**
 * Preconditions of the offer jobs, set through the app's own repositories: a logged-in user and a
 * submitted credit application for a catalog car and a dealer.
 */
final class Offers {

    private Offers() {
    }

    /** Signs a new consumer up; the repository keeps the session as the app does. */
    static void logIn() {
        AppTest.signUp("offers." + UUID.randomUUID().toString().substring(0, 8) + "@example.com", "Garvolia2024");
    }

    /** The demo applicant (Jon Snow, California, $9,999 a month plus as much other income). */
    static CreditCheck demoApplicant() {
        CreditCheck creditCheck = new CreditCheck();
        AGDemoUtil.populateDemoCreditCheck(creditCheck);
        return creditCheck;
    }

    /** Submits the application as the credit-application screens send it: the first catalog car on a loan. */
    static String submit(CreditCheck creditCheck) {
        CalculatorValues values = new CalculatorValues();
        Car car = AppTest.chooseCatalogCarAndDealer(values);
        return new CreditApplicationRepositoryImpl(RuntimeEnvironment.getApplication(), AppTest.securePrefs(),
                AppTest.prefs(), car, values).submitCreditApp(creditCheck).getAgCreditApplicationNumber();
    }

    /** A logged-in user whose demo application was submitted; returns its AG number. */
    static String submitted() {
        logIn();
        return submit(demoApplicant());
    }

    /** The decision screen's current fragment. */
    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.credit_decision_container);
    }

    /** Runs what the main looper has now (background results), without moving the clock on to the next poll. */
    static void settle(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            AppTest.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The row of the lender list at that position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTest.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
