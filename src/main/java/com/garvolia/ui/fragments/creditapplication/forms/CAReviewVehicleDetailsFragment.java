/*
 * Shows the vehicle chosen for a credit application on a review screen, together with the dealer
 * it will go to. onCreate injects the shared Car and SharedPreferences. onCreateView then binds
 * the views and picks which image holder and pricing views are visible from the car's finance
 * type. updateVehicleDetails fills the description, MSRP, inventory lines and dealer block. It
 * runs when the dealer map screen, opened by the find-dealer button with request code 2201,
 * returns RESULT_OK.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.fragments.pickers.UsStateList;
import com.garvolia.ui.util.GlideUtil;
import com.garvolia.ui.views.customviews.DynamicImageView;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.selectcar.Car;

import java.text.NumberFormat;

import javax.inject.Inject;

public class CAReviewVehicleDetailsFragment extends Fragment {

    @BindView(R.id.car_image)
    DynamicImageView carImageView;
    @BindView(R.id.logo_layout)
    LinearLayout logoLayout;
    @BindView(R.id.logo_image)
    ImageView logoImage;
    @BindView(R.id.msrp_label_holder)
    LinearLayout msrpHolder;
    @BindView(R.id.starting_at)
    TextView startingAtLabel;
    @BindView(R.id.msrp_value)
    TextView msrpValueTV;
    @BindView(R.id.car_make_model_trim)
    TextView carDescription;
    @BindView(R.id.msrp_info_btn)
    ImageView msrpInfoBtn;

    @BindView(R.id.inventory_info)
    LinearLayout inventoryInfoHolder;
    @BindView(R.id.stock_number)
    TextView stockNumber;
    @BindView(R.id.vin_number)
    TextView vinNumber;

    @BindView(R.id.dealer_name)
    TextView dealerNameTV;
    @BindView(R.id.dealer_address)
    TextView dealerAddressTV;
    @BindView(R.id.dealer_city_state_zip)
    TextView dealerAddressTV2;

    @BindView(R.id.find_a_dealer)
    Button findDealerButton;

    @Inject
    Car car;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    MainThread mainThread;
    @Inject
    Executor threadExecutor;

    /**
     * Created once per fragment and reused for every tap of the MSRP info button.
     */
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();


    @OnClick(R.id.find_a_dealer)
    void onFindDealerPressed() {
        Intent intent = new Intent(getActivity(), DealerMapAndListActivity.class);
        intent.putExtra("updating_dealer", true);
        // Started from this fragment with request code 2201, so the picked dealer comes back to
        // onActivityResult here.
        startActivityForResult(intent, 2201);
    }

    @OnClick(R.id.msrp_info_btn)
    public void msrpInfoBtnPressed() {
        // get the message and title text from the string resources
        String titleText = getString(R.string.pro_tip_msrp_title);
        String messageText = getString(R.string.pro_tip_msrp_message);
        toolTipDialog.showDialog(getActivity(), titleText, messageText);
    }

    public CAReviewVehicleDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments because all data reaches the fragment through injection in onCreate, not
     * through a Bundle.
     */
    public static CAReviewVehicleDetailsFragment newInstance() {
        CAReviewVehicleDetailsFragment fragment = new CAReviewVehicleDetailsFragment();
        return fragment;
    }

    /**
     * Injection must happen before onCreateView, which reads car right away; it casts the
     * application, so the host must run under GarvoliaApplication.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ca_review_vehicle_details, container, false);
        // Binding has to come before the visibility calls below, since every view field is null
        // until then.
        ButterKnife.bind(this, view);

        if ("partnerflavor".equalsIgnoreCase("lenderflavor")) {
            startingAtLabel.setVisibility(View.VISIBLE);
            msrpHolder.setVisibility(View.GONE);
        } else {
            startingAtLabel.setVisibility(View.GONE);
            msrpHolder.setVisibility(View.VISIBLE);

            if (ConfigUtil.isBlankFlavorPair()) {
                msrpInfoBtn.setVisibility(View.VISIBLE);
            } else {
                msrpInfoBtn.setVisibility(View.GONE);
            }
        }

        // The finance type is matched case-insensitively, so "used" also counts. Used cars show
        // the display image in the small logo slot with the large image hidden; other cars use the
        // large image with the logo slot hidden. An empty or null image URL hides whichever holder
        // would have shown it.
        if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            carImageView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(car.getDisplayImage())) {
                logoLayout.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(getActivity(), car.getDisplayImage(), R.drawable.car_icon, logoImage);
            } else {
                logoLayout.setVisibility(View.GONE);
            }

        } else {
            logoLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(car.getDisplayImage())) {
                carImageView.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(getActivity(), car.getDisplayImage(), R.drawable.car_icon, carImageView);
            } else {
                carImageView.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2201: dealer was picked on the dealer map screen
        if(2201 == requestCode && Activity.RESULT_OK == resultCode) {
            updateVehicleDetails();
        }
    }

    /**
     * Only hides the pricing views; for finance types other than USED it changes nothing, so it
     * never makes them visible again.
     */
    final void hidePricingForUsed() {
        if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            startingAtLabel.setVisibility(View.GONE);
            msrpValueTV.setVisibility(View.GONE);
            msrpHolder.setVisibility(View.GONE);
        }
    }

    final void updateVehicleDetails() {
        // Example: year 2020, make "Make", model "Model", trim "Base" gives "2020 Make Model
        // Base". getCarTrim() must be non-null here and on the next line.
        carDescription.setText(String.format("%s %s %s %s", car.getYear(), car.getCarMake(), car.getCarModel(), car.getCarTrim().getTrimName()));
        // NumberFormat.getInstance() groups digits for the default locale, so an MSRP of 25999 in
        // a US locale becomes "$25,999"; the dollar sign is fixed whatever the locale.
        msrpValueTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(car.getCarTrim().getMsrp())));


        // TextUtils.isEmpty treats null as empty. The holder is hidden only when both values are
        // missing; otherwise each line is shown or hidden on its own.
        if (TextUtils.isEmpty(car.getInventoryVinNumber()) && TextUtils.isEmpty(car.getInventoryStockNumber())) {
            inventoryInfoHolder.setVisibility(View.GONE);
        } else {
            inventoryInfoHolder.setVisibility(View.VISIBLE);

            // The VIN line is shown whenever a VIN is present and hidden otherwise.
            if (!TextUtils.isEmpty(car.getInventoryVinNumber())) {
                vinNumber.setVisibility(View.VISIBLE);
                vinNumber.setText(String.format(getString(R.string.vin_number_input), car.getInventoryVinNumber()));
            } else {
                vinNumber.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(car.getInventoryStockNumber())) {
                stockNumber.setVisibility(View.VISIBLE);
                stockNumber.setText(String.format(getString(R.string.stock_number_input), car.getInventoryStockNumber()));
            } else {
                stockNumber.setVisibility(View.GONE);
            }
        }

        // A dealer counts as chosen when either the code is non-empty or the id is non-zero. The
        // defaults "" and 0 make absent keys read as "no dealer", which shows the find-dealer
        // button instead of the dealer text.
        String dealerCode = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercode", "");
        long dealerId = sharedPreferences.getLong("com.garvolia.sharedpreferences.account.dealerid", 0);
        if (TextUtils.isEmpty(dealerCode) && dealerId == 0) {
            findDealerButton.setVisibility(View.VISIBLE);
            dealerNameTV.setVisibility(View.GONE);
            dealerAddressTV.setVisibility(View.GONE);
            dealerAddressTV2.setVisibility(View.GONE);
        } else {
            findDealerButton.setVisibility(View.GONE);
            dealerNameTV.setVisibility(View.VISIBLE);
            dealerAddressTV.setVisibility(View.VISIBLE);
            dealerAddressTV2.setVisibility(View.VISIBLE);

            String dealerName = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealername", "");
            String address1 = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealeraddress1", "");
            String city = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercity", "");
            String state = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerstate", "");
            String zip = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerzip", "");

            // Returns null for an abbreviation it does not know, and the line below then falls
            // back to the raw stored value. Example: city "Springfield", unknown state "XX", zip
            // "12345" gives "Springfield, XX 12345".
            String state_full_name = UsStateList.getStateName(state);

            dealerNameTV.setText(dealerName);
            dealerAddressTV.setText(address1);
            dealerAddressTV2.setText(String.format("%s, %s %s", city, (state_full_name == null) ? state : state_full_name, zip));
        }

        // Runs after the dealer block, so in the dealer flavor with no inventory VIN the button
        // reappears even when a dealer is stored, next to the dealer's name and address.
        if (ConfigUtil.isDealerFlavor() && TextUtils.isEmpty(car.getInventoryVinNumber())) {
            findDealerButton.setVisibility(View.VISIBLE);
        }
    }
}
