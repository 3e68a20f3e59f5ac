/*
 * Binds the years RecyclerView into SelectUsedYearsActivity on top of the base bindings, sets its
 * title text, and clears the list reference on unbind.
 */
package com.garvolia.ui.activities.choosecar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class SelectUsedYearsActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private SelectUsedYearsActivity target;

  public SelectUsedYearsActivity_ViewBinding(SelectUsedYearsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.caryear_used_recyclerview, "field 'recyclerView'", RecyclerView.class);

    source.getContext();
    // The title field gets this literal, which getToolbarTitle returns.
    target.selectUsedYearString = "Select Year";  }

  @Override
  public void unbind() {
    SelectUsedYearsActivity target = this.target;
    // Calling unbind twice throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
