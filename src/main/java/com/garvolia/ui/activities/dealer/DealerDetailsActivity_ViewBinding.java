/*
 * Binds the dealer-details screen's views and two click handlers onto a DealerDetailsActivity, and
 * later releases them, in the Butter Knife binding style. The constructor finds each required view
 * in the source view, casts it and assigns it to a field of the target. It also wires debounced
 * click listeners that call back into the activity and sets two string fields. unbind reverses
 * this: it nulls the activity's view fields, detaches both listeners, then lets the superclass
 * release its own bindings. The binding can be cleared only once, because a second unbind throws.
 */
package com.garvolia.ui.activities.dealer;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class DealerDetailsActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private DealerDetailsActivity activity;

  /**
   * Kept so unbind can remove the click listeners from these views; the activity itself holds no
   * reference to the directions holder.
   */
  private View selectThisDealerView;
  private View directionsHolderView;

  public DealerDetailsActivity_ViewBinding(final DealerDetailsActivity target, View source) {
    // The superclass binds its own fields first, so everything below works on a target that is
    // already partly bound.
    super(target, source);
    activity = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from the
    // layout or the view is of another type.
    target.dealerBackDrop = Utils.findRequiredViewAsType(source, R.id.backdrop_dealer_image, "field 'dealerBackDrop'", ImageView.class);
    View view;
    // This view is both a field and a click target, so it is found once as a plain View and cast
    // separately, and the uncast reference is kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.dealer_detail_select_button, "field 'selectThisDealer' and method 'selectThisDealer'");
    target.selectThisDealer = Utils.castView(view, R.id.dealer_detail_select_button, "field 'selectThisDealer'", Button.class);
    selectThisDealerView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls selectThisDealer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectThisDealer();
      }
    });
    target.dealerDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.dealer_details_recyclerview, "field 'dealerDetailRecyclerView'", RecyclerView.class);
    target.dealerTopAddressLine1 = Utils.findRequiredViewAsType(source, R.id.dealer_address_top_line1, "field 'dealerTopAddressLine1'", TextView.class);
    target.dealerTopAddressLine2 = Utils.findRequiredViewAsType(source, R.id.dealer_address_top_line2, "field 'dealerTopAddressLine2'", TextView.class);
    target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerName'", TextView.class);
    target.textDirections = Utils.findRequiredViewAsType(source, R.id.text_directions, "field 'textDirections'", TextView.class);
    target.dealerTopDistance = Utils.findRequiredViewAsType(source, R.id.dealer_distance, "field 'dealerTopDistance'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.dealer_detail_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.hoursView = Utils.findRequiredViewAsType(source, R.id.hoursView, "field 'hoursView'", LinearLayout.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
    target.dealerFooter = Utils.findRequiredViewAsType(source, R.id.footer_dealer, "field 'dealerFooter'", LinearLayout.class);
    target.dealerDisclaimer1 = Utils.findRequiredViewAsType(source, R.id.dealer_disclaimer_1, "field 'dealerDisclaimer1'", TextView.class);
    target.dealerDisclaimer2 = Utils.findRequiredViewAsType(source, R.id.dealer_disclaimer_2, "field 'dealerDisclaimer2'", TextView.class);
    // The directions holder is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.directions_holder, "method 'openMapsTextDirections'");
    directionsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMapsTextDirections();
      }
    });

    source.getContext();
    // These two strings are set last, as literal text rather than views, and unbind leaves them in
    // place.
    target.backToHome = "Back to Home";
    target.dealerDetailsString = "Dealer Details";
  }

  @Override
  public void unbind() {
    DealerDetailsActivity target = activity;
    // The reference is cleared before the fields below, so a second unbind throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.dealerBackDrop = null;
    target.selectThisDealer = null;
    target.dealerDetailRecyclerView = null;
    target.dealerTopAddressLine1 = null;
    target.dealerTopAddressLine2 = null;
    target.dealerName = null;
    target.textDirections = null;
    target.dealerTopDistance = null;
    target.collapsingToolbarLayout = null;
    target.fab = null;
    target.hoursView = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.dealerFooter = null;
    target.dealerDisclaimer1 = null;
    target.dealerDisclaimer2 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    selectThisDealerView.setOnClickListener(null);
    selectThisDealerView = null;
    directionsHolderView.setOnClickListener(null);
    directionsHolderView = null;

    // The superclass unbind runs last, after this class has released everything it added.
    super.unbind();
  }
}
