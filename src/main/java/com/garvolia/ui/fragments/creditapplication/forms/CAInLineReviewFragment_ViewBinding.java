/*
 * Wires a review fragment to its layout. The constructor finds eight views inside source and
 * stores them in the fragment's fields, attaches debounced click listeners that call the
 * fragment's applicant, co-applicant and next handlers, and sets its reviewInformation text.
 * unbind undoes this and may run only once per binding, after the constructor. The three click
 * views are kept in fields only so that unbind can detach their listeners.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

public class CAInLineReviewFragment_ViewBinding implements Unbinder {
  private CAInLineReviewFragment target;

  private View applicantView;

  private View coApplicantView;

  private View nextButtonView;

  /**
   * Each lookup is required: a view that is absent from source, or not of the requested class,
   * makes the lookup throw with the quoted field or method name in its message, so the layout must
   * hold every id used here.
   */
  public CAInLineReviewFragment_ViewBinding(final CAInLineReviewFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", StickyScrollView.class);
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabbar'", LinearLayout.class);
    target.applicantTV = Utils.findRequiredViewAsType(source, R.id.applicant_tv, "field 'applicantTV'", TextView.class);
    target.applicantIndicator = Utils.findRequiredView(source, R.id.applicant_highlight, "field 'applicantIndicator'");
    target.coApplicantTV = Utils.findRequiredViewAsType(source, R.id.co_applicant_tv, "field 'coApplicantTV'", TextView.class);
    target.coApplicantIndicator = Utils.findRequiredView(source, R.id.co_applicant_highlight, "field 'coApplicantIndicator'");
    target.jointApplicationDisclaimer = Utils.findRequiredViewAsType(source, R.id.joint_applicant_disclaimer, "field 'jointApplicationDisclaimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applicant, "method 'viewApplicantDetailsPressed'");
    applicantView = view;
    // The DebouncingOnClickListener drops further clicks that arrive before it re-arms, so a quick
    // double tap on the applicant area calls viewApplicantDetailsPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewApplicantDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.co_applicant, "method 'viewCoApplicantDetailsPressed'");
    coApplicantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewCoApplicantDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextPressed'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextPressed();
      }
    });
    source.getContext();
    target.reviewInformation = "Review";
  }

  @Override
  public void unbind() {
    // The target is read and this.target is cleared before anything else, so a second call finds
    // null and throws IllegalStateException instead of touching the fragment again. The fragment's
    // view fields are then nulled, and each stored click view loses its listener.
    CAInLineReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.nextButtonTV = null;
    target.tabbar = null;
    target.applicantTV = null;
    target.applicantIndicator = null;
    target.coApplicantTV = null;
    target.coApplicantIndicator = null;
    target.jointApplicationDisclaimer = null;

    applicantView.setOnClickListener(null);
    applicantView = null;
    coApplicantView.setOnClickListener(null);
    coApplicantView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
