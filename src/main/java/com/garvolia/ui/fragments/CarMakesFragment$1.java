/*
 * Refresh listener that calls loadMakes on the given fragment each time the user pulls to refresh.
 */
package com.garvolia.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class CarMakesFragment$1 implements SwipeRefreshLayout.OnRefreshListener {

  private CarMakesFragment fragment;

  CarMakesFragment$1(CarMakesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadMakes();
  }
}
