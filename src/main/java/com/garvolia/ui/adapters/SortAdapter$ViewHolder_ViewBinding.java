/*
 * Looks up the container, the two text views and the checkmark of a sort row by id and stores them
 * in the fields of a SortAdapter.ViewHolder. unbind later sets those fields back to null, so the
 * holder no longer references the views.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class SortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortAdapter.ViewHolder target;

  public SortAdapter$ViewHolder_ViewBinding(SortAdapter.ViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.sortType = Utils.findRequiredViewAsType(source, R.id.sort_type, "field 'sortType'", TextView.class);
    target.sortDescription = Utils.findRequiredViewAsType(source, R.id.sort_description, "field 'sortDescription'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.selected_icon, "field 'checkmark'", ImageView.class);
  }

  @Override
  public void unbind() {
    SortAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.sortType = null;
    target.sortDescription = null;
    target.checkmark = null;
  }
}
