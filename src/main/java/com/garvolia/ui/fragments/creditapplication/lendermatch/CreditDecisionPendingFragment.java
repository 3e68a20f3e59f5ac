/*
 * Shows a pending-decision screen whose only changing content is the lender name. onCreate hands
 * the fragment to the application component, and onCreateView parses a submission from the
 * arguments with Gson and shows its lender name, or hides that line.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.domain.model.creditapplication.CreditApplicationSubmission;
import com.google.gson.Gson;

/**
 * Shown while a lender has not decided yet: names the lender of the submission that
 * CreditDecisionLenderActivity passes in its arguments.
 */
public class CreditDecisionPendingFragment extends Fragment {

    /**
     * Sets no arguments, so unless the caller adds the JSON string with setArguments under the key
     * read below, the lender line is hidden.
     */
    public static CreditDecisionPendingFragment newInstance() {
        return new CreditDecisionPendingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_decision_pending, container, false);

        CreditApplicationSubmission submission = null;
        // With no arguments, or JSON that Gson cannot parse, submission stays null; a missing key
        // falls back to "{}", which parses to an empty submission rather than null.
        if (getArguments() != null) {
            try {
                submission = new Gson().fromJson(getArguments().getString(
                        "com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstring", "{}"),
                        CreditApplicationSubmission.class);
            } catch (Exception e) {
                submission = null;
            }
        }
        TextView lenderView = (TextView) view.findViewById(R.id.credit_decision_pending_lender);
        if (submission != null && !TextUtils.isEmpty(submission.getLenderName())) {
            lenderView.setText(submission.getLenderName());
        } else {
            // GONE rather than INVISIBLE, so the layout closes the gap the name would take.
            lenderView.setVisibility(View.GONE);
        }
        return view;
    }
}
