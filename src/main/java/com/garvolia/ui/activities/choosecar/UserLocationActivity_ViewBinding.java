/*
 * Binds the location screen's views when constructed and releases them in unbind, which can
 * succeed only once. The three clickable views are kept in fields here so that unbind can detach
 * their listeners; two of them are never stored on the activity.
 */
package com.garvolia.ui.activities.choosecar;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

/**
 * ButterKnife binding for UserLocationActivity: finds its four views in the layout and wires the
 * location, ZIP code and select-trim clicks to their handlers; unbind undoes both.
 */
public class UserLocationActivity_ViewBinding implements Unbinder {
  private UserLocationActivity target;

  private View getLocationView;

  private View useZipcodeView;

  private View selectTrimView;

  public UserLocationActivity_ViewBinding(final UserLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message, so a layout change fails at bind time rather than
    // later.
    target.errorTV = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorTV'", TextView.class);
    target.locationInput = Utils.findRequiredViewAsType(source, R.id.input_location, "field 'locationInput'", AutoCompleteTextView.class);
    // This view is both a field and a click target, so it is found once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.select_trim, "field 'selectTrimButton' and method 'onSelectTrimPressed'");
    target.selectTrimButton = Utils.castView(view, R.id.select_trim, "field 'selectTrimButton'", Button.class);
    selectTrimView = view;
    // The debouncing listener drops repeated taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTrimPressed();
      }
    });
    target.gpsServicesHolder = Utils.findRequiredViewAsType(source, R.id.gps_services_holder, "field 'gpsServicesHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_location, "method 'useMyLocationPressed'");
    getLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useMyLocationPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_zipcode, "method 'useZipCodePressed'");
    useZipcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useZipCodePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLocationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTV = null;
    target.locationInput = null;
    target.selectTrimButton = null;
    target.gpsServicesHolder = null;

    // The anonymous listeners hold the activity, so they are removed to drop the views' references
    // to it.
    selectTrimView.setOnClickListener(null);
    selectTrimView = null;
    getLocationView.setOnClickListener(null);
    getLocationView = null;
    useZipcodeView.setOnClickListener(null);
    useZipcodeView = null;
  }
}
