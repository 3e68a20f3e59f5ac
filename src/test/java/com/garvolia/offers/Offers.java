package com.garvolia.offers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.data.remote.repository.impl.StartUpRepositoryImpl;
import com.domain.model.AccountType;
import com.domain.model.account.RegisterOrLoginUser;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.dealers.Dealer;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsTrimDTO;
import com.garvolia.R;
import com.garvolia.common.CommonBuildConstants;
import com.garvolia.ui.util.AGDemoUtil;
import com.garvolia.ui.util.CarUtility;
import com.securepreferences.SecurePreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/**
 * Preconditions of the offer jobs, set through the app's own repositories (as RepositoriesTest
 * does): a logged-in user and a submitted credit application for a catalog car and a dealer.
 */
final class Offers {

    static final String PREFS = "com.garvolia.sharedpreferences.account";

    private Offers() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers a new consumer; the repository keeps the session as the app does. */
    static void logIn() {
        String email = "offers." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        new AccountRepositoryImpl(prefs()).registerUser(new RegisterOrLoginUser(email, AccountType.CONSUMER.getValue(), "Garvolia2024"));
    }

    /** The demo applicant (Jon Snow, California, $9,999 a month plus as much other income). */
    static CreditCheck demoApplicant() {
        CreditCheck creditCheck = new CreditCheck();
        AGDemoUtil.populateDemoCreditCheck(creditCheck);
        return creditCheck;
    }

    /** Submits the application as the credit-application screens send it: the first catalog car on a loan. */
    static String submit(CreditCheck creditCheck) {
        Context context = RuntimeEnvironment.getApplication();
        CalculatorValues values = new CalculatorValues();
        new StartUpRepositoryImpl(null, prefs(), values).fetchPaymentCalculator();
        SelectCarRepositoryImpl catalog = new SelectCarRepositoryImpl(prefs());
        CarMake make = catalog.fetchCarMakes().getCarMakes().get(0);
        ModelNameDTO model = catalog.fetchCarModels(Long.toString(make.getMakeId())).getCarModels().get(0);
        int year = model.getModelYearsList().get(model.getModelYearsList().size() - 1);
        VmsTrimDTO trim = catalog.fetchCarTrims(Long.toString(make.getMakeId()),
                Integer.toString(model.getModelId()), Integer.toString(year)).get(0);
        Car car = new Car();
        car.setCarMake(make.getMakeName());
        car.setCarModel(model.getLabel());
        car.setCarTrim(trim);
        car.setFinanceType(Car.LOAN_FINANCE);
        CarUtility.setDefaultFinanceDetails(prefs(), values, car);
        Dealer dealer = new DealersRepositoryImpl(null, prefs())
                .findDealers(33.6846, -117.8265, 3000.0, Long.toString(make.getMakeId())).get(0);
        prefs().edit().putLong(PREFS + ".dealerid", dealer.getDealerId())
                .putString(PREFS + ".dealername", dealer.getDealerName())
                .putString(PREFS + ".dealerstate", dealer.getDealerAddress().getStateCode()).commit();
        return new CreditApplicationRepositoryImpl(context,
                new SecurePreferences(context, CommonBuildConstants.getDecodedString9(), "com.garvolia.sharedpreferences.secure"),
                prefs(), car, values).submitCreditApp(creditCheck).getAgCreditApplicationNumber();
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
            shadowOf(Looper.getMainLooper()).idle();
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
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
