/*
 * ButterKnife binding for CACoApplicantQuestionFragment. Its constructor stores the two choice
 * buttons, the applicant-type label and the title on the fragment, routes each button's click to
 * the matching pressed method, and sets the personalInformation text. unbind clears the four view
 * fields and both listeners, and fails if it is called again.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CACoApplicantQuestionFragment_ViewBinding implements Unbinder {
  private CACoApplicantQuestionFragment target;

  private View jointButtonView;

  private View individualButtonView;

  @UiThread
  public CACoApplicantQuestionFragment_ViewBinding(final CACoApplicantQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.joint_button, "field 'jointButton' and method 'jointButtonPressed'");
    target.jointButton = Utils.castView(view, R.id.joint_button, "field 'jointButton'", LinearLayout.class);
    jointButtonView = view;
    // The debouncing listener drops rapid repeat taps, so goToNextPage is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jointButtonPressed();
      }
    });
    // Same pattern as the joint button: one lookup gives both the field and the view that gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.individual_button, "field 'individualButton' and method 'individualButtonPressed'");
    target.individualButton = Utils.castView(view, R.id.individual_button, "field 'individualButton'", LinearLayout.class);
    individualButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.individualButtonPressed();
      }
    });
    // Both text views must exist in the layout with these types, or binding throws.
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    source.getContext();
    // Assigned as a fixed English string rather than read from the context's resources.
    target.personalInformation = "Personal Information";
  }

  @Override
  @CallSuper
  public void unbind() {
    CACoApplicantQuestionFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jointButton = null;
    target.individualButton = null;
    target.applicantTypeLabel = null;
    target.pageTitle = null;

    // Removing the listeners drops their captured reference to the fragment.
    jointButtonView.setOnClickListener(null);
    jointButtonView = null;
    individualButtonView.setOnClickListener(null);
    individualButtonView = null;
  }
}
