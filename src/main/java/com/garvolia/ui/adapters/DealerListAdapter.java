/*
 * Lists dealers with name, address and, when a device location is known, the straight-line
 * distance to each in miles. setLocationEnabled reads the last known fix once, both from the
 * constructor and on any later call. Each bind reuses the stored coordinates. Each position is
 * given its own view type, so the click listener made in onCreateViewHolder captures the position
 * as viewType and reports that dealer to the fragment.
 */
package com.garvolia.ui.adapters;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.fragments.DealerListFragment;
import com.domain.model.dealers.Dealer;

import java.util.ArrayList;
import java.util.Locale;

public class DealerListAdapter extends RecyclerView.Adapter {

    private FragmentActivity activity;
    /**
     * Stays 0,0 when no location is available, and distances are then not shown.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * True only when the caller asked for distances and a location fix was actually found.
     */
    private boolean hasLocation;
    /**
     * Elements are cast to Dealer wherever they are read.
     */
    ArrayList dealers;
    DealerListFragment fragment;

    public DealerListAdapter(FragmentActivity activity, ArrayList dealers, DealerListFragment fragment, boolean hasLocation) {
        this.activity = activity;
        this.dealers = dealers;
        this.fragment = fragment;
        // Runs after activity is assigned, since it asks the activity for the location service.
        setLocationEnabled(hasLocation);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_recycler_view_dealer_list_frag, parent, false);
        // The view type equals the item position (see getItemViewType)
        return new ViewHolder(v, new ViewHolder.DealerListListener() {
            @Override
            public void onDealerSelected() {
                try {
                    // Uses viewType as the list index, which holds because getItemViewType returns
                    // the position. Any failure is logged and the click is dropped.
                    fragment.onDealerSelected((Dealer) dealers.get(viewType));
                } catch(Exception e) {
                    Log.e("CustomAdapter", "Exception");
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // get element from your dataset at this position and replace the contents of the view
        // with that element
        ViewHolder viewHolder = (ViewHolder) holder;
        // An empty list binds nothing.
        if (dealers != null && dealers.size() > 0) {
            viewHolder.nameView.setText(((Dealer)dealers.get(position)).getDealerName());
            viewHolder.address1View.setText(((Dealer)dealers.get(position)).getDealerAddress().getAddress1());
            // The city carries a trailing comma and space while state and zip go in their own
            // view, e.g. "Austin, " and "TX 78701".
            viewHolder.cityStateZipView.setText(String.format("%s, ", ((Dealer)dealers.get(position)).getDealerAddress().getCity()));
            viewHolder.stateZipView.setText(((Dealer)dealers.get(position)).getDealerAddress().getStateName() + " " + ((Dealer)dealers.get(position)).getDealerAddress().getZipCode());
            if(hasLocation) {
                viewHolder.distanceView.setVisibility(View.VISIBLE);
                // Longitude comes first here, matching formatDistance's parameter order.
                String distance = formatDistance(((Dealer)dealers.get(position)).getLongitude(), ((Dealer)dealers.get(position)).getLatitude());
                viewHolder.distanceView.setText(distance);
            } else {
                // GONE rather than INVISIBLE, so the row takes no space for a missing distance.
                viewHolder.distanceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * GPS is tried first and the network provider second. A missing location permission, or no
     * known location, turns off the distance display.
     */
    public void setLocationEnabled(boolean hasLocation) {
        this.hasLocation = hasLocation;
        if (this.hasLocation) {
            try {
                LocationManager locManager= (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                Location location = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                if (location != null) {
                    this.longitude = location.getLongitude();
                    this.latitude = location.getLatitude();
                } else {
                    // Distances are turned off even though the caller asked for them, because
                    // neither provider had a fix.
                    this.hasLocation = false;
                }
            } catch (SecurityException e) {
                this.hasLocation = false;
            }
        }
    }



    /**
     * Location.distanceTo gives metres, and dividing by 1609.34 metres per mile converts them. For
     * example, 3218.68 m becomes 2.0 and is shown as "2.00 mi", with the default locale's decimal
     * separator. Any exception yields an empty string.
     */
    private String formatDistance(double dealerLong, double dealerLat) {
        try {
           // The provider name is left empty; only the coordinates matter for distanceTo.
           Location userLocation = new Location("");
            userLocation.setLatitude(latitude);
            userLocation.setLongitude(longitude);

            Location dealerLocation = new Location("");
            dealerLocation.setLatitude(dealerLat);
            dealerLocation.setLongitude(dealerLong);

            double distance = userLocation.distanceTo(dealerLocation)/1609.34;

            return String.format(Locale.getDefault(), "%.2f", distance)+ " mi";
        } catch(Exception e) {
            return "";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps holders from being reused at other positions. The
        // listener depends on this because it fixed its dealer index at creation.
        return position;
    }

    @Override
    public int getItemCount() {
        return dealers.size();
    }

    /**
     * Finds the five text views once and sends clicks anywhere on the row to the listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView nameView;
        final TextView distanceView;
        final TextView address1View;
        final TextView cityStateZipView;
        final TextView stateZipView;
        private DealerListListener listener;

        public ViewHolder(View view, DealerListListener listener) {

            super(view);
            this.listener = listener;
            nameView = (TextView) view.findViewById(R.id.dealer_name);
            distanceView = (TextView) view.findViewById(R.id.dealer_distance);
            address1View = (TextView) view.findViewById(R.id.dealer_address1);
            cityStateZipView = (TextView) view.findViewById(R.id.dealer_city_state_and_zip);
            stateZipView = (TextView) view.findViewById(R.id.dealer_state_zip);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            this.listener.onDealerSelected();
        }

        /**
         * Takes no arguments because each listener already knows its dealer index.
         */
        public interface DealerListListener {
            void onDealerSelected();
        }
    }
}
