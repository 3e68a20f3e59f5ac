package com.garvolia.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

/**
 * Attaches click listeners from the calculator header's close and save buttons to the fragment's
 * handlers. It keeps both button views so unbind can remove the listeners and release the
 * fragment.
 */
public class CalculatorHeaderFragment_ViewBinding implements Unbinder {
  private CalculatorHeaderFragment target;

  private View closeBtnView;

  private View saveBtnView;

  public CalculatorHeaderFragment_ViewBinding(final CalculatorHeaderFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the handler that needed it.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseBtnClicked'");
    closeBtnView = view;
    // The debouncing listener passes on only the first of several rapid taps, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveBtnClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveBtnClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind throws before it touches the already-null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class, and with it the reference to the fragment.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
