/*
 * Receives a dealer icon bitmap from Glide, loaded at the width and height given to the
 * constructor, and adds a marker for that dealer at the stored position on the fragment's map. The
 * new marker's id is recorded in the fragment's dealersByMarkerId, so clicks and info windows can
 * find the dealer.
 */
package com.garvolia.ui.fragments;

import android.graphics.Bitmap;

import com.garvolia.R;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.domain.model.dealers.Dealer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class DealerMarkerTarget extends SimpleTarget {

    private LatLng position;
    private Dealer dealer;
    private DealerMapFragment fragment;

    DealerMarkerTarget(DealerMapFragment fragment, int width, int height, LatLng latLng, Dealer dealer) {
        // Glide loads the bitmap at these pixel dimensions; DealerMapFragment passes its 32 dp
        // size for both.
        super(width,height);
        this.fragment = fragment;
        this.position = latLng;
        this.dealer = dealer;
    }

    @Override
    public final void onResourceReady(Object bitmap, GlideAnimation animation) {
        BitmapDescriptor iconDescriptor;

        // If no descriptor can be built from the delivered bitmap, the map_icon drawable is used
        // instead.
        try {
            iconDescriptor = BitmapDescriptorFactory.fromBitmap((Bitmap) bitmap);
        } catch (Exception e) {
            iconDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_icon);
        }

        MarkerOptions options;
        options = new MarkerOptions();
        LatLng markerPosition = this.position;
        if (markerPosition == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        else {
            options.position(markerPosition);
            options.title(this.dealer.getDealerName());
            options.icon(iconDescriptor);
            // The marker goes on whatever map the fragment holds when the load completes.
            fragment.dealersByMarkerId.put(fragment.map.addMarker(options).getId(), dealer);
        }
    }
}
