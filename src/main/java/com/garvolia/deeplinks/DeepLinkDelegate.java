/*
 * Takes an activity's incoming intent, looks its URI up in the loader, merges the URI's parameters
 * into the extras and starts the matched activity. Each return in dispatchFrom goes through
 * createResultAndNotify, so a local broadcast is sent before any DeepLinkResult is handed back, on
 * success and on failure alike.
 */
package com.garvolia.deeplinks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.airbnb.deeplinkdispatch.DeepLinkUri;

import java.util.Map;

/**
 * Dispatches a deep link URI to the screen registered for it in AppDeepLinkModuleLoader, in the
 * way DeepLinkDispatch's delegate does: the started intent carries the URI's path and query
 * parameters as string extras, the URI itself and the is_deep_link_flag. A URI that no entry
 * matches starts nothing; the outcome is broadcast locally and returned.
 */
public final class DeepLinkDelegate {
  private static final String TAG = "DeepLinkDelegate";

  private final AppDeepLinkModuleLoader appDeepLinkModuleLoader;

  public DeepLinkDelegate(AppDeepLinkModuleLoader appDeepLinkModuleLoader) {
    this.appDeepLinkModuleLoader = appDeepLinkModuleLoader;
  }

  /**
   * Returns null when no registered entry matches, which dispatchFrom turns into a failed result.
   */
  private DeepLinkEntry findEntry(String uriString) {
    return appDeepLinkModuleLoader.parseUri(uriString);
  }

  /**
   * A null activity or intent throws; a missing URI, an unmatched URI or a failed start each
   * return a failed result instead.
   */
  public DeepLinkResult dispatchFrom(Activity activity, Intent sourceIntent) {
    if (activity == null) {
      throw new NullPointerException("activity == null");
    }
    if (sourceIntent == null) {
      throw new NullPointerException("sourceIntent == null");
    }
    Uri uri = sourceIntent.getData();
    // A missing URI still produces a failed result, and its broadcast carries an empty string as
    // the URI extra.
    if (uri == null) {
      return createResultAndNotify(activity, false, null, "No Uri in given activity's intent.");
    }
    String uriString = uri.toString();
    DeepLinkEntry entry = findEntry(uriString);
    if (entry == null) {
      return createResultAndNotify(activity, false, uri,
          "No registered entity to handle deep link: " + uriString);
    }
    DeepLinkUri deepLinkUri = DeepLinkUri.parse(uriString);
    // Path placeholders are filled first, and a query parameter of the same name overwrites them;
    // for a repeated query parameter the last value wins. Example: path parameter id=5 with query
    // ?id=7&id=9 leaves id=9 and logs two warnings.
    Map<String, String> parameterMap = entry.getParameters(uriString);
    for (String queryParameter : deepLinkUri.queryParameterNames()) {
      for (String queryParameterValue : deepLinkUri.queryParameterValues(queryParameter)) {
        if (parameterMap.containsKey(queryParameter)) {
          Log.w(TAG, "Duplicate parameter name in path and query param: " + queryParameter);
        }
        parameterMap.put(queryParameter, queryParameterValue);
      }
    }
    // Put last, so the full URI replaces any parameter that shares this key.
    parameterMap.put(DeepLink.URI, uriString);
    // Starts from a copy of the source extras; a parameter whose key matches an existing extra
    // replaces it.
    Bundle parameters = sourceIntent.getExtras() != null
        ? new Bundle(sourceIntent.getExtras()) : new Bundle();
    for (Map.Entry<String, String> parameterEntry : parameterMap.entrySet()) {
      parameters.putString(parameterEntry.getKey(), parameterEntry.getValue());
    }
    try {
      // Every entry of the loader is of type CLASS: the registered activity is started.
      Intent newIntent = new Intent(activity, entry.getActivityClass());
      // An intent built from a context and a class has neither action nor data, so both are taken
      // from the source intent.
      if (newIntent.getAction() == null) {
        newIntent.setAction(sourceIntent.getAction());
      }
      if (newIntent.getData() == null) {
        newIntent.setData(sourceIntent.getData());
      }
      newIntent.putExtras(parameters);
      newIntent.putExtra(DeepLink.IS_DEEP_LINK, true);
      newIntent.putExtra(DeepLink.REFERRER_URI, uri);
      // When this activity was started for a result, that result is forwarded past it to the
      // original caller.
      if (activity.getCallingActivity() != null) {
        newIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
      }
      activity.startActivity(newIntent);
      return createResultAndNotify(activity, true, uri, null);
    } catch (RuntimeException exception) {
      // A runtime failure while building or starting the intent, such as no activity found for the
      // class, becomes a failed result instead of propagating.
      return createResultAndNotify(activity, false, uri,
          "Could not deep link to " + entry.getActivityClass().getName() + ": " + exception);
    }
  }

  private static DeepLinkResult createResultAndNotify(Context context, final boolean successful,
      final Uri uri, final String error) {
    notifyListener(context, !successful, uri, error);
    return new DeepLinkResult(successful, uri != null ? uri.toString() : null, error);
  }

  /**
   * The URI extra is never null, since an absent URI is sent as an empty string; only failures
   * carry the error message and are logged.
   */
  private static void notifyListener(Context context, boolean isError, Uri uri,
      String errorMessage) {
    Intent intent = new Intent();
    intent.setAction(DeepLinkHandler.ACTION);
    intent.putExtra(DeepLinkHandler.EXTRA_URI, uri != null ? uri.toString() : "");
    intent.putExtra(DeepLinkHandler.EXTRA_SUCCESSFUL, !isError);
    if (isError) {
      intent.putExtra(DeepLinkHandler.EXTRA_ERROR_MESSAGE, errorMessage);
      Log.e(TAG, errorMessage);
    }
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}
