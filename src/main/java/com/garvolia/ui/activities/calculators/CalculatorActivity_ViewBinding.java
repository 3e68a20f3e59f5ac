/*
 * ButterKnife binding for CalculatorActivity. It extends the base binding, so super binds the
 * toolbar views first. It then binds the pager and tabs, loads the close icon and assigns the
 * fixed strings. unbind clears only the two views bound here and then delegates to the base.
 */
package com.garvolia.ui.activities.calculators;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class CalculatorActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private CalculatorActivity target;

  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    // Must run first so the toolbar fields exist before this class's own views are bound.
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    Context context = source.getContext();
    // The close icon is loaded once, at binding time, using the context of the bound view.
    target.close = ContextCompat.getDrawable(context, R.drawable.ic_close);
    // These fields receive fixed literals rather than resource lookups, so the tab labels and
    // titles read exactly these values.
    target.lease = "Lease";
    target.loan = "Loan";
    target.leasec = "LEASE";
    target.loanc = "LOAN";
    target.calculator = "Calculator";
    target.ok = "OK";
    target.no = "No";
    target.titleLoanCalculator = "Loan Calculator";
    target.titleLeaseCalculator = "Lease Calculator";
  }

  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    // The base unbind clears the toolbar views; the drawable and strings assigned above stay set.
    super.unbind();
  }
}
