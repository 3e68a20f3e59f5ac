/*
 * Shows three authorization items (e-sign consent, state disclosures and, when enabled by config,
 * VCI terms and privacy) and records whether the user accepted each one. A click on an item opens
 * a consent web page for a result under its own request code. onActivityResult maps that code back
 * to the item, writes the accepted flag into the injected SharedPreferences, reports the choice
 * through Mixpanel and switches the item's icon and text between a completed and an agree-first
 * state. When a fragment feature flag is disabled, the view is created with e-sign and state
 * disclosures already marked accepted.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.FlavorPolicy;
import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.config.FeatureFlags;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

public class CAReviewAuthorizationFragment extends Fragment{

    /**
     * Both are injected in onCreate, before any click or result can use them.
     */
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * These URLs are filled in when views are bound in onCreateView, then passed as the page
     * address for each consent item.
     */
    @BindString(R.string.e_sign_url)
    String URL_E_SIGN;

    @BindString(R.string.vci_terms_privacy_url)
    String URL_VCI_TERMS_PRIVACY;

    @BindString(R.string.state_disclosures_url)
    String URL_STATE_DISCLOSURES;

    @BindView(R.id.esign_read_before_continue)
    TextView esignRead;

    @BindView(R.id.esign_notification)
    ImageView esignNotification;

    @BindView(R.id.vci_terms_privacy)
    RelativeLayout vciTermsPrivacyBlock;

    @BindView(R.id.vci_terms_privacy_read_before_continue)
    TextView vciTermsPrivacyRead;

    @BindView(R.id.vci_terms_privacy_notification)
    ImageView vciTermsPrivacyNotification;

    @BindView(R.id.state_disclosure_read_before_continue)
    TextView stateDisclosureRead;

    @BindView(R.id.state_disclosure_notification)
    ImageView stateDisclosureNotification;

    /**
     * Set by updateVciVisibility to match whether the VCI block is shown.
     */
    boolean vciTermsVisible = false;
    /**
     * Set in onAttach when the host activity is a CreditAppActivity; otherwise it stays null,
     * which addConsentExtras allows for.
     */
    private CreditAppActivity creditAppActivity;

    /**
     * Request code 5001 marks this as the e-sign result in onActivityResult; the intent also
     * carries the extras from addConsentExtras.
     */
    @OnClick(R.id.e_sign_consent)
    public void onESignConsentPressed(){
        Intent intent = WebviewActivity.createConsentIntent(
                getActivity(),
                getActivity().getString(R.string.e_sign_consent),
                URL_E_SIGN,
                getString(R.string.remember),
                getString(R.string.cannot_continue_without),
                getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel)
        );
        addConsentExtras(intent);
        startActivityForResult(intent,5001);
    }

    /**
     * consentNeeded is added to every consent intent, while isCoApplicant is added only when
     * isFragmentFeatureOff returns true and the host is known. For example, flag off with a host
     * present adds hasCoApplicant; if either condition fails, the method returns after
     * consentNeeded alone.
     */
    private void addConsentExtras( Intent intent ) {
        intent.putExtra("consentNeeded", true);

        if( !FeatureFlags.isFragmentFeatureOff(getActivity()) || creditAppActivity == null){
            return;
        }

        intent.putExtra("isCoApplicant", creditAppActivity.hasCoApplicant);
    }

    /**
     * Request code 5003 ties the result to the VCI terms block.
     */
    @OnClick(R.id.vci_terms_privacy)
    public void onVCITermsPressed(){
        Intent intent = WebviewActivity.createConsentIntent(
                getActivity(),
                getActivity().getString(R.string.vci_term_privacy_title),
                URL_VCI_TERMS_PRIVACY,
                getString(R.string.remember),
                getString(R.string.cannot_continue_without),
                getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel)
        );
        addConsentExtras(intent);
        startActivityForResult(intent,5003);
    }

    /**
     * Request code 5002 ties the result to state disclosures.
     */
    @OnClick(R.id.state_disclosures)
    public void onStateDisclosuresPressed() {
        Intent intent = WebviewActivity.createConsentIntent(getActivity(),
                getActivity().getString(R.string.state_disclosures_and_acknowledgments),
                URL_STATE_DISCLOSURES,
                getString(R.string.remember), getString(R.string.cannot_continue_without),
                getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel)
        );
        addConsentExtras(intent);
        startActivityForResult(intent, 5002);
    }

    public static CAReviewAuthorizationFragment newInstance() {
        CAReviewAuthorizationFragment fragment = new CAReviewAuthorizationFragment();
        return  fragment;
    }

    /**
     * Injection needs getActivity() to be non-null and its application to be a
     * GarvoliaApplication.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GarvoliaApplication garvoliaApplication = (GarvoliaApplication) getActivity().getApplication();
        garvoliaApplication.component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ca_review_authorization, container, false);
        ButterKnife.bind(this, root);
        // With the flag disabled, e-sign and state disclosures are stored as accepted and shown as
        // completed without opening their pages; the VCI item keeps its layout state.
        if(FeatureFlags.isFragmentFeatureDisabled(getActivity())){
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putBoolean("com.garvolia.sharedpreferences.account.esignaccepted", true);
            FlavorPolicy.checkmarkIcon();
            esignNotification.setImageResource(R.drawable.checkmark_icon);
            esignRead.setText(getString(R.string.completed));
            esignRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));

            editor.putBoolean("com.garvolia.sharedpreferences.account.statedisclosuresaccepted", true);
            FlavorPolicy.checkmarkIcon();
            stateDisclosureNotification.setImageResource(R.drawable.checkmark_icon);
            stateDisclosureRead.setText(getString(R.string.completed));
            stateDisclosureRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));

            // apply() writes both flags through this one editor and persists them asynchronously.
            editor.apply();
        }
        // Called after binding because it sets visibility on a bound view.
        updateVciVisibility();
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One editor is opened for every result. A request code other than 5001, 5002 or 5003, or
        // a result code other than RESULT_OK or RESULT_CANCELED, leaves it unedited before apply.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(5001 == requestCode) {
            // RESULT_OK stores true and shows the check mark with completed text; RESULT_CANCELED
            // stores false and shows the notification icon with an agree-before-continue message.
            if (resultCode == Activity.RESULT_OK) {
                AGAnalytics.trackESign(mixpanel,true);
                editor.putBoolean("com.garvolia.sharedpreferences.account.esignaccepted", true);
                FlavorPolicy.checkmarkIcon();
                esignNotification.setImageResource(R.drawable.checkmark_icon);
                esignRead.setText(getString(R.string.completed));
                esignRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AGAnalytics.trackESign(mixpanel,false);
                editor.putBoolean("com.garvolia.sharedpreferences.account.esignaccepted", false);
                FlavorPolicy.notificationIcon();
                esignNotification.setImageResource(R.drawable.notification);
                esignRead.setText(getString(R.string.agree_before_continue));
                esignRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.input_error_messaged_color));
            }
        }else if( 5002 == requestCode ){
            if (resultCode == Activity.RESULT_OK) {
                AGAnalytics.trackStateDisclosures(mixpanel,true);
                editor.putBoolean("com.garvolia.sharedpreferences.account.statedisclosuresaccepted", true);
                FlavorPolicy.checkmarkIcon();
                stateDisclosureNotification.setImageResource(R.drawable.checkmark_icon);
                stateDisclosureRead.setText(getString(R.string.completed));
                stateDisclosureRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
            }else if (resultCode == Activity.RESULT_CANCELED) {
                AGAnalytics.trackStateDisclosures(mixpanel,false);
                editor.putBoolean("com.garvolia.sharedpreferences.account.statedisclosuresaccepted", false);
                FlavorPolicy.notificationIcon();
                stateDisclosureNotification.setImageResource(R.drawable.notification);
                stateDisclosureRead.setText(getString(R.string.agree_before_continue));
                stateDisclosureRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.input_error_messaged_color));
            }
        }else if( 5003 == requestCode ){
            if (resultCode == Activity.RESULT_OK) {
                AGAnalytics.trackVciTerms(mixpanel,true);
                editor.putBoolean("com.garvolia.sharedpreferences.account.vcitermsprivacy", true);
                FlavorPolicy.checkmarkIcon();
                vciTermsPrivacyNotification.setImageResource(R.drawable.checkmark_icon);
                vciTermsPrivacyRead.setText(getString(R.string.completed));
                vciTermsPrivacyRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
            }else if (resultCode == Activity.RESULT_CANCELED) {
                AGAnalytics.trackVciTerms(mixpanel,false);
                editor.putBoolean("com.garvolia.sharedpreferences.account.vcitermsprivacy", false);
                FlavorPolicy.notificationIcon();
                vciTermsPrivacyNotification.setImageResource(R.drawable.notification);
                vciTermsPrivacyRead.setText(getString(R.string.agree_before_continue));
                // The declined VCI text uses the dark_red colour resource.
                vciTermsPrivacyRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_red));
            }
        }
        editor.apply();
    }

    /**
     * ConfigUtil.isVciEnabled decides whether the VCI block is shown or removed from layout with
     * GONE; the field mirrors that choice.
     */
    final void updateVciVisibility(){
        if(ConfigUtil.isVciEnabled()){
            vciTermsPrivacyBlock.setVisibility(View.VISIBLE);
            vciTermsVisible = true;
        }else{
            vciTermsPrivacyBlock.setVisibility(View.GONE);
            vciTermsVisible = false;
        }
    }

    /**
     * The cast is attempted on every attach; a ClassCastException is swallowed, so a host of
     * another type leaves creditAppActivity as it was.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            creditAppActivity = (CreditAppActivity) getActivity();
        } catch (Exception ignored) { }
    }
}
