/*
 * Connects the fragment's view fields and its two click handlers to views in its inflated layout,
 * looked up by id. The constructor runs when ButterKnife.bind is called with the fragment and its
 * root view. Every field is required, so a missing id or a view of the wrong type ends binding
 * with an exception naming the field. unbind reverses everything and may be called once per
 * binding.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.DynamicImageView;

public class CAReviewVehicleDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CAReviewVehicleDetailsFragment target;

  /**
   * Kept so unbind can detach the listener from the exact view it was attached to.
   */
  private View msrpInfoBtnView;

  private View findDealerButtonView;

  @UiThread
  public CAReviewVehicleDetailsFragment_ViewBinding(final CAReviewVehicleDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted text is used in the exception message when the lookup or cast fails.
    target.carImageView = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImageView'", DynamicImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.logo_layout, "field 'logoLayout'", LinearLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
    target.msrpHolder = Utils.findRequiredViewAsType(source, R.id.msrp_label_holder, "field 'msrpHolder'", LinearLayout.class);
    target.startingAtLabel = Utils.findRequiredViewAsType(source, R.id.starting_at, "field 'startingAtLabel'", TextView.class);
    target.msrpValueTV = Utils.findRequiredViewAsType(source, R.id.msrp_value, "field 'msrpValueTV'", TextView.class);
    target.carDescription = Utils.findRequiredViewAsType(source, R.id.car_make_model_trim, "field 'carDescription'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.msrp_info_btn, "field 'msrpInfoBtn' and method 'msrpInfoBtnPressed'");
    target.msrpInfoBtn = Utils.castView(view, R.id.msrp_info_btn, "field 'msrpInfoBtn'", ImageView.class);
    msrpInfoBtnView = view;
    // DebouncingOnClickListener ignores further clicks, on any view using it, until a re-enable
    // posted to the main thread has run, so a quick double tap calls msrpInfoBtnPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msrpInfoBtnPressed();
      }
    });
    target.inventoryInfoHolder = Utils.findRequiredViewAsType(source, R.id.inventory_info, "field 'inventoryInfoHolder'", LinearLayout.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stockNumber'", TextView.class);
    target.vinNumber = Utils.findRequiredViewAsType(source, R.id.vin_number, "field 'vinNumber'", TextView.class);
    target.dealerNameTV = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerNameTV'", TextView.class);
    target.dealerAddressTV = Utils.findRequiredViewAsType(source, R.id.dealer_address, "field 'dealerAddressTV'", TextView.class);
    target.dealerAddressTV2 = Utils.findRequiredViewAsType(source, R.id.dealer_city_state_zip, "field 'dealerAddressTV2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_a_dealer, "field 'findDealerButton' and method 'onFindDealerPressed'");
    target.findDealerButton = Utils.castView(view, R.id.find_a_dealer, "field 'findDealerButton'", Button.class);
    findDealerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindDealerPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CAReviewVehicleDetailsFragment target = this.target;
    // A second unbind, or one after the fragment was never bound, throws here instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the cleared state holds even if a later step throws.
    this.target = null;

    target.carImageView = null;
    target.logoLayout = null;
    target.logoImage = null;
    target.msrpHolder = null;
    target.startingAtLabel = null;
    target.msrpValueTV = null;
    target.carDescription = null;
    target.msrpInfoBtn = null;
    target.inventoryInfoHolder = null;
    target.stockNumber = null;
    target.vinNumber = null;
    target.dealerNameTV = null;
    target.dealerAddressTV = null;
    target.dealerAddressTV2 = null;
    target.findDealerButton = null;

    // Removing the listeners drops their references to the fragment, so taps on detached views can
    // no longer reach it.
    msrpInfoBtnView.setOnClickListener(null);
    msrpInfoBtnView = null;
    findDealerButtonView.setOnClickListener(null);
    findDealerButtonView = null;
  }
}
