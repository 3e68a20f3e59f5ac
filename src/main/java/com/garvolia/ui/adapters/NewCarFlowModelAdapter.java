/*
 * Shows a mixed list of car models in which each ModelNameDTO's getViewType chooses one of five
 * row kinds: plain header, header with action, model row, horizontal popular strip and featured
 * card. getItemViewType returns that value, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the same item. Taps on rows, featured cards, the trim button and
 * the header action are all sent to SelectModelActivity.onCarItemClicked with the holder's current
 * adapter position and its TYPE constant.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsImage;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class NewCarFlowModelAdapter extends RecyclerView.Adapter<NewCarFlowModelAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference. Changes to it must be followed by the usual
     * RecyclerView notify calls, or counts and positions go stale.
     */
    private ArrayList<ModelNameDTO> items;
    /**
     * activity supplies the context for image loading and the nested adapter. listener is handed
     * to the holders and the popular adapter to receive clicks.
     */
    private  SelectModelActivity listener, activity;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View view;
        // The case labels are the holders' TYPE constants, so each DTO's view type must be one of
        // 0 to 4.
        switch (viewType) {
            case HeaderHolder.TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_vehicle_header, parent, false);
                return new HeaderHolder(view);

            case HeaderActionHolder.TYPE:
                // The action header reuses the plain header's layout. The two kinds differ only in
                // whether the action area is shown and clickable.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_vehicle_header, parent, false);
                return new HeaderActionHolder(view, listener);

            case RowHolder.TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model_row_item, parent, false);
                return new RowHolder(view, listener);

            case PopularHolder.TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model_popular_recycler, parent, false);
                return new PopularHolder(view);

            case FeaturedHolder.TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model_featured_item, parent, false);
                return new FeaturedHolder(view, listener);

        }
        return null;
    }

    @Override
    public final void onBindViewHolder(ViewHolder item, int position) {
        ModelNameDTO vehicleModel = items.get(position);
        // This switch uses the item's own view type, which matches the type the holder was created
        // for because getItemViewType reports the same value.
        switch ((vehicleModel.getViewType())) {
            case HeaderHolder.TYPE:
                HeaderHolder headerHolder = (HeaderHolder) item;
                headerHolder.title.setText(vehicleModel.getLabel());
                // Both header kinds set visibility explicitly, because a recycled view from the
                // shared layout may still hold the other kind's setting.
                headerHolder.action.setVisibility(View.GONE);
                break;

            case HeaderActionHolder.TYPE:
                HeaderActionHolder actionHolder = (HeaderActionHolder) item;
                actionHolder.title.setText(vehicleModel.getLabel());
                actionHolder.action.setVisibility(View.VISIBLE);
                break;

            case RowHolder.TYPE:
                RowHolder rowHolder = (RowHolder) item;
                rowHolder.modelName.setText(vehicleModel.getLabel());
                // A missing or unformattable starting MSRP is swallowed and clears the label, so a
                // recycled holder does not keep the previous model's price.
                try {
                    // The price is locale-formatted with grouping, then wrapped as "$" plus the
                    // amount plus "*". For example, a start MSRP of 25999 in a US locale becomes
                    // "$25,999*".
                    rowHolder.msrp.setText(String.format("%s%s*", "$", NumberFormat.getInstance().format(items.get(position).getStartMsrp())));
                } catch (Exception e) { rowHolder.msrp.setText(""); }
                // Without a front view image the row shows the bundled three-quarter car drawable,
                // and that drawable is also the placeholder while a remote image loads.
                final String frontUrl = frontViewImageUrl(items.get(position));
                if (frontUrl != null) {
                    GlideUtil.loadImage(activity, frontUrl, R.drawable.three_quarterview_car, rowHolder.modelImage);
                } else {
                    GlideUtil.loadResourceImage(activity, R.drawable.three_quarterview_car, R.drawable.three_quarterview_car, rowHolder.modelImage);
                }
                break;

            case PopularHolder.TYPE:
                PopularHolder popularHolder = (PopularHolder) item;
                List<ModelNameDTO> popularModels = vehicleModel.getPopularModelsList();
                // A new nested adapter is built on every bind, so the strip always shows this
                // item's popular models even when the holder is recycled.
                PopularModelAdapter popularModelAdapter = new PopularModelAdapter(activity, popularModels, listener);
                popularHolder.recyclerView.setHasFixedSize(true);
                // The strip scrolls horizontally, left to right, inside the vertical list.
                popularHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                popularHolder.recyclerView.setAdapter(popularModelAdapter);
                break;

            case FeaturedHolder.TYPE:
                FeaturedHolder featuredHolder = (FeaturedHolder) item;
                ModelNameDTO modelNameDTO = items.get(position);
                final String url = frontViewImageUrl(modelNameDTO);
                if (url == null) {
                    GlideUtil.loadResourceImage(activity, R.drawable.three_quarterview_car, R.drawable.three_quarterview_car, featuredHolder.modelImage);
                } else {
                    GlideUtil.loadImage(activity, url, R.drawable.three_quarterview_car, featuredHolder.modelImage);
                }
                featuredHolder.modelName.setText(modelNameDTO.getLabel());
                try {
                    featuredHolder.msrp.setText(String.format("%s%s*", "$", NumberFormat.getInstance().format(modelNameDTO.getStartMsrp())));
                } catch (Exception e) { featuredHolder.msrp.setText(""); }
                // Both branches set visibility, so a recycled featured card never keeps the fine
                // print state of another flavor.
                if (ConfigUtil.isBlankFlavorB()) {
                    featuredHolder.finePrint.setVisibility(View.VISIBLE);
                } else {
                    featuredHolder.finePrint.setVisibility(View.GONE);
                }
                break;
        }
    }

    public NewCarFlowModelAdapter(SelectModelActivity activity, SelectModelActivity listener, ArrayList<ModelNameDTO> items) {
        this.items = items;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Returns the URL of the first image whose type is "front_view" or "front-view". It returns
     * null when the model has no image list or no image with either spelling.
     */
    private static String frontViewImageUrl(final ModelNameDTO model) {
        List<VmsImage> images = model.getModelImages();
        if (images != null) {
            for (VmsImage image : images) {
                if ("front_view".equals(image.getImageType()) || "front-view".equals(image.getImageType())) {
                    return image.getImageUrl();
                }
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the data item itself rather than from its position, so the
        // order of the list controls the layout.
        ModelNameDTO item = items.get(position);

        return item.getViewType();
    }

    static class HeaderHolder extends ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.action)
        LinearLayout action;

        /**
         * A model item whose getViewType returns 1 gets the header without a visible action.
         */
        private static final int TYPE = 1;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderActionHolder extends ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.action)
        LinearLayout action;

        /**
         * Passed back to the activity on action taps, so it can tell these taps apart from row
         * taps (0) and featured taps (3).
         */
        private static final int TYPE = 4;

        private SelectModelActivity activity;

        HeaderActionHolder(View itemView, SelectModelActivity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.activity = activity;
        }

        /**
         * Implementation of a button clicked
         */
        @OnClick(R.id.action)
        void onActionPressed() {
            if (activity != null) {
                // The position is read when the tap happens, so it follows later list changes. It
                // can be RecyclerView.NO_POSITION if the holder is no longer bound.
                activity.onCarItemClicked(NewCarFlowModelAdapter.HeaderActionHolder.this.getAdapterPosition(), TYPE);
            }
        }
    }

    static class RowHolder extends ViewHolder {

        @BindView(R.id.model_name)
        TextView modelName;

        @BindView(R.id.model_image)
        ImageView modelImage;

        @BindView(R.id.msrp)
        TextView msrp;

        /**
         * Sent with each row tap. It must match the value the DTOs return for plain model rows.
         */
        private static final int TYPE = 0;

        RowHolder(View itemView, SelectModelActivity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final RowHolder holder = this;
            // Works because SelectModelActivity is assignable to ChooseCarClickListener, so the
            // click contract stays narrower than the activity.
            final ChooseCarClickListener listener = activity;

            // The whole row is clickable, not just one child view. The holder is captured so the
            // position is looked up at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCarItemClicked(holder.getAdapterPosition(), RowHolder.TYPE);
                    }
                }
            });
        }
    }

    static class PopularHolder extends ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private static final int TYPE = 2;

        PopularHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FeaturedHolder extends ViewHolder {

        @BindView(R.id.model_image)
        ImageView modelImage;

        @BindView(R.id.view_trim)
        Button viewTrims;

        @BindView(R.id.model_name)
        TextView modelName;

        @BindView(R.id.msrp)
        TextView msrp;

        @BindView(R.id.fine_print)
        TextView finePrint;

        /**
         * The card tap and the trim button both report this same type with the same position.
         */
        private static final int TYPE = 3;

        private SelectModelActivity activity;

        FeaturedHolder(View view, SelectModelActivity activity) {
            super(view);
            ButterKnife.bind(this, view);
            this.activity = activity;
            final ChooseCarClickListener listener = activity;
            final FeaturedHolder holder = this;
            // Tapping anywhere on the card calls the activity just as the trim button does.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCarItemClicked(holder.getAdapterPosition(), TYPE);
                    }
                }
            });
        }

        /**
         * Implementation of a button clicked
         */
        @OnClick(R.id.view_trim)
        void onViewTrimPressed() {
            if (activity != null) {
                // Uses the holder's stored activity, not the captured listener, so a null activity
                // silently ignores the tap.
                activity.onCarItemClicked(NewCarFlowModelAdapter.FeaturedHolder.this.getAdapterPosition(), TYPE);
            }
        }
    }
}
