/*
 * Sets up process-wide state when the app starts. It picks backend URLs and SDK log levels by
 * build type and configures request headers. It builds the dependency graph and starts the
 * Facebook, Adjust, Zendesk, Crashlytics, Appboy and font libraries. It counts launches in shared
 * preferences and, when Adjust reports an attribution, pushes its fields to Mixpanel as super
 * properties. Two activity lifecycle listeners lock screens to portrait, forward resume and pause
 * to Adjust, and hand activity events to Appboy.
 */
package com.garvolia.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.configuration.AppboyConfig;
import com.appboy.support.AppboyLogger;
import com.garvolia.BuildConstants;
import com.garvolia.R;
import com.garvolia.analytics.AppboyCustomNotificationFactory;
import com.garvolia.common.CommonBuildConstants;
import com.garvolia.config.MixpanelTweaks;
import com.garvolia.internal.di.components.DaggerApplicationComponent;
import com.garvolia.internal.di.modules.ApplicationModule;
import com.crashlytics.android.Crashlytics;
import com.data.remote.client.RestClientConstants;
import com.data.remote.interceptors.HeaderInterceptor;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import io.fabric.sdk.android.Fabric;

import app.codec.ResourcesCompat;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class GarvoliaApplication extends Application {
	static final String TAG = GarvoliaApplication.class.getSimpleName();

	/**
	 * Assigned in onCreate after the header setup; null before that.
	 */
	public DaggerApplicationComponent component;

	MixpanelAPI mixpanel;

	/**
	 * Set at the start of onCreate, so getInstance returns null before the application is created.
	 */
	private static GarvoliaApplication instance;
	/**
	 * Launch count read from preferences and incremented once per process start.
	 */
	public int sessionCount = 0;

	public static GarvoliaApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		RestClientConstants.setLogLevel(false);
		// The build type is fixed to release here, so the release branch is taken, which also
		// silences SDK logging by using the highest possible log level.
		String buildType = "release";
		if ("preprod".equalsIgnoreCase(buildType)) {
			RestClientConstants.setBaseUrl(CommonBuildConstants.getPreprodBaseUrl());
			RestClientConstants.setFallbackUrl(CommonBuildConstants.getPreprodFallbackUrl());
			RestClientConstants.setLogLevel(true);
			AppboyLogger.setLogLevel(Log.VERBOSE);
		} else if ("release".equalsIgnoreCase(buildType)) {
			RestClientConstants.setBaseUrl(CommonBuildConstants.getReleaseBaseUrl());
			RestClientConstants.setFallbackUrl(CommonBuildConstants.getReleaseFallbackUrl());
			AppboyLogger.setLogLevel(Integer.MAX_VALUE);
		} else {
			RestClientConstants.setBaseUrl(CommonBuildConstants.getDevBaseUrl());
			RestClientConstants.setFallbackUrl(CommonBuildConstants.getDevFallbackUrl());
			AppboyLogger.setLogLevel(Log.VERBOSE);
		}

		try {
			// Header setup runs only if the app's own package info can be read; a failed
			// ANDROID_ID read is ignored so the preferences and app info are still set.
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String appVersion = packageInfo.versionName;
			try {
				HeaderInterceptor.setFallbackUuid(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
			} catch (Exception ignored) {
			}
			HeaderInterceptor.setPreferences(getSharedPreferences("com.garvolia.sharedpreferences.account", Context.MODE_PRIVATE));
			HeaderInterceptor.setAppInfo(appVersion, BuildConstants.getBuildName());
		} catch (PackageManager.NameNotFoundException e) {
			e.getMessage();

		}
		// The module receives this application instance, which ties the graph to the application
		// context.
		component = DaggerApplicationComponent.builder()
				.applicationModule(new ApplicationModule(this))
				.build();
		FacebookSdk.sdkInitialize(this.getApplicationContext());
		AppEventsLogger.activateApp(this);


		// The attribution listener runs asynchronously, so mixpanel is assigned only once Adjust
		// delivers an attribution; the environment is production regardless of build type.
		final AdjustConfig adjustConfig = new AdjustConfig(this, BuildConstants.getAdjustAppToken(), AdjustConfig.ENVIRONMENT_PRODUCTION);
		adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
			@Override
			public void onAttributionChanged(AdjustAttribution attribution) {
				if ("release".equalsIgnoreCase(buildType)) {
					mixpanel = MixpanelAPI.getInstance(getApplicationContext(), BuildConstants.getMixpanelReleaseToken());
				} else {
					mixpanel = MixpanelAPI.getInstance(getApplicationContext(), BuildConstants.getMixpanelDevToken());
				}

				mixpanel.getPeople().identify(mixpanel.getDistinctId());
				JSONObject p = new JSONObject();

				if (attribution.network != null) {
					try {
						p.put("[Adjust]Network", attribution.network);
					} catch (JSONException ignore) {
					}
				}
				// For other networks, each non-null field is copied under its own key. For
				// Facebook or Instagram, campaign, adgroup and creative all carry the network name
				// instead; for example, network "Facebook Installs" puts that same string under
				// all four network-derived keys.
				if (!isFacebookOrInstagram(attribution.network)) {
					if (attribution.campaign != null) {
						try {
							p.put("[Adjust]Campaign", attribution.campaign);
						} catch (JSONException ignore) {
						}
					}
					if (attribution.adgroup != null) {
						try {
							p.put("[Adjust]Adgroup", attribution.adgroup);
						} catch (JSONException ignore) {
						}
					}
					if (attribution.creative != null) {
						try {
							p.put("[Adjust]Creative", attribution.creative);
						} catch (JSONException ignore) {
						}
					}
					if (attribution.adid != null) {
						try {
							p.put("[Adjust]adid", attribution.adid);
						} catch (JSONException ignore) {
						}
					}
				} else {
					if (attribution.network != null) {
						try {
							p.put("[Adjust]Campaign", attribution.network);
						} catch (JSONException ignore) {
						}
					}
					if (attribution.network != null) {
						try {
							p.put("[Adjust]Adgroup", attribution.network);
						} catch (JSONException ignore) {
						}
					}
					if (attribution.network != null) {
						try {
							p.put("[Adjust]Creative", attribution.network);
						} catch (JSONException ignore) {
						}
					}
					if (attribution.adid != null) {
						try {
							p.put("[Adjust]adid", attribution.adid);
						} catch (JSONException ignore) {
						}
					}
				}
				// Registers only when at least one field was set, so an attribution with all
				// fields null changes nothing.
				if (p.length() > 0) mixpanel.registerSuperProperties(p);
			}
		});
		Adjust.onCreate(adjustConfig);

		SharedPreferences sessionPreferences = getSharedPreferences("com.garvolia.sharedpreferences.account", Context.MODE_PRIVATE);
		// Read, increment, write: a first launch stores 1 and the next stores 2; apply writes in
		// the background.
		sessionCount = sessionPreferences.getInt("sessionCount", 0);
		++sessionCount;
		sessionPreferences.edit().putInt("sessionCount", sessionCount).apply();

		MixpanelTweaks tweaks = new MixpanelTweaks();

		// Zendesk starts only when a URL is configured, and it uses an anonymous identity.
		if (!TextUtils.isEmpty(BuildConstants.getZendeskUrl())) {
			ZendeskConfig.INSTANCE.init(this, BuildConstants.getZendeskUrl(), BuildConstants.getZendeskAppId(), BuildConstants.getZendeskClientId());
			Identity identity = new AnonymousIdentity.Builder()
					.build();
			ZendeskConfig.INSTANCE.setIdentity(identity);
		}

		Fabric.with(this, new Crashlytics());

		Resources resources = this.getResources();

		// Uses the same build-type choice as the log level and Mixpanel token, here to pick the
		// Appboy API key.
		String apiKey = "release".equalsIgnoreCase(buildType) ?
				BuildConstants.getAppboyReleaseApiKey() : BuildConstants.getAppboyDevApiKey();

		// GCM and ADM push registration is off and location collection is disabled. The session
		// timeout is 11 seconds, and data flushes every 10, 60 or 120 seconds on great, good or
		// bad networks.
		AppboyConfig appboyConfig = new AppboyConfig.Builder()
				.setApiKey(apiKey)
				.setGcmMessagingRegistrationEnabled(false)
				.setAdmMessagingRegistrationEnabled(false)
				.setDisableUilImageCache(true)
				.setSessionTimeout(11)
				.setHandlePushDeepLinksAutomatically(true)
				.setSmallNotificationIcon(resources.getResourceEntryName(R.drawable.smallnotif))
				.setLargeNotificationIcon(resources.getResourceEntryName(R.drawable.largenotif))
				.setTriggerActionMinimumTimeIntervalSeconds(5)
				.setEnableBackgroundLocationCollection(false)
				.setDisableLocationCollection(true)
				.setLocationUpdateDistance(100)
				.setNewsfeedVisualIndicatorOn(true)
				.setBadNetworkDataFlushInterval(120)
				.setGoodNetworkDataFlushInterval(60)
				.setGreatNetworkDataFlushInterval(10)
				.build();
		// Pushes displayed by the SDK are built by the custom factory registered here.
		Appboy.setCustomAppboyNotificationFactory(new AppboyCustomNotificationFactory());
		Appboy.configure(this, appboyConfig);

		// Both listeners apply to each activity created after this point.
		registerActivityLifecycleCallbacks(new AgLifecycleCallbacks());
		registerActivityLifecycleCallbacks(new AppboyLifecycleCallbackListener(true, true));

		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
				.setFontAttrId(R.attr.fontPath)
				.build());
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex has to be installed before any class from a secondary dex file loads, which is
		// why it runs here rather than in onCreate.
		MultiDex.install(base);
	}

	/**
	 * Forces portrait at creation and keeps Adjust's session timing in step with resume and pause;
	 * the other callbacks do nothing.
	 */
	final static class AgLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
		@Override
		public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		@Override
		public final void onActivityStarted(Activity activity) {

		}

		@Override
		public final void onActivityResumed(Activity activity) {

			Adjust.onResume();
		}

		@Override
		public final void onActivityPaused(Activity activity) {
			Adjust.onPause();
		}

		@Override
		public final void onActivityStopped(Activity activity) {

		}

		@Override
		public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public final void onActivityDestroyed(Activity activity) {

		}
	}

	/**
	 * Case-insensitive substring match; null returns false, so a missing network takes the general
	 * branch.
	 */
	protected static boolean isFacebookOrInstagram(String network) {
		if (network == null) {
			return false;
		}
		return network.toLowerCase().contains("facebook") || network.toLowerCase().contains("instagram");
	}

	/**
	 * Every resource lookup through the application goes through the wrapper, including the
	 * drawable names read for the notification icons.
	 */
	@Override
	public Resources getResources() {
		return ResourcesCompat.wrapResources(super.getResources());
	}
}
