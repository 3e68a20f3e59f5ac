/*
 * Connects CAReviewResidenceFragment's fields to views in an inflated layout. These are fifteen
 * input layouts for the current and previous residence, of which the two first address lines are
 * CAAutoCompleteInputLayout and the other thirteen CATextInputLayout, plus the LinearLayout that
 * holds the previous-residence views. The constructor also loads the residence_types string array
 * into the fragment. Each lookup goes through findRequiredViewAsType, which throws if the id is
 * missing or the view has another type, and unbind reverses the view assignments.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAReviewResidenceFragment_ViewBinding implements Unbinder {
  private CAReviewResidenceFragment target;

  public CAReviewResidenceFragment_ViewBinding(CAReviewResidenceFragment target, View source) {
    this.target = target;

    // The residence type is a plain text layout; its choices come from residenceTypeArray, which
    // is loaded at the end of this constructor.
    target.residenceType = Utils.findRequiredViewAsType(source, R.id.residence_type, "field 'residenceType'", CATextInputLayout.class);
    target.addressLine1 = Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'addressLine1'", CAAutoCompleteInputLayout.class);
    target.addressLine2 = Utils.findRequiredViewAsType(source, R.id.address_line_2, "field 'addressLine2'", CATextInputLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", CATextInputLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", CATextInputLayout.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", CATextInputLayout.class);
    target.moveInDate = Utils.findRequiredViewAsType(source, R.id.move_in_date, "field 'moveInDate'", CATextInputLayout.class);
    target.mortgage = Utils.findRequiredViewAsType(source, R.id.mortage, "field 'mortgage'", CATextInputLayout.class);
    // This is the only plain LinearLayout binding; the previous-residence inputs bound after it
    // are looked up separately, by their own ids.
    target.prevResidenceHolder = Utils.findRequiredViewAsType(source, R.id.previous_residence_view, "field 'prevResidenceHolder'", LinearLayout.class);
    target.prevAddressLine1 = Utils.findRequiredViewAsType(source, R.id.prev_address_line_1, "field 'prevAddressLine1'", CAAutoCompleteInputLayout.class);
    target.prevAddressLine2 = Utils.findRequiredViewAsType(source, R.id.prev_address_line_2, "field 'prevAddressLine2'", CATextInputLayout.class);
    target.prevCity = Utils.findRequiredViewAsType(source, R.id.prev_city, "field 'prevCity'", CATextInputLayout.class);
    target.prevState = Utils.findRequiredViewAsType(source, R.id.prev_state, "field 'prevState'", CATextInputLayout.class);
    target.prevZip = Utils.findRequiredViewAsType(source, R.id.prev_zip, "field 'prevZip'", CATextInputLayout.class);
    target.prevMoveInDate = Utils.findRequiredViewAsType(source, R.id.prev_move_in_date, "field 'prevMoveInDate'", CATextInputLayout.class);
    target.prevMoveOutDate = Utils.findRequiredViewAsType(source, R.id.prev_move_out_date, "field 'prevMoveOutDate'", CATextInputLayout.class);

    // The array is read through the source view's Context, so it comes from that context's
    // resources, including any locale-specific values.
    Context context = source.getContext();
    target.residenceTypeArray = context.getResources().getStringArray(R.array.residence_types);
  }

  @Override
  public void unbind() {
    CAReviewResidenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails with IllegalStateException.
    this.target = null;

    // Only the sixteen view references are cleared; residenceTypeArray keeps its value after
    // unbinding.
    target.residenceType = null;
    target.addressLine1 = null;
    target.addressLine2 = null;
    target.city = null;
    target.state = null;
    target.zip = null;
    target.moveInDate = null;
    target.mortgage = null;
    target.prevResidenceHolder = null;
    target.prevAddressLine1 = null;
    target.prevAddressLine2 = null;
    target.prevCity = null;
    target.prevState = null;
    target.prevZip = null;
    target.prevMoveInDate = null;
    target.prevMoveOutDate = null;
  }
}
