/*
 * Wires the catalog row's button to CatalogViewHolder.onBuildYourOwnPressed through a click
 * listener that ignores rapid repeat clicks, and keeps the button so unbind can detach it. unbind
 * clears the listener and both references, and a second call throws IllegalStateException.
 */
package com.garvolia.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class InventoryListAdapter$CatalogViewHolder_ViewBinding implements Unbinder {
  private InventoryListAdapter.CatalogViewHolder target;

  private View catalogButton;

  public InventoryListAdapter$CatalogViewHolder_ViewBinding(
      final InventoryListAdapter.CatalogViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks catalog_button, and the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.catalog_button, "method 'onBuildYourOwnPressed'");
    catalogButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildYourOwnPressed();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    catalogButton.setOnClickListener(null);
    catalogButton = null;
  }
}
