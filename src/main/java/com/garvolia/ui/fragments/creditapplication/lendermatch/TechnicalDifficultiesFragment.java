/*
 * Offers two ways to reach support from an error screen. onCreateView fills both text views from
 * string resources, and the click handlers build their intents from the same resources, so the
 * number and address shown are the ones dialled or mailed.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvolia.R;

/**
 * Shown when the application could not be processed: the support phone number and e-mail address,
 * each opening the dialer or an e-mail to support when tapped.
 */
public class TechnicalDifficultiesFragment extends Fragment {

    /**
     * Takes no arguments; the screen depends only on resources.
     */
    public static TechnicalDifficultiesFragment newInstance() {
        return new TechnicalDifficultiesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_technical_difficulties, container, false);
        // The binding only wires the two click handlers below.
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.tech_difficulties_phone_number)).setText(getString(R.string.phone_number));
        ((TextView) view.findViewById(R.id.tech_difficulties_email_address)).setText(getString(R.string.support_email));
        return view;
    }

    void onPhoneClicked() {
        // ACTION_DIAL only fills in the dialer and needs no call permission; if no app can dial,
        // startActivity throws ActivityNotFoundException.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + getString(R.string.phone_number)));
        startActivity(callIntent);
    }

    void onEmailClicked() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        // EXTRA_EMAIL takes an array of addresses, not a single string.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.support_email) });
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_subject));
        // The chooser, titled with the app name, lets the user pick which app sends the mail.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.app_name)));
    }
}
