/*
 * Binds and clears the amount view for MonthlyPaymentFragment: the constructor looks it up by id
 * and fails if it is absent, and unbind nulls both the fragment reference and the view.
 */
package com.garvolia.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class MonthlyPaymentFragment_ViewBinding implements Unbinder
{
    private MonthlyPaymentFragment fragment;

    public MonthlyPaymentFragment_ViewBinding(MonthlyPaymentFragment fragment, View view)
    {
        this.fragment = fragment;
        fragment.amount = Utils.findRequiredViewAsType(view, R.id.amount, "field 'amount'", TextView.class);
    }

    @Override
    public void unbind()
    {
        MonthlyPaymentFragment f = this.fragment;
        // A second unbind throws, because the first one already cleared the fragment reference.
        if (f == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;
        f.amount = null;
    }
}
