/*
 * Binds SelectCarTrimActivity by running the base AGBaseActivity binding and then setting its
 * toolbar title string. It adds no views and no click listeners.
 */
package com.garvolia.ui.activities.choosecar;

import android.view.View;

import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class SelectCarTrimActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  public SelectCarTrimActivity_ViewBinding(SelectCarTrimActivity target, View source) {
    super(target, source);

    source.getContext();
    // Fixed literal returned by getToolbarTitle in the activity.
    target.selectTrimString = "Select Trim";
  }
}
