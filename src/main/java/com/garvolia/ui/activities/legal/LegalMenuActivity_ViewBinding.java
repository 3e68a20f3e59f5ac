/*
 * Binds LegalMenuActivity's RecyclerView from the source view after the base binding runs, and
 * sets the title field to the literal "Legal". unbind clears the recycler view before delegating
 * to the base class.
 */
package com.garvolia.ui.activities.legal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class LegalMenuActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private LegalMenuActivity target;

  public LegalMenuActivity_ViewBinding(LegalMenuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.legal_recycler_view, "field 'recyclerView'", RecyclerView.class);

    source.getContext();
    target.legalMenuTitleString = "Legal";
  }

  @Override
  public void unbind() {
    LegalMenuActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
