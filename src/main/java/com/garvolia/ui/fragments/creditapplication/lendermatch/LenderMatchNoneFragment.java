/*
 * Shows the no-match screen: onCreate injects the fragment's fields through the application
 * component, and onCreateView inflates the no-match layout and returns it unchanged.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;

import javax.inject.Inject;

public class LenderMatchNoneFragment extends Fragment {


    /**
     * Filled by the injection in onCreate; they stay package-private so the injector in this
     * package can assign them directly.
     */
    @Inject Executor threadExecutor;
    @Inject MainThread mainThread;
    @Inject SharedPreferences secureSharedPreferences;


    /**
     * The cast fails if the host uses another Application class; injection runs here, before
     * onCreateView, so the fields are set by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lender_no_match, container, false);
        ButterKnife.bind(this, view);

        // Returns the View for the fragments UI
        return view;
    }

    /**
     * No arguments are set, so nothing needs restoring when the fragment is recreated.
     */
    public static LenderMatchNoneFragment newInstance() {
        //Fragment Instance
        LenderMatchNoneFragment fragment = new LenderMatchNoneFragment();
        return fragment;
    }
}
