/*
 * Connects the loan calculator fragment to its inflated layout and clears those links again. The
 * constructor finds each required view by id and stores it in a field of the target fragment. It
 * also attaches debounced click listeners that pass taps on the info buttons and the disclosure
 * link to the fragment's handler methods, and it fills the fragment's dialog label strings.
 * unbind() must run at most once, after the constructor. It nulls the fragment's view fields and
 * removes every listener the constructor added.
 */
package com.garvolia.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.DonutSliderView;

public class CalculatorLoanInputDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and a second unbind() call detects that
   * and throws.
   */
  private CalculatorLoanInputDetailsFragment target;

  /**
   * This field and the View fields below hold each clickable view so that unbind() can remove its
   * listener. The fragment does not keep these views in its own fields, except the payment button.
   */
  private View paymentInfoBtnView;

  private View priceInfoBtnView;

  private View priceDonutInfoBtnView;

  private View downPaymentInfoBtnView;

  private View downPaymentDonutInfoBtnView;

  private View aprInfoBtnView;

  private View termInfoBtnView;

  private View estTradeInDonutInfoBtnView;

  private View interestInfoBtnView;

  private View estTradeInInfoBtnView;

  private View estAmtTotalValueInfoBtnView;

  private View taxesDonutInfoBtnView;

  private View amtFinancedInfoBtnView;

  private View financeDisclosureView;

  private View taxRateInfoBtnView;

  /**
   * Views must be looked up in the order shown only where one local variable is reused. Each
   * lookup uses the source view, so that view must already contain the whole calculator layout.
   */
  public CalculatorLoanInputDetailsFragment_ViewBinding(final CalculatorLoanInputDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class. The quoted description names the field in that error message, so a layout
    // change fails at bind time rather than later in the fragment.
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEditText'", EditText.class);
    target.priceSeekBar = Utils.findRequiredViewAsType(source, R.id.price_seekbar, "field 'priceSeekBar'", SeekBar.class);
    target.msrpValueDonutTextview = Utils.findRequiredViewAsType(source, R.id.price_donut_tv, "field 'msrpValueDonutTextview'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.downPaymentEditText = Utils.findRequiredViewAsType(source, R.id.down_payment_et, "field 'downPaymentEditText'", EditText.class);
    target.downPaymentSeekBar = Utils.findRequiredViewAsType(source, R.id.down_payment_seekbar, "field 'downPaymentSeekBar'", SeekBar.class);
    target.downpaymentValueDonutTextview = Utils.findRequiredViewAsType(source, R.id.down_payment_donut_tv, "field 'downpaymentValueDonutTextview'", TextView.class);
    target.tenureEditText = Utils.findRequiredViewAsType(source, R.id.term_et, "field 'tenureEditText'", EditText.class);
    target.tenureSeekBar = Utils.findRequiredViewAsType(source, R.id.term_seekbar, "field 'tenureSeekBar'", SeekBar.class);
    target.tradeInSeekBar = Utils.findRequiredViewAsType(source, R.id.est_trade_in_seekbar, "field 'tradeInSeekBar'", SeekBar.class);
    target.tradeInEditText = Utils.findRequiredViewAsType(source, R.id.est_trade_in_et, "field 'tradeInEditText'", EditText.class);
    target.estTradeInValueDonutTextview = Utils.findRequiredViewAsType(source, R.id.est_trade_in_donut_tv, "field 'estTradeInValueDonutTextview'", TextView.class);
    target.aprRateEditText = Utils.findRequiredViewAsType(source, R.id.apr_et, "field 'aprRateEditText'", EditText.class);
    target.taxRateEditText = Utils.findRequiredViewAsType(source, R.id.taxrate_et, "field 'taxRateEditText'", EditText.class);
    target.taxesValueDonutTextview = Utils.findRequiredViewAsType(source, R.id.taxes_donut_tv, "field 'taxesValueDonutTextview'", TextView.class);
    target.amtFinancedValueDonutTextview = Utils.findRequiredViewAsType(source, R.id.amt_financed_value, "field 'amtFinancedValueDonutTextview'", TextView.class);
    target.intrestValueDonutTextview = Utils.findRequiredViewAsType(source, R.id.interest_donut_tv, "field 'intrestValueDonutTextview'", TextView.class);
    target.estAmtTotalValueDonutTextview = Utils.findRequiredViewAsType(source, R.id.est_amt_total_value, "field 'estAmtTotalValueDonutTextview'", TextView.class);
    // The donut slider is a custom view class. A layout whose donutSlider element is a plain view
    // fails the type check here.
    target.donutSliderView = Utils.findRequiredViewAsType(source, R.id.donutSlider, "field 'donutSliderView'", DonutSliderView.class);
    target.mDonutAreaLayout = Utils.findRequiredViewAsType(source, R.id.donut_area_layout, "field 'mDonutAreaLayout'", LinearLayout.class);
    // The payment button is bound both as a field and as a click target. It is found once as a
    // plain View, then castView checks that it is an ImageView before it is stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.payment_info_btn, "field 'paymentInfoBtn' and method 'onPaymentInfoBtnClicked'");
    target.paymentInfoBtn = Utils.castView(view, R.id.payment_info_btn, "field 'paymentInfoBtn'", ImageView.class);
    paymentInfoBtnView = view;
    // The debouncing listener drops extra clicks that arrive while an earlier click is still being
    // handled. A quick double tap on any bound button therefore calls its handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentInfoBtnClicked();
      }
    });
    target.taxesLabel = Utils.findRequiredViewAsType(source, R.id.taxes_label, "field 'taxesLabel'", TextView.class);
    // The price row and price donut buttons call the same handler with the tapped view as p0, so
    // the fragment can tell which one was pressed. The down payment and trade-in pairs below work
    // the same way.
    view = Utils.findRequiredView(source, R.id.price_info_btn, "method 'onPriceInfoBtnClicked'");
    priceInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_donut_info_btn, "method 'onPriceInfoBtnClicked'");
    priceDonutInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_payment_info_btn, "method 'onDownPymtInfoBtnClicked'");
    downPaymentInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownPymtInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_payment_donut_info_btn, "method 'onDownPymtInfoBtnClicked'");
    downPaymentDonutInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownPymtInfoBtnClicked(p0);
      }
    });
    // Only one term info button is bound, so onTenurInfoBtnClicked always receives this view.
    view = Utils.findRequiredView(source, R.id.term_info_btn, "method 'onTenurInfoBtnClicked'");
    termInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTenurInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.est_amt_total_value_info_btn, "method 'onEstimatedTotalCostInfoBtnClicked'");
    estAmtTotalValueInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEstimatedTotalCostInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.est_trade_in_info_btn, "method 'onTradeInInfoBtnClicked'");
    estTradeInInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTradeInInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.est_trade_in_donut_info_btn, "method 'onTradeInInfoBtnClicked'");
    estTradeInDonutInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTradeInInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apr_info_btn, "method 'onAprInfoBtnClicked'");
    aprInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAprInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_info_btn, "method 'onInterestInfoBtnClicked'");
    interestInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxrate_info_btn, "method 'onTaxRateInfoBtnClicked'");
    taxRateInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxRateInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxes_donut_info_btn, "method 'onTaxesInfoBtnClicked'");
    taxesDonutInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxesInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amt_financed_info_btn, "method 'onAmtFinancedInfoBtnClicked'");
    amtFinancedInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmtFinancedInfoBtnClicked(p0);
      }
    });
    // Like the payment button, the disclosure link calls a handler that takes no view argument.
    view = Utils.findRequiredView(source, R.id.finance_disclosure, "method 'onFinancialDisclosuresClicked'");
    financeDisclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinancialDisclosuresClicked();
      }
    });
    source.getContext();
    // These dialog labels are fixed English literals set on the fragment. They are not read from
    // resources, so they do not follow the device locale.
    target.proTipWheel = "Pro Tip Wheel";
    target.proTip = "Pro Tip";
    target.loan = "Loan";
    target.ok = "OK";
    target.cancel = "Cancel";
  }

  @Override
  public void unbind() {
    CalculatorLoanInputDetailsFragment target = this.target;
    // Clearing target before anything else means a repeated call throws instead of running the
    // listener removal again on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance lives on. Code that reads these fields after unbind sees null.
    target.priceEditText = null;
    target.priceSeekBar = null;
    target.msrpValueDonutTextview = null;
    target.amount = null;
    target.downPaymentEditText = null;
    target.downPaymentSeekBar = null;
    target.downpaymentValueDonutTextview = null;
    target.tenureEditText = null;
    target.tenureSeekBar = null;
    target.tradeInSeekBar = null;
    target.tradeInEditText = null;
    target.estTradeInValueDonutTextview = null;
    target.aprRateEditText = null;
    target.taxRateEditText = null;
    target.taxesValueDonutTextview = null;
    target.amtFinancedValueDonutTextview = null;
    target.intrestValueDonutTextview = null;
    target.estAmtTotalValueDonutTextview = null;
    target.donutSliderView = null;
    target.mDonutAreaLayout = null;
    target.paymentInfoBtn = null;
    target.taxesLabel = null;

    // Each listener holds the fragment, so it is removed before the view reference is dropped.
    // Otherwise a view that outlives the binding would keep calling into a detached fragment.
    paymentInfoBtnView.setOnClickListener(null);
    paymentInfoBtnView = null;
    priceInfoBtnView.setOnClickListener(null);
    priceInfoBtnView = null;
    priceDonutInfoBtnView.setOnClickListener(null);
    priceDonutInfoBtnView = null;
    downPaymentInfoBtnView.setOnClickListener(null);
    downPaymentInfoBtnView = null;
    downPaymentDonutInfoBtnView.setOnClickListener(null);
    downPaymentDonutInfoBtnView = null;
    termInfoBtnView.setOnClickListener(null);
    termInfoBtnView = null;
    estAmtTotalValueInfoBtnView.setOnClickListener(null);
    estAmtTotalValueInfoBtnView = null;
    estTradeInInfoBtnView.setOnClickListener(null);
    estTradeInInfoBtnView = null;
    estTradeInDonutInfoBtnView.setOnClickListener(null);
    estTradeInDonutInfoBtnView = null;
    aprInfoBtnView.setOnClickListener(null);
    aprInfoBtnView = null;
    interestInfoBtnView.setOnClickListener(null);
    interestInfoBtnView = null;
    taxRateInfoBtnView.setOnClickListener(null);
    taxRateInfoBtnView = null;
    taxesDonutInfoBtnView.setOnClickListener(null);
    taxesDonutInfoBtnView = null;
    amtFinancedInfoBtnView.setOnClickListener(null);
    amtFinancedInfoBtnView = null;
    financeDisclosureView.setOnClickListener(null);
    financeDisclosureView = null;
  }
}
