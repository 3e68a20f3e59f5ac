/*
 * Binds an OAuth activity's WebView field to the required view with the matching id.
 */
package com.garvolia.ui.activities.creditapplication;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class LinkedInOAuthActivity_ViewBinding implements Unbinder {
  private LinkedInOAuthActivity target;

  public LinkedInOAuthActivity_ViewBinding(LinkedInOAuthActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.linkedin_oauth_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LinkedInOAuthActivity target = this.target;
    // unbind clears target before the view field, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
