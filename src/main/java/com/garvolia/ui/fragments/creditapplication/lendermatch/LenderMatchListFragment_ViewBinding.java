/*
 * Wires LenderMatchListFragment to its inflated layout: the constructor finds thirteen views by id
 * and assigns them to the fragment's fields, attaches click listeners that forward four views to
 * fragment methods, and sets seven message format strings on the fragment. unbind undoes the view
 * part: it nulls the view fields and detaches the listeners so the fragment and the destroyed view
 * tree no longer reference each other. A binding can be unbound only once, since it keeps the
 * target just until then.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class LenderMatchListFragment_ViewBinding implements Unbinder {
  private LenderMatchListFragment target;

  /**
   * Clicked views are kept here, apart from the fragment fields, because three of them have no
   * fragment field and unbind still needs all four to remove their listeners.
   */
  private View msrpDetailsButtonView;

  private View msrpInfoButtonView;

  private View phoneNumberView;

  private View emailAddressView;

  public LenderMatchListFragment_ViewBinding(final LenderMatchListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lender_match_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.lender_match_progressbar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lender_match_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lenderListHeader = Utils.findRequiredViewAsType(source, R.id.lender_list_header, "field 'lenderListHeader'", TextView.class);
    target.lenderlistHeaderMsrpValue = Utils.findRequiredViewAsType(source, R.id.lender_list_header_msrp_value, "field 'lenderlistHeaderMsrpValue'", TextView.class);
    target.thinkingBubble = Utils.findRequiredViewAsType(source, R.id.thinking_bubble, "field 'thinkingBubble'", ImageView.class);
    target.vehicleDetailsHolder = Utils.findRequiredViewAsType(source, R.id.header_holder, "field 'vehicleDetailsHolder'", LinearLayout.class);
    target.recyclerHolder = Utils.findRequiredViewAsType(source, R.id.recycler_holder, "field 'recyclerHolder'", RelativeLayout.class);
    target.noMatchHolder = Utils.findRequiredViewAsType(source, R.id.no_match_holder, "field 'noMatchHolder'", RelativeLayout.class);
    target.techDiffHolder = Utils.findRequiredViewAsType(source, R.id.tech_diff_holder, "field 'techDiffHolder'", RelativeLayout.class);
    target.pendingHolder = Utils.findRequiredViewAsType(source, R.id.pending_holder, "field 'pendingHolder'", RelativeLayout.class);
    target.msrpLabelHolder = Utils.findRequiredViewAsType(source, R.id.msrp_label_holder, "field 'msrpLabelHolder'", LinearLayout.class);
    // This view is both a field and a click target, so it is fetched untyped first, cast to Button
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.msrp_details_button, "field 'msrpDetailsButton' and method 'onMsrpDetailsClicked'");
    target.msrpDetailsButton = Utils.castView(view, R.id.msrp_details_button, "field 'msrpDetailsButton'", Button.class);
    msrpDetailsButtonView = view;
    // The debouncing listener swallows a repeat click that arrives before the previous one has
    // been processed, so a quick double tap calls onMsrpDetailsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMsrpDetailsClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msrp_info_button, "method 'msrpInfoBtnPressed'");
    msrpInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.msrpInfoBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tech_difficulties_phone_number, "method 'onPhoneClicked'");
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tech_difficulties_email_address, "method 'onEmailClicked'");
    emailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmailClicked();
      }
    });
    source.getContext();
    // The format strings are set as literals, not read from resources. defaultFormat, loanFormat,
    // leaseFormat and the two Multiple forms take five arguments, the last filling the MSRP; for
    // example String.format(loanFormat, "a", "b", "c", "d", "$30,000") ends with "is based on an
    // MSRP of $30,000". The plain loan and lease forms say "Response ... is", the Multiple forms
    // "Responses ... are".
    target.defaultFormat = "Lender responses for a %s %s %s %s are based on an MSRP of %s";
    target.msrpFormat = "of %s";
    target.loanFormatMultiple = "Lender Responses for financing a %s %s %s %s are based on an MSRP of %s";
    target.leaseFormatMultiple = "Lender Responses for leasing a %s %s %s %s are based on an MSRP of %s";
    target.loanFormat = "Lender Response for financing a %s %s %s %s is based on an MSRP of %s";
    target.leaseFormat = "Lender Response for leasing a %s %s %s %s is based on an MSRP of %s";
    // usedFormat takes only four arguments and carries no MSRP clause.
    target.usedFormat = "Lender responses for a %s %s %s %s";
  }

  @Override
  public void unbind() {
    LenderMatchListFragment target = this.target;
    // A second unbind fails at this check because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.lenderListHeader = null;
    target.lenderlistHeaderMsrpValue = null;
    target.thinkingBubble = null;
    target.vehicleDetailsHolder = null;
    target.recyclerHolder = null;
    target.noMatchHolder = null;
    target.techDiffHolder = null;
    target.pendingHolder = null;
    target.msrpLabelHolder = null;
    target.msrpDetailsButton = null;

    // Clearing each listener drops the anonymous class's captured reference to the fragment, which
    // the view would otherwise keep alive.
    msrpDetailsButtonView.setOnClickListener(null);
    msrpDetailsButtonView = null;
    msrpInfoButtonView.setOnClickListener(null);
    msrpInfoButtonView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    emailAddressView.setOnClickListener(null);
    emailAddressView = null;
  }
}
