/*
 * Connects CAReviewAuthorizationFragment to its inflated layout by filling the fragment's text and
 * icon fields, wiring three clickable views to its consent handlers, and setting the three consent
 * page URLs from the REST client's base URL. unbind reverses this once, clearing the fields and
 * removing the listeners.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.remote.client.RestClientConstants;
import com.garvolia.R;

/**
 * The three view fields hold the clicked views so unbind can remove their listeners.
 */
public class CAReviewAuthorizationFragment_ViewBinding implements Unbinder {
  private CAReviewAuthorizationFragment target;

  private View vciTermsPrivacyView;

  private View eSignConsentView;

  private View stateDisclosuresView;

  public CAReviewAuthorizationFragment_ViewBinding(final CAReviewAuthorizationFragment target,
      View source) {
    this.target = target;

    View view;
    target.esignRead = Utils.findRequiredViewAsType(source, R.id.esign_read_before_continue, "field 'esignRead'", TextView.class);
    target.esignNotification = Utils.findRequiredViewAsType(source, R.id.esign_notification, "field 'esignNotification'", ImageView.class);
    // The VCI block is both a bound field and a click source, so it is found once, cast to
    // RelativeLayout and kept in vciTermsPrivacyView.
    view = Utils.findRequiredView(source, R.id.vci_terms_privacy, "field 'vciTermsPrivacyBlock' and method 'onVCITermsPressed'");
    target.vciTermsPrivacyBlock = Utils.castView(view, R.id.vci_terms_privacy, "field 'vciTermsPrivacyBlock'", RelativeLayout.class);
    vciTermsPrivacyView = view;
    // DebouncingOnClickListener filters a rapid second tap, so one click opens one consent page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVCITermsPressed();
      }
    });
    target.vciTermsPrivacyRead = Utils.findRequiredViewAsType(source, R.id.vci_terms_privacy_read_before_continue, "field 'vciTermsPrivacyRead'", TextView.class);
    target.vciTermsPrivacyNotification = Utils.findRequiredViewAsType(source, R.id.vci_terms_privacy_notification, "field 'vciTermsPrivacyNotification'", ImageView.class);
    target.stateDisclosureRead = Utils.findRequiredViewAsType(source, R.id.state_disclosure_read_before_continue, "field 'stateDisclosureRead'", TextView.class);
    target.stateDisclosureNotification = Utils.findRequiredViewAsType(source, R.id.state_disclosure_notification, "field 'stateDisclosureNotification'", ImageView.class);
    // The e-sign and state disclosure rows are bound only for clicks, so no fragment field
    // receives them.
    view = Utils.findRequiredView(source, R.id.e_sign_consent, "method 'onESignConsentPressed'");
    eSignConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onESignConsentPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.state_disclosures, "method 'onStateDisclosuresPressed'");
    stateDisclosuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateDisclosuresPressed();
      }
    });
    // These URL assignments replace the @BindString resources: each page's path under the base URL.
    source.getContext();
    // The fragment reads these fields when an item is clicked, so these values, not the resource
    // strings named in its BindString annotations, are the addresses handed to the web page.
    target.URL_E_SIGN = RestClientConstants.getBaseUrl() + "e-sign.html";
    target.URL_STATE_DISCLOSURES = RestClientConstants.getBaseUrl() + "state-disclosures.html";
    target.URL_VCI_TERMS_PRIVACY = RestClientConstants.getBaseUrl() + "vci-terms-and-conditions-with-button.html";
  }

  @Override
  public void unbind() {
    CAReviewAuthorizationFragment target = this.target;
    // A second unbind throws here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.esignRead = null;
    target.esignNotification = null;
    target.vciTermsPrivacyBlock = null;
    target.vciTermsPrivacyRead = null;
    target.vciTermsPrivacyNotification = null;
    target.stateDisclosureRead = null;
    target.stateDisclosureNotification = null;

    // Listeners are removed after the fields are cleared, so the anonymous listeners stop
    // referencing the fragment.
    vciTermsPrivacyView.setOnClickListener(null);
    vciTermsPrivacyView = null;
    eSignConsentView.setOnClickListener(null);
    eSignConsentView = null;
    stateDisclosuresView.setOnClickListener(null);
    stateDisclosuresView = null;
  }
}
