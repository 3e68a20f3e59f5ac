/*
 * Adds the sort activity's recycler view and close drawable on top of the bindings made by the
 * base activity's binding class, and releases them in reverse order on unbind.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class InventorySortActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a repeated unbind throw IllegalStateException.
   */
  private InventorySortActivity target5;

  public InventorySortActivity_ViewBinding(InventorySortActivity target5, View source) {
    super(target5, source);

    this.target5 = target5;

    target5.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    // Loaded through the view's context; unbind does not reset this field.
    target5.close = ContextCompat.getDrawable(context, R.drawable.ic_close);
  }

  @Override
  public void unbind() {
    InventorySortActivity target5 = this.target5;
    if (target5 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target5 = null;

    target5.recyclerView = null;

    // Base bindings are cleared after this class's own field.
    super.unbind();
  }
}
