/*
 * Requests a lender match, or the status of one by id, and relays the results to the view. Both
 * request methods build an interactor with this presenter as its callback, so results come back
 * through the on-methods below. When a status arrives and the saved choose-car step is neither 2
 * nor 3, the vehicle, dealer and step values from the response are written into the shared Car and
 * shared preferences before the view is told. cancelLenderMatch drops the view, after which each
 * callback skips the view but the preference writes still happen.
 */
package com.garvolia.presenters.impl.creditapplication;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.creditapplication.LenderMatchPresenter;
import com.data.DataConstants;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.creditapplication.LenderMatchInteractor;
import com.domain.interactors.creditapplication.LenderMatchStatusInteractor;
import com.domain.interactors.impl.creditapplication.LenderMatchInteractorImpl;
import com.domain.interactors.impl.creditapplication.LenderMatchStatusInteractorImpl;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.model.creditapplication.Vehicle;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.google.gson.Gson;

public class LenderMatchPresenterImpl extends AbstractPresenter implements LenderMatchPresenter,
        LenderMatchInteractor.Callback,
        LenderMatchStatusInteractor.Callback {

    private LenderMatchRepository repository;
    private LenderMatchPresenter.View view;
    /**
     * Store for the step markers, dealer name and serialized selected car written in
     * onLenderMatchStatusLoaded.
     */
    private SharedPreferences preferences;
    /**
     * Changed in place by onLenderMatchStatusLoaded, so the caller's Car object sees the new make,
     * model, trim and finance type.
     */
    private Car car;

    public LenderMatchPresenterImpl(Executor executor, MainThread mainThread, View view, LenderMatchRepository repository, SharedPreferences preferences, Car car) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
        this.preferences = preferences;
        this.car = car;
    }

    @Override
    public void requestLenderMatch() {
        LenderMatchInteractorImpl interactor = new LenderMatchInteractorImpl(executor, mainThread, repository, this);
        interactor.execute();
    }

    @Override
    public void requestLenderMatchById(String id) {
        LenderMatchStatusInteractorImpl statusInteractor = new LenderMatchStatusInteractorImpl(executor, mainThread, repository, this, id);
        statusInteractor.execute();
    }

    @Override
    public void onLenderMatchFound(CreditAppResponse creditAppResponse) {
        // The null check covers callbacks that arrive after cancelLenderMatch.
        if (null != view) view.showCreditAppResponse(creditAppResponse);
    }

    @Override
    public void onLenderMatchNotFound() {
        if (null != view) view.showLenderMatchNotFound();
    }

    @Override
    public void onLenderMatchStatusLoaded(LenderMatchStatusResponse lenderMatchStatusResponse) {
        // A missing key reads as 0, which is neither 2 nor 3, so the update runs.
        int step = preferences.getInt("com.garvolia.main.step.choosecar", 0);
        // For example, step 0 or 1 runs the block and sets the step to 3, while step 2 or 3 skips
        // every write and only shows the status. After one run the step is 3, so later status
        // loads skip the block.
        if (2 != step && 3 != step) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean(DataConstants.APP_SUBMITTED, true);
            edit.putInt("com.garvolia.main.step.choosecar", 3);
            Vehicle vehicle = lenderMatchStatusResponse.getVehicle();
            // The image is copied only for NEW vehicles; USED or an empty value leaves the car's
            // current image.
            if (!TextUtils.isEmpty(vehicle.getUsedOrNew()) && "NEW".equalsIgnoreCase(vehicle.getUsedOrNew())) car.setDisplayImage(vehicle.getImageUrl());
            car.setCarMake(vehicle.getMake());
            car.setCarModel(vehicle.getModel());
            VmsTrimDTO vmsTrimDTO = car.getCarTrim();
            // With no existing trim a new one is created and its name is set even when null, while
            // an existing trim keeps its values wherever the response has null.
            if (null == vmsTrimDTO) {
                car.setCarTrim(new VmsTrimDTO());
                car.getCarTrim().setTrimName(vehicle.getTrim());
                if (null != vehicle.getMsrp()) car.getCarTrim().setMsrp(vehicle.getMsrp());
            } else {
                if (null != vehicle.getTrim()) vmsTrimDTO.setTrimName(vehicle.getTrim());
                if (null != vehicle.getMsrp()) vmsTrimDTO.setMsrp(vehicle.getMsrp());
            }
            // An empty used-or-new value leaves the finance type unchanged; USED in any letter
            // case gives "USED", and anything else takes the response's finance type.
            if (!TextUtils.isEmpty(vehicle.getUsedOrNew())) {
                if (vehicle.getUsedOrNew().equalsIgnoreCase("USED")) car.setFinanceType("USED");
                else car.setFinanceType(lenderMatchStatusResponse.getFinanceType());
            }
            // The car is serialized after all the field updates above, so the JSON carries them.
            edit.putString("com.garvolia.selectedCar", new Gson().toJson(car));
            edit.putInt("com.garvolia.main.step.finddealership", 3);
            edit.putString("com.garvolia.sharedpreferences.account.dealername", lenderMatchStatusResponse.getDealer().getDealerName());
            edit.putInt("com.garvolia.main.step.applyforfinancing", 3);
            edit.putBoolean("com.garvolia.appsubmitted", true);
            edit.putInt("com.garvolia.main.step.chooselender", 1);
            // Stored as a string of epoch milliseconds.
            edit.putString("com.garvolia.creditappupdatedate", "" + System.currentTimeMillis());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background; the car is then saved again through its own method.
            edit.apply();
            car.saveSelectedCar(preferences);
        }
        if (null != view) view.showLenderMatchStatus(lenderMatchStatusResponse);
    }

    @Override
    public void onLenderMatchStatusError() {
        if (null != view) view.showLenderMatchStatusError();
    }

    @Override
    public void cancelLenderMatch() {
        // Callbacks still run after this; each checks view for null, and a status load still
        // updates the preferences.
        view = null;
    }
}
