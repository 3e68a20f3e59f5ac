/*
 * ButterKnife binding that finds the fragment's views, assigns its view fields and attaches its
 * click handlers when constructed with the inflated root. unbind reverses this once: it clears the
 * fields and detaches the listeners.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CAOtherIncomeQuestionFragment_ViewBinding implements Unbinder {
  private CAOtherIncomeQuestionFragment target;

  /**
   * These are kept so unbind can remove the listeners after the fragment's own fields have been
   * nulled.
   */
  private View yesButtonView;
  private View noButtonView;

  public CAOtherIncomeQuestionFragment_ViewBinding(final CAOtherIncomeQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // The joint_button view becomes yesButton and individual_button becomes noButton; a missing
    // view fails here with this description.
    view = Utils.findRequiredView(source, R.id.joint_button, "field 'yesButton' and method 'yesButtonPressed'");
    target.yesButton = Utils.castView(view, R.id.joint_button, "field 'yesButton'", RelativeLayout.class);
    yesButtonView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls yesButtonPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.individual_button, "field 'noButton' and method 'noButtonPressed'");
    target.noButton = Utils.castView(view, R.id.individual_button, "field 'noButton'", RelativeLayout.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noButtonPressed();
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);

    Context context = source.getContext();
    target.employmentInformation = "Employment Information";
  }

  @Override
  public void unbind() {
    CAOtherIncomeQuestionFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesButton = null;
    target.noButton = null;
    target.pageTitle = null;
    target.applicantTypeLabel = null;

    // Removing the listeners stops the anonymous handlers from keeping a reference to the
    // fragment.
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
  }
}
