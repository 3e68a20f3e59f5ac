/*
 * Binds the filter screen's views, click handlers and close drawable onto an
 * InventoryFilterActivity after the base binding class has bound its own, and undoes that in
 * unbind. The constructor looks up each view in the source layout and assigns typed fields. It
 * keeps the two clickable views in fields so unbind can detach their listeners later. unbind must
 * run once after construction, and the target reference serves as the "still bound" flag.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class InventoryFilterActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  /**
   * Non-null while bindings are live; unbind sets it to null, so a second unbind throws.
   */
  private InventoryFilterActivity target4;

  /**
   * Kept only so unbind can remove the filter button's click listener.
   */
  private View filterButtonView;

  private View selectTrimView;

  public InventoryFilterActivity_ViewBinding(final InventoryFilterActivity target4, View source) {
    super(target4, source);

    this.target4 = target4;

    target4.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
    target4.noMatchBanner = Utils.findRequiredViewAsType(source, R.id.header, "field 'noMatchBanner'", LinearLayout.class);
    target4.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The filter button is both a bound field and a click target, so one lookup serves both; a
    // missing view makes the lookup throw with this description.
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'onFilterButtonPressed'");
    target4.filterButton = Utils.castView(view, R.id.filter_button, "field 'filterButton'", Button.class);
    filterButtonView = view;
    // Wrapped in DebouncingOnClickListener so rapid repeated taps are filtered before reaching the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target4.onFilterButtonPressed();
      }
    });
    target4.loadingGif = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'loadingGif'", LottieAnimationView.class);
    // select_trim is only a click target; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.select_trim, "method 'onSelectTrimPressed'");
    selectTrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target4.onSelectTrimPressed();
      }
    });
    Context context = source.getContext();
    target4.close = ContextCompat.getDrawable(context, R.drawable.ic_close);
  }

  @Override
  public void unbind() {
    InventoryFilterActivity target4 = this.target4;
    if (target4 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated call hits the check above instead of clearing twice.
    this.target4 = null;

    target4.progressBar = null;
    target4.noMatchBanner = null;
    target4.recyclerView = null;
    target4.filterButton = null;
    target4.loadingGif = null;

    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    selectTrimView.setOnClickListener(null);
    selectTrimView = null;

    // Runs last so the base class releases its own bindings after this subclass's.
    super.unbind();
  }
}
