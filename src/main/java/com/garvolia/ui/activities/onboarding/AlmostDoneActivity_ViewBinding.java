/*
 * Binds AlmostDoneActivity to its layout by finding the button and disclaimer views and filling
 * both disclaimer strings with fixed text. The button's clicks go to letsGoButtonClick through a
 * debouncing listener. The button view is kept so that unbind can detach its listener after
 * clearing the activity's view fields.
 */
package com.garvolia.ui.activities.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class AlmostDoneActivity_ViewBinding implements Unbinder {
  private AlmostDoneActivity target;

  private View letsGoButtonView;

  public AlmostDoneActivity_ViewBinding(AlmostDoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_lets_go, "field 'letsGoButton' and method 'letsGoButtonClick'");
    target.letsGoButton = Utils.castView(view, R.id.btn_lets_go, "field 'letsGoButton'", Button.class);
    letsGoButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // run letsGoButtonClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.letsGoButtonClick();
      }
    });
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
    source.getContext();
    target.seeDisclaimer = "see disclaimer >";
    target.promptDisclaimer = "The rates displayed above are not an extension of an offer nor an advertisement of a specific rate.";
  }

  @Override
  public void unbind() {
    AlmostDoneActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letsGoButton = null;
    target.disclaimer = null;

    letsGoButtonView.setOnClickListener(null);
    letsGoButtonView = null;
  }
}
