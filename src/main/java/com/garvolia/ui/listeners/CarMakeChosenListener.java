/*
 * Callbacks for a car make chosen with its presenter or by name, for the choice being cleared, and
 * for a list of CarMake models arriving with a make name.
 */
package com.garvolia.ui.listeners;

import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.domain.model.selectcar.CarMake;

import java.util.ArrayList;

public interface CarMakeChosenListener {
    public void onCarMakeChosen(CarMake carMake, ChooseCarMakePresenterImpl presenter);
    public void onCarMakeChosenByName(CarMake carMake, String makeName);
    public void onCarMakeCleared();
    public void onModelsReceived(ArrayList<CarMake> vmsSubTypeDTOList, String vehicleMakeName);
}
