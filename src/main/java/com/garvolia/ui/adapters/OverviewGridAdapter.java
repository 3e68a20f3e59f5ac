/*
 * Shows vehicle-detail overview entries as a grid of icon cells, each with the entry's first value
 * as its caption. onBindViewHolder builds each icon's URL from a base URL, a size segment chosen
 * from the screen dimensions and the entry's image path, then hands it to GlideUtil with a car
 * icon placeholder.
 */
package com.garvolia.ui.adapters;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.common.CommonBuildConstants;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.util.DeviceUtility;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.common.Dimensions;
import com.domain.model.inventory.InventoryVinDetail;

import java.util.ArrayList;

/**
 * Adapter used to display the icon items
 */
public class OverviewGridAdapter extends RecyclerView.Adapter<OverviewGridAdapter.ViewHolder> {
    /**
     * The empty default is replaced by the constructor argument, which may be null, and
     * getItemCount allows for that.
     */
    private ArrayList<InventoryVinDetail> items = new ArrayList<>();
    private InventoryVinDetailActivity activity;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.overview_icon)
        ImageView overviewIcon;
        @BindView(R.id.overview_description)

        TextView overviewDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_overview_grid_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(ViewHolder item, int position) {
        InventoryVinDetail inventoryVinDetail = items.get(position);
        // Only the first value is shown. A null or empty string shows "N/A" instead.
        item.overviewDescription.setText(!TextUtils.isEmpty((CharSequence) inventoryVinDetail.getValues().get(0)) ? inventoryVinDetail.getValues().get(0) : "N/A");
        // Image URL is built from the base URL, a device size segment and the image path
        String imageUri = inventoryVinDetail.getImageUri();
        String imageUrl;
        if (imageUri == null) {
            imageUrl = null;
        } else {
            Dimensions dimensions = DeviceUtility.getScreenDimensions(activity);
            // appendEncodedPath adds segments without re-escaping them, so an image path such as
            // p/q.png keeps its slash. A base B with size segment S then gives B/S/p/q.png.
            imageUrl = Uri.parse(CommonBuildConstants.getImageBaseUrl()).buildUpon()
                    .appendEncodedPath(DeviceUtility.getNearestSize(dimensions.getPx(), dimensions.getSize()))
                    .appendEncodedPath(imageUri).build().toString();
        }
        GlideUtil.loadImage(activity, imageUrl, R.drawable.car_icon, item.overviewIcon);
    }

    public OverviewGridAdapter(InventoryVinDetailActivity activity, ArrayList<InventoryVinDetail> list) {
        items = list;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty, so the grid shows no cells instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }
}
