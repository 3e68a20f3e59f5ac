/*
 * Builds credit-application and dealer-lead payloads from a credit check, the selected car and
 * values cached in preferences, and exchanges them with remote credit and lead services through
 * Retrofit. The synchronous calls (submitCreditApp, getIndividualPii, requestNextSteps) return a
 * body or null. The other calls wrap a blocking execute() in an Observable that emits one body and
 * completes, or emits a NetworkErrorException. populateDetails is the shared assembly path: it
 * chains dealer details from preferences, vehicle, financing and trade-in data from the car,
 * applicants from buildApplicant, a lease residual, the app version and device identifiers;
 * createOpenApp repeats most of that assembly inline. Plain shared preferences supply the token,
 * dealer fields, user email and external lead id, while secure preferences hold the last open
 * application, its number and the open list, which the save methods write or clear and
 * getCreditApp reads back.
 */
package com.data.remote.repository.impl;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import com.data.DataConstants;
import com.data.remote.client.RestClient;
import com.data.remote.client.RestClientConstants;
import com.data.remote.repository.impl.values.ValuesUtil;
import com.data.remote.services.creditapplication.CreditCheckService;
import com.data.remote.services.creditapplication.DecisionsService;
import com.data.remote.services.dealers.DealerLeadService;
import com.domain.model.AGServerResponse;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.creditapplication.Applicant;
import com.domain.model.creditapplication.CreditAppRequest;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditApplication;
import com.domain.model.creditapplication.CreditApplicationDetails;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.DealerDetails;
import com.domain.model.creditapplication.EmployerInformation;
import com.domain.model.creditapplication.EmploymentInformation;
import com.domain.model.creditapplication.FinancingDetails;
import com.domain.model.creditapplication.HomeAddress;
import com.domain.model.creditapplication.IndividualPIIResponse;
import com.domain.model.creditapplication.LenderSpecificDetails;
import com.domain.model.creditapplication.NewOrUsedVehicle;
import com.domain.model.creditapplication.NextStepsCtaRequest;
import com.domain.model.creditapplication.NextStepsCtaResponse;
import com.domain.model.creditapplication.OpenAppResponse;
import com.domain.model.creditapplication.OpenCreditAppsListResponse;
import com.domain.model.creditapplication.OtherIncome;
import com.domain.model.creditapplication.PostLeadDetails;
import com.domain.model.creditapplication.PostLeadResponse;
import com.domain.model.creditapplication.ResidenceInformation;
import com.domain.model.creditapplication.TradeInDetails;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.domain.model.creditapplication.UserInformation;
import com.domain.model.creditapplication.VehicleDetails;
import com.domain.model.dealers.Dealer;
import com.domain.model.inventory.InventoryItem;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Repository whose behaviour depends on the car and calculator values handed in at construction;
 * every payload is rebuilt from their current state on each call, so changes to the car between
 * calls show up in later requests.
 */
public class CreditApplicationRepositoryImpl implements CreditApplicationRepository {

    /**
     * Supplies the ContentResolver for the device id and the PackageManager for the version name.
     */
    Context context;
    /**
     * Plain preferences that hold the bearer token, dealer fields, user email, IP address,
     * advertiser id, external lead id and the last submitted response JSON.
     */
    SharedPreferences sharedPreferences;
    /**
     * Encrypted store for the open credit application cache: the last open app JSON, its
     * application number and the full open list.
     */
    private SecurePreferences securePreferences;
    /**
     * Source of make, model, trim, condition, finance type, finance details and trade-in data;
     * most builders dereference it and its trim without null checks.
     */
    Car car;
    /**
     * Provides the default mileage-by-term residual map used when the trim has no residual map of
     * its own.
     */
    CalculatorValues calculatorValues;
    /**
     * Fallback source for the tax rate and the lease or loan APR in populateRates.
     */
    private PaymentCalculator paymentCalculator;


    public CreditApplicationRepositoryImpl(Context context,
                                           SecurePreferences securePreferences,
                                           SharedPreferences sharedPreferences,
                                           Car car,
                                           CalculatorValues calculatorValues) {
        this.context = context;
        this.securePreferences = securePreferences;
        this.sharedPreferences = sharedPreferences;
        this.car = car;
        this.calculatorValues = calculatorValues;
        // calculatorValues must be non-null here; the calculator returned at construction is the
        // one used for every later rate lookup.
        this.paymentCalculator = calculatorValues.getDefaultStateCalculator();
    }

    @Override
    public final CreditAppResponse submitCreditApp(final CreditCheck creditCheck) {

        // A new service proxy is created on every call; nothing here is cached between requests.
        CreditCheckService creditCheckService = RestClient.createService(CreditCheckService.class, false);
        CreditAppResponse creditAppResponse = null;

        CreditAppRequest creditAppRequest = new CreditAppRequest();

        CreditApplicationDetails creditApplicationDetails = new CreditApplicationDetails();
        // Fills a fresh CreditApplication inside the details; any exception thrown while
        // assembling propagates to the caller, because it happens before the try below.
        populateDetails(creditApplicationDetails, creditCheck);
        creditAppRequest.setCreditApplicationDetails(creditApplicationDetails);

        try {
            // Blocking call, so it must run off the main thread; when no token is stored the
            // header value falls back to "Bearer" alone.
            Response<CreditAppResponse> response = creditCheckService.submitCreditApp(sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), creditAppRequest).execute();

            creditAppResponse = response.body();
            if (null != creditAppResponse) {

                // Only a 200 with a body caches the response as JSON in plain preferences; other
                // statuses with a body are still returned unchanged.
                if (HttpURLConnection.HTTP_OK == response.code()) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("com.garvolia.sharedpreferences.account.agcreditappresponsejsonstring", new Gson().toJson(response.body()));
                    editor.apply();
                } else if (HttpURLConnection.HTTP_BAD_REQUEST == response.code()) {
                    AGServerResponse agServerResponse = response.body();
                    String error = agServerResponse.getError();
                    String message = agServerResponse.getMessage();
                }
            } else {
                // With no body, 403 and 404 are turned into a response that carries only the
                // status code, so a caller can tell them apart; any other status returns null.
                if (HttpURLConnection.HTTP_FORBIDDEN == response.code()) {
                    creditAppResponse = new CreditAppResponse();
                    creditAppResponse.setStatus(response.code());

                }
                if (HttpURLConnection.HTTP_NOT_FOUND == response.code()) {
                    creditAppResponse = new CreditAppResponse();
                    creditAppResponse.setStatus(response.code());

                }
            }
        } catch (Exception e) {
            // The exception is logged and whatever creditAppResponse holds is returned, which is
            // null when the call itself failed.
            e.printStackTrace();
        }
        return creditAppResponse;
    }

    @Override
    public final Observable<PostLeadResponse> submitLeadForItem(final CreditCheck creditCheck, final InventoryItem item) {
        // Observable.create defers the work: nothing is sent until subscription, the request runs
        // on the subscribing thread, and each new subscriber posts the lead again.
        return Observable.create(new ObservableOnSubscribe<PostLeadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<PostLeadResponse> e) {
                try {
                    DealerLeadService service = RestClient.createService(DealerLeadService.class, false);

                    PostLeadDetails postLeadDetails = new PostLeadDetails();
                    // PostLeadDetails is passed where CreditApplicationDetails is expected, so it
                    // gets the full populateDetails assembly; the lines below then replace its
                    // dealer and vehicle with the inventory item's.
                    populateDetails(postLeadDetails, creditCheck);

                    // The item's dealer and dealer address are dereferenced directly; a null at
                    // any step throws, which the outer catch reports as NetworkErrorException.
                    Dealer dealer = item.getDealer();
                    DealerDetails dealerDetails = new DealerDetails();
                    dealerDetails.setDealerId(dealer.getDealerId());
                    dealerDetails.setDealerName(dealer.getDealerName());
                    HomeAddress dealerAddress = new HomeAddress();
                    dealerAddress.setAddress1(dealer.getDealerAddress().getAddress1());
                    dealerAddress.setCity(dealer.getDealerAddress().getCity());
                    dealerAddress.setState(dealer.getDealerAddress().getStateCode());
                    dealerAddress.setZipcode(dealer.getDealerAddress().getZipCode());
                    dealerDetails.setDealerAddress(dealerAddress);

                    postLeadDetails.getCreditApplication().setDealerDetails(dealerDetails);

                    VehicleDetails vehicleDetails = new VehicleDetails();
                    vehicleDetails.setMake(item.getMakeName());
                    vehicleDetails.setModel(item.getModelName());
                    vehicleDetails.setTrim(item.getTrimName());
                    // Boxed ids and year are unboxed with intValue(); a null value throws and ends
                    // in onError rather than sending a partial vehicle.
                    vehicleDetails.setMakeId((long) item.getMakeId().intValue());
                    vehicleDetails.setModelId(item.getModelId());
                    vehicleDetails.setTrimId((long) item.getTrimId().intValue());
                    vehicleDetails.setYear((long) item.getYear().intValue());
                    vehicleDetails.setVin(item.getVin());
                    vehicleDetails.setStockNumber(item.getStockNumber());

                    // Matches the enum name against the item's type without regard to case, so
                    // "new" and "NEW" both take the new branch; any other value, including null,
                    // is treated as used.
                    if (Car.CONDITION.NEW.toString().equalsIgnoreCase(item.getVehicleType())) {
                        // intValue() drops the fraction before widening back to double, so an MSRP
                        // of 31999.99 is sent as 31999.0.
                        vehicleDetails.setMsrp((double) item.getMsrp().intValue());
                        vehicleDetails.setNewOrUsed(NewOrUsedVehicle.NEW);
                    } else {
                        // For used vehicles the list price fills both the MSRP field and the used
                        // price, and the mileage becomes the odometer reading.
                        vehicleDetails.setMsrp((double) item.getListPrice().intValue());
                        vehicleDetails.setOdometerReading(item.getMileage());
                        vehicleDetails.setUsedVehiclePrice((long) item.getListPrice().intValue());
                        vehicleDetails.setNewOrUsed(NewOrUsedVehicle.USED);
                    }

                    postLeadDetails.getCreditApplication().setVehicleDetails(vehicleDetails);

                    // Item leads are always sent as partial with an empty external lead id, so
                    // they never reuse the id that cachePostLead stored.
                    postLeadDetails.setPartial(true);
                    postLeadDetails.setExternalLeadId("");

                    Response<PostLeadResponse> response = service.postLead(postLeadDetails).execute();
                    // An error status or a missing body is signalled through onError; only a
                    // successful body goes to onNext.
                    if (null != response && response.isSuccessful() && null != response.body()) {
                        e.onNext(response.body());
                        e.onComplete();
                    } else {
                        try {
                            // Errors thrown by onError itself, for example when the downstream has
                            // no error handler, are swallowed here.
                            e.onError(new NetworkErrorException());
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                } catch (Exception exc) {
                    try {
                        e.onError(new NetworkErrorException());
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
        });
    }

    @Override
    public final Observable<PostLeadResponse> postLead(final CreditCheck creditCheck, final boolean isPartial) {

        return Observable.create(new ObservableOnSubscribe<PostLeadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<PostLeadResponse> e) {
                try {
                    DealerLeadService service = RestClient.createService(DealerLeadService.class, false);

                    PostLeadDetails postLeadDetails = new PostLeadDetails();
                    populateDetails(postLeadDetails, creditCheck);

                    postLeadDetails.setPartial(isPartial);
                    // The id comes from cachePostLead; it is null when no partial lead has been
                    // cached or after a final lead cleared it.
                    postLeadDetails.setExternalLeadId(sharedPreferences.getString(DataConstants.EXTERNAL_LEAD_ID_KEY, null));

                    // A non-2xx status, a null response or a null body all end in onError; only a
                    // 2xx body is emitted.
                    Response<PostLeadResponse> response = service.postLead(postLeadDetails).execute();
                    if (null != response && response.isSuccessful() && null != response.body()) {
                        e.onNext(response.body());
                        e.onComplete();
                    } else {
                        try {
                            e.onError(new NetworkErrorException());
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                } catch (Exception exc) {
                    // Assembly failures and network exceptions share this path and surface as
                    // NetworkErrorException.
                    try {
                        e.onError(new NetworkErrorException());
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
        });
    }

    @Override
    public final void cachePostLead(PostLeadResponse postLeadResponse) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (postLeadResponse.getPartial()) {
            editor.putString(DataConstants.EXTERNAL_LEAD_ID_KEY, postLeadResponse.getExternalLeadId()).apply();
        } else {
            editor.remove(DataConstants.EXTERNAL_LEAD_ID_KEY).apply();
        }
    }

    @Override
    public final Observable<OpenAppResponse> getAllOpenApps() {
        return Observable.create(new ObservableOnSubscribe<OpenAppResponse>() {
            @Override
            public void subscribe(ObservableEmitter<OpenAppResponse> e) {
                try {
                    CreditCheckService creditCheckService = RestClient.createService(CreditCheckService.class, false);
                    // Both catch levels emit the same error; the outer one also covers a failure
                    // while creating the service proxy.
                    try {
                        Response<OpenAppResponse> response = creditCheckService.createNewOpenCreditApplication(sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), new Object()).execute();
                        if (null != response && response.isSuccessful() && null != response.body()) {
                            e.onNext(response.body());
                            e.onComplete();
                            return;
                        } else {
                            e.onError(new NetworkErrorException());
                            return;
                        }

                    } catch (Exception ex) {
                        e.onError(new NetworkErrorException());
                        return;
                    }
                } catch (Exception ex1) {
                    e.onError(new NetworkErrorException());
                    return;
                }


            }
        });
    }

    @Override
    public final void saveOpenApp(OpenAppResponse openApp) {
        // A null along the getter chain throws and is ignored; if only the nested response is
        // null, Gson writes the text "null" for the app and the number lookup then throws, leaving
        // the number unchanged.
        try {
            String openCreditAppJson = new Gson().toJson(openApp.getCreditApplicationDetails().getCreditAppResponse());
            securePreferences.edit().putString("com.garvolia.sharedpreferences.account.lastopencreditapp", openCreditAppJson).apply();
            securePreferences.edit().putString("com.garvolia.sharedpreferences.account.lastopencreditappnumber", openApp.getCreditApplicationDetails().getCreditAppResponse().getAgCreditApplicationNumber()).apply();
        } catch (Exception e) {

        }
    }

    @Override
    public final Observable<OpenAppResponse> createOpenApp(final String creditAppId, final CreditCheck creditCheck) {
        return Observable.create(new ObservableOnSubscribe<OpenAppResponse>() {
            @Override
            public void subscribe(ObservableEmitter<OpenAppResponse> e) {
                try {
                    CreditCheckService creditCheckService = RestClient.createService(CreditCheckService.class, false);
                    // Stays null when a creditCheck is given; otherwise it holds the cached app
                    // used for the application type fallback below.
                    CreditAppResponse creditAppResponse = null;

                    CreditApplicationDetails creditApplicationDetails = new CreditApplicationDetails();
                    CreditApplication creditApplication = new CreditApplication();
                    creditApplicationDetails.setCreditApplication(creditApplication);

                    // Dealer fields come from preferences and vehicle, financing and trade-in from
                    // the car, as in populateDetails.
                    populateDealerDetails(creditApplication);
                    populateVehicleDetails(creditApplication);

                    Applicant applicant = new Applicant();
                    if (null != creditCheck) {
                        // With a credit check, the primary applicant is built from its user,
                        // residence and employment data.
                        applicant = buildApplicant(creditCheck, false);
                    } else {
                        // Without a credit check and without a cached app, the applicant stays the
                        // empty instance created above.
                        creditAppResponse = getCreditApp();
                        if (null != creditAppResponse) {
                            applicant = creditAppResponse.getApplicant();
                            if (null == applicant) {
                                applicant = new Applicant();
                            }

                            // A cached applicant without email gets the stored user email, or an
                            // empty string when none is stored.
                            if (TextUtils.isEmpty(applicant.getEmail())) {
                                applicant.setEmail(sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", ""));
                            }
                        }
                    }
                    creditApplication.setApplicant(applicant);

                    Applicant coApplicant = null;
                    if (null != creditCheck) {
                        if ("JOINT".equalsIgnoreCase(creditCheck.getApplicationType())) {
                            coApplicant = buildApplicant(creditCheck, true);
                        }
                    } else {
                        // Reads the cache a second time; this result is the one used for the
                        // application type fallback further down.
                        creditAppResponse = getCreditApp();
                        if (null != creditAppResponse) {
                            // A cached co-applicant is kept only when the cached type is JOINT,
                            // compared without regard to case.
                            coApplicant = "JOINT".equalsIgnoreCase(creditAppResponse.getApplicationType()) ? creditAppResponse.getCoApplicant() : null;
                        }
                    }
                    creditApplication.setCoApplicant(coApplicant);

                    String ipAddress = sharedPreferences.getString("com.garvolia.sharedpreferences.account.ipaddress", "0.0.0.0");
                    LenderSpecificDetails lenderSpecificDetails = new LenderSpecificDetails();
                    lenderSpecificDetails.setUserIpAddress(ipAddress);
                    creditApplication.setLenderSpecificDetails(lenderSpecificDetails);

                    // This assignment is overwritten by the application type chain below, which
                    // also covers a null check and an empty type.
                    if (null != creditCheck) {
                        creditApplicationDetails.getCreditApplication().setApplicationType(creditCheck.getApplicationType());
                    }

                    // Only exact "LEASE" adds a residual value and mileage; the map is keyed by
                    // mileage and then by term.
                    if ("LEASE".equals(car.getFinanceType())) {

                        SparseArray<SparseArray<Double>> mileageTermMap = null;
                        VmsTrimDTO carTrim = car.getCarTrim();
                        // A trim without its own residual data, or with an empty map, falls back
                        // to the calculator's default map.
                        if (carTrim.getHasResidualValue()) {
                            mileageTermMap = carTrim.getMileageTermMap();
                            if (mileageTermMap == null || mileageTermMap.size() == 0) {
                                mileageTermMap = calculatorValues.getMileageTermDefaultMap();
                            }
                        } else {
                            mileageTermMap = calculatorValues.getMileageTermDefaultMap();
                        }

                        if (mileageTermMap != null) {
                            // A zero user choice means none was made, so the default lease mileage
                            // and term are used instead; for example user mileage 0 and default
                            // 12000 give 12000.
                            int userLeaseMileage = car.getCarFinanceDetails().getUserLeaseMileage();
                            if (userLeaseMileage == 0) {
                                userLeaseMileage = car.getCarFinanceDetails().getLeaseMileage();
                            }

                            int userSelectedLeaseTenure = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
                            if (userSelectedLeaseTenure == 0) {
                                userSelectedLeaseTenure = car.getCarFinanceDetails().getLeaseTenure();
                            }

                            try {
                                // A missing mileage row makes get() return null and the chained
                                // get throw, so the residual becomes 0; a present row missing the
                                // term yields a null residual instead.
                                Double residualValue = mileageTermMap.get(userLeaseMileage).get(userSelectedLeaseTenure);
                                creditApplicationDetails.getCreditApplication().setResidualValue(residualValue);
                            } catch (Exception ex) {
                                creditApplicationDetails.getCreditApplication().setResidualValue(0d);
                            }
                            // The mileage is sent whenever a map exists, even when the residual
                            // lookup fell back to 0.
                            creditApplicationDetails.getCreditApplication().setMileage((long) userLeaseMileage);

                        }
                    }

                    // The version name is an empty string when the package lookup fails.
                    creditApplicationDetails.getCreditApplication().setApplicationVersion(getAppVersionName());

                    try {
                        // The advertiser id is read from a stored preference, not from Play
                        // services, and is empty when nothing is stored.
                        creditApplicationDetails.getCreditApplication().setDeviceAdvertiserId(sharedPreferences.getString("KEY_GOOGLE_PLAY_SERVICES_ADID", ""));
                    } catch (Exception ex) {

                    }

                    try {
                        // ANDROID_ID is read from secure settings; a failure leaves the device id
                        // unset instead of failing the request.
                        String uid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        creditApplicationDetails.getCreditApplication().setDeviceId(uid);
                    } catch (Exception ex) {

                    }

                    // Application type precedence is the credit check's type, then the cached
                    // app's type, then SINGLE; for example a null check with a cached JOINT app
                    // sends JOINT.
                    if (null != creditCheck && !TextUtils.isEmpty(creditCheck.getApplicationType())) {
                        creditApplicationDetails.getCreditApplication().setApplicationType(creditCheck.getApplicationType());
                    } else if (null != creditAppResponse && !TextUtils.isEmpty(creditAppResponse.getApplicationType())) {
                        creditApplicationDetails.getCreditApplication().setApplicationType(creditAppResponse.getApplicationType());
                    } else {
                        creditApplicationDetails.getCreditApplication().setApplicationType("SINGLE");
                    }

                    CreditAppRequest creditAppRequest = new CreditAppRequest();
                    creditAppRequest.setCreditApplicationDetails(creditApplicationDetails);

                    try {
                        // An HTTP error or a missing body is signalled through onError; only a
                        // successful body goes to onNext.
                        Response<OpenAppResponse> response = creditCheckService.updateOpenCreditApplication(sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), creditAppId, creditAppRequest).execute();
                        if (null != response && response.isSuccessful() && null != response.body()) {
                            e.onNext(response.body());
                            e.onComplete();
                            return;
                        } else {
                            e.onError(new NetworkErrorException());
                            return;
                        }

                    } catch (Exception ex) {
                        e.onError(new NetworkErrorException());
                        return;
                    }
                } catch (Exception ex1) {
                    e.onError(new NetworkErrorException());
                    return;
                }


            }
        });
    }

    @Override
    public final Observable<OpenAppResponse> getOpenApp(final String creditAppId) {
        return Observable.create(new ObservableOnSubscribe<OpenAppResponse>() {
            @Override
            public void subscribe(ObservableEmitter<OpenAppResponse> e) {
                try {
                    CreditCheckService creditCheckService = RestClient.createService(CreditCheckService.class, false);
                    CreditApplicationDetails creditApplicationDetails = new CreditApplicationDetails();
                    CreditApplication creditApplication = new CreditApplication();
                    creditApplicationDetails.setCreditApplication(creditApplication);
                    CreditAppRequest creditAppRequest = new CreditAppRequest();
                    creditAppRequest.setCreditApplicationDetails(creditApplicationDetails);
                    try {
                        Response<OpenAppResponse> response = creditCheckService.updateOpenCreditApplication(sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), creditAppId, creditAppRequest).execute();
                        if (null != response && response.isSuccessful() && null != response.body()) {
                            e.onNext(response.body());
                            e.onComplete();
                            return;
                        } else {
                            e.onError(new NetworkErrorException());
                            return;
                        }

                    } catch (Exception ex) {
                        e.onError(new NetworkErrorException());
                        return;
                    }
                } catch (Exception ex1) {
                    e.onError(new NetworkErrorException());
                    return;
                }


            }
        });
    }

    /**
     * Copies the dealer stored in plain preferences; with no dealer stored the id is 0 and the
     * name, code and address fields are empty strings.
     */
    private void populateDealerDetails(CreditApplication creditApplication) {
        DealerDetails dealerDetails = new DealerDetails();

        dealerDetails.setDealerId(sharedPreferences.getLong("com.garvolia.sharedpreferences.account.dealerid", 0L));
        dealerDetails.setDealerCode(sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercode", ""));
        dealerDetails.setDealerName(sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealername", ""));

        HomeAddress dealerAddress = new HomeAddress();
        dealerAddress.setAddress1(sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealeraddress1", ""));
        dealerAddress.setCity(sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercity", ""));
        dealerAddress.setState(sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerstate", ""));
        dealerAddress.setZipcode(sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerzip", ""));

        dealerDetails.setDealerAddress(dealerAddress);

        creditApplication.setDealerDetails(dealerDetails);

    }

    @Override
    public final Observable<OpenCreditAppsListResponse> getOpenAppsList() {
        return Observable.create(new ObservableOnSubscribe<OpenCreditAppsListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<OpenCreditAppsListResponse> e) {
                try {
                    CreditCheckService creditCheckService = RestClient.createService(CreditCheckService.class, false);
                    try {
                        Response<OpenCreditAppsListResponse> response = creditCheckService.getAllOpenCreditApplications(sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer")).execute();
                        // Unlike the other calls, no isSuccessful check is made; success requires
                        // a body with a non-empty list, so a 200 with zero applications is
                        // reported through onError.
                        if (null != response && null != response.body() && null != response.body().getCreditAppResponses() && response.body().getCreditAppResponses().size() > 0) {
                            e.onNext(response.body());
                            e.onComplete();
                            return;
                        } else {
                            e.onError(new NetworkErrorException());
                            return;
                        }

                    } catch (Exception ex) {
                        e.onError(new NetworkErrorException());
                        return;
                    }
                } catch (Exception ex1) {
                    e.onError(new NetworkErrorException());
                    return;
                }


            }
        });
    }

    @Override
    public final Observable<CreditAppResponse> getCreditAppById(final String creditAppId) {
        return Observable.create(new ObservableOnSubscribe<CreditAppResponse>() {
            @Override
            public void subscribe(ObservableEmitter<CreditAppResponse> e) {
                try {
                    CreditCheckService creditCheckService = RestClient.createService(CreditCheckService.class, false);
                    try {
                        Response<CreditAppResponse> response = creditCheckService.submitOpenCreditApplication(sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), creditAppId, new Object()).execute();
                        if (null != response && response.isSuccessful() && null != response.body()) {
                            e.onNext(response.body());
                            e.onComplete();
                            return;
                        } else {
                            e.onError(new NetworkErrorException());
                            return;
                        }

                    } catch (Exception ex) {
                        e.onError(new NetworkErrorException());
                        return;
                    }
                } catch (Exception ex1) {
                    e.onError(new NetworkErrorException());
                    return;
                }


            }
        });
    }

    @Override
    public final void saveLastOpenApp(OpenAppResponse openAppsListResponse) {
        try {
            // Writes the given app and its number as the last open app.
            String openCreditAppJson = new Gson().toJson(openAppsListResponse.getCreditApplicationDetails().getCreditAppResponse());
            securePreferences.edit().putString("com.garvolia.sharedpreferences.account.lastopencreditapp", openCreditAppJson).apply();
            securePreferences.edit().putString("com.garvolia.sharedpreferences.account.lastopencreditappnumber", openAppsListResponse.getCreditApplicationDetails().getCreditAppResponse().getAgCreditApplicationNumber()).apply();
        } catch (Exception e) {

        }
    }


    @Override
    public final void saveOpenAppsList(OpenCreditAppsListResponse openAppsListResponse) {
        //Save Entire List
        String creditAppsListJson = new Gson().toJson(openAppsListResponse.getCreditAppResponses());
        // The list is written before the first entry is read and outside the try, so an empty or
        // null list throws to the caller, in the empty case after the list has already been
        // stored.
        securePreferences.edit().putString("com.garvolia.sharedpreferences.account.opencreditapps", creditAppsListJson).apply();

        //Save Last Credit Application
        CreditAppResponse creditAppResponse = openAppsListResponse.getCreditAppResponses().get(0).getCreditAppResponse();
        try {
            // Only failures while serializing or writing the first entry are ignored.
            String creditAppJson = new Gson().toJson(creditAppResponse);
            securePreferences.edit().putString("com.garvolia.sharedpreferences.account.lastopencreditapp", creditAppJson).apply();
            securePreferences.edit().putString("com.garvolia.sharedpreferences.account.lastopencreditappnumber", creditAppResponse.getAgCreditApplicationNumber()).apply();
        } catch (Exception e) {

        }
    }

    @Override
    public final CreditAppResponse getCreditApp() {
        String creditAppJson = securePreferences.getString("com.garvolia.sharedpreferences.account.lastopencreditapp", null);
        try {
            return new Gson().fromJson(creditAppJson, CreditAppResponse.class);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public final void saveCreditApp(CreditAppResponse creditAppResponse) {
        // A successful response clears the cached open credit applications
        if (null != creditAppResponse && (null == creditAppResponse.getErrorsList() || creditAppResponse.getErrorsList().size() <= 0) && !"FAILURE".equalsIgnoreCase(creditAppResponse.getOperationStatus())) {
            try {
                securePreferences.edit().remove("com.garvolia.sharedpreferences.account.lastopencreditapp").apply();
                securePreferences.edit().remove("com.garvolia.sharedpreferences.account.lastopencreditappnumber").apply();
                securePreferences.edit().remove("com.garvolia.sharedpreferences.account.opencreditapps").apply();
            } catch (Exception e) {

            }
        }
    }

    /**
     * The lint suppression covers the ANDROID_ID read at the end of populateDetails.
     */
    @SuppressLint("HardwareIds")
    private void populateDetails(CreditApplicationDetails creditApplicationDetails, CreditCheck creditCheck) {

        CreditApplication creditApplication = new CreditApplication();
        creditApplicationDetails.setCreditApplication(creditApplication);

        populateDealerDetails(creditApplication);
        populateVehicleDetails(creditApplication);

        Applicant applicant = buildApplicant(creditCheck, false);
        creditApplication.setApplicant(applicant);

        // The co-applicant is always built here, whatever the type; with no co-applicant user data
        // buildApplicant returns one holding only the relationship, so this is never null.
        Applicant coApplicant = buildApplicant(creditCheck, true);
        creditApplication.setCoApplicant(coApplicant);

        String ipAddress = sharedPreferences.getString("com.garvolia.sharedpreferences.account.ipaddress", "0.0.0.0");
        LenderSpecificDetails lenderSpecificDetails = new LenderSpecificDetails();
        lenderSpecificDetails.setUserIpAddress(ipAddress);
        creditApplication.setLenderSpecificDetails(lenderSpecificDetails);

        // Taken from the credit check, as in createOpenApp; SINGLE when the check has no type.
        creditApplicationDetails.getCreditApplication().setApplicationType(null != creditCheck && !TextUtils.isEmpty(creditCheck.getApplicationType()) ? creditCheck.getApplicationType() : "SINGLE");

        // Same residual lookup as createOpenApp; a null trim or finance details throws to the
        // caller, since nothing here catches it.
        if ("LEASE".equals(car.getFinanceType())) {
            SparseArray<SparseArray<Double>> mileageTermMap = null;
            VmsTrimDTO carTrim = this.car.getCarTrim();
            if (carTrim.getHasResidualValue()) {
                mileageTermMap = carTrim.getMileageTermMap();
                if (mileageTermMap == null || mileageTermMap.size() == 0) {
                    mileageTermMap = calculatorValues.getMileageTermDefaultMap();
                }
            } else {
                mileageTermMap = calculatorValues.getMileageTermDefaultMap();
            }

            if (mileageTermMap != null) {
                int userLeaseMileage = car.getCarFinanceDetails().getUserLeaseMileage();
                if (userLeaseMileage == 0) {
                    userLeaseMileage = car.getCarFinanceDetails().getLeaseMileage();
                }

                // A zero tenure means no user choice, so the default lease tenure is used for the
                // lookup.
                int userSelectedLeaseTenure = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
                if (userSelectedLeaseTenure == 0) {
                    userSelectedLeaseTenure = car.getCarFinanceDetails().getLeaseTenure();
                }

                try {
                    // A missing mileage row throws and gives 0; a missing term in a present row
                    // yields null.
                    Double residualValue = mileageTermMap.get(userLeaseMileage).get(userSelectedLeaseTenure);
                    creditApplicationDetails.getCreditApplication().setResidualValue(residualValue);
                } catch (Exception ex) {
                    creditApplicationDetails.getCreditApplication().setResidualValue(0d);
                }
                creditApplicationDetails.getCreditApplication().setMileage((long) userLeaseMileage);

            }
        }

        creditApplicationDetails.getCreditApplication().setApplicationVersion(getAppVersionName());

        try {
            creditApplicationDetails.getCreditApplication().setDeviceAdvertiserId(sharedPreferences.getString("KEY_GOOGLE_PLAY_SERVICES_ADID", ""));
        } catch (Exception ex) {

        }

        try {
            String uid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            creditApplicationDetails.getCreditApplication().setDeviceId(uid);
        } catch (Exception ex) {

        }

    }

    /**
     * Requires the car's trim and trade-in details to be non-null, since both are dereferenced
     * without checks.
     */
    private void populateVehicleDetails(CreditApplication creditApplication) {
        VehicleDetails vehicleDetails = new VehicleDetails();

        vehicleDetails.setMake(car.getCarMake());
        vehicleDetails.setModel(car.getCarModel());
        vehicleDetails.setTrim(car.getCarTrim().getTrimName());
        // The ids and year come from the trim, not the inventory item used by submitLeadForItem.
        vehicleDetails.setMakeId((long) car.getCarTrim().getMakeId());
        vehicleDetails.setModelId(car.getCarTrim().getModelId());
        vehicleDetails.setTrimId(car.getCarTrim().getTrimId());
        vehicleDetails.setYear(car.getCarTrim().getYear());
        vehicleDetails.setMsrp(car.getCarTrim().getMsrp());
        vehicleDetails.setNewOrUsed(NewOrUsedVehicle.NEW);

        vehicleDetails.setImageUrl(car.getCarTrim().getImageUrl());

        // VIN and stock number are set only when non-empty, so a car not from inventory sends
        // neither.
        if (!TextUtils.isEmpty(car.getInventoryVinNumber())) {
            vehicleDetails.setVin(car.getInventoryVinNumber());
        }

        if (!TextUtils.isEmpty(car.getInventoryStockNumber())) {
            vehicleDetails.setStockNumber(car.getInventoryStockNumber());
        }

        // Condition is compared by identity with the USED constant; any other value, including
        // null, is sent as NEW.
        if (car.getCondition() == Car.CONDITION.USED) {
            vehicleDetails.setNewOrUsed(NewOrUsedVehicle.USED);
            vehicleDetails.setOdometerReading(car.getCarFinanceDetails().getUserSelectedUsedVehicleMileage());
            // The cast to long drops any fractional part of the selected used price.
            vehicleDetails.setUsedVehiclePrice((long) car.getCarFinanceDetails().getUserSelectedUsedVehiclePrice());
        } else {
            vehicleDetails.setNewOrUsed(NewOrUsedVehicle.NEW);
        }

        creditApplication.setVehicleDetails(vehicleDetails);

        // Financing is always attached, empty when the finance type is none of LEASE, LOAN or
        // USED.
        FinancingDetails financingDetails = buildFinancingDetails();
        creditApplication.setFinancingDetails(financingDetails);

        // Trade-in data is sent only when the car's flag says it is in use.
        if (car.getTradeInDetails().isUsingTradeInDetails()) {
            TradeInDetails tradeInDetails = buildTradeInDetails();
            creditApplication.setTradeInDetails(tradeInDetails);
        }
    }

    /**
     * Returns the installed versionName of this context's package, or an empty string when any
     * exception occurs.
     */
    final String getAppVersionName() {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            Context context = this.context;
            Method getPackageNameMethod = null;
            String packageName = "";
            // The package name is looked up reflectively; a failing target exception is rethrown
            try {
                // Context.getPackageName is called through reflection on the stored context.
                getPackageNameMethod = Class.forName("android.content.Context").getMethod("getPackageName");
                packageName = (String) getPackageNameMethod.invoke(context);
            } catch (Throwable cause) {
                // An exception raised inside the invoked method arrives wrapped, and its cause is
                // rethrown; an Error escapes this method, while an Exception reaches the outer
                // catch and yields "".
                Throwable targetException = cause.getCause();
                if (targetException instanceof Error) {
                    throw (Error) targetException;
                }
                throw (Exception) targetException;
            }
            // Flags 0 request the basic package info, which is enough for versionName.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * Branches on the exact finance type string; an unmatched or null type returns an empty
     * FinancingDetails with no rates, since populateRates is not called.
     */
    private FinancingDetails buildFinancingDetails() {
        FinancingDetails financingDetails = new FinancingDetails();

        //LEASE SPECIFIC
        if ("LEASE".equals(this.car.getFinanceType())) {

            try {
                // A failure inside ValuesUtil sends a down payment of 0 rather than failing the
                // payload.
                financingDetails.setDownPayment(ValuesUtil.leaseDownPaymentAmount(this.car));
            } catch (Exception e) {
                financingDetails.setDownPayment(0d);
            }

            financingDetails.setFinanceType("LEASE");
            financingDetails.setMsrpAmount(car.getCarTrim().getMsrp());
            // The user's term wins unless it is 0; for example user 0 and default 36 give 36.
            financingDetails.setTerms(car.getCarFinanceDetails().getUserSelectedLeaseTenure() == 0 ? car.getCarFinanceDetails().getLeaseTenure() : car.getCarFinanceDetails().getUserSelectedLeaseTenure());
            financingDetails.setTradeInValue(car.getCarFinanceDetails().getLeaseTradeInValue());
            financingDetails.setLeaseRebate(car.getCarFinanceDetails().getLeaseRebate());
            // The rebate of the other finance type is set to null explicitly so only one rebate is
            // sent.
            financingDetails.setLoanRebate(null);
            populateRates("LEASE", financingDetails);
        } else if ("LOAN".equals(this.car.getFinanceType())) {

            try {
                financingDetails.setDownPayment(ValuesUtil.loanDownPaymentAmount(this.car));
            } catch (Exception e) {
                financingDetails.setDownPayment(0d);
            }

            financingDetails.setFinanceType("LOAN");
            financingDetails.setMsrpAmount(car.getCarTrim().getMsrp());
            // Same rule as the lease term: user 0 and default 60 give 60.
            financingDetails.setTerms(car.getCarFinanceDetails().getUserSelectedLoanTenure() == 0 ? car.getCarFinanceDetails().getLoanTenure() : car.getCarFinanceDetails().getUserSelectedLoanTenure());
            financingDetails.setTradeInValue(car.getCarFinanceDetails().getLoanTradeInValue());
            financingDetails.setLoanRebate(car.getCarFinanceDetails().getLoanRebate());
            financingDetails.setLeaseRebate(null);
            populateRates("LOAN", financingDetails);
        } else if ("USED".equals(this.car.getFinanceType())) {
            try {
                financingDetails.setDownPayment(ValuesUtil.usedCashDownPaymentAmount(this.car));
            } catch (Exception e) {
                financingDetails.setDownPayment(0d);
            }
            // USED sends no MSRP or loan amount, and the term is taken as selected with no zero
            // fallback.
            financingDetails.setMsrpAmount(null);
            // Used cars are submitted as a loan
            financingDetails.setFinanceType("LOAN");
            financingDetails.setLoanAmount(null);
            financingDetails.setTerms(car.getCarFinanceDetails().getUserSelectedUsedTerm());
            // The used trade-in is boxed into a Double before being sent.
            financingDetails.setTradeInValue(Double.valueOf(car.getCarFinanceDetails().getUsedTradeIn()));
            financingDetails.setLeaseRebate(null);
            financingDetails.setLoanRebate(null);
            // USED is passed so populateRates picks the loan rate for it.
            populateRates("USED", financingDetails);
        }

        return financingDetails;
    }

    /**
     * Sets the tax rate and APR on the financing details; both start at 0.0 and keep it if their
     * lookup throws.
     */
    private void populateRates(String financeType, FinancingDetails financingDetails) {

        Double taxRate = 0.0d;
        Double apr = 0.0d;

        try {
            // A tax rate on the car's finance details takes priority over the calculator's
            // default.
            if (null != car.getCarFinanceDetails().getTaxRate()) {
                taxRate = car.getCarFinanceDetails().getTaxRate();
            } else {
                taxRate = paymentCalculator.getTaxRateAsValue();
            }

            // Only LEASE uses the lease rate; LOAN, USED and any other value get the loan rate.
            switch (financeType) {
                case "LEASE":
                    apr = paymentCalculator.getLeaseInterestRateAsValue();
                    break;
                case "LOAN":
                    apr = paymentCalculator.getLoanInterestRateAsValue();
                    break;
                case "USED":
                    apr = paymentCalculator.getLoanInterestRateAsValue();
                    break;
                default:
                    apr = paymentCalculator.getLoanInterestRateAsValue();
                    break;
            }

        } catch (Exception e) {

        }
        try {
            // Rounds the tax rate to three decimals, for example 7.12345 to 7.123; where the
            // default locale formats with a comma, parsing fails and the unrounded rate is kept.
            DecimalFormat taxRateFormat = new DecimalFormat("#.000");
            taxRate = Double.valueOf(taxRateFormat.format(taxRate));
        } catch (Exception e) {

        }

        // The APR is sent as looked up, without rounding.
        financingDetails.setApr(apr);
        financingDetails.setTaxRate(taxRate);
    }

    /**
     * Copies the car's trade-in data field by field; it is only called when the trade-in flag is
     * set.
     */
    private TradeInDetails buildTradeInDetails() {
        TradeInDetails tradeInDetails = new TradeInDetails();
        tradeInDetails.setMakeId(car.getTradeInDetails().getMakeId());
        tradeInDetails.setModelId(car.getTradeInDetails().getModelId());
        tradeInDetails.setYear(car.getTradeInDetails().getYear());
        tradeInDetails.setTrimId(car.getTradeInDetails().getTrimId());
        tradeInDetails.setMakeName(car.getTradeInDetails().getMakeName());
        tradeInDetails.setModelName(car.getTradeInDetails().getModelName());
        tradeInDetails.setTrimName(car.getTradeInDetails().getTrimName());
        // The mileage must be non-null; the long value is narrowed to int for the odometer
        // reading.
        tradeInDetails.setOdometerReading((int) car.getTradeInDetails().getMileage().longValue());
        tradeInDetails.setCondition(car.getTradeInDetails().getConditionTranslated());
        // The payoff amount is widened to double.
        tradeInDetails.setPayoffAmount((double) car.getTradeInDetails().getPayoffAmt());
        return tradeInDetails;
    }

    /**
     * Builds either applicant from the matching half of the credit check, filling fields in stages
     * and returning early when a stage's source data is null.
     */
    private Applicant buildApplicant(CreditCheck creditCheck, boolean isCoApplicant) {
        Applicant applicant = new Applicant();

        // Without a credit check the applicant carries only the stored user email, or an empty
        // string.
        if (creditCheck == null) {
            applicant.setEmail(sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", ""));
            return applicant;
        }

        UserInformation userInformation = isCoApplicant ? creditCheck.getCoApplicantUserInformation() : creditCheck.getUserInformation();
        // The relationship is set before the user information check, so a co-applicant with no
        // user data still carries it.
        if (isCoApplicant) {
            applicant.setRelationship(creditCheck.getCoApplicantRelationship());
        }

        // Without user information nothing else is set, including the SSN.
        if (userInformation == null) return applicant;

        applicant.setFirstName(userInformation.getFirstName());
        applicant.setLastName(userInformation.getLastName());
        applicant.setBirthDate(userInformation.getDateOfBirth());

        if (!TextUtils.isEmpty(userInformation.getEmail())) {
            userInformation.setEmail(userInformation.getEmail());
            applicant.setEmail(userInformation.getEmail());
        } else if (!isCoApplicant) {
            userInformation.setEmail(sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", ""));
            applicant.setEmail(sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", ""));
        }

        applicant.setCellPhoneNumber(userInformation.getCellPhone());

        // An empty home phone leaves the field unset, while the cell phone is copied as is.
        if (!TextUtils.isEmpty(userInformation.getHomePhone())) {
            applicant.setHomePhoneNumber(userInformation.getHomePhone());
        }


        ResidenceInformation residenceInformation = isCoApplicant ? creditCheck.getCoApplicantResidenceInfo() : creditCheck.getResidenceInfo();
        // A missing current residence returns here, so previous addresses, employment, other
        // income and the SSN are all skipped.
        if (residenceInformation == null) return applicant;

        HomeAddress currentHomeAddress = buildHomeAddress(residenceInformation, false);
        applicant.setCurrentHomeAddress(currentHomeAddress);
        // Payment and the mapped rent or own status come from the current residence.
        applicant.setRentOrMortgageAmount(residenceInformation.getPayment());
        applicant.setRentOrOwnHouseType(residenceInformation.getStatusMapped());

        // The previous address is added only when one exists, with its move-out date.
        ResidenceInformation previousResidenceInformation = isCoApplicant ? creditCheck.getCoApplicantPreviousResidenceInfo() : creditCheck.getPreviousResidenceInfo();
        if (previousResidenceInformation != null) {
            HomeAddress previousHomeAddress = buildHomeAddress(previousResidenceInformation, true);
            applicant.setPreviousHomeAddress(previousHomeAddress);
        }

        // Previous employment, when present, is built with its end date.
        EmploymentInformation previousEmploymentInformation = isCoApplicant ? creditCheck.getCoApplicantPreviousEmploymentInfo() : creditCheck.getPreviousEmploymentInfo();
        if (previousEmploymentInformation != null) {
            EmployerInformation previousEmployerInformation = buildEmployerInformation(previousEmploymentInformation, true);
            applicant.setPreviousEmployerInformation(previousEmployerInformation);
        }


        EmploymentInformation employmentInformation = isCoApplicant ? creditCheck.getCoApplicantEmploymentInfo() : creditCheck.getEmploymentInfo();
        // Missing current employment skips job title, monthly income and the current employer;
        // other income and SSN are still set.
        if (employmentInformation != null) {

        if (!TextUtils.isEmpty(employmentInformation.getJobTitle())) {
            applicant.setJobTitle(employmentInformation.getJobTitle());
        }

        UserIncomeDetails userIncomeDetails = employmentInformation.getIncomeDetails();
        if (userIncomeDetails != null) {
            // A frequency of 0 means the monthly figure is used; any other value divides the
            // annual figure by 12, for example 60000 gives 5000.0.
            if (userIncomeDetails.getIncomeFrequency() == 0) {
                applicant.setMonthlyIncome((double) userIncomeDetails.getIncomeMonthly());
            } else {
                applicant.setMonthlyIncome(userIncomeDetails.getIncomeAnnual() / 12.0);
            }
        } else {
            // A current job without income details is sent with a monthly income of 0.0.
            applicant.setMonthlyIncome(0.0);
        }

        // The current employer is built without an end date.
        EmployerInformation employerInformation = buildEmployerInformation(employmentInformation, false);
        applicant.setCurrentEmployerInformation(employerInformation);
        }


        // Other income becomes a one-item list with its type and a monthly amount derived the same
        // way as salary.
        UserIncomeDetails otherIncomeDetails = isCoApplicant ? creditCheck.getCoApplicantOtherIncomeDetails() : creditCheck.getOtherIncomeDetails();
        if (otherIncomeDetails != null) {
            String industryType = otherIncomeDetails.getIncomeType();
            Double monthlyIncome;
            if (otherIncomeDetails.getIncomeFrequency() == 0) {
                monthlyIncome = (double) otherIncomeDetails.getIncomeMonthly();
            } else {
                monthlyIncome = otherIncomeDetails.getIncomeAnnual() / 12.0;
            }
            try {
                // Rounds to two decimals, for example 50000 a year gives 4166.666… and then
                // 4166.67; where the default locale formats with a comma the parse fails and the
                // unrounded value is kept.
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                monthlyIncome = Double.valueOf(decimalFormat.format(monthlyIncome));
            } catch (Exception e) {

            }


            List<OtherIncome> otherIncomes = new ArrayList<>();
            OtherIncome otherIncome = new OtherIncome(industryType, monthlyIncome);

            otherIncomes.add(otherIncome);
            applicant.setOtherIncome(otherIncomes);
        }

        // Reached only when user information and a current residence are both present.
        applicant.setSsn(userInformation.getSsnNo());

        return applicant;
    }

    /**
     * Needs a non-null EmploymentInformation; status and a monthly income are always set, with
     * income 0 when no income details exist.
     */
    private static EmployerInformation buildEmployerInformation(EmploymentInformation employmentInformation, boolean isPreviousEmployer) {
        EmployerInformation employerInformation = new EmployerInformation();
        employerInformation.setEmploymentStatus(employmentInformation.getEmploymentStatus());

        UserIncomeDetails userIncomeDetails = employmentInformation.getIncomeDetails();
        if (userIncomeDetails != null) {
            // Same rule as for the applicant: frequency 0 uses the monthly amount, anything else
            // annual divided by 12.
            if (userIncomeDetails.getIncomeFrequency() == 0) {
                employerInformation.setMonthlyIncome((double) userIncomeDetails.getIncomeMonthly());
            } else {
                employerInformation.setMonthlyIncome(userIncomeDetails.getIncomeAnnual() / 12.0);
            }
        } else {
            employerInformation.setMonthlyIncome(0d);
        }

        // Empty employer name, phone and start date leave their fields unset.
        if (!TextUtils.isEmpty(employmentInformation.getEmployerName())) {
            employerInformation.setEmployerName(employmentInformation.getEmployerName());
        }

        if (!TextUtils.isEmpty(employmentInformation.getJobTitle())) {
            employerInformation.setOccupation(employmentInformation.getJobTitle());
        } else {
            employerInformation.setOccupation("");
        }

        if (!TextUtils.isEmpty(employmentInformation.getEmployerPhone())) {
            employerInformation.setEmployerPhoneNumber(employmentInformation.getEmployerPhone());
        }

        if (!TextUtils.isEmpty(employmentInformation.getStartDate())) {
            employerInformation.setEmploymentStartDate(employmentInformation.getStartDate());
        }

        // The end date is copied only for a previous employer, and only when non-empty.
        if (isPreviousEmployer) {
            if (!TextUtils.isEmpty(employmentInformation.getEndDate())) {
                employerInformation.setEmploymentEndDate(employmentInformation.getEndDate());
            }
        }
        return employerInformation;
    }

    /**
     * Copies every address field as is, including an empty second line; the move-out date is added
     * only for a previous address.
     */
    private static HomeAddress buildHomeAddress(ResidenceInformation residenceInformation, boolean isPreviousAddress) {
        HomeAddress homeAddress = new HomeAddress();
        homeAddress.setAddress1(residenceInformation.getAddressLine1());
        homeAddress.setAddress2(residenceInformation.getAddressLine2());
        homeAddress.setCity(residenceInformation.getCity());
        homeAddress.setState(residenceInformation.getState());
        homeAddress.setZipcode(residenceInformation.getZip());
        homeAddress.setMoveInDate(residenceInformation.getMoveInDate());

        if (isPreviousAddress) homeAddress.setMoveOutDate(residenceInformation.getMoveOutDate());

        return homeAddress;
    }

    @Override
    public final IndividualPIIResponse getIndividualPii(String agCreditApplicationNumber) {
        CreditCheckService creditCheckService = RestClient.createService(CreditCheckService.class, false);
        try {
            Response<IndividualPIIResponse> response = creditCheckService.getApplicantPIIData(sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), agCreditApplicationNumber).execute();
            if (null != response) {
                return response.body();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Override
    public final NextStepsCtaResponse requestNextSteps(NextStepsCtaRequest nextStepsCtaRequest) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(RestClientConstants.getFallbackUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient);

        DecisionsService decisionsService = builder.build().create(DecisionsService.class);

        try {
            // Blocking call that returns the first item of the list; an empty list returns null,
            // and a null body throws on size() and also returns null.
            Response<List<NextStepsCtaResponse>> responseBody = decisionsService.nextStepsCTA(nextStepsCtaRequest).execute();
            if (null != responseBody && responseBody.body().size() > 0) {
                return responseBody.body().get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
