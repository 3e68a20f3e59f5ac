/*
 * Wipes locally stored app state while carrying selected values across the wipe. Each reset method
 * reads the values to keep from the plain and secure preference stores, clears the stores, and
 * then writes the kept values back, so the reads must come before the clear. resetAppState also
 * blanks the last open credit application but keeps its number, and asks the open-apps manager to
 * refresh. Both reset methods then ask Adjust for the Google ad id and save it when it arrives.
 * resetCarDefaults and clearAuthTokens act on a car or on single keys without clearing whole
 * stores.
 */
package com.garvolia.ui.util;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.data.DataConstants;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.creditapplication.Applicant;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.DealerDetails;
import com.domain.model.creditapplication.FinancingDetails;
import com.domain.model.creditapplication.TradeInDetails;
import com.domain.model.creditapplication.Vehicle;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarFinanceDetails;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

/**
 * Static helpers only, with no state of their own; all state lives in the preference stores passed
 * in.
 */
public class ResetUtil {

    /**
     * Full reset that keeps the login token only when both token and expiry are present. It also
     * keeps onboarding, terms and program flags, and a blanked copy of the last open credit
     * application. The repository, executor, thread, car and remote config are only passed on to
     * the open-apps manager, and only when such an application exists.
     */
    public static void resetAppState(SharedPreferences sharedPreferences,
                                     SecurePreferences securePreferences,
                                     AppCompatActivity fragmentActivity,
                                     CreditApplicationRepository creditApplicationRepository,
                                     JavaThreadExecutor threadExecutor,
                                     MainThread mainThread,
                                     Car pathCar,
                                     FirebaseRemoteConfig remoteConfig) {

        SharedPreferences.Editor normalEditor = sharedPreferences.edit();
        SecurePreferences.Editor secureEditor = securePreferences.edit();


        // Cache everything that is kept across the reset
        final String token = sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "");
        // Defaults stand for absent values: empty strings for account text and true for the
        // first-time flag, so a store that never recorded onboarding stays in first-time mode
        // after the reset.
        final String expiresIn = sharedPreferences.getString("com.garvolia.sharedpreferences.account.expires_in", "");
        final String emailId = sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", "");
        final String ipAddress = sharedPreferences.getString("com.garvolia.sharedpreferences.account.ipaddress", "0.0.0.0");
        final boolean hasAcceptedTOS = sharedPreferences.getBoolean("ACCEPTED_TOS", false);
        final boolean acceptedOneProgram =
                sharedPreferences.getBoolean(DataConstants.KEY_ACCEPTED_ONE_PROGRAM, false);
        final boolean firstTraitTimer =
                sharedPreferences.getBoolean("FIRST_LOCATION_REQUEST", false);
        final boolean firstTime =
                sharedPreferences.getBoolean("ONBOARDING_FIRST_TIME", true);
        final boolean showPrompt =
                sharedPreferences.getBoolean("ALMOST_DONE_PROMPT_SHOWN", false);
        final boolean autoEnrolledInProgram =
                sharedPreferences.getBoolean(DataConstants.KEY_AUTO_ENROLLED_PROGRAM, false);

        // The default of {} marks that no application is stored; the branch below compares against
        // that exact text.
        final String lastOpenCreditApp =
                securePreferences.getString("com.garvolia.sharedpreferences.account.lastopencreditapp", "{}");
        final String lastOpenCreditAppNumber =
                securePreferences.getString("com.garvolia.sharedpreferences.account.lastopencreditappnumber", "");

        // Clear the shared preferences
        normalEditor.clear().apply();
        // From here until the branch below writes them back, the secure values read above exist
        // only in these locals.
        secureEditor.clear().apply();

        // Store the cached emailId and token
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expiresIn)) {
            // Email and IP address are restored only together with the token. If either token or
            // expiry is empty, all four account strings are dropped; for example, a stored email
            // with an empty token is lost.
            normalEditor.putString("com.garvolia.sharedpreferences.account.token", token);
            normalEditor.putString("com.garvolia.sharedpreferences.account.expires_in", expiresIn);
            normalEditor.putString("com.garvolia.sharedpreferences.account.useremailid", emailId);
            normalEditor.putString("com.garvolia.sharedpreferences.account.ipaddress", ipAddress);
        }
        normalEditor.putBoolean("ACCEPTED_TOS", hasAcceptedTOS);
        normalEditor.putBoolean(DataConstants.KEY_ACCEPTED_ONE_PROGRAM, acceptedOneProgram);
        normalEditor.putBoolean("FIRST_LOCATION_REQUEST", firstTraitTimer);
        normalEditor.putBoolean("ONBOARDING_FIRST_TIME", firstTime);
        normalEditor.putBoolean("ALMOST_DONE_PROMPT_SHOWN", showPrompt);
        normalEditor.putBoolean(DataConstants.KEY_AUTO_ENROLLED_PROGRAM, autoEnrolledInProgram);

        normalEditor.apply();

        // Need to make current application blank but pass in  last credit application
        if (!"{}".equalsIgnoreCase(lastOpenCreditApp)) {
            // Rebuilds the stored application from JSON so its remaining fields survive. It then
            // replaces every section with an empty object, the status with an empty string and the
            // timestamp with the current time.
            final CreditAppResponse creditApplication =
                    new Gson().fromJson(lastOpenCreditApp, CreditAppResponse.class);

            creditApplication.setApplicant(new Applicant());
            creditApplication.setCoApplicant(new Applicant());
            creditApplication.setDealerDetails(new DealerDetails());
            creditApplication.setVehicle(new Vehicle());
            creditApplication.setFinancingDetails(new FinancingDetails());
            creditApplication.setTradeInDetails(new TradeInDetails());
            creditApplication.setCreditApplicationStatus("");
            creditApplication.setTimestamp(System.currentTimeMillis());

            secureEditor.putString("com.garvolia.sharedpreferences.account.lastopencreditapp",
                    new Gson().toJson(creditApplication));
            secureEditor.putString("com.garvolia.sharedpreferences.account.lastopencreditappnumber",
                    lastOpenCreditAppNumber);

            secureEditor.apply();
            // Refresh is requested only when an application was stored, and only after the blanked
            // copy has been applied to the secure store.
            OpenAppsManagerBase.getManager(fragmentActivity,
                    creditApplicationRepository, threadExecutor, mainThread,
                    securePreferences, sharedPreferences, pathCar, remoteConfig).refresh();

        }

        // Get the google ad id and store it for the reset
        Adjust.getGoogleAdId(fragmentActivity, new OnDeviceIdsRead() {
            // The ad id reaches this callback apart from the reset steps above, so the key is
            // written in its own edit and may land after the method has returned.
            @Override
            public final void onGoogleAdIdRead(String s) {
                sharedPreferences.edit().putString("KEY_GOOGLE_PLAY_SERVICES_ADID", s).apply();
            }

        });
    }

    /**
     * Session-only reset. Unlike resetAppState, it always drops token and expiry, keeps email and
     * IP address whether or not a token exists, and empties the secure store, so no credit
     * application survives.
     */
    public static void clearSessionKeepingEmail(final SharedPreferences preferences,
                                                final SecurePreferences securePreferences,
                                                FragmentActivity activity) {
        SharedPreferences.Editor editor = preferences.edit();

        // Cache all information not related to session
        final String emailId = preferences.getString("com.garvolia.sharedpreferences.account.useremailid", "");
        final String ipAddress = preferences.getString("com.garvolia.sharedpreferences.account.ipaddress", "0.0.0.0");
        final boolean hasAcceptedTOS = preferences.getBoolean("ACCEPTED_TOS", false);
        final boolean acceptedOneProgram = preferences.getBoolean(DataConstants.KEY_ACCEPTED_ONE_PROGRAM, false);
        final boolean firstTraitTimer = preferences.getBoolean("FIRST_LOCATION_REQUEST", false);
        final boolean firstTime = preferences.getBoolean("ONBOARDING_FIRST_TIME", true);
        final boolean showPrompt = preferences.getBoolean("ALMOST_DONE_PROMPT_SHOWN", false);
        final boolean autoEnrolledInProgram =
                preferences.getBoolean(DataConstants.KEY_AUTO_ENROLLED_PROGRAM, false);

        // Delete all session data
        editor.clear().apply();

        // Readd cached info
        editor.putString("com.garvolia.sharedpreferences.account.useremailid", emailId);
        editor.putString("com.garvolia.sharedpreferences.account.ipaddress", ipAddress);
        editor.putBoolean("ACCEPTED_TOS", hasAcceptedTOS);
        editor.putBoolean(DataConstants.KEY_ACCEPTED_ONE_PROGRAM, acceptedOneProgram);
        editor.putBoolean("FIRST_LOCATION_REQUEST", firstTraitTimer);
        editor.putBoolean("ONBOARDING_FIRST_TIME", firstTime);
        editor.putBoolean("ALMOST_DONE_PROMPT_SHOWN", showPrompt);
        editor.putBoolean(DataConstants.KEY_AUTO_ENROLLED_PROGRAM, autoEnrolledInProgram);

        editor.apply();

        // Clear all secure preferences
        securePreferences.edit().clear().apply();

        Adjust.getGoogleAdId(activity, new OnDeviceIdsRead() {
            @Override
            public final void onGoogleAdIdRead(String s) {
                preferences.edit().putString("KEY_GOOGLE_PLAY_SERVICES_ADID", s).apply();
            }
        });
    }

    /**
     * Resets the car's image, inventory identifiers and trade-in defaults, then applies finance
     * defaults either from the calculator values or from the given car's finance details.
     *
     * @param car
     * @param emptyCar         Car whose finance details decide which defaults are applied
     * @param calculatorValues
     */

    public static void resetCarDefaults(Car car, Car emptyCar, CalculatorValues calculatorValues, SharedPreferences sharedPreferences) {
        // Clear the image and inventory identifiers
        car.setDisplayImage("");
        car.setInventoryVinNumber(null);
        car.setInventoryStockNumber(null);
        // Clear trade in defaults
        car.setResetTradeInDefaults(sharedPreferences);

        // Only emptyCar's finance details decide the branch; car's own details play no part in the
        // choice.
        CarFinanceDetails savedFinanceDetails = emptyCar.getCarFinanceDetails();

        // With no saved details and no calculator values, neither branch runs, and car keeps its
        // current finance values apart from the trade-in reset above.
        if (savedFinanceDetails == null && calculatorValues != null) {
            CarUtility.setDefaultFinanceDetails(sharedPreferences, calculatorValues, car);
        }

        // Saved details take precedence: calculator values are ignored whenever emptyCar has
        // finance details.
        if (savedFinanceDetails != null) {
            car.setDefaults(emptyCar, sharedPreferences);
        }

    }

    /**
     * Logs out without a full reset. It removes token and expiry from the plain store and the last
     * open credit application and its number from the secure store, leaving email and flags in
     * place. Removing an absent key leaves the store unchanged.
     */
    public static void clearAuthTokens(SharedPreferences normalPreference,
                                       SecurePreferences securePreferences) {
        normalPreference.edit().remove("com.garvolia.sharedpreferences.account.token").apply();
        normalPreference.edit().remove("com.garvolia.sharedpreferences.account.expires_in").apply();
        securePreferences.edit().remove("com.garvolia.sharedpreferences.account.lastopencreditapp").apply();
        securePreferences.edit().remove("com.garvolia.sharedpreferences.account.lastopencreditappnumber").apply();
    }

}
