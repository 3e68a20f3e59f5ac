/*
 * Lists used car models in the order they are given, with each row showing the model label and a
 * front view image when one exists. Binding searches the model's images for a front view URL and
 * otherwise loads the default car drawable as a resource. Clicks forward the row's adapter
 * position to the activity through ChooseCarClickListener. The models list is kept by reference
 * and is never sorted or changed here.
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
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsImage;

import java.util.ArrayList;
import java.util.List;

public class UsedModelAdapter extends RecyclerView.Adapter {

    private SelectUsedModelActivity activity;
    private ArrayList models;
    private SelectUsedModelActivity clickListener;

    public UsedModelAdapter(SelectUsedModelActivity activity, SelectUsedModelActivity clickListener, ArrayList models) {

        this.activity = activity;
        this.clickListener = clickListener;
        this.models = models;

    }

    @Override
    public final int getItemCount() {
        // models must not be null, because size is called on it directly.
        return this.models.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_model_item, parent, false);
        return new ViewHolder(view, clickListener);
    }

    // Binds the viewHolder to current position
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ModelNameDTO modelNameDTO = (ModelNameDTO) this.models.get(position);

        viewHolder.modelName.setText(modelNameDTO.getLabel());

        // The image view is checked for null before any image work, so a holder without one shows
        // only the label.
        if (viewHolder.modelImage != null) {
            String modelImage = null;
            List<VmsImage> modelImages = modelNameDTO.getModelImages();
            if (modelImages != null) {
                for (VmsImage vmsImage : modelImages) {
                    // The type match is exact and case-sensitive but accepts both front_view and
                    // front-view; the first match wins.
                    if ("front_view".equals(vmsImage.getImageType())
                            || "front-view".equals(vmsImage.getImageType())) {
                        modelImage = vmsImage.getImageUrl();
                        break;
                    }
                }
            }
            // When there is no image list or no match, the default drawable serves as both the
            // image and the placeholder.
            if (modelImage == null) {
                GlideUtil.loadResourceImage(activity, R.drawable.three_quarterview_car, R.drawable.three_quarterview_car, viewHolder.modelImage);
            }
            else {
                GlideUtil.loadImage(activity, modelImage, R.drawable.three_quarterview_car, viewHolder.modelImage);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // ButterKnife is a Java library that can find your views for you so you dont need to call findViewById(...) for everty single view in your UI
        // Find the view and Bind it to the appropriate views
        @BindView(R.id.car_model_title)
        TextView modelName;
        @BindView(R.id.car_model_image)
        ImageView modelImage;

        /**
         * The click sends getAdapterPosition unchecked, so it can be NO_POSITION, along with -1 as
         * the second argument, and only when clickListener is not null.
         */
        public ViewHolder(View view, final SelectUsedModelActivity clickListener) {
            super(view);
            ButterKnife.bind(this, view);

            final ViewHolder viewHolder = this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        ChooseCarClickListener listener = clickListener;
                        listener.onCarItemClicked(viewHolder.getAdapterPosition(), -1);
                    }
                }
            });
        }
    }
}
