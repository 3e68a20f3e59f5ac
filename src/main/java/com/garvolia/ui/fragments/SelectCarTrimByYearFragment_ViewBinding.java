/*
 * Connects a SelectCarTrimByYearFragment's recycler view, disclosures button and footer to views
 * found under a source view, and routes clicks on the button to the fragment's
 * financialDisclosuresBtnPressed. unbind undoes all of it and can succeed only once per binding.
 */
package com.garvolia.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class SelectCarTrimByYearFragment_ViewBinding implements Unbinder {
  private SelectCarTrimByYearFragment target;

  private View financialDisclosuresView;

  public SelectCarTrimByYearFragment_ViewBinding(final SelectCarTrimByYearFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.financial_disclosures, "field 'financialDisclosuresButton' and method 'financialDisclosuresBtnPressed'");
    target.financialDisclosuresButton = Utils.castView(view, R.id.financial_disclosures, "field 'financialDisclosuresButton'", Button.class);
    financialDisclosuresView = view;
    // DebouncingOnClickListener forwards the click through doClick, so rapid repeated taps do not
    // each reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.financialDisclosuresBtnPressed();
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCarTrimByYearFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.financialDisclosuresButton = null;
    target.footer = null;

    // The listener is removed through the kept view reference, since the fragment's button field
    // was already cleared above.
    financialDisclosuresView.setOnClickListener(null);
    financialDisclosuresView = null;
  }
}
