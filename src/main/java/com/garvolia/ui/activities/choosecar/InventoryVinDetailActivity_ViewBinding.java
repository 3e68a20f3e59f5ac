/*
 * Connects an InventoryVinDetailActivity to the views of its inflated layout and wires its click
 * handlers, using ButterKnife's Utils lookups. The constructor first lets
 * AGBaseActivity_ViewBinding bind the base-class views. It then looks up each view by id, assigns
 * it to an activity field, attaches debounced click listeners that call activity methods, and
 * finally sets two fixed strings. The clickable views are also kept in this binding's own fields
 * so unbind can detach their listeners later. unbind clears the activity's fields and listeners
 * first and then calls the base unbind.
 */
package com.garvolia.ui.activities.choosecar;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;
import com.garvolia.ui.views.customviews.CustomWrapContentViewPager;

public class InventoryVinDetailActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private InventoryVinDetailActivity target;

  /**
   * The five View fields hold only the views that got click listeners, so unbind can remove those
   * listeners. The activity never sees these fields.
   */
  private View optionsRowView;

  private View nextButtonView;

  private View ePriceView;

  private View fabView;

  private View directionsHolderView;

  public InventoryVinDetailActivity_ViewBinding(final InventoryVinDetailActivity target,
      View source) {
    // super runs first, so the base-class views are bound before any view of this screen.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomWrapContentViewPager.class);
    target.yearMakeModel = Utils.findRequiredViewAsType(source, R.id.year_make_model, "field 'yearMakeModel'", TextView.class);
    target.trim = Utils.findRequiredViewAsType(source, R.id.trim, "field 'trim'", TextView.class);
    target.vehiclePriceHolder = Utils.findRequiredViewAsType(source, R.id.vehicle_price_holder, "field 'vehiclePriceHolder'", LinearLayout.class);
    target.msrpValue = Utils.findRequiredViewAsType(source, R.id.msrp_value, "field 'msrpValue'", TextView.class);
    target.priceValueHolder = Utils.findRequiredViewAsType(source, R.id.price_value_holder, "field 'priceValueHolder'", LinearLayout.class);
    target.priceValue = Utils.findRequiredViewAsType(source, R.id.price_value, "field 'priceValue'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'priceLabel'", TextView.class);
    target.savingsValue = Utils.findRequiredViewAsType(source, R.id.savings_value, "field 'savingsValue'", TextView.class);
    target.overviewGridRecyclerview = Utils.findRequiredViewAsType(source, R.id.overview_grid_recyclerview, "field 'overviewGridRecyclerview'", RecyclerView.class);
    target.overviewListRecyclerview = Utils.findRequiredViewAsType(source, R.id.overview_list_recyclerview, "field 'overviewListRecyclerview'", RecyclerView.class);
    // The options row is both a field and a click target. It is found once as a plain View, cast
    // to RelativeLayout for the field, and kept in optionsRowView for unbinding.
    view = Utils.findRequiredView(source, R.id.options_row, "field 'optionsRow' and method 'onOptionsRowClicked'");
    target.optionsRow = Utils.castView(view, R.id.options_row, "field 'optionsRow'", RelativeLayout.class);
    optionsRowView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not call onOptionsRowClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsRowClicked();
      }
    });
    target.dealerDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.dealer_details_recyclerview, "field 'dealerDetailRecyclerView'", RecyclerView.class);
    target.dealerTopAddressLine1 = Utils.findRequiredViewAsType(source, R.id.dealer_address_top_line1, "field 'dealerTopAddressLine1'", TextView.class);
    target.dealerTopAddressLine2 = Utils.findRequiredViewAsType(source, R.id.dealer_address_top_line2, "field 'dealerTopAddressLine2'", TextView.class);
    target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerName'", TextView.class);
    target.hoursView = Utils.findRequiredViewAsType(source, R.id.hoursView, "field 'hoursView'", LinearLayout.class);
    target.dealerTopDistance = Utils.findRequiredViewAsType(source, R.id.dealer_distance, "field 'dealerTopDistance'", TextView.class);
    target.emptyFooter = Utils.findRequiredViewAsType(source, R.id.empty_view_footer, "field 'emptyFooter'", LinearLayout.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
    target.usedCarDetails = Utils.findRequiredViewAsType(source, R.id.used_price_mileage_holder, "field 'usedCarDetails'", LinearLayout.class);
    target.usedPrice = Utils.findRequiredViewAsType(source, R.id.used_price, "field 'usedPrice'", TextView.class);
    target.usedMileage = Utils.findRequiredViewAsType(source, R.id.used_mileage, "field 'usedMileage'", TextView.class);
    // The next and e-price buttons follow the same find, cast, store and listen steps as the
    // options row. A view whose id is missing, or which is not a Button, stops the whole binding
    // here.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_price_button, "field 'ePrice' and method 'onEPriceButtonClicked'");
    target.ePrice = Utils.castView(view, R.id.e_price_button, "field 'ePrice'", Button.class);
    ePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEPriceButtonClicked();
      }
    });
    // The fab and the directions holder have no activity field. They are looked up only to attach
    // a listener, and fabView and directionsHolderView are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.directions_holder, "method 'openMapsTextDirections'");
    directionsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMapsTextDirections();
      }
    });

    source.getContext();
    // The two price labels are plain literals set after all view lookups. Unlike the view fields,
    // unbind does not clear them.
    target.priceAsterisk = "PRICE*";
    target.msrpNoAsterisk = "MSRP";
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work. A second unbind call
    // therefore fails with IllegalStateException instead of touching the activity again.
    InventoryVinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, so the activity no longer holds its
    // views after unbinding.
    target.container = null;
    target.progressBar = null;
    target.viewPager = null;
    target.yearMakeModel = null;
    target.trim = null;
    target.vehiclePriceHolder = null;
    target.msrpValue = null;
    target.priceValueHolder = null;
    target.priceValue = null;
    target.priceLabel = null;
    target.savingsValue = null;
    target.overviewGridRecyclerview = null;
    target.overviewListRecyclerview = null;
    target.optionsRow = null;
    target.dealerDetailRecyclerView = null;
    target.dealerTopAddressLine1 = null;
    target.dealerTopAddressLine2 = null;
    target.dealerName = null;
    target.hoursView = null;
    target.dealerTopDistance = null;
    target.emptyFooter = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.usedCarDetails = null;
    target.usedPrice = null;
    target.usedMileage = null;
    target.nextButton = null;
    target.ePrice = null;

    // Each anonymous listener captures the activity as target. Removing the listeners keeps the
    // views from holding the activity after unbinding.
    optionsRowView.setOnClickListener(null);
    optionsRowView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ePriceView.setOnClickListener(null);
    ePriceView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    directionsHolderView.setOnClickListener(null);
    directionsHolderView = null;

    // The base binding is cleared last, mirroring the constructor, which bound the base views
    // first.
    super.unbind();
  }
}
