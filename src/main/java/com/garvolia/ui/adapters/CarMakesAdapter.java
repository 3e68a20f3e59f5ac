/*
 * Shows car makes in a RecyclerView using three row layouts: a header, a nested grid of featured
 * makes, and a single make with its logo. Each entry of items is a CarMake whose view type picks
 * the layout in onCreateViewHolder and the binding branch in onBindViewHolder, so both methods
 * must agree on the codes 0, 1 and 2. Featured entries hand their featuredCars list to a
 * FeaturedMakesAdapter inside a three-column grid. Taps on single make rows go to the fragment as
 * a ChooseCarClickListener.
 */
package com.garvolia.ui.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.fragments.CarMakesFragment;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.util.DeviceUtility;
import com.garvolia.ui.views.customviews.GridSpaceItemDecoration;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.VmsImage;

import java.util.ArrayList;
import java.util.List;

public class CarMakesAdapter extends RecyclerView.Adapter {

    private FragmentActivity activity;
    /**
     * Holds CarMake entries and is read by position on every count, type and bind call, so changes
     * to it need the matching RecyclerView notify call.
     */
    public ArrayList items;
    private CarMakesFragment fragment;

    /**
     * Replaced by a new adapter on every featured bind, so it refers only to the grid bound last.
     */
    private FeaturedMakesAdapter featuredAdapter;

    public CarMakesAdapter(FragmentActivity activity, ArrayList items, CarMakesFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The entry's own view type is returned, so each entry decides which holder class it gets.
        return ((CarMake) items.get(position)).getViewType();
    }

    /**
     * Common base so onBindViewHolder can cast once before switching to the concrete holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        ViewHolder holder;
        switch (viewType) {
            // header row
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_select_vehicle_header, viewGroup, false);
                holder = new HeaderHolder(view);
                break;

            // featured makes grid
            case 2:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_make_featured, viewGroup, false);
                holder = new FeaturedHolder(view);
                break;

            // single make row
            case 0:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_make_item, viewGroup, false);
                holder = new RowHolder(view, this.fragment);
                break;

            // Only codes 0, 1 and 2 get a holder; any other code returns null.
            default:
                holder = null;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CarMake item;
        List<CarMake> featuredCars;
        String url = null;
        // The switch reads the entry's view type again rather than the holder's class; the two
        // match because the same getViewType chose the holder.
        switch (((CarMake) items.get(position)).getViewType()) {
            // featured makes grid
            case 2:
                FeaturedHolder featuredHolder = (FeaturedHolder) holder;
                featuredCars = ((CarMake) items.get(position)).getFeaturedCars();
                // The nested grid's layout is set up once per holder; every bind gets an adapter
                // for the current featuredCars list.
                featuredAdapter = new FeaturedMakesAdapter(featuredCars, fragment);
                // A recycled holder keeps its layout manager, so this block runs once per holder;
                // addItemDecoration adds another decoration on every call, and repeating it would
                // stack the 8dp spacing.
                if (null == featuredHolder.recyclerView.getLayoutManager()) {
                    featuredHolder.recyclerView.setHasFixedSize(true);
                    featuredHolder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    featuredHolder.recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DeviceUtility.dpToPx(8.0F), true));
                }
                featuredHolder.recyclerView.setAdapter(featuredAdapter);

                break;

            // header row
            case 1:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                item = ((CarMake) items.get(position));
                headerHolder.title.setText(item.getMakeName());
                // Header rows never show the action area here.
                headerHolder.action.setVisibility(View.GONE);
                break;

            // single make row
            case 0:
                RowHolder rowHolder = (RowHolder) holder;
                rowHolder.makeName.setText(((CarMake) items.get(position)).getMakeName());

                // A make with no image list keeps url null and falls into the default icon branch
                // below.
                if(null != ((CarMake) items.get(position)).getMakeImages()) {
                    for (VmsImage vmsImage : ((CarMake) items.get(position)).getMakeImages()) {
                        // The first image typed logo_all wins; later matches are ignored.
                        if ("logo_all".equals(vmsImage.getImageType())) {
                            url = vmsImage.getImageUrl();
                            break;
                        }
                    }
                }

                // With no logo URL any pending load is cleared and the default icon is shown.
                if (null != url) {
                    ((DrawableTypeRequest) Glide.with(activity).from(String.class).load(url))
                            .asBitmap()
                            .placeholder(R.drawable.car_icon)
                            .error(R.drawable.car_icon)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(rowHolder.makeImage);
                } else {
                    // A recycled row may still have a load running for the make it showed before,
                    // and clearing it stops that logo from landing on this row.
                    Glide.clear(rowHolder.makeImage);
                    rowHolder.makeImage.setImageResource(R.drawable.car_icon);
                }

                break;

            default:
                break;
        }
    }

    static class HeaderHolder extends ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.action)
        LinearLayout action;

        private HeaderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills title and action through the generated HeaderHolder binding,
            // which throws if either view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    static class FeaturedHolder extends ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private FeaturedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class RowHolder extends ViewHolder {

        @BindView(R.id.make_name)
        TextView makeName;
        @BindView(R.id.make_image)
        ImageView makeImage;

        private RowHolder(View itemView, CarMakesFragment fragment) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getAdapterPosition is read at click time, so it reflects the row's current place in
            // items; the fragment must implement ChooseCarClickListener for the cast to succeed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != fragment) {
                        ((ChooseCarClickListener) fragment).onCarItemClicked(getAdapterPosition(), 0);
                    }
                }
            });
        }
    }
}
