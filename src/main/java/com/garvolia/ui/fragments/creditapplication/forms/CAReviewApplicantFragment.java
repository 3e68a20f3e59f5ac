/*
 * Hosts five review sections for one applicant (personal, residence, employment, other income and
 * SSN) as child fragments that all share the CreditCheck and in-line review fragment passed to
 * newInstance. onCreate builds and commits the children, onCreateView injects dependencies and
 * asks each attached child to fill its fields, and validateSections checks the sections in a fixed
 * order, saving each one that passes. validateSections returns true only if every section it
 * checked passed.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.os.Bundle;
import android.util.Log;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.domain.model.creditapplication.CreditCheck;

public class CAReviewApplicantFragment extends Fragment {

    private static final String TAG = "CAReviewApplicantFragment";

    private CreditCheck creditCheck;
    private CAInLineReviewFragment inLineReviewFragment;
    CAReviewResidenceFragment residenceFragment;
    CAReviewEmploymentFragment employmentFragment;
    CAReviewPersonalFragment personalFragment;
    CAReviewOtherIncomeFragment otherIncomeFragment;
    private CAReviewIdentificationSSNFragment ssnFragment;

    /**
     * The two arguments are stored directly on the fields, so they are present only on the
     * instance this method returns; both are handed to every child in onCreate.
     */
    public static CAReviewApplicantFragment newInstance(CreditCheck creditCheck, CAInLineReviewFragment requestInLineReviewFragment){
        CAReviewApplicantFragment fragment = new CAReviewApplicantFragment();
        fragment.creditCheck = creditCheck;
        fragment.inLineReviewFragment = requestInLineReviewFragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children are created here, before the view exists, so refreshChildFragments and
        // validateSections find non-null fields.
        personalFragment = CAReviewPersonalFragment.newInstance(creditCheck, inLineReviewFragment);
        residenceFragment = CAReviewResidenceFragment.newInstance(creditCheck, inLineReviewFragment);
        employmentFragment = CAReviewEmploymentFragment.newInstance(creditCheck, inLineReviewFragment);
        otherIncomeFragment = CAReviewOtherIncomeFragment.newInstance(creditCheck, inLineReviewFragment);
        ssnFragment = CAReviewIdentificationSSNFragment.newInstance(creditCheck, inLineReviewFragment);

        // The children are added through this fragment's child manager, so they live and are
        // restored with this fragment, into the container ids of this layout.
        android.support.v4.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.personal_info_fragment, personalFragment);
        fragmentTransaction.replace(R.id.residence_fragment, residenceFragment);
        fragmentTransaction.replace(R.id.employment_fragment, employmentFragment);
        fragmentTransaction.replace(R.id.other_income_fragment, otherIncomeFragment);
        fragmentTransaction.replace(R.id.ssn_fragment, ssnFragment);
        // The transaction is kept off the back stack, then committed.
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ca_review_applicant, container, false);
        // Injection requires the activity's application to be a GarvoliaApplication; the cast
        // fails otherwise.
        GarvoliaApplication garvoliaApplication = (GarvoliaApplication) getActivity().getApplication();
        garvoliaApplication.component.inject(this);
        ButterKnife.bind(this,root);
        // commit() in onCreate only schedules the transaction, so a child may not be attached yet;
        // the checks in refreshChildFragments skip such a child.
        refreshChildFragments();
        return root;
    }

    public final void refreshChildFragments(){

        // Returns without touching any child while this fragment is not added.
        if(!isAdded()){
            return;
        }
        // Each section is refreshed in its own try so one failing section does not stop the
        // others; exceptions are logged.
        try {
            if(personalFragment.isAdded() && personalFragment.getActivity() != null) {
                personalFragment.populateFields();
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not populate personal section", e);
        }
        try {
            if(residenceFragment.isAdded() && residenceFragment.getActivity() != null) {
                residenceFragment.loadResidence();
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not populate residence section", e);
        }
        try {
            if(employmentFragment.isAdded() && employmentFragment.getActivity() != null) {
                employmentFragment.populateEmploymentFields();
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not populate employment section", e);
        }
        try {
            if(otherIncomeFragment.isAdded() && otherIncomeFragment.getActivity() != null) {
                otherIncomeFragment.loadIncomeDetails();
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not populate other income section", e);
        }
        try {
            if(ssnFragment.isAdded() && ssnFragment.getActivity() != null) {
                ssnFragment.populateSsnFields();
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not populate SSN section", e);
        }
    }

    /**
     * A failed check sets valid to false but independent later checks still run, so later sections
     * are still validated and, if valid, saved. Example: personal valid, residence invalid,
     * employment and other income valid, SSN valid gives residence unsaved, the other four saved,
     * and a false result.
     */
    public final boolean validateSections() {
        boolean valid = true;
        // Residence, employment and other income are only checked once the personal section is valid
        if(!personalFragment.validateFields()){
            valid = false;
        }else{
            personalFragment.updateUserInformation();
            if( !residenceFragment.validateFields() ){
                valid = false;
            }else{
                residenceFragment.saveResidence();
            }
            // Employment is checked whether or not residence passed; other income is checked only
            // after employment validates and is saved.
            if( !employmentFragment.validateEmployment() ){
                valid = false;
            }else{
                employmentFragment.saveEmploymentInfo();
                if( !otherIncomeFragment.validateFields() ){
                    valid = false;
                }else{
                    otherIncomeFragment.saveIncomeDetails();
                }
            }
        }
        // The SSN section sits outside the personal check, so it is validated and, when valid,
        // saved even when the personal section fails.
        if( !ssnFragment.isSsnValid() ){
            valid = false;
        }else{
            ssnFragment.saveSsn();
        }


        return valid;
    }

}
