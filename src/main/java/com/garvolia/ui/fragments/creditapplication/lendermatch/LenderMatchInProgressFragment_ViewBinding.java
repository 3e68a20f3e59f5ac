/*
 * Connects the fragment's two view fields to views in its inflated layout and later clears them.
 * The constructor looks both up by id, throwing if either is missing or of the wrong type, and
 * unbind nulls them so the fragment stops holding the destroyed view tree.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class LenderMatchInProgressFragment_ViewBinding implements Unbinder {
  private LenderMatchInProgressFragment target;

  public LenderMatchInProgressFragment_ViewBinding(LenderMatchInProgressFragment target,
      View source) {
    this.target = target;

    target.lenderMatchPending = Utils.findRequiredViewAsType(source, R.id.icon, "field 'lenderMatchPending'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_banner, "field 'headerView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LenderMatchInProgressFragment target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lenderMatchPending = null;
    target.headerView = null;
  }
}
