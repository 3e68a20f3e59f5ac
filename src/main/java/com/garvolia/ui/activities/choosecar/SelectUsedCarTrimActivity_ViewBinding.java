/*
 * Binds views for SelectUsedCarTrimActivity. The constructor requires R.id.recycler_view to be
 * present in the source view and assigns the title string. unbind clears the target and its view
 * field, then calls the base unbind. A second unbind throws IllegalStateException.
 */
package com.garvolia.ui.activities.choosecar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class SelectUsedCarTrimActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private SelectUsedCarTrimActivity target;

  public SelectUsedCarTrimActivity_ViewBinding(SelectUsedCarTrimActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    source.getContext();
    // The title is set to a fixed literal here, not read from resources.
    target.selectTrimString = "Select Trim";
  }

  @Override
  public void unbind() {
    SelectUsedCarTrimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
