// Stand-in for Google Play services' com.google.android.gms.maps.SupportMapFragment (play-services-maps, support-
// library line): a support-library Fragment whose view is an empty map surface and which hands its GoogleMap
// stand-in to getMapAsync callbacks on the main looper once its view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<OnMapReadyCallback>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is an empty FrameLayout that draws no map, unlike the library's fragment, whose
        // view shows the map.
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        if (map == null) {
            map = new GoogleMap(mapView);
        } else {
            map.setView(mapView);
        }
        deliverPending();
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        Preconditions.checkState(Looper.myLooper() == Looper.getMainLooper(),
                "getMapAsync must be called on the main thread.");
        pendingCallbacks.add(callback);
        if (map != null) {
            deliverPending();
        }
    }

    private void deliverPending() {
        final GoogleMap readyMap = map;
        for (final OnMapReadyCallback callback : pendingCallbacks) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapReady(readyMap);
                }
            });
        }
        pendingCallbacks.clear();
    }
}
