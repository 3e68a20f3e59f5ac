/*
 * Inflates the monthly payment layout and binds its amount TextView through ButterKnife; the
 * Unbinder returned by bind is released in onDestroyView, so the view reference is cleared along
 * with the view.
 */
package com.garvolia.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvolia.R;

public class MonthlyPaymentFragment extends Fragment
{
    @BindView(R.id.amount)
    TextView amount;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_monthly_payment, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The null check means a second onDestroyView does not call unbind again, which the
        // binding would reject with an exception.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
