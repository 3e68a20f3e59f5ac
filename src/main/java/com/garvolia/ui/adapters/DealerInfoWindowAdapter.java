/*
 * Supplies the contents of Google Maps marker info windows, titled with the dealer found for the
 * marker in the given map. One view is inflated in the constructor and reused for every marker, so
 * each call overwrites its title. Returning null from getInfoWindow keeps the map's default window
 * frame around these contents.
 */
package com.garvolia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvolia.R;
import com.domain.model.dealers.Dealer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

public class DealerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private HashMap dealersByMarker;
    private View contentsView;

    public DealerInfoWindowAdapter(LayoutInflater layoutInflater, HashMap dealersByMarker) {
        contentsView = layoutInflater.inflate(R.layout.dealer_custom_info_contents, null);
        this.dealersByMarker = dealersByMarker;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Set view with data
        View v = contentsView;
        // The map must be keyed by marker id string and hold a Dealer for every marker that can
        // show a window.
        Dealer dealer = (Dealer)dealersByMarker.get(marker.getId());
        String dealerName = dealer.getDealerName();
        TextView tv = (TextView) v.findViewById(R.id.dealer_info_window_title);
        // A dealer without a name gets the placeholder "Dealer Name".
        if (dealerName != null) {
            tv.setText(dealerName);
        }
        else {
            tv.setText("Dealer Name");
        }

        return contentsView;
    }
}
