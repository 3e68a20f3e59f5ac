/*
 * Shows the splash layout, starts the presenter's start-up load and, when the presenter reports
 * back through one of its View callbacks, sends the user on to onboarding or the main screen. All
 * three callbacks share the same navigation code: after a 500 ms delay on a shared Handler, they
 * start OnBoardingActivity or MainActivity and then finish. Alongside that, the activity marks the
 * first launch and sends one tracking event, and it captures a string extra to forward to
 * MainActivity. It also refreshes Firebase Remote Config values into shared preferences on every
 * resume and wires up Mixpanel notifications and experiments.
 */
package com.garvolia.ui.activities.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.presenters.impl.splash.SplashPresenterImpl;
import com.garvolia.presenters.splash.SplashPresenter;
import com.garvolia.ui.activities.debugsettings.PreferenceUtils;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.onboarding.OnBoardingActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.data.RemoteConfigConstants;
import com.data.remote.client.RestClientConstants;
import com.data.remote.repository.impl.StartUpRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.OnMixpanelUpdatesReceivedListener;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends Activity implements SplashPresenter.View {

    /**
     * Tag for the Log.e calls in the View callbacks; getCanonicalName gives the fully qualified
     * class name.
     */
    final String logTag = SplashActivity.class.getCanonicalName();

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the activity, which is the main thread; every delayed navigation Runnable goes through it,
     * which lets onDestroy cancel them all at once.
     */
    private Handler handler = new Handler();

    /**
     * The injected fields are package-private so SplashActivity_MembersInjector, in the same
     * package, can assign them directly; they stay null until the component inject call in
     * onCreate.
     */
    @Inject
    MainThread mainThread;
    @Inject
    Executor threadExecutor;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    CalculatorValues calculatorValues;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    SessionTrackingController sessionTrackingController;
    @Inject
    MixpanelAPI mixpanel;

    /**
     * Built in onCreate from the injected executors and a StartUpRepositoryImpl; it reports back
     * to this activity through the SplashPresenter.View methods.
     */
    private SplashPresenterImpl presenter;

    /**
     * String extra stored under RemoteConfigConstants.PENDING_EXTRA_KEY in the latest launching
     * intent; it is null when absent, and MainActivity is then started without it.
     */
    String pendingExtra;

    /**
     * Kept as a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private OnMixpanelUpdatesReceivedListener mixpanelUpdatesListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);

        ((GarvoliaApplication) getApplication()).component.inject(this);

        // Must come after the inject call, since the presenter and repository take the injected
        // executors, preferences and calculator values, which are null before it.
        presenter = new SplashPresenterImpl(threadExecutor, mainThread, this, new StartUpRepositoryImpl(this, sharedPreferences, calculatorValues));
        // Starts the start-up work; the outcome arrives later as navigateToMain, showStartUpError
        // or showError, so navigation never happens here directly.
        presenter.loadStartUp();

        // Fire AdjustEvent if First Open
        if (sharedPreferences.getBoolean("FIRST_OPEN", true)) {
            // The default of true treats a missing key as a first open; writing false here means
            // later launches skip this block, so the event is sent once for as long as the stored
            // preferences last.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("FIRST_OPEN", false);
            editor.apply();
            AGAnalytics.trackAdjustEventOne(getString(R.string.adjust_first_open));
        }

        Intent intent = getIntent();
        if(intent != null) {
            try {
                // getStringExtra returns null when the extra is missing; any exception leaves
                // pendingExtra at its earlier value.
                pendingExtra = intent.getStringExtra(RemoteConfigConstants.PENDING_EXTRA_KEY);
            } catch (Exception e) {
                // Do nothing
            }
        }

        mixpanel.getPeople().showNotificationIfAvailable(this);

        mixpanelUpdatesListener = new OnMixpanelUpdatesReceivedListener() {
            @Override
            public void onMixpanelUpdatesReceived() {
                mixpanel.getPeople().joinExperimentIfAvailable();
            }
        };

        // Register the listener
        mixpanel.getPeople().addOnMixpanelUpdatesReceivedListener(mixpanelUpdatesListener);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        if(intent != null) {
            // setIntent makes later getIntent calls return this intent; the extra is read again,
            // so a newer intent replaces the pending value, or sets it to null if the new intent
            // lacks the extra.
            setIntent(intent);
            try {
                pendingExtra = intent.getStringExtra(RemoteConfigConstants.PENDING_EXTRA_KEY);
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cache expiration in seconds for the Remote Config fetch: 21600 s is 6 hours, so a fetch
        // within 6 hours of the last one can be served from the cache.
        Long cacheExpiration = 21600L;

        // Skip the fetch cache when the remote config settings flag is set
        if (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            // A zero expiration makes every fetch go to the server.
            cacheExpiration = 0L;
        }
        // Passing the activity ties the listener to its lifecycle, so the callback is dropped once
        // the activity stops.
        firebaseRemoteConfig.fetch(cacheExpiration.longValue())
                .addOnCompleteListener(SplashActivity.this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // activateFetched must run before the reads below; otherwise getLong
                            // and getBoolean would return the values that were active before.
                            firebaseRemoteConfig.activateFetched();

                            // Fetch the Firebase Remote Config value and store in the shared preferences
                            long saveAmount = firebaseRemoteConfig.getLong(RemoteConfigConstants.SAVE_AMOUNT, "configns:firebase");
                            // The long is narrowed to int for putInt, so values outside the int
                            // range lose their upper bits; for example, 4294967297 is stored as 1.
                            sharedPreferences.edit().putInt(RemoteConfigConstants.SAVE_AMOUNT, (int) saveAmount).apply();

                            boolean enablePartialSaving = firebaseRemoteConfig.getBoolean(RemoteConfigConstants.ENABLE_PARTIAL_SAVING, "configns:firebase");
                            PreferenceUtils.setPartialSavingEnabled(SplashActivity.this, enablePartialSaving);
                        } else {
                            // A failed fetch only records an analytics error; the preferences keep
                            // the values they held before.
                            AGAnalytics.trackFirebaseError(mixpanel);
                        }
                    }
                });

        // Paired with onStop in onPause, so each resume starts session tracking and each pause
        // stops it.
        sessionTrackingController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTrackingController.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passing null removes every pending Runnable and message, so a delayed navigation cannot
        // start activities or call finish after destruction.
        handler.removeCallbacksAndMessages(null);

        // Flushes the queued Mixpanel events on every destroy.
        mixpanel.flush();

        // The listener is only set in onCreate; this check skips removal when that assignment was
        // never reached.
        if(mixpanelUpdatesListener != null) {
            mixpanel.getPeople().removeOnMixpanelUpdatesReceivedListener(mixpanelUpdatesListener);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy applies its font handling to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Request code 4009 matches the one passed to startActivityForResult for the terms
     * WebviewActivity. RESULT_OK stores ACCEPTED_TOS as true and runs the usual delayed
     * navigation; RESULT_CANCELED stores false and closes the splash. Any other result code or
     * request code changes nothing, because the editor is never applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (4009 == requestCode) {
            if (RESULT_OK == resultCode) {
                editor.putBoolean("ACCEPTED_TOS", true);
                editor.apply();
                // The 500 ms delay is posted on the shared handler so onDestroy can cancel it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Boolean.valueOf is true only for the text "true", in any case, so a
                        // resource value such as "yes" or "1" turns the tour off; the preference
                        // default of true sends a user with no stored flag to onboarding.
                        if (Boolean.valueOf(getString(R.string.enable_onboarding_tour))
                                && sharedPreferences.getBoolean("ONBOARDING_FIRST_TIME", true)) {
                            // Clearing the flag before starting OnBoardingActivity means the next
                            // run of this check goes to MainActivity.
                            sharedPreferences.edit().putBoolean("ONBOARDING_FIRST_TIME", false).apply();

                            Intent mainIntent = new Intent(SplashActivity.this,
                                    OnBoardingActivity.class);
                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            // finish removes the splash, so pressing back on the next screen does
                            // not return here.
                            finish();
                        } else {
                            Intent mainIntent = new Intent(SplashActivity.this,
                                    MainActivity.class);
                            // pendingExtra is forwarded only on the MainActivity path; the
                            // onboarding path does not carry it.
                            if (pendingExtra != null) {
                                mainIntent.putExtra(RemoteConfigConstants.PENDING_EXTRA_KEY, pendingExtra);
                            }

                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            finish();
                        }
                    }
                }, 500);
            } else if (RESULT_CANCELED == resultCode) {

                editor.putBoolean("ACCEPTED_TOS", false);
                editor.apply();

                // Declining closes the splash without starting another screen.
                finish();
            }
        }
    }

    //******************************* View ***********************************

    @Override
    public final void navigateToMain() {
        // Presenter callback for a successful start-up; it runs the same routing as
        // showStartUpError and showError, so the result reaches onboarding or MainActivity either
        // way.
        Log.e(logTag, "onStartUpTasksComplete");
        if ("dealerbrand".equalsIgnoreCase("lenderbrand")) {
            if (sharedPreferences.getBoolean("ACCEPTED_TOS", false)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Boolean.valueOf(getString(R.string.enable_onboarding_tour))
                                && sharedPreferences.getBoolean("ONBOARDING_FIRST_TIME", true)) {
                            sharedPreferences.edit().putBoolean("ONBOARDING_FIRST_TIME", false).apply();

                            Intent mainIntent = new Intent(SplashActivity.this,
                                    OnBoardingActivity.class);
                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            finish();
                        } else {
                            Intent mainIntent = new Intent(SplashActivity.this,
                                    MainActivity.class);
                            if (pendingExtra != null) {
                                mainIntent.putExtra(RemoteConfigConstants.PENDING_EXTRA_KEY, pendingExtra);
                            }

                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            finish();
                        }
                    }
                }, 500);
            } else {
                startActivityForResult(WebviewActivity.createErrorIntent(this, getString(R.string.terms),
                        RestClientConstants.getBaseUrl() + getString(R.string.terms_url), getString(R.string.reminder), getString(R.string.cannot_use_app),
                        getString(R.string.dialog_ok), getString(R.string.dialog_cancel)), 4009);
            }
        } else {
            // Waits 500 ms, then routes: to onboarding when the tour string is "true" and
            // ONBOARDING_FIRST_TIME is unset or true, otherwise to MainActivity with pendingExtra
            // attached when it is non-null; finish follows either start.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Boolean.valueOf(getString(R.string.enable_onboarding_tour))
                            && sharedPreferences.getBoolean("ONBOARDING_FIRST_TIME", true)) {
                        sharedPreferences.edit().putBoolean("ONBOARDING_FIRST_TIME", false).apply();

                        Intent mainIntent = new Intent(SplashActivity.this,
                                OnBoardingActivity.class);
                        startActivity(mainIntent);
                        overridePendingTransition(R.anim.fade_in,
                                R.anim.fade_out);
                        finish();
                    } else {
                        Intent mainIntent = new Intent(SplashActivity.this,
                                MainActivity.class);
                        if (pendingExtra != null) {
                            mainIntent.putExtra(RemoteConfigConstants.PENDING_EXTRA_KEY, pendingExtra);
                        }

                        startActivity(mainIntent);
                        overridePendingTransition(R.anim.fade_in,
                                R.anim.fade_out);
                        finish();
                    }
                }
            }, 500);
        }
    }

    @Override
    public final void showStartUpError() {
        // Start-up error callback; it logs and then navigates just as navigateToMain does, so the
        // error does not keep the user out of the app.
        Log.e(logTag, "onStartUpTasksError");
        if ("dealerbrand".equalsIgnoreCase("lenderbrand")) {
            if (sharedPreferences.getBoolean("ACCEPTED_TOS", false)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Boolean.valueOf(getString(R.string.enable_onboarding_tour))
                                && sharedPreferences.getBoolean("ONBOARDING_FIRST_TIME", true)) {
                            sharedPreferences.edit().putBoolean("ONBOARDING_FIRST_TIME", false).apply();

                            Intent mainIntent = new Intent(SplashActivity.this,
                                    OnBoardingActivity.class);
                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            finish();
                        } else {
                            Intent mainIntent = new Intent(SplashActivity.this,
                                    MainActivity.class);
                            if (pendingExtra != null) {
                                mainIntent.putExtra(RemoteConfigConstants.PENDING_EXTRA_KEY, pendingExtra);
                            }

                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            finish();
                        }
                    }
                }, 500);
            } else {
                startActivityForResult(WebviewActivity.createErrorIntent(this, getString(R.string.terms),
                        RestClientConstants.getBaseUrl() + getString(R.string.terms_url), getString(R.string.reminder), getString(R.string.cannot_use_app),
                        getString(R.string.dialog_ok), getString(R.string.dialog_cancel)), 4009);
            }
        } else {
            // This repeats the delayed routing in navigateToMain; a change to the onboarding or
            // main-screen logic must be made in every copy in this class.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Boolean.valueOf(getString(R.string.enable_onboarding_tour))
                            && sharedPreferences.getBoolean("ONBOARDING_FIRST_TIME", true)) {
                        sharedPreferences.edit().putBoolean("ONBOARDING_FIRST_TIME", false).apply();

                        Intent mainIntent = new Intent(SplashActivity.this,
                                OnBoardingActivity.class);
                        startActivity(mainIntent);
                        overridePendingTransition(R.anim.fade_in,
                                R.anim.fade_out);
                        finish();
                    } else {
                        Intent mainIntent = new Intent(SplashActivity.this,
                                MainActivity.class);
                        if (pendingExtra != null) {
                            mainIntent.putExtra(RemoteConfigConstants.PENDING_EXTRA_KEY, pendingExtra);
                        }

                        startActivity(mainIntent);
                        overridePendingTransition(R.anim.fade_in,
                                R.anim.fade_out);
                        finish();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void showError(String error) {
        // Logs a fixed message, then navigates the same way as the other two callbacks.
        Log.e(logTag, "Error on startupTasks");
        if ("dealerbrand".equalsIgnoreCase("lenderbrand")) {
            if (sharedPreferences.getBoolean("ACCEPTED_TOS", false)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Boolean.valueOf(getString(R.string.enable_onboarding_tour))
                                && sharedPreferences.getBoolean("ONBOARDING_FIRST_TIME", true)) {
                            sharedPreferences.edit().putBoolean("ONBOARDING_FIRST_TIME", false).apply();

                            Intent mainIntent = new Intent(SplashActivity.this,
                                    OnBoardingActivity.class);
                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            finish();
                        } else {
                            Intent mainIntent = new Intent(SplashActivity.this,
                                    MainActivity.class);
                            if (pendingExtra != null) {
                                mainIntent.putExtra(RemoteConfigConstants.PENDING_EXTRA_KEY, pendingExtra);
                            }

                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            finish();
                        }
                    }
                }, 500);
            } else {
                startActivityForResult(WebviewActivity.createErrorIntent(this, getString(R.string.terms),
                        RestClientConstants.getBaseUrl() + getString(R.string.terms_url), getString(R.string.reminder), getString(R.string.cannot_use_app),
                        getString(R.string.dialog_ok), getString(R.string.dialog_cancel)), 4009);
            }
        } else {
            // Posted on the handler so that onDestroy's removeCallbacksAndMessages cancels it if
            // the activity goes away within the 500 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Boolean.valueOf(getString(R.string.enable_onboarding_tour))
                            && sharedPreferences.getBoolean("ONBOARDING_FIRST_TIME", true)) {
                        sharedPreferences.edit().putBoolean("ONBOARDING_FIRST_TIME", false).apply();

                        Intent mainIntent = new Intent(SplashActivity.this,
                                OnBoardingActivity.class);
                        startActivity(mainIntent);
                        overridePendingTransition(R.anim.fade_in,
                                R.anim.fade_out);
                        finish();
                    } else {
                        Intent mainIntent = new Intent(SplashActivity.this,
                                MainActivity.class);
                        if (pendingExtra != null) {
                            mainIntent.putExtra(RemoteConfigConstants.PENDING_EXTRA_KEY, pendingExtra);
                        }

                        startActivity(mainIntent);
                        overridePendingTransition(R.anim.fade_in,
                                R.anim.fade_out);
                        finish();
                    }
                }
            }, 500);
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through this activity, including the getString calls above, goes
        // through the wrapper that ResourcesCompat.wrapResources returns around the base
        // Resources.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
