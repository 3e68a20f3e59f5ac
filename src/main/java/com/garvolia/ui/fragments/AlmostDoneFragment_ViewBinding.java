/*
 * Binds the fragment's disclaimer TextView by id and fills its two string fields from fixed
 * literals rather than from a resource lookup. unbind nulls only the view field, so the strings
 * outlive the view.
 */
package com.garvolia.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class AlmostDoneFragment_ViewBinding implements Unbinder {
  private AlmostDoneFragment target;

  public AlmostDoneFragment_ViewBinding(AlmostDoneFragment target, View source) {
    this.target = target;

    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
    source.getContext();
    target.seeDisclaimer = "see disclaimer >";
    target.tourDisclaimer = "The rate displayed is not an extension of an offer nor an advertisement of a specific rate.";
  }

  @Override
  public void unbind() {
    AlmostDoneFragment target = this.target;
    // The target is cleared on the first call, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disclaimer = null;
  }
}
