/*
 * Connects the layout under source to a CAPersonalInfoNameFragment. It looks up each required view
 * by ID, stores it in the fragment's fields, and wires touch and click listeners that call the
 * fragment's handlers. The constructor must run once the layout exists. unbind must run once when
 * the views go away: it clears the fragment's view fields and detaches every listener, so the
 * views no longer point back at the fragment. The five View fields exist only so that unbind can
 * reach the views that carry listeners.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAPersonalInfoNameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CAPersonalInfoNameFragment target;

  private View relationshipTitleView;

  private View titleView;

  private View licenseScanButtonView;

  private View logInButtonView;

  private View nextButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public CAPersonalInfoNameFragment_ViewBinding(final CAPersonalInfoNameFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the ID is absent from source, and the description
    // string names the field in that error, so every view here must exist in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", CATextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", CATextInputLayout.class);
    target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", CATextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.relationship_title, "field 'relationshipTitle' and method 'relationshipInfoToolTipPressed'");
    target.relationshipTitle = Utils.castView(view, R.id.relationship_title, "field 'relationshipTitle'", TextView.class);
    relationshipTitleView = view;
    // This is a touch listener rather than a click listener: the fragment receives the raw
    // MotionEvent, and its return value decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.relationshipInfoToolTipPressed(v, event);
      }
    });
    target.loginHolder = Utils.findRequiredViewAsType(source, R.id.login_holder, "field 'loginHolder'", LinearLayout.class);
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'personalInfoToolTipPressed'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personalInfoToolTipPressed();
      }
    });
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    // Only a method is bound here, with no field; the view is still kept so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.license_scan_button, "method 'onLicenseScanClicked'");
    licenseScanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLicenseScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_in_button, "method 'onLogInPressed'");
    logInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogInPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextPressed'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextPressed();
      }
    });
    Context context = source.getContext();
    // The array is loaded through the context of source, so it follows the current resource
    // configuration, such as the locale.
    target.relationshipList = context.getResources().getStringArray(R.array.relationship_to_applicant);
    target.personalInformation = "Personal Information";
  }

  @Override
  public void unbind() {
    CAPersonalInfoNameFragment target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.firstName = null;
    target.lastName = null;
    target.relationship = null;
    target.relationshipTitle = null;
    target.loginHolder = null;
    target.nextButtonTV = null;
    target.title = null;
    target.applicantTypeLabel = null;

    // Listeners are removed before the references are dropped, so the views cannot call into a
    // fragment whose view fields are now null.
    relationshipTitleView.setOnTouchListener(null);
    relationshipTitleView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    licenseScanButtonView.setOnClickListener(null);
    licenseScanButtonView = null;
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
