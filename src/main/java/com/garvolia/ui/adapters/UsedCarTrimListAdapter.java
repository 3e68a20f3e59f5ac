/*
 * Lists used car trims ordered by MSRP, cheapest first, with trims that lack an MSRP placed at the
 * end. The list is sorted once in the constructor, in place, so the caller's ArrayList is
 * reordered as well. Each row shows the trim name and a front view image loaded through GlideUtil
 * with a default car drawable. A click reports the row's adapter position to the activity through
 * ChooseCarClickListener.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.SelectUsedCarTrimActivity;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.model.selectcar.VmsTrimImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UsedCarTrimListAdapter extends RecyclerView.Adapter {

    public ArrayList items = new ArrayList();
    private SelectUsedCarTrimActivity activity;
    /**
     * The same activity type is held twice: activity is used for image loading and clickListener
     * for row clicks.
     */
    private SelectUsedCarTrimActivity clickListener;

    public UsedCarTrimListAdapter(ArrayList items, SelectUsedCarTrimActivity activity, SelectUsedCarTrimActivity clickListener) {

        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
        sortItems();

    }

    /**
     * Lists with zero or one item are left as they are. This method does not notify the adapter,
     * so a re-sort after the list is on screen needs its own notify call.
     */
    public final void sortItems() {
        if (items != null && items.size() > 1) {
            Collections.sort(this.items, new Comparator() {
                @Override
                public int compare(Object object1, Object object2) {
                    // Trims with a null MSRP sort after all others.
                    if (((VmsTrimDTO) object1).getMsrp() == null) {
                        return ((VmsTrimDTO) object2).getMsrp() == null ? 0 : 1;
                    }
                    if (((VmsTrimDTO) object2).getMsrp() == null) {
                        return -1;
                    }
                    // When both MSRPs are present they compare in their natural order, so MSRPs of
                    // 30, null and 20 end up as 20, 30, null; two nulls compare as equal.
                    return (((VmsTrimDTO) object1).getMsrp()).compareTo(((VmsTrimDTO) object2).getMsrp());
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_used_car_trim, parent, false);
        return new CarTrimRowViewHolder(view, clickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarTrimRowViewHolder viewHolder = (CarTrimRowViewHolder) holder;
        VmsTrimDTO vmsTrimDTO = (VmsTrimDTO) items.get(position);

        viewHolder.trimName.setText(vmsTrimDTO.getTrimName());

        // image
        String trimImage = "";
        // The first image whose type is front_view, in any letter case, wins. If none matches, or
        // reading the list throws, trimImage stays the empty string and the load below still runs
        // with the default drawable.
        try {
            List<VmsTrimImage> trimImages = vmsTrimDTO.getTrimImages();
            if (trimImages != null) {
                for (int k = 0; k < trimImages.size(); k++) {
                    if ("front_view".equalsIgnoreCase(trimImages.get(k).getImageType())) {
                        trimImage = trimImages.get(k).getImageUrl();
                        break;

                    }
                }
            }
        }
        catch (Exception error) {

        }

        GlideUtil.loadImage(activity, trimImage, R.drawable.three_quarterview_car, viewHolder.trimImage);
    }

    /**
     * The class is static, so the holder keeps no reference to the adapter; the click target is
     * passed in instead.
     */
    public static class CarTrimRowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_trim_image)
        ImageView trimImage;
        @BindView(R.id.car_trim_title)
        TextView trimName;

        CarTrimRowViewHolder(View view, final SelectUsedCarTrimActivity clickListener) {
            super(view);

            ButterKnife.bind(this, view);

            final CarTrimRowViewHolder viewHolder = this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null) {
                        ChooseCarClickListener listener = clickListener;
                        // The adapter position is passed on unchecked, so it can be
                        // RecyclerView.NO_POSITION; the second argument is always -1.
                        listener.onCarItemClicked(viewHolder.getAdapterPosition(), -1);
                    }
                }
            });
        }
    }
}
