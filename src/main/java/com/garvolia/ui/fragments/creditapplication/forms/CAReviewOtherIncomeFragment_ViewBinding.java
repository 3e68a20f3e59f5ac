/*
 * Binds the views and string arrays of CAReviewOtherIncomeFragment through ButterKnife. The
 * constructor fills the fragment's container and three input-layout fields from the root view,
 * then loads the frequency and income-source arrays from the resources of that view's context.
 * unbind clears the view fields and the stored target once, after which the fragment's view
 * references are null and its null-checked cleanup skips them.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAReviewOtherIncomeFragment_ViewBinding implements Unbinder {
    private CAReviewOtherIncomeFragment target;

    public CAReviewOtherIncomeFragment_ViewBinding(CAReviewOtherIncomeFragment cAReviewOtherIncomeFragment, View view) {
        this.target = cAReviewOtherIncomeFragment;
        cAReviewOtherIncomeFragment.container = Utils.findRequiredViewAsType(view, R.id.other_income_container, "field 'container'", LinearLayout.class);
        cAReviewOtherIncomeFragment.incomeOtherType = Utils.findRequiredViewAsType(view, R.id.other_income_type, "field 'incomeOtherType'", CATextInputLayout.class);
        cAReviewOtherIncomeFragment.incomeOtherAmount = Utils.findRequiredViewAsType(view, R.id.other_income_amount, "field 'incomeOtherAmount'", CATextInputLayout.class);
        cAReviewOtherIncomeFragment.incomeOtherFrequency = Utils.findRequiredViewAsType(view, R.id.other_income_frequency, "field 'incomeOtherFrequency'", CATextInputLayout.class);
        // The arrays come from the view's context rather than the fragment, so they are available
        // as soon as the view exists and match that context's resource configuration.
        Resources resources = view.getContext().getResources();
        cAReviewOtherIncomeFragment.incomeFrequencyArray = resources.getStringArray(R.array.employment_income_frequency);
        cAReviewOtherIncomeFragment.incomeSourcesArray = resources.getStringArray(R.array.other_income_sources);
    }

    @Override
    public void unbind() {
        // Only the four view fields are cleared; the two string arrays stay assigned because they
        // hold no view references. A second call finds the target null and throws
        // IllegalStateException.
        CAReviewOtherIncomeFragment cAReviewOtherIncomeFragment = this.target;
        if (cAReviewOtherIncomeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cAReviewOtherIncomeFragment.container = null;
        cAReviewOtherIncomeFragment.incomeOtherType = null;
        cAReviewOtherIncomeFragment.incomeOtherAmount = null;
        cAReviewOtherIncomeFragment.incomeOtherFrequency = null;
    }
}
