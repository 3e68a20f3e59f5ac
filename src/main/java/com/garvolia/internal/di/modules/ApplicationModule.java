/*
 * Supplies the app-wide objects for dependency injection: the application itself as Context and
 * Application, two preference stores, executors, a main-thread handler, repositories, analytics
 * and remote-config clients, the selected and default car, and calculator values. Every @Provides
 * method here is marked @Singleton, so each object is built once per component and then shared.
 * Dependencies flow through method parameters. The account SharedPreferences, the selected Car and
 * CalculatorValues feed the repositories, the Handler feeds MainThread, and MixpanelAPI feeds
 * SessionTrackingController, which in turn feeds RefreshTokenController. The two car methods read
 * a JSON snapshot from preferences and write it back before returning.
 */
package com.garvolia.internal.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.garvolia.BuildConstants;
import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.common.CommonBuildConstants;
import com.garvolia.controllers.RefreshTokenController;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.util.CarUtility;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.data.remote.repository.impl.LenderMatchRepositoryImpl;
import com.data.remote.repository.impl.MainRepositoryImpl;
import com.data.remote.repository.impl.VersionRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.executor.impl.JobExecutor;
import com.domain.executor.impl.MainThreadImpl;
import com.domain.executor.impl.ThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.domain.repository.base.main.MainRepository;
import com.domain.repository.base.versioncheck.VersionRepository;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    /**
     * The one application instance, handed out both as Context and as Application, so every
     * consumer of either type gets the same object.
     */
    private final GarvoliaApplication application;
    /**
     * Assigned anew on each provideMixpanel call and read only inside that method.
     */
    private MixpanelAPI mixpanel;
    /**
     * Cached by provideTracker, so a repeat call on the same module reuses the first tracker
     * instead of building another.
     */
    private Tracker tracker;
    /**
     * Cached by provideFirebaseRemoteConfig, so defaults are applied only on the first call.
     */
    private FirebaseRemoteConfig remoteConfig;

    /**
     * The module keeps no other constructor state; everything else is built when the component
     * asks for it.
     */
    public ApplicationModule(GarvoliaApplication application) {
        this.application = application;
    }

    /**
     * Returns the application rather than an activity, so anything injected with Context can
     * outlive individual screens.
     */
    @Provides
    @Singleton
    Context provideContext() { return application; }

    @Provides
    @Singleton
    Application provideApplication() { return application; }

    /**
     * Private account store shared by the car methods, the repositories and
     * RefreshTokenController; the selectedCar and defaultCar keys below live in this same file.
     */
    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Application application) {
        return application.getSharedPreferences("com.garvolia.sharedpreferences.account",
                Context.MODE_PRIVATE);
    }

    /**
     * A separate store from the account file, named by the third argument; the key argument comes
     * from CommonBuildConstants and is passed through unchanged.
     */
    @Provides
    @Singleton
    SecurePreferences provideSecurePreferences(Context context) {
        return new SecurePreferences(context, CommonBuildConstants.getDecodedString9(),
                "com.garvolia.sharedpreferences.secure");
    }


    /**
     * Delegates to ThreadExecutor.getInstance() rather than constructing an executor here.
     */
    @Provides @Singleton
    Executor provideExecutor() {
        return ThreadExecutor.getInstance();
    }

    /**
     * Binds JavaThreadExecutor to whatever JobExecutor the graph supplies; this module has no
     * method that builds JobExecutor, so it must be injectable elsewhere.
     */
    @Provides @Singleton
    JavaThreadExecutor provideJavaThreadExecutor(JobExecutor executor) {
        return executor;
    }

    @Provides @Singleton
    MainRepository provideMainRepository(Context context, SharedPreferences preferences,
                                         Car car) {
        return new MainRepositoryImpl(context, preferences, car);
    }


    @Provides @Singleton
    VersionRepository provideVersionRepository(Context context) {
        return new VersionRepositoryImpl(context);
    }

    /**
     * Gets both preference stores plus the selected Car and the shared CalculatorValues, so
     * changes it makes to those objects are seen by the other holders.
     */
    @Provides @Singleton
    CreditApplicationRepository provideCreditApplicationRepository(Context context,
                                                                   SecurePreferences securePreferences,
                                                                   SharedPreferences sharedPreferences,
                                                                   Car car,
                                                                   CalculatorValues calculatorValues) {
        return new CreditApplicationRepositoryImpl(context, securePreferences, sharedPreferences,
                car, calculatorValues);
    }

    @Provides @Singleton
    LenderMatchRepository provideLenderMatchRepository(Context context,
                                                           SharedPreferences preferences,
                                                           Car car,
                                                           CalculatorValues values) {
        return new LenderMatchRepositoryImpl(context, preferences, car, values);
    }

    /**
     * Wraps the main-looper Handler provided below.
     */
    @Provides
    @Singleton
    MainThread provideMainThread(Handler handler) {
        return new MainThreadImpl(handler);
    }

    @Provides
    @Singleton
    Handler provideHandler() {
        // Tied to the main looper, so anything posted through this handler runs on the main thread
        // whichever thread created it.
        return new Handler(Looper.getMainLooper()); //This should always be the Main Looper
    }

    /**
     * On the first call, builds the tracker from R.xml.global_tracker with advertising-ID
     * collection turned on; later calls return the cached tracker.
     */
    @Provides
    @Singleton
    Tracker provideTracker(Application application) {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(application).newTracker(R.xml.global_tracker);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }

    /**
     * Defaults from R.xml.remote_config_defaults are set only when the instance is first obtained,
     * so later calls don't reapply them.
     */
    @Provides
    @Singleton
    FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setDefaults(R.xml.remote_config_defaults);
        }
        return remoteConfig;
    }

    @Provides
    @Singleton
    MixpanelAPI provideMixpanel(Application application) {
      if ("release".equalsIgnoreCase("release")) {
        mixpanel = MixpanelAPI
            .getInstance(application, BuildConstants.getMixpanelReleaseToken());
      } else {
        mixpanel = MixpanelAPI
            .getInstance(application, BuildConstants.getMixpanelDebugToken());
      }
        // Identifies the people profile with the current distinct ID and joins any available
        // experiment before handing the client out, so SessionTrackingController receives an
        // already identified instance.
        mixpanel.getPeople().identify(mixpanel.getDistinctId());
        mixpanel.getPeople().joinExperimentIfAvailable();
        return mixpanel;
    }

    /**
     * Reads the JSON stored under com.garvolia.selectedCar, where a missing key falls back to
     * "{}", the marker for no stored car. For example, on the first launch the key is absent, so a
     * new Car with an empty VmsTrimDTO trim is built and saved. Later launches parse whatever was
     * saved, unless it is exactly "{}".
     */
    @Provides
    @Singleton
    Car provideCar(SharedPreferences preferences, CalculatorValues calculatorValues,
                   Context context) {
        String storedCar = preferences.getString("com.garvolia.selectedCar", "{}");

        Car car = null;

        // This is an exact string match, so only the literal "{}" takes the new-car branch; any
        // other text goes to Gson.
        if (!"{}".equals(storedCar)) {
            car = new Gson().fromJson(storedCar, Car.class);
        } else {
            car = new Car();
            car.setCarTrim(new VmsTrimDTO());
        }

        // Writes the car back at once, so even a freshly built car is persisted. apply() updates
        // the in-memory preferences at once and writes to disk asynchronously.
        String carString = new Gson().toJson(car, Car.class);
        preferences.edit().putString("com.garvolia.selectedCar", carString).apply();

        return car;
    }

    /**
     * Same read, fallback and write cycle as provideCar, but under com.garvolia.defaultCar and
     * qualified as "default", so it never satisfies a plain Car parameter.
     */
    @Provides
    @Singleton
    @Named("default")
    Car provideDefaultCar(SharedPreferences preferences, CalculatorValues calculatorValues) {
        String storedCar = preferences.getString("com.garvolia.defaultCar", "{}");

        Car car = null;

        if (!"{}".equals(storedCar)) {
            car = new Gson().fromJson(storedCar, Car.class);
        } else {
            car = new Car();
            // A freshly constructed Car gets an empty trim only if its constructor left the trim
            // null.
            if(null == car.getCarTrim()) {
                car.setCarTrim(new VmsTrimDTO());
            }
        }
        // Runs before serializing, so the stored JSON includes whatever finance details this call
        // sets on the car.
        CarUtility.setDefaultFinanceDetails(preferences, calculatorValues, car);
        String carString = new Gson().toJson(car, Car.class);
        preferences.edit().putString("com.garvolia.defaultCar", carString).apply();

        return car;
    }

    /**
     * Wraps the shared CalculatorValues, so this utility and the repositories work on one object.
     */
    @Provides
    @Singleton
    CalculatorUtility provideCalculatorUtility(CalculatorValues calculatorValues) {
        return new CalculatorUtility(calculatorValues);
    }

    @Provides
    @Singleton
    CalculatorValues provideCalculatorValues(SharedPreferences preferences, Context context) {
        // Built with the no-argument constructor; nothing is read from preferences here.
        return new CalculatorValues();
    }

    /**
     * Combines main-thread posting, the background executor, the account store and session
     * tracking into one controller.
     */
    @Provides
    @Singleton
    RefreshTokenController provideRefreshTokenController(MainThread mainThread, Executor executor,
                                                         SharedPreferences preferences, SessionTrackingController sessionTrackingController) {
        return new RefreshTokenController(mainThread, executor, preferences, sessionTrackingController);
    }

    /**
     * Built over the identified MixpanelAPI from provideMixpanel.
     */
    @Provides @Singleton
    SessionTrackingController provideSessionTrackingController(MixpanelAPI mixpanel) {
        return new SessionTrackingController(mixpanel);
    }
}
