/*
 * Collects a nine-character SSN in three fields of three, two and four characters, for either the
 * main applicant or the co-applicant as chosen by the inherited valid flag, and stores it on the
 * activity's shared CreditCheck. onAttach takes that CreditCheck from CreditAppActivity and calls
 * retreat. onCreateView binds the views, attaches text watchers and fills the fields through
 * loadSsn; onResume and advance refill them later. Typing only triggers validateSsn once required
 * has been set by a Next press, and the activity's populatingFields flag suppresses validation
 * while loadSsn writes the fields. On a valid Next the joined value is saved and the activity
 * moves on, unless a consent screen must come first, in which case its OK result advances the
 * page.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.FeatureFlags;
import com.garvolia.formstepper.activities.FormStepperActivity;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.ui.activities.creditapplication.CoApplicantConsentActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserInformation;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

public class CAIdentificationSSNFragment extends BaseFormFragment {

    /**
     * Filled by component.inject in onCreateView, so it is null before the view is created.
     */
    @Inject
    Tracker tracker;

    @Inject
    MixpanelAPI mixpanel;

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Returned by getErrorMessage.
     */
    @BindString(R.string.ca_page_title_identification)
    String identification;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.ssn_3)
    EditText ssn3;

    @BindView(R.id.ssn_2)
    EditText ssn2;

    @BindView(R.id.ssn_4)
    EditText ssn4;

    @BindView(R.id.ssn_error)
    TextView ssnError;

    @BindView(R.id.next_button_text)
    TextView nextButtonTV;

    @BindView(R.id.title)
    TextView pageTitle;

    @BindView(R.id.applicant_type_label)
    TextView applicantTypeLabel;

    /**
     * Same object as activity.creditCheck, assigned in onAttach; both roles' UserInformation hang
     * off it.
     */
    private CreditCheck creditCheck;
    /**
     * Assigned in onAttach; onNextPressed checks it for null, but the watchers and loadSsn use it
     * directly.
     */
    CreditAppActivity activity;

    @OnClick(R.id.title)
    public void ssnInfoToolTipPressed() {
        // The dialog cannot be cancelled by back or an outside tap, so only the OK button closes
        // it.
        new AlertDialog.Builder(getActivity())
            .setTitle(getString(R.string.why_do_we_need_this_ssn))
            .setMessage(getString(R.string.ssn_info_need_this))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (dialog != null) dialog.dismiss();
                }
            })
            .create()
            .show();
    }

    @OnClick(R.id.next_button)
    public void onNextPressed() {
        // Once required is true, the text watchers validate on every edit, so errors update live
        // after the first Next press.
        required = true;
        // hasChanges runs validateSsn, which also shows or hides the error text and may move
        // position among 5, 6 and 7.
        boolean ssnValid = hasChanges();
        if (ssnValid) {
            position = 2;
            AGAnalytics.trackSsnNext(mixpanel, true);
            AGAnalytics.trackCreditAppSsnNext(tracker);
            AGAnalytics.trackAdjustEventNine(getString(R.string.adjust_ssn_complete));
        } else {
            AGAnalytics.trackSsnNext(mixpanel, false);
        }

        // Position was just set to 2 when ssnValid is true, so this block runs exactly when the
        // three fields are valid.
        if (position == 2 && ssnValid) {
            if (valid) {
                // The chosen role's UserInformation is created on demand so setSsnNo always has a
                // target.
                if (null == creditCheck.getCoApplicantUserInformation()) {
                    creditCheck.setCoApplicantUserInformation(new UserInformation());
                }
                // Formatting the three Editables joins their text, for example "123", "45" and
                // "6789" give "123456789".
                creditCheck.getCoApplicantUserInformation().setSsnNo(String.format("%s%s%s", ssn3.getText(), ssn2.getText(), ssn4.getText()));
            } else {
                if (null == creditCheck.getUserInformation()) {
                    creditCheck.setUserInformation(new UserInformation());
                }
                creditCheck.getUserInformation().setSsnNo(String.format("%s%s%s", ssn3.getText(), ssn2.getText(), ssn4.getText()));
            }
            if (null != activity) {
                // The consent screen is shown only when isFragmentFeatureOff is true, the activity
                // has a co-applicant and valid is false (main applicant); every other combination
                // goes straight to the next page.
                if (!FeatureFlags.isFragmentFeatureOff(getActivity()) || !activity.hasCoApplicant || valid) {
                    activity.goToNextPage();
                } else {
                    // 5004 is the request code that onActivityResult matches to advance after
                    // consent.
                    startActivityForResult(new Intent(getActivity(), CoApplicantConsentActivity.class), 5004);
                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ca_identification_ssn, container, false);

        ((GarvoliaApplication)getActivity().getApplication()).component.inject(this);
        // Binding must come before any use of the view fields below; the watchers and loadSsn
        // depend on it.
        ButterKnife.bind(this, view);

        // Uses the activity field set in onAttach, so onAttach must have run before this.
        applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(activity) ? View.VISIBLE : View.GONE);
        if (valid) {
            applicantTypeLabel.setText(getString(R.string.coapplicant_label));
        }

        pageTitle.setText(getString(R.string.ca_verify_your_identity));

        ssn3.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus hops forward once a field reaches its length: three characters here, then
                // two in ssn2; ssn4 is last and does not hop.
                if (ssn3.getText().length() >= 3)
                    ssn2.requestFocus();
                // Skipped while loadSsn is writing the fields, and before the first Next press.
                if (!activity.populatingFields && required)
                    validateSsn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ssn2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ssn2.getText().length() >= 2)
                    ssn4.requestFocus();
                if (!activity.populatingFields && required)
                    validateSsn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ssn4.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!activity.populatingFields && required)
                    validateSsn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Called after the watchers are attached; the populatingFields guard keeps that fill from
        // validating.
        loadSsn();

        return view;
    }

    @Override
    public final String getErrorMessage() {
        return identification;
    }

    @Override
    public final boolean validateAnswer(String message) {
        // Matches case-insensitively against the same checkpoint name that getSummary returns for
        // the current role.
        String err = (valid) ? "CHECKPOINT_COAPP_IDENTITY" : "CHECKPOINT_IDENTITY";
        return err.equalsIgnoreCase(message);
    }

    @Override
    public final String getSummary() {
        return (valid) ? "CHECKPOINT_COAPP_IDENTITY" : "CHECKPOINT_IDENTITY";
    }

    @Override
    public final boolean validateInput() {
        // True only for the co-applicant (valid true), and then only if the feature check is false
        // or the activity has no co-applicant.
        return valid && (!FeatureFlags.isFragmentFeatureOff(activity) || !activity.hasCoApplicant);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilling on resume shows whatever is stored in CreditCheck for the current role at that
        // moment.
        loadSsn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Co-applicant consent screen returned
        if (requestCode == 5004 && Activity.RESULT_OK == resultCode) {
            activity.goToNextPage();
        }
    }

    public CAIdentificationSSNFragment() {
        // Required empty public constructor
    }

    public static CAIdentificationSSNFragment newInstance() {
        return new CAIdentificationSSNFragment();
    }

    /**
     * Fills the three fields from the stored SSN for the current role. The substrings need at
     * least nine characters; a shorter value leaves the fields unfilled.
     */
    private void loadSsn() {
        // Set around the setText calls so the watchers skip validation; cleared at the end even
        // when nothing is filled.
        activity.populatingFields = true;
        UserInformation userInfo = (valid) ? creditCheck.getCoApplicantUserInformation() : creditCheck.getUserInformation();

        if (null != userInfo && !TextUtils.isEmpty(userInfo.getSsnNo()) && userInfo.getSsnNo().length() >= 9) {
            // For a stored "123456789" the fields become "123", "45" and "6789"; characters past
            // the ninth are ignored.
            ssn3.setText(userInfo.getSsnNo().substring(0, 3));
            ssn2.setText(userInfo.getSsnNo().substring(3, 5));
            ssn4.setText(userInfo.getSsnNo().substring(5, 9));
        }
        activity.populatingFields = false;
    }

    /**
     * Returns true only when all three fields have exactly 3, 2 and 4 characters; a null text
     * counts as empty. The error line is shown for any false result and hidden for true.
     */
    final boolean validateSsn() {
        boolean isValid = true;
        boolean ssn3Empty = ("".equals((ssn3.getText() == null) ? "" : ssn3.getText().toString()));
        boolean ssn2Empty = ("".equals((ssn2.getText() == null) ? "" : ssn2.getText().toString()));
        boolean ssn4Empty = ("".equals((ssn4.getText() == null) ? "" : ssn4.getText().toString()));

        if (ssn3Empty || ssn2Empty || ssn4Empty) {
            isValid = false;
            ssnError.setVisibility(View.VISIBLE);
            ssnError.setText(getString(R.string.ca_ssn_error));
        } else {
            if (ssn3.getText().length() == 3
                    && ssn2.getText().length() == 2
                    && ssn4.getText().length() == 4) {
                isValid = true;
                ssnError.setVisibility(View.GONE);
                ssnError.setText("");
            } else {
                isValid = false;
                ssnError.setVisibility(View.VISIBLE);
                ssnError.setText(getString(R.string.ca_ssn_error));
            }
        }

        // Positions 5, 6 and 7 are remapped: 7 when valid and 5 when not, so 6 with a valid SSN
        // becomes 7. Any other position is left alone.
        if (position == 6 || position == 5 || position == 7) {
            position = (isValid) ? 7 : 5;
        }

        return isValid;
    }

    @Override
    public final boolean hasChanges() {
        boolean validSsn = validateSsn();
        if (!validSsn && position == 6) {
            position = 5;
        }
        return validSsn;
    }

    @Override
    public final void advance() {
        // Returns early when the fragment is detached, because the calls below need the activity.
        if (!isAdded() || getActivity() == null) return;
        // Reloads the fields before checking whether the first one is empty.
        loadSsn();

        // An empty first field opens the keyboard for it; otherwise the keyboard is hidden from
        // whichever view has focus.
        if (TextUtils.isEmpty(ssn3.getText())) {
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(ssn3, InputMethodManager.SHOW_IMPLICIT);
        } else {
            FormStepperActivity formStepperActivity = activity;
            View view = formStepperActivity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) formStepperActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // Lets the activity update the Next button label and register this form as shown;
        // clearFields does the matching onFormLeft.
        activity.updateNextButton(this, nextButtonTV);
        CreditAppActivity.onFormShown(this);
    }

    @Override
    public final void clearFields() {
        // Only notifies the activity; the field contents and stored SSN are kept.
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        // Setting valid switches every later load, save and checkpoint name to the co-applicant.
        valid = true;
    }

    @Override
    public final void retreat() {
        if(null == creditCheck) return;
        // Position becomes 2 whenever the current role has a non-null stored SSN, even an empty
        // one.
        UserInformation userInfo = (valid) ? creditCheck.getCoApplicantUserInformation() : creditCheck.getUserInformation();

        if (null != userInfo && null != userInfo.getSsnNo()) {
            position = 2;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            activity = (CreditAppActivity) getActivity();
            // A CreditCheck is created if the activity has none, so the fragment and activity
            // always share one object. Any exception here is ignored and leaves the fields unset.
            if (null == activity.creditCheck) activity.creditCheck = new CreditCheck();
            creditCheck = activity.creditCheck;
            if(null != creditCheck) retreat();
        } catch (Exception e) {
            //no op
        }
    }
}
