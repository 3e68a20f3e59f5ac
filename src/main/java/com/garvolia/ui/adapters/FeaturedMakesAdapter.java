/*
 * Shows car makes, each with its name and a featured logo loaded through Glide, and reports the
 * clicked position to the fragment. The logo is the first image of type "logo_featured". When a
 * make has none, any pending Glide load on the view is cleared and the default icon set, so a
 * recycled view doesn't keep the previous make's logo.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.fragments.CarMakesFragment;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.VmsImage;

import java.util.List;

public class FeaturedMakesAdapter extends RecyclerView.Adapter {

    private List<CarMake> makes;
    private CarMakesFragment fragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_featured_car, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;
        private TextView titleView;
        public ViewHolder(View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.make_logo);
            titleView = (TextView) view.findViewById(R.id.make_title);
            final ViewHolder viewHolder = this;
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later changes to the list;
                    // it can be NO_POSITION (-1) while the list is changing.
                    fragment.onCarItemSelected(viewHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.titleView.setText(makes.get(position).getMakeName());

        if(getFeaturedLogoUrl(makes.get(position)) != null){
            RequestManager manager = Glide.with(holder.titleView.getContext());
            String url = getFeaturedLogoUrl(makes.get(position));
            // Requesting the URL as a String model and then calling asBitmap decodes a still
            // bitmap rather than a possibly animated drawable.
            DrawableTypeRequest request = (DrawableTypeRequest) manager.from(String.class).load(url);
            // Load the logo as a bitmap
            BitmapTypeRequest bitmapRequest = request.asBitmap();
            // The car icon shows both while loading and on failure. ARGB_8888 decodes in full
            // colour, SOURCE caches the downloaded original rather than the resized result, and
            // fitCenter scales the logo to fit inside the view, keeping its aspect ratio.
            bitmapRequest.placeholder(R.drawable.car_icon)
                    .error(R.drawable.car_icon)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .fitCenter()
                    .into(holder.logoView);
        } else {
            // Clearing cancels any earlier load on this view, so a late result cannot replace the
            // icon set next.
            Glide.clear(holder.logoView);
            holder.logoView.setImageResource(R.drawable.car_icon);
        }
    }

    @Override
    public int getItemCount() {
        return makes.size();
    }

    /**
     * The raw list is stored as List<CarMake>, so every element must be a CarMake or binding will
     * fail with a cast error.
     */
    public FeaturedMakesAdapter(List makes, CarMakesFragment fragment) {
        this.makes = makes;
        this.fragment = fragment;
    }

    /**
     * Same rule as the grid adapter: the first "logo_featured" image wins, and null means none was
     * found.
     */
    private static String getFeaturedLogoUrl(CarMake make){
        String logo_url = null;
        if(null != make.getMakeImages()){

            for (VmsImage image : make.getMakeImages()){
                if("logo_featured".equals(image.getImageType())){
                    logo_url = image.getImageUrl();
                    break;
                }
            }

        }
        return logo_url;
    }
}
