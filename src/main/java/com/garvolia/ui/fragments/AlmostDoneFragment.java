/*
 * Inflates the "almost done" screen and binds its disclaimer view and two string fields through
 * ButterKnife. It keeps the Unbinder from onCreateView so onDestroyView can clear the view binding
 * when the view goes away.
 */
package com.garvolia.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvolia.R;

public class AlmostDoneFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.disclaimer) TextView disclaimer;
    @BindString(R.string.see_disclaimer) String seeDisclaimer;
    @BindString(R.string.tour_disclaimer) String tourDisclaimer;

    private boolean disclaimerVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_almost_done, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Forces the disclaimer visible on every new view, whatever the layout sets.
        disclaimer.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the disclaimer field. The binding object throws if it is unbound twice, so this
        // should run once for each onCreateView.
        unbinder.unbind();
    }
}
