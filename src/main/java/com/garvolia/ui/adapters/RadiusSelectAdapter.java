/*
 * Lists search radius options as rows, highlights the one equal to the activity's current value
 * with a grey background and a checkmark, and reports a tapped radius to the InventoryActivity.
 * The options list and the activity are shared by every holder, since onCreateViewHolder passes
 * them into each ViewHolder constructor. Options are unboxed to int when bound, so the list must
 * hold Integers.
 */
package com.garvolia.ui.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.listeners.InventoryActivityListener;

import java.util.ArrayList;
import java.util.List;

public class RadiusSelectAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference and public, so changes made elsewhere show up on the next bind.
     */
    public ArrayList radiusOptions;
    public InventoryActivity inventoryActivity;
    public Activity context;

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.container) RelativeLayout background;
        @BindView(R.id.radius_tv) TextView radiusTV;
        @BindView(R.id.selected_item) ImageView checkmark;


        public ViewHolder(View v, InventoryActivity activity, ArrayList list){
            super(v);
            // The raw list is viewed as List<Integer>; a non-Integer element would fail only when
            // read on a tap.
            final List<Integer> options = list;
            // The activity is used only through InventoryActivityListener, which InventoryActivity
            // implements.
            final InventoryActivityListener listener = activity;
            ButterKnife.bind(this,v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the tapped radius, then refreshes and clears filters in that order;
                    // all three go to the same activity. A row with no position is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onInventoryPageChanged(options.get(getAdapterPosition()));
                    listener.onInventoryRefresh();
                   listener.onInventoryFilterCleared();
                }
            });
        }
    }
    public RadiusSelectAdapter(Activity context,InventoryActivity inventoryActivity,ArrayList radiusOptions){
        this.context = context;
        this.inventoryActivity = inventoryActivity;
        this.radiusOptions = radiusOptions;
        // No RecyclerView can be observing the adapter inside its own constructor, so this
        // notifies nobody.
        notifyDataSetChanged();
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.row_radius,parent,false);
        RadiusSelectAdapter.ViewHolder viewHolder = new ViewHolder(v, inventoryActivity,radiusOptions);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadiusSelectAdapter.ViewHolder viewHolder = (ViewHolder)holder;
        // The activity's getInventoryCount value is treated as the selected radius and compared
        // with each option below.
        int currentRadius = inventoryActivity.getInventoryCount();
        // The infiniteRadius option is shown as "100+ miles" instead of its numeric value.
        if ((int)radiusOptions.get(position) == InventoryActivity.infiniteRadius){
            viewHolder.radiusTV.setText("100+ miles");
        }
        else{
            // %d with an Integer option, e.g. 25 gives "25 miles"; String.format uses the default
            // locale.
            viewHolder.radiusTV.setText(String.format("%d miles",radiusOptions.get(position)));
        }

        // Only an exact match is highlighted. Both branches set the colour and the checkmark
        // because recycled holders would otherwise keep an earlier row's state.
        if (currentRadius == (int)radiusOptions.get(position)){
            viewHolder.background.setBackgroundColor(ContextCompat.getColor(context,R.color.confirm_background_grey));
            viewHolder.checkmark.setVisibility(View.VISIBLE);

        }
        else{
            viewHolder.background.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
            viewHolder.checkmark.setVisibility(View.GONE);
        }

    }

    @Override
    public final int getItemCount() {
        // A null options list yields zero rows.
        return radiusOptions == null ? 0 : radiusOptions.size();
    }
}
