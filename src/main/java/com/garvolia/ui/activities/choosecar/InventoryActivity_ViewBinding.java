/*
 * Connects InventoryActivity's layout views and click handlers through ButterKnife. The
 * constructor first lets the base binding run, then looks up each view by id in source. Each view
 * must exist and have the expected type; typed views are stored on the activity's fields, and
 * clickable ones get debounced listeners that call the matching activity method. unbind reverses
 * this: it nulls the activity's view fields, detaches every listener and drops the kept views,
 * then calls the base unbind. A binding can be unbound only once.
 */
package com.garvolia.ui.activities.choosecar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class InventoryActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; once null, it marks the binding as already
   * cleared.
   */
  private InventoryActivity target;

  /**
   * Views with listeners are kept here so unbind can detach them. This includes views such as
   * radius_button that have no field on the activity.
   */
  private View progressBarView;

  private View catalogButtonView;

  private View radiusButtonView;

  private View sortLayoutView;

  private View filterLayoutView;

  private View financingDisclosuresView;

  public InventoryActivity_ViewBinding(final InventoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for every view that needs a click listener, and for those that also fill a field.
    View view;
    target.radiusTV = Utils.findRequiredViewAsType(source, R.id.selected_radius, "field 'radiusTV'", TextView.class);
    target.dropDownArrow = Utils.findRequiredViewAsType(source, R.id.drop_down_arrow, "field 'dropDownArrow'", ImageView.class);
    // The description string names the field and the method, and appears in the exception raised
    // when the id is missing. castView then checks that the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar' and method 'progressBarPressed'");
    target.progressBar = Utils.castView(view, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
    progressBarView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap calls
    // progressBarPressed once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.progressBarPressed();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vehicleCount = Utils.findRequiredViewAsType(source, R.id.vehicle_count, "field 'vehicleCount'", TextView.class);
    target.noInventoryHolder = Utils.findRequiredViewAsType(source, R.id.no_inventory_holder, "field 'noInventoryHolder'", RelativeLayout.class);
    target.noInventoryText = Utils.findRequiredViewAsType(source, R.id.no_inventory_text, "field 'noInventoryText'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.catalog_button, "field 'catalogButton' and method 'onViewCatalogPressed'");
    target.catalogButton = Utils.castView(view, R.id.catalog_button, "field 'catalogButton'", Button.class);
    catalogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCatalogPressed();
      }
    });
    // From here on, views only get a listener and are never stored on the activity, so unbind has
    // no field to clear for them.
    view = Utils.findRequiredView(source, R.id.radius_button, "method 'onDealerButtonPressed'");
    radiusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDealerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_layout, "method 'sortPressed'");
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_layout, "method 'filterPressed'");
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.financing_disclosures, "method 'onDisclosuresPressed'");
    financingDisclosuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisclosuresPressed();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryActivity target = this.target;
    // Calling unbind a second time fails here. target is nulled before any other clearing, so the
    // guard holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiusTV = null;
    target.dropDownArrow = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.vehicleCount = null;
    target.noInventoryHolder = null;
    target.noInventoryText = null;
    target.detailsLayout = null;
    target.catalogButton = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable after unbinding.
    progressBarView.setOnClickListener(null);
    progressBarView = null;
    catalogButtonView.setOnClickListener(null);
    catalogButtonView = null;
    radiusButtonView.setOnClickListener(null);
    radiusButtonView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
    financingDisclosuresView.setOnClickListener(null);
    financingDisclosuresView = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared, which
    // mirrors the constructor calling super first.
    super.unbind();
  }
}
