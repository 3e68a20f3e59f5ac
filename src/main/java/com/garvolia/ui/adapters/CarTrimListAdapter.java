/*
 * Lists trims in a RecyclerView sorted by ascending MSRP, each row showing name, price and a front
 * image. The adapter and every CarTrimRow share the same trims list, and the constructor sorts it
 * in place, so a holder's position looks up the same trim that was bound there. Tapping a row
 * passes that trim to the fragment's onTrimSelected.
 */
package com.garvolia.ui.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.fragments.SelectCarTrimByYearFragment;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.model.selectcar.VmsTrimImage;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarTrimListAdapter extends RecyclerView.Adapter {

    public ArrayList trims;
    public SelectCarTrimByYearFragment fragment;
    private FragmentActivity activity;

    public static class CarTrimRow extends RecyclerView.ViewHolder {

        private TextView trimView;
        private ImageView imageView;
        private TextView priceView;
        /**
         * Same list object as the adapter's trims, not a copy, so the in-place sort is visible
         * here too.
         */
        private List<VmsTrimDTO> trims;
        private SelectCarTrimByYearFragment fragment;

        private CarTrimRow(View itemView, ArrayList trims, SelectCarTrimByYearFragment fragment) {
            super(itemView);

            this.imageView = (ImageView) itemView.findViewById(R.id.image);
            this.trimView = (TextView) itemView.findViewById(R.id.trim);
            this.priceView = (TextView) itemView.findViewById(R.id.price);

            this.trims = trims;
            this.fragment = fragment;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the trim by the holder's current position; a tap on a row that is
                    // being removed has no position and is ignored.
                    int position = CarTrimListAdapter.CarTrimRow.this.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The lookup runs on the shared list at tap time, so it returns the trim shown
                    // at that position after sorting.
                    CarTrimListAdapter.CarTrimRow.this.fragment.onTrimSelected(CarTrimListAdapter.CarTrimRow.this.trims.get(position));
                }
            });
        }
    }

    public CarTrimListAdapter(FragmentActivity activity, ArrayList trims, SelectCarTrimByYearFragment fragment) {
        this.trims = new ArrayList();
        this.activity = activity;
        this.trims = trims;
        this.fragment = fragment;
        // Sorting before any bind keeps display order and click lookups in step.
        sortTrims();
    }

    public final void sortTrims() {
        // Null or single-element lists are left as they are.
        if (null != this.trims && this.trims.size() > 1) {
            Collections.sort(this.trims, new Comparator<VmsTrimDTO>() {
                public int compare(VmsTrimDTO trim1, VmsTrimDTO trim2) {
                    // Trims with a null MSRP sort after all others.
                    if (trim1.getMsrp() == null) {
                        return trim2.getMsrp() == null ? 0 : 1;
                    }
                    if (trim2.getMsrp() == null) {
                        return -1;
                    }
                    // Example: MSRPs 30000, null, 25000 sort to 25000, 30000, null.
                    return trim1.getMsrp().compareTo(trim2.getMsrp());
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return this.trims.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_car_trim, viewGroup, false);
        return new CarTrimRow(view, this.trims, this.fragment);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CarTrimRow holder = (CarTrimRow) viewHolder;
        VmsTrimDTO trim = (VmsTrimDTO) this.trims.get(position);
        holder.trimView.setText(trim.getTrimName());
        // The MSRP is grouped by the default locale's NumberFormat and wrapped as $…*, for example
        // 25000 giving $25,000* under a US locale.
        holder.priceView.setText(String.format("$%s*", new Object[]{NumberFormat.getInstance().format(trim.getMsrp())}));
        // An empty url is still handed to GlideUtil.loadImage along with the three_quarterview_car
        // drawable.
        String url = "";

        // Any exception while reading images is swallowed, so a bad image list just leaves url as
        // it was.
        try {
            List<VmsTrimImage> images = trim.getTrimImages();
            if (null != images) {
                for (int i = 0; i < images.size(); i++) {
                    // The type match ignores case, and the first front_view image is used.
                    if ("front_view".equalsIgnoreCase(images.get(i).getImageType())) {
                        url = images.get(i).getImageUrl();
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        GlideUtil.loadImage(this.activity, url, R.drawable.three_quarterview_car, holder.imageView);
    }
}
