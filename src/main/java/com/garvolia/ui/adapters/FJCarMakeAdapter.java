/*
 * Shows car makes as cards in a grid. configureGrid sets the column count, row height and title
 * size from the number of makes and the RecyclerView's current height. Each bind fills in the name
 * and featured logo, then applies the stored height and text size. For two-column layouts it also
 * sets card margins by column. Clicks go through a static activity reference shared by all
 * instances. clearSelectActivity nulls it, and clicks are then ignored.
 */
package com.garvolia.ui.adapters;

import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.VmsImage;

import java.util.ArrayList;

public class FJCarMakeAdapter extends RecyclerView.Adapter {

    private FJSelectMakeActivity activity;
    private RecyclerView recyclerView;
    private int titleTextSize;

    /**
     * Static, so the activity from the most recently built adapter receives clicks from cards of
     * every instance.
     */
    private static FJSelectMakeActivity selectActivity;
    public ArrayList makes;
    private int rowHeight;

    public FJCarMakeAdapter(FJSelectMakeActivity activity, ArrayList makes, FJSelectMakeActivity selectActivity, RecyclerView recyclerView) {
        this.activity = activity;
        this.makes = makes;
        this.recyclerView = recyclerView;
        this.selectActivity = selectActivity;
        // Needs makes and recyclerView already set. getHeight gives 0 before the RecyclerView has
        // been laid out, and every row would then get height 0.
        configureGrid();
    }

    /**
     * After this, card clicks do nothing until another adapter is constructed.
     */
    public static void clearSelectActivity(){
        selectActivity = null;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_fj_select_make, parent, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.titleView.setText(((CarMake)makes.get(position)).getMakeName());

        // When there is no featured logo, the default car icon is shown, so a reused view does not
        // keep the logo it showed before.
        if(getFeaturedLogoUrl(position) != null){
            // The car icon serves as the placeholder while the logo loads.
            GlideUtil.loadImage(activity, getFeaturedLogoUrl(position), R.drawable.car_icon, viewHolder.logoView);

        } else {
            viewHolder.logoView.setImageResource(R.drawable.car_icon);
        }

        // Row height comes from configureGrid, so changing the list size needs configureGrid to
        // run again.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
        viewHolder.row.setLayoutParams(rowParams);
        viewHolder.titleView.setTextSize(titleTextSize);

        // True for 4 or 6+ makes, the counts configureGrid lays out in two columns; one-column
        // counts keep the layout's own card margins. With density 2.0, 5 dp is 10 px. A
        // left-column (even) card gets margins 20 left, 10 right and 20 bottom, and a right-column
        // card 10 left and 20 right. The gap between the columns is therefore 20 px, matching the
        // outer edges.
        if (makes.size() >= 4 && makes.size() != 5) {
            int dpSpacing = 5;
            float scale = Resources.getSystem().getDisplayMetrics().density;
            int pixelSpacing = (int) (dpSpacing * scale);
            // Shifting left by one doubles the spacing.
            int pixelSpacingDouble = pixelSpacing << 1;

            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (position % 2 == 0) {
                cardParams.setMargins(pixelSpacingDouble, 0, pixelSpacing, pixelSpacingDouble);
            } else {
                cardParams.setMargins(pixelSpacing, 0, pixelSpacingDouble, pixelSpacingDouble);
            }
            viewHolder.container.setLayoutParams(cardParams);

        }
    }

    /**
     * Sizes rows as follows: 1 or 2 makes use one column at half height, with titles of 22 or 24;
     * 3 makes one column at a third; 4 makes two columns at half height, forming a 2x2 grid. Five
     * makes use one column at height / 3.5, and 0 or 6+ makes two columns at a third. With a null
     * list nothing is set and the fields stay 0.
     */
    public void configureGrid() {
        if (makes != null) {
            int totalHeight = this.recyclerView.getHeight();
            if (makes.size() == 1) {
                rowHeight = totalHeight / 2;
                recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
                titleTextSize = 22;

            } else if (makes.size() == 2) {
                rowHeight = totalHeight / 2;
                recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
                titleTextSize = 24;

            } else if (makes.size() == 3) {
                rowHeight = totalHeight / 3;
                recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
                titleTextSize = 20;

            } else if (makes.size() == 4) {
                rowHeight = totalHeight / 2;
                recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
                titleTextSize = 18;

            } else if (makes.size() == 5) {
                // For a 1400 px list this gives 400 px rows, so three and a half rows fit on
                // screen.
                rowHeight = (int) (totalHeight / 3.5);
                recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
                titleTextSize = 20;

            } else {
                rowHeight = totalHeight / 3;
                recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
                titleTextSize = 18;

            }
        }
    }

    /**
     * Returns the URL of the first image whose type is "logo_featured", or null when the make has
     * no images or no match.
     */
    private String getFeaturedLogoUrl(int position){
        String logo_url = null;
        if(null != ((CarMake)makes.get(position)).getMakeImages()){

            for (VmsImage image : ((CarMake)makes.get(position)).getMakeImages()){
                if("logo_featured".equals(image.getImageType())){
                    logo_url = image.getImageUrl();
                    break;
                }
            }

        }
        return logo_url;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return makes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the make's own data, but every type inflates the same layout. It
        // only stops holders being reused across types.
        return ((CarMake)this.makes.get(position)).getViewType();
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public LinearLayout row;
        public TextView titleView;
        public ImageView logoView;

        public ViewHolder(View view) {
            super(view);
            row = (LinearLayout)view.findViewById(R.id.row_carmake);
            titleView = (TextView) view.findViewById(R.id.car_make_title);
            logoView = (ImageView) view.findViewById(R.id.logo);
            container = (LinearLayout)view.findViewById(R.id.car_make_container);
            final ViewHolder viewHolder = this;
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != selectActivity){
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list
                        // is changing, and that value is passed on as is.
                        selectActivity.onCarItemClicked(viewHolder.getAdapterPosition(), -1);
                    }
                }
            });
        }
    }


}
