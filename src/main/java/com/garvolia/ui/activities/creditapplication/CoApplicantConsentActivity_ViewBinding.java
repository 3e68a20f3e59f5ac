/*
 * Connects the co-applicant consent screen's views and resources to the activity's fields, and
 * wires the "let's go" button to the activity's click method. The constructor looks up each view
 * by id in the given root and fails if one is missing. Unbind later drops the view references and
 * the listener, and it can run only once.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CoApplicantConsentActivity_ViewBinding implements Unbinder {
  private CoApplicantConsentActivity target;

  private View letsGoButton;

  public CoApplicantConsentActivity_ViewBinding(final CoApplicantConsentActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.consentText = Utils.findRequiredViewAsType(source, R.id.coapp_consent_text, "field 'consentText'", TextView.class);
    // The button view is kept in a field only so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_lets_go, "method 'letsGoButtonClick'");
    letsGoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.letsGoButtonClick();
      }
    });
    // The drawable and the string are resolved through the root view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.close = ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp);
    target.coappConsent = res.getString(R.string.coapplicant_consent);
  }

  @Override
  public void unbind() {
    CoApplicantConsentActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.consentText = null;

    letsGoButton.setOnClickListener(null);
    letsGoButton = null;
  }
}
