package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.domain.model.creditapplication.CreditApplicationSubmission;
import com.domain.model.creditapplication.Dealer;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows an expired offer and the preferred dealer's contact details, with tap actions to dial the
 * dealer and open the map.
 */
public class OfferExpiredFragment extends Fragment {


    /**
     * The submission and dealer are static, so they are shared by every instance and survive only
     * as long as the process. After the process is gone, onCreate reads them back from the JSON in
     * the arguments that the host sets.
     */
    private static CreditApplicationSubmission creditApplicationSubmission ;
    private static Dealer dealer;
    @BindView(R.id.preferred_dealer) TextView preferredDealer;
    @BindView(R.id.dealer_phone) TextView preferredDealerPhone;
    @BindView(R.id.dealer_location) TextView preferredDealerLocation;
    @BindView(R.id.expires_value) TextView expires;
    @BindString(R.string.preferred_dealer_format) String preferredDealerFormat;
    @BindString(R.string.dealer_address) String preferredDealerLocationFormat;
    private View view;

    public OfferExpiredFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment OfferExpiredFragment.
     */
    public static OfferExpiredFragment newInstance(CreditApplicationSubmission creditApplicationSubmission, Dealer dealer) {
        OfferExpiredFragment fragment = new OfferExpiredFragment();
        OfferExpiredFragment.creditApplicationSubmission = creditApplicationSubmission;
        OfferExpiredFragment.dealer = dealer;
        return fragment;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == creditApplicationSubmission && null != getArguments()) {
            creditApplicationSubmission = new Gson().fromJson(getArguments().getString("com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstring", "{}"), CreditApplicationSubmission.class);
            dealer = new Gson().fromJson(getArguments().getString("com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstringdealer", "{}"), Dealer.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_offer_expired, container, false);
        ButterKnife.bind(this, view);

        // When the offer or its expiry is missing, the expiry text stays as the layout sets it.
        if(null != creditApplicationSubmission.getLenderOffer() && null != creditApplicationSubmission.getLenderOffer().getOfferExpiry()){
            String date = creditApplicationSubmission.getLenderOffer().getOfferExpiry();
            try{
                // The expiry must arrive as MM-dd-yyyy; for example "03-05-2020" is shown as
                // "Thursday, Mar 05, 2020" in an English locale.
                String targetFormat = "EEEE, MMM dd, yyyy";
                SimpleDateFormat targetSimpleDateFormat = new SimpleDateFormat(targetFormat, Locale.getDefault());

                String originalFormat = "MM-dd-yyyy";
                // The default locale is used for parsing too; the numeric month pattern keeps this
                // independent of the device language.
                SimpleDateFormat originalSimpleDateFormat = new SimpleDateFormat(originalFormat, Locale.getDefault());
                Date date2 = originalSimpleDateFormat.parse(date);
                date = targetSimpleDateFormat.format(date2);
                expires.setText(String.format(getString(R.string.expired_format), date));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                // An expiry that cannot be parsed shows the unavailable string instead of breaking
                // the screen.
                expires.setText(getString(R.string.unavailable));
            }
        }

        preferredDealer.setText(dealer.getDealerName());
        // A null phone number is shown as the literal "Unavailable".
        preferredDealerPhone.setText(null == dealer.getDealerAddress().getPhoneNumber() ? "Unavailable" : dealer.getDealerAddress().getPhoneNumber());
        // The address is passed through HTML, so markup in the format string or in dealer fields
        // is rendered, not shown as text.
        preferredDealerLocation.setText(Html.fromHtml(String.format(preferredDealerLocationFormat, dealer.getDealerAddress().getAddress1(), dealer.getDealerAddress().getCity(), dealer.getDealerAddress().getState(), dealer.getDealerAddress().getZip())));

        return view;
    }

    @OnClick(R.id.dealer_phone)
    void onPhoneClicked(){

        // A null or empty number is skipped, so the dialer opens only when there is a number.
        if(null != dealer.getDealerAddress().getPhoneNumber() && !"".equals(dealer.getDealerAddress().getPhoneNumber())) {
            String uri = "tel:" + dealer.getDealerAddress().getPhoneNumber();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }
    }

    @OnClick(R.id.dealer_location)
    void onDealerLocationClicked(){
        // Create a Uri from an intent string. Use the result to create an Intent.
        Uri gmmIntentUri = Uri.parse("geo:"+dealer.getLatitude()+","+dealer.getLongitude()+"?q=" + Uri.encode(dealer.getDealerName()));

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps");

        // Attempt to start an activity that can handle the Intent
        startActivity(mapIntent);
    }

}
