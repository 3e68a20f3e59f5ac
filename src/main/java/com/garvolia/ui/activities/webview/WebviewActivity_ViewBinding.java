/*
 * Looks up WebviewActivity's views in the given source view and stores them in its fields. It also
 * attaches click handlers to the agree, decline and select-offer buttons and sets five warning
 * strings; unbind undoes the view bindings. The base-class binding runs first in the constructor
 * and last in unbind, so base fields are bound before this class's fields and cleared after them.
 * The three button views are kept in their own fields because unbind needs them to remove the
 * listeners once the target's fields are already null.
 */
package com.garvolia.ui.activities.webview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;
import com.garvolia.ui.views.customviews.CustomScrollDetectingWebView;

public class WebviewActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private WebviewActivity target;

  private View agreeButtonView;
  private View declineButtonView;
  private View selectOfferButtonView;

  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    // Java requires super to be the first statement; it binds AGBaseActivity's views for the same
    // target and source.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout without any of these ids fails here, at binding time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomScrollDetectingWebView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.footerHolder = Utils.findRequiredViewAsType(source, R.id.footer_holder, "field 'footerHolder'", RelativeLayout.class);
    target.acceptDeclineView = Utils.findRequiredViewAsType(source, R.id.accept_decline_view, "field 'acceptDeclineView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.agree_button, "field 'agreeButton' and method 'acceptClicked'");
    target.agreeButton = Utils.castView(view, R.id.agree_button, "field 'agreeButton'", Button.class);
    agreeButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
    // main thread, so taps that land together call acceptClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.decline_button, "field 'declineButton' and method 'declineClicked'");
    target.declineButton = Utils.castView(view, R.id.decline_button, "field 'declineButton'", Button.class);
    declineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.declineClicked();
      }
    });
    target.helperHolder = Utils.findRequiredViewAsType(source, R.id.helper_holder, "field 'helperHolder'", LinearLayout.class);
    target.headerHolder = Utils.findRequiredViewAsType(source, R.id.header_holder, "field 'headerHolder'", RelativeLayout.class);
    target.headerTV = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTV'", TextView.class);
    target.selectOfferHolder = Utils.findRequiredViewAsType(source, R.id.select_offer_holder, "field 'selectOfferHolder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_offer, "field 'selectOfferButton' and method 'onSelectOfferPressed'");
    target.selectOfferButton = Utils.castView(view, R.id.select_offer, "field 'selectOfferButton'", Button.class);
    selectOfferButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectOfferPressed();
      }
    });

    source.getContext();
    // These are fixed literals assigned directly, not looked up from resources.
    target.remember = "Remember";
    target.cannotSubmitAppWarning = "We can't submit your application without this agreement.";
    target.reminder = "Reminder";
    target.cannotUseAppWarning = "You can't continue to the app without this agreement";
    target.readFullTos = "Please scroll to the bottom of the page to provide your consent.";
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // target is set to null before anything else is cleared, so a second unbind call fails here
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.spinner = null;
    target.scrollView = null;
    target.footerHolder = null;
    target.acceptDeclineView = null;
    target.agreeButton = null;
    target.declineButton = null;
    target.helperHolder = null;
    target.headerHolder = null;
    target.headerTV = null;
    target.selectOfferHolder = null;
    target.selectOfferButton = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;
    declineButtonView.setOnClickListener(null);
    declineButtonView = null;
    selectOfferButtonView.setOnClickListener(null);
    selectOfferButtonView = null;

    super.unbind();
  }
}
