/*
 * Adds a fixed set of request headers and a session cookie to every outgoing call, then hands the
 * call on to the rest of the chain. Static setters hold the shared state: setAppInfo supplies the
 * app version and API key, setPreferences supplies the store that keeps the session id, and
 * setFallbackUuid supplies an optional id to seed it. setPreferences has to run before the first
 * request, because intercept reads the store directly.
 */
package com.data.remote.interceptors;

import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @NonNull
    private static final String logTag = HeaderInterceptor.class.getSimpleName();
    @NonNull
    private static String appVersion = "0", apiKey = "";
    @Nullable
    private static SharedPreferences preferences;
    @Nullable
    private static String fallbackUuid;

    public static void setAppInfo(@NonNull final String version, @NonNull final String apiXKey) {
        appVersion = version;
        apiKey = apiXKey;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {
        if ("".equals(apiKey)) {
            Log.e(logTag, "X-API_KEY Invalid");
        }
        // header() replaces any value already set under the same name, so these values win over
        // per-request headers; the cache directive comes out as "max-age=120, only-if-cached,
        // max-stale=120".
        final Request.Builder builder = chain.request().newBuilder()
                .header("Cache-Control", String.format("max-age=%s, only-if-cached, max-stale=%s",
                        120, 120))
                .header("X-API-KEY", apiKey)
                .header("platform_version", String.valueOf(Build.VERSION.RELEASE))
                .header("application_version", appVersion)
                .header("Accept", "application/json")
                .header("Connection", "close");
        // Apply the session cookie, creating and storing its UUID on first use
        String uuid = preferences.getString("UUID", "");
        // A missing entry reads as empty, so the id is created only once: the fallback is used if
        // one was set, otherwise a random UUID. It is then saved so that later requests send the
        // same cookie.
        if (TextUtils.isEmpty(uuid)) {
            uuid = fallbackUuid != null ? fallbackUuid : UUID.randomUUID().toString();
            preferences.edit().putString("UUID", uuid).apply();
        }
        builder.header("Cookie", "connect.sid=" + uuid);
        return chain.proceed(builder.build());
    }

    public static void setPreferences(@NonNull final SharedPreferences preferences) {
        HeaderInterceptor.preferences = preferences;
    }

    public static void setFallbackUuid(@Nullable final String fallbackUuid) {
        HeaderInterceptor.fallbackUuid = fallbackUuid;
    }
}
