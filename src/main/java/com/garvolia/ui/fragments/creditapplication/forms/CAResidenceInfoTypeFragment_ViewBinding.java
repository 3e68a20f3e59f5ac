/*
 * Looks up the residence-type screen's title, label and three choice buttons in an inflated view,
 * stores them on the fragment, and routes each button's click to its handler. Binding happens in
 * the constructor and unbind later undoes it, so each instance can be unbound only once.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

/**
 * Keeps the target and the three clicked views so unbind can detach their listeners after the
 * fragment's fields are cleared.
 */
public class CAResidenceInfoTypeFragment_ViewBinding implements Unbinder {
  private CAResidenceInfoTypeFragment target;

  private View rentButtonView;

  private View ownButtonView;

  private View liveWithFamilyButtonView;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type, so
   * the layout must contain all five ids.
   */
  public CAResidenceInfoTypeFragment_ViewBinding(final CAResidenceInfoTypeFragment target,
      View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    // The rent button is both a field and a click source, so the raw view is kept for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.rent_button, "field 'rentButton' and method 'rentButtonPressed'");
    target.rentButton = Utils.castView(view, R.id.rent_button, "field 'rentButton'", RelativeLayout.class);
    rentButtonView = view;
    // DebouncingOnClickListener filters a rapid repeat click, so one tap calls rentButtonPressed
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rentButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.own_button, "field 'ownButton' and method 'ownButtonPressed'");
    target.ownButton = Utils.castView(view, R.id.own_button, "field 'ownButton'", RelativeLayout.class);
    ownButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ownButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_with_family_button, "field 'liveWithFamilyButton' and method 'liveWithFamilyButtonPressed'");
    target.liveWithFamilyButton = Utils.castView(view, R.id.live_with_family_button, "field 'liveWithFamilyButton'", RelativeLayout.class);
    liveWithFamilyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveWithFamilyButtonPressed();
      }
    });
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    source.getContext();
    // The fragment's residenceInformation field gets this fixed text rather than a resource
    // lookup.
    target.residenceInformation = "Residence Information";
  }

  @Override
  public void unbind() {
    CAResidenceInfoTypeFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.rentButton = null;
    target.ownButton = null;
    target.liveWithFamilyButton = null;
    target.applicantTypeLabel = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listener classes.
    rentButtonView.setOnClickListener(null);
    rentButtonView = null;
    ownButtonView.setOnClickListener(null);
    ownButtonView = null;
    liveWithFamilyButtonView.setOnClickListener(null);
    liveWithFamilyButtonView = null;
  }
}
