/*
 * Lists the trims for one make, model and year and sends the user onward when a trim is chosen.
 * onCreateView reads the make and model from the activity intent and the year from the fragment
 * arguments, connects the trim adapter to a shared list, and asks the presenter to load trims; the
 * presenter answers through the View methods, where showTrimOptions fills the list. In the dealer
 * flavor, picking a trim resets saved progress, stores a new catalog loan car and opens the credit
 * application. Otherwise it passes the trim as JSON to the confirm details screen. Both screens
 * use request code 4011, and an OK result from either finishes this activity with OK.
 */
package com.garvolia.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.garvolia.presenters.impl.selectcar.ChooseCarTrimsPresenterImpl;
import com.garvolia.presenters.selectcar.ChooseCarTrimsPresenter;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.adapters.CarTrimListAdapter;
import com.garvolia.ui.listeners.TrimSelectedListener;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectCarTrimByYearFragment extends Fragment implements ChooseCarTrimsPresenter.View, TrimSelectedListener
{
    //region injections
    @Inject
    JavaThreadExecutor javaThreadExecutor;
    @Inject
    MainThread mainThread;
    @Inject
    Executor threadExecutor;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    SecurePreferences securePreferences;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Tracker tracker;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    CreditApplicationRepository creditApplicationRepository;
    @Inject
    CalculatorValues calculatorValues;
    /**
     * Filled in and saved by the dealer-flavor path of onTrimSelected.
     */
    @Inject
    Car car;
    @Inject
    CalculatorUtility calculatorUtility;
    //endregion

    //region @BindViews
    @BindView(R.id.financial_disclosures)
    Button financialDisclosuresButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.footer)
    LinearLayout footer;
    //endregion

    //region private references
    private CarTrimListAdapter trimListAdapter;
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();
    private ChooseCarTrimsPresenterImpl presenter;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it in
     * showTrimOptions changes what the adapter shows.
     */
    private ArrayList trims = new ArrayList<>();
    private String makeId;
    private String modelId;
    private String modelName;
    private String makeName;
    private String year;
    /**
     * The last trim tapped; the non-dealer path serializes it to JSON for the confirm details
     * screen.
     */
    private VmsTrimDTO selectedTrim;
    //endregion

    /**
     * Method that returns an instance of the fragment.
     * @param year The year to pass into the fragment.
     * @return {@link SelectCarTrimByYearFragment}
     */
    public static SelectCarTrimByYearFragment newInstance(int year)
    {
        SelectCarTrimByYearFragment fragment = new SelectCarTrimByYearFragment();
        Bundle args = new Bundle();
        // The year is stored as an int argument; onCreateView reads it back with get and
        // String.valueOf, so 2019 becomes "2019".
        args.putInt("year", year);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection runs in onCreate, before onCreateView uses the injected executors and
        // preferences.
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication)getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_select_trim_by_year, container, false);

        // Binding has to happen before any of the bound views below are used.
        ButterKnife.bind(this, rootView);

        SelectCarRepositoryImpl carRepository = new SelectCarRepositoryImpl(sharedPreferences);
        // The presenter is rebuilt on every view creation and reports back to this fragment
        // through the ChooseCarTrimsPresenter.View methods.
        presenter = new ChooseCarTrimsPresenterImpl(threadExecutor, mainThread, this, carRepository);

        // makeId arrives as a long extra and is turned into a string, so 42 becomes "42"; the
        // model and name values arrive as string extras.
        makeId = Long.toString(getActivity().getIntent().getExtras().getLong("makeId"));
        modelId = getActivity().getIntent().getExtras().getString("modelId");
        modelName = getActivity().getIntent().getExtras().getString("modelName");
        makeName = getActivity().getIntent().getExtras().getString("makeName");
        year = String.valueOf(getArguments().get("year"));

        //Set the trim list every time the view is created
        trimListAdapter = new CarTrimListAdapter(getActivity(), trims, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(trimListAdapter);
        // Nested scrolling is turned off so the list scrolls together with its parent instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        trimListAdapter.notifyDataSetChanged();
        // The disclosures button stays hidden until trims arrive in showTrimOptions.
        financialDisclosuresButton.setVisibility(View.GONE);
        // Results come back through the View callbacks below, not as a return value.
        presenter.loadCarTrimsByYear(makeId, modelId, year);

        return rootView;
    }

    /**
     * Method called when financialDisclosuresButton is pressed. Displays a dialog with the
     * financial disclosures text.
     */
    @OnClick(R.id.financial_disclosures)
    public void financialDisclosuresBtnPressed()
    {
        String asterisk = getString(R.string.fd_msrp_no_asterisk);
        String disclosuresText = getString(R.string.financing_disclosures_msrp_based);

        // Both disclosure strings are passed to the tooltip dialog, which shows them over the
        // current activity.
        toolTipDialog.showDialog(getActivity(), asterisk, disclosuresText);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the adapter's list and fragment references so the adapter no longer points at
        // this fragment once it is destroyed.
        if(trimListAdapter != null)
        {
            trimListAdapter.trims = null;
            trimListAdapter.fragment = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 4011 is the request code used for both screens started from onTrimSelected, so results
        // from either arrive here.
        if(requestCode == 4011)
        {
            //Reload the adapter after returning
            if(trimListAdapter != null)
            {
                // The list is redrawn on return whatever the result.
                trimListAdapter.notifyDataSetChanged();
            }
            if(Activity.RESULT_OK == resultCode)
            {
                // An OK result from the next screen is passed up to this activity's caller and the
                // activity closes.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    //region ChooseCarTrimsPresenter.View implementation

    @Override
    public void showError(String error)
    {
    }

    @Override
    public final void showCarTrims(List<VmsTrimDTO> trims)
    {
    }

    @Override
    public final void showCarTrimsLoading()
    {
        // If building or showing the dialog throws a NullPointerException, no dialog is shown and
        // nothing else happens.
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.no_trims_found))
                    .setMessage(getString(R.string.unable_to_find_trims))
                    .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
        catch(NullPointerException error)
        {
            //Unable to create alert dialog
        }
    }

    @Override
    public final void showTrimOptions(List<VmsTrimDTO> carTrims)
    {
        // Without an adapter, which is only created in onCreateView, the loaded trims are ignored.
        if (trimListAdapter == null)
        {
            return;
        }
        //Set the loaded by year car trims
        trims.clear();
        trims.addAll(carTrims);
        // The shared list is assigned again because onDestroy sets the adapter's list to null.
        trimListAdapter.trims = trims;
        trimListAdapter.sortTrims();
        trimListAdapter.notifyDataSetChanged();

        // The footer is shown only when ConfigUtil.isBlankFlavorPair() returns true.
        footer.setVisibility(ConfigUtil.isBlankFlavorPair() ? View.VISIBLE : View.GONE);

        financialDisclosuresButton.setVisibility(View.VISIBLE);
    }

    //endregion

    //region Custom Listener Methods

    /**
     * Callback when a trim is selected
     *
     * @param selectedTrim {@link VmsTrimDTO}
     */
    @Override
    public final void onTrimSelected(VmsTrimDTO selectedTrim)
    {
        // A null selection is ignored before any tracking or navigation.
        if (selectedTrim == null) return;

        AGAnalytics.trackTrimSelection(tracker);

        double msrp = selectedTrim.getMsrp();
        // The MSRP is cast to int for analytics, which truncates it, so 25999.99 is sent as 25999.
        AGAnalytics.trackTrimSelected(mixpanel, selectedTrim.getTrimName(), selectedTrim.getHasResidualValue(), (int) msrp, year, selectedTrim.getTrimId());

        // Kept in a field for the JSON bundle of the non-dealer path.
        this.selectedTrim = selectedTrim;

        //Check if this is a dealer flavor of the app
        if(ConfigUtil.isDealerFlavor())
                {
                        //Reset the step progress and the selected dealer
                        SharedPreferences.Editor prefEdit = sharedPreferences.edit();
                        prefEdit.putInt("com.garvolia.main.step.choosecar", 2);
                        prefEdit.putInt("com.garvolia.main.step.finddealership", 2);
                        prefEdit.putInt("com.garvolia.main.step.applyforfinancing", 0);
                        prefEdit.putInt("com.garvolia.main.step.chooselender", 4);
                        // All ten dealer keys are removed together, so no partial dealer record is
                        // left behind.
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealername");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealerphone");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealerlatitude");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealerlongitude");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealerid");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealercode");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealeraddress1");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealercity");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealerstate");
                        prefEdit.remove("com.garvolia.sharedpreferences.account.dealerzip");
                        prefEdit.apply();

                        //Populate the selected car
                        car.setCondition(Car.CONDITION.NEW);
                        car.setType(Car.TYPE.CATALOG);
                        car.setFinancing(Car.FINANCING.LOAN);
                        // The display image is first set to empty, so the check below always
                        // replaces it with the selected trim's image URL.
                        car.setDisplayImage("");
                        car.setMakeId(makeId);
                        car.setCarMake(makeName);
                        car.setCarModel(modelName);
                        // parseInt works here because year was built from the int fragment
                        // argument.
                        car.setYear(Integer.parseInt(year));
                        car.setFinanceType("LOAN");
                        car.setCarTrim(selectedTrim);
                        // VIN, stock number and images are cleared because the car is set up as a
                        // catalog car rather than a specific vehicle in stock.
                        car.setInventoryVinNumber("");
                        car.setInventoryStockNumber("");
                        car.setInventoryImages(null);

                        if(TextUtils.isEmpty(car.getDisplayImage())) {car.setDisplayImage(car.getCarTrim().getImageUrl());}

                        //Save the car object for opening CreditAppActivity
                        car.saveSelectedCar(sharedPreferences);

                        (OpenAppsManagerBase.getManager(getActivity(), creditApplicationRepository, javaThreadExecutor, mainThread, securePreferences, sharedPreferences, car, firebaseRemoteConfig)).refresh();

                        //Navigate to the Credit Application screen
                        startActivityForResult(new Intent(getActivity(), CreditAppActivity.class), 4011);
                }
                else
                {
                          // The non-dealer path passes the selection as bundle extras; makeId is
                          // the string form built in onCreateView, and the trim is sent as Gson
                          // JSON.
                          Intent intent = new Intent(getActivity(), ConfirmDetailsActivity.class);
                                  Bundle bundle = new Bundle();
                                  bundle.putString("makeId", makeId);
                                  bundle.putString("makeName", makeName);
                                  bundle.putString("modelName", modelName);
                                  bundle.putString("year", year);
                                  bundle.putString("baseTrim", new Gson().toJson(this.selectedTrim));
                                  bundle.putString("finance", "LOAN");
                                  bundle.putSerializable("vehicle_condition", Car.CONDITION.NEW);
                                  bundle.putSerializable("vehicle_type", Car.TYPE.CATALOG);
                                  bundle.putSerializable("vehicle_financing", Car.FINANCING.LOAN);
                                  intent.putExtras(bundle);

                        // Uses the same request code as the dealer path, so onActivityResult
                        // handles both screens the same way.
                        startActivityForResult(intent, 4011);
                }

    }

    //endregion

}
