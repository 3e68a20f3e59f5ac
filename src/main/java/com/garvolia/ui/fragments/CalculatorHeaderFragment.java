package com.garvolia.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;

/**
 * Inflates a calculator header with close and save buttons whose clicks ButterKnife routes to the
 * handler methods below.
 */
public class CalculatorHeaderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calculator_header_fragment, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick(R.id.close_btn)
    public void onCloseBtnClicked(View v) {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.save_btn)
    public void onSaveBtnClicked(View v) {

    }
}
