/*
 * Dealer-map contract: receive dealers, a location and camera moves, report a dealer info action
 * as a string, and read back the dealer list and camera position.
 */
package com.garvolia.ui.listeners;

import android.location.Location;

import com.domain.model.dealers.Dealer;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

public interface OnDealersReceivedListener {

    public void onDealersReceived(List<Dealer> dealers);
    public ArrayList getDealers();
    public void onLocationReceived(Location location);
    public void onDealerInfoSelected(Dealer dealer, String action);
    public void onCameraPositionChanged(CameraPosition cameraPosition);
    public CameraPosition getCameraPosition();

}
