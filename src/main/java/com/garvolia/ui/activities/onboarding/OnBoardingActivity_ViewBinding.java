/*
 * Binds OnBoardingActivity to its content view. The constructor finds the pager, buttons, dot
 * container and first dot, stores them on the activity, and hooks the Next and close buttons to
 * the activity's click methods. Both clickable views are kept so that unbind can detach their
 * listeners as well as clear the fields; unbind may run only once per instance.
 */
package com.garvolia.ui.activities.onboarding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  private View nextButtonView;

  private View closeButtonView;

  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    // One lookup serves both as the nextButton field and as the click source, so the view is cast
    // from that single result.
    view = Utils.findRequiredView(source, R.id.intro_btn_next, "field 'nextButton' and method 'nextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.intro_btn_next, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps in that window calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextButtonClick();
      }
    });
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", LinearLayout.class);
    target.getStartedButton = Utils.findRequiredViewAsType(source, R.id.intro_btn_get_started, "field 'getStartedButton'", Button.class);
    target.indicator0 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_0, "field 'indicator0'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.nextButton = null;
    target.buttonsContainer = null;
    target.getStartedButton = null;
    target.indicator0 = null;

    // Removing the listeners drops the anonymous handlers' hold on the old activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
