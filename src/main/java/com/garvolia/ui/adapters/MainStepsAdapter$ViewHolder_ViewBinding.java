/*
 * Looks up the eight views of a main-steps row in the inflated layout and assigns them to the
 * matching fields of MainStepsAdapter.ViewHolder for use in onBindViewHolder. unbind nulls those
 * fields once, and calling it again throws IllegalStateException.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class MainStepsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainStepsAdapter.ViewHolder target;

  public MainStepsAdapter$ViewHolder_ViewBinding(MainStepsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rowContainer = Utils.findRequiredViewAsType(source, R.id.main_row_container, "field 'rowContainer'", RelativeLayout.class);
    // numberBackground is looked up as a plain View because only its background is set. The other
    // lookups also check the view's class and throw IllegalStateException on a mismatch or a
    // missing id.
    target.numberBackground = Utils.findRequiredView(source, R.id.number_background, "field 'numberBackground'");
    target.stepNumber = Utils.findRequiredViewAsType(source, R.id.step_number, "field 'stepNumber'", TextView.class);
    target.decoration = Utils.findRequiredViewAsType(source, R.id.decoration, "field 'decoration'", ImageView.class);
    target.chevronImage = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevronImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.main_row_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.main_row_subtitle, "field 'subtitle'", TextView.class);
    target.moreInformation = Utils.findRequiredViewAsType(source, R.id.moreInformation, "field 'moreInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held locally so the holder's fields can be cleared after the binding drops its own
    // reference.
    MainStepsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowContainer = null;
    target.numberBackground = null;
    target.stepNumber = null;
    target.decoration = null;
    target.chevronImage = null;
    target.title = null;
    target.subtitle = null;
    target.moreInformation = null;
  }
}
