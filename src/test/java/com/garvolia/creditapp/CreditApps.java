package com.garvolia.creditapp;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.VmsTrimDTO;
import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.formstepper.adapters.FormStepperAdapter;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.splash.SplashActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.util.CarUtility;
import com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout;
import com.garvolia.ui.views.customviews.CATextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** Preconditions of the credit application (rates, a chosen car and dealer, a session) and the steps of its pages. */
abstract class CreditApps extends AppTest {

    /** The drafts manager is kept for the process; each test's app gets its own. */
    static void forgetDraftManagers() {
        ReflectionHelpers.setStaticField(OpenAppsManagerBase.class, "manager", null);
        ReflectionHelpers.setStaticField(OpenAppsManagerBase.class, "dummyManager", null);
    }

    /**
     * The splash screen's start-up data, then what the app stores once the user has chosen a car and a
     * dealer (the 2025 Aurora Comet EX on a loan with 3000 down, Irvine Auto Plaza), and a logged-in user.
     */
    static void chooseCarAndDealer(String email) {
        SplashActivity splash = startApp();
        VmsTrimDTO trim = null;
        for (VmsTrimDTO t : new SelectCarRepositoryImpl(prefs()).fetchCarTrims("1", "101", "2025")) {
            if (t.getTrimName().equals("EX")) {
                trim = t;
            }
        }
        Car car = new Car();
        car.setMakeId("1");
        car.setCarMake("Aurora");
        car.setCarModel("Comet");
        car.setYear(2025);
        car.setFinanceType("LOAN");
        car.setCarTrim(trim);
        CarUtility.setDefaultFinanceDetails(prefs(), ReflectionHelpers.getField(splash, "calculatorValues"), car);
        car.getCarFinanceDetails().setUserSelectedLoanDownPayment(3000.0);
        car.saveSelectedCar(prefs());
        prefs().edit().putInt("com.garvolia.main.step.choosecar", 2).putInt("com.garvolia.main.step.finddealership", 2)
                .putLong(PREFS + ".dealerid", 1001L).putString(PREFS + ".dealercode", "IAP01")
                .putString(PREFS + ".dealername", "Irvine Auto Plaza").putString(PREFS + ".dealeraddress1", "100 Spectrum Center Dr")
                .putString(PREFS + ".dealercity", "Irvine").putString(PREFS + ".dealerstate", "CA")
                .putString(PREFS + ".dealerzip", "92618").commit();
        if (email != null) {
            registerAndLogIn(email, "Secret123");
        }
    }

    static BaseFormFragment page(CreditAppActivity app) {
        return (BaseFormFragment) ((FormStepperAdapter) app.viewPager.getAdapter()).getItem(app.viewPager.getCurrentItem());
    }

    static CATextInputLayout field(CreditAppActivity app, int id) {
        return page(app).getView().findViewById(id);
    }

    static void type(CreditAppActivity app, int id, String text) {
        field(app, id).getInput().setText(text);
    }

    static void tap(CreditAppActivity app, int id) {
        page(app).getView().findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /** Taps the page's button and waits until the pager shows a page of the given type. */
    static void tapTo(CreditAppActivity app, int id, Class<? extends BaseFormFragment> nextPage) {
        tap(app, id);
        waitUntil(() -> nextPage.isInstance(page(app)));
        // The pager tells the page it is shown 200 ms after it moved.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Opens the field's month/year picker and picks the month (1-12) and year. */
    static void pickMonthYear(CreditAppActivity app, int id, int month, int year) {
        field(app, id).findViewById(R.id.action_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberpicker_month)).setValue(month - 1);
        ((NumberPicker) dialog.findViewById(R.id.numberpicker_year)).setValue(year);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !dialog.isShowing());
    }

    /** Opens the field's list of choices and picks the one at the index. */
    static void pickItem(CreditAppActivity app, int id, int index) {
        field(app, id).findViewById(R.id.action_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        waitUntil(() -> !dialog.isShowing());
    }

    /** Types into the street field and picks the first place the autocomplete offers. */
    static void pickAddress(CreditAppActivity app, String typed) {
        AutoCompleteTextView street = ((CAAutoCompleteInputLayout) page(app).getView().findViewById(R.id.address_line_1)).getInput();
        street.setText(typed);
        waitUntil(() -> street.getAdapter().getCount() > 0);
        street.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitUntil(() -> field(app, R.id.zip).getInputText().length() > 0);
    }

    /** Opens the consent page of the review's row, agrees on it and hands its result back; returns the page's address. */
    static String consent(CreditAppActivity app, int row) {
        app.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, started.intent).setup().get();
        String url = load(page.findViewById(R.id.webview));
        page.findViewById(R.id.agree_button).performClick();
        shadowOf(app).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitUntil(() -> true);
        return url;
    }

    static void typeSsn(CreditAppActivity app, String first, String middle, String last) {
        ((EditText) page(app).getView().findViewById(R.id.ssn_3)).setText(first);
        ((EditText) page(app).getView().findViewById(R.id.ssn_2)).setText(middle);
        ((EditText) page(app).getView().findViewById(R.id.ssn_4)).setText(last);
    }

    static int thisYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The visible texts of the current page, with the errors its fields show. */
    static String pageTexts(CreditAppActivity app) {
        StringBuilder out = new StringBuilder();
        collect(page(app).getView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.support.design.widget.TextInputLayout && ((android.support.design.widget.TextInputLayout) view).getError() != null) {
            out.append("error: ").append(((android.support.design.widget.TextInputLayout) view).getError()).append(" | ");
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.append(((android.widget.TextView) view).getText()).append(" | ");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
