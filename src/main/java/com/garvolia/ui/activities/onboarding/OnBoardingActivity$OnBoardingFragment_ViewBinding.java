/*
 * Wires an OnBoardingFragment to its inflated layout. The constructor looks up the title,
 * description, image and disclaimer views, stores them on the fragment, and fills its two
 * disclaimer strings with fixed English text. unbind detaches the fragment and nulls the view
 * fields, and it may run only once per instance.
 */
package com.garvolia.ui.activities.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class OnBoardingActivity$OnBoardingFragment_ViewBinding implements Unbinder {
  private OnBoardingActivity.OnBoardingFragment fragment;

  public OnBoardingActivity$OnBoardingFragment_ViewBinding(OnBoardingActivity.OnBoardingFragment fragment,
      View source) {
    this.fragment = fragment;

    // Each lookup throws, naming the field, when the id is absent or the view has another type, so
    // the layout must contain all four views.
    fragment.title = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'title'", TextView.class);
    fragment.subtitle = Utils.findRequiredViewAsType(source, R.id.section_description, "field 'subtitle'", TextView.class);
    fragment.image = Utils.findRequiredViewAsType(source, R.id.onboarding_image, "field 'image'", ImageView.class);
    fragment.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);

    source.getContext();
    // These two texts are what the fragment's disclaimer click listener swaps between; unbind
    // leaves them in place.
    fragment.seeDisclaimer = "see disclaimer >";
    fragment.tourDisclaimer = "The rate displayed is not an extension of an offer nor an advertisement of a specific rate.";
  }

  @Override
  public void unbind() {
    OnBoardingActivity.OnBoardingFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.title = null;
    target.subtitle = null;
    target.image = null;
    target.disclaimer = null;

  }
}
