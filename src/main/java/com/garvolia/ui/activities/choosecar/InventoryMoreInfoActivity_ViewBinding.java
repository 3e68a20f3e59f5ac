/*
 * Binds the more-info activity's toolbar, recycler view and close drawable from the inflated
 * layout, and clears the two view fields on unbind.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class InventoryMoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; the null check in unbind makes a second call throw
   * IllegalStateException.
   */
  private InventoryMoreInfoActivity target;

  public InventoryMoreInfoActivity_ViewBinding(InventoryMoreInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.inventory_more_info_recyclerview, "field 'recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    // The drawable is loaded through the view's context, and unbind leaves it in place.
    target.close = ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp);
  }

  @Override
  public void unbind() {
    InventoryMoreInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
