/*
 * Feeds a RecyclerView one row per InventoryShort, optionally followed by a single catalog-button
 * row. getItemCount and getItemViewType share one rule: with the dealer flavor and list prices,
 * only car rows appear; otherwise, while the activity reports filtering, one extra row is appended
 * at the end. onBindViewHolder fills car rows, using list price, mileage and the first image when
 * showListPrice is set, and MSRP with a front-view image when it is not. Taps on car rows reach
 * the activity as adapter positions, and the catalog button calls onInventoryResume.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.listeners.InventoryActivityListener;
import com.garvolia.ui.util.GlideUtil;
import com.garvolia.ui.util.ImageUtil;
import com.domain.model.choosecar.InventoryImage;
import com.domain.model.inventory.InventoryShort;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class InventoryListAdapter extends RecyclerView.Adapter
{
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the two must stay distinct.
     */
    private static final int INVENTORY_ROW = 1000;
    private static final int CATALOG_ROW = 1001;
    /**
     * Used as the Context for building image URLs and for Glide loads. inventoryActivity drives
     * the filtering checks and is handed to the holders for clicks.
     */
    private InventoryActivity context;
    private InventoryActivity inventoryActivity;

    /**
     * Callers fill this list directly and the adapter only reads it; adapter positions below
     * inventory.size() map to the car at the same index.
     */
    public List<InventoryShort> inventory;

    private boolean showListPrice;

    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 3.456 becomes "3.46" and 2.0
     * becomes "2".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("#.##");


    public InventoryListAdapter(InventoryActivity context, InventoryActivity inventoryActivity,  boolean showListPrice)
    {
        this.context = context;
        inventory = new ArrayList<>();
        this.inventoryActivity = inventoryActivity;
        this.showListPrice = showListPrice;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) { super(itemView);}

    }

    static class InventoryViewHolder extends ViewHolder{

        @BindView(R.id.image)           ImageView image;
        @BindView(R.id.description)     TextView description;
        @BindView(R.id.description_2)   TextView description2;
        @BindView(R.id.price_label)     TextView priceLabel;
        @BindView(R.id.price)           TextView price;
        @BindView(R.id.dealer_name)     TextView dealerName;
        @BindView(R.id.distance)        TextView distance;
        @BindView(R.id.mileage_holder)  LinearLayout mileageHolder;
        @BindView(R.id.mileage)         TextView mileage;

        private InventoryViewHolder(final View itemView, final InventoryActivity activity){
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The instanceof check lets any InventoryActivity be passed without requiring
                    // the listener interface. NO_POSITION is skipped because a holder being
                    // removed or awaiting layout has no valid index into inventory.
                    if(activity instanceof InventoryActivityListener && getAdapterPosition() != RecyclerView.NO_POSITION){
                        ((InventoryActivityListener)activity).onInventoryItemClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    static class CatalogViewHolder extends ViewHolder{

        private InventoryActivity activity;

        private CatalogViewHolder(final View itemView, final InventoryActivity activity){
            super(itemView);

            // Binding here attaches the catalog_button click to onBuildYourOwnPressed through the
            // generated binding class.
            ButterKnife.bind(this, itemView);
            this.activity = activity;
        }

        @OnClick(R.id.catalog_button)
        void onBuildYourOwnPressed(){

            // A null activity makes the button click a no-op.
            if(activity != null){
                activity.onInventoryResume();
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {

        // Example: with 5 cars and filtering on, outside the dealer/list-price case, getItemCount
        // returns 6 and only position 5 gets CATALOG_ROW, while positions 0 to 4 stay car rows.
        // This test must mirror getItemCount so that the extra position is the one typed as
        // catalog.
        if (ConfigUtil.isDealerFlavor() && showListPrice) {
            return INVENTORY_ROW;
        }else if (position == getItemCount() - 1 && inventoryActivity.isInventoryFiltering()) {
            return CATALOG_ROW;
        }

        return INVENTORY_ROW;
    }

    @Override
    public final int getItemCount() {

        if (ConfigUtil.isDealerFlavor() && showListPrice) {
            return inventory.size();
        }else if (inventoryActivity != null && inventoryActivity.isInventoryFiltering()) {
            return inventory.size() + 1;
        }

        return inventory.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the two ids from getItemViewType are expected here; any other viewType yields null.
        switch (viewType){
            case INVENTORY_ROW:
                View inventoryRow= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inventory_list, parent, false);
                return new InventoryViewHolder(inventoryRow, inventoryActivity);
            case CATALOG_ROW:
                View catalogRow= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inventory_catalog_button, parent, false);
                return new CatalogViewHolder(catalogRow, inventoryActivity);
        }

        return null;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Deriving the type again from the position keeps the cast below in step with the holder
        // that onCreateViewHolder built for that type.
        switch (getItemViewType(position)){
            case INVENTORY_ROW:

                InventoryViewHolder inventoryHolder = (InventoryViewHolder) holder;

                InventoryShort car = inventory.get(position);

                // Example: with showListPrice true and a list price of 25999, the row shows
                // "$25,999" in a locale that groups by commas. NumberFormat follows the device
                // locale, while the "$" prefix is fixed.
                double price = showListPrice ? car.getListPrice() : car.getMsrp();

                inventoryHolder.description.setText(String.format("%s %s",car.getYear(), car.getMakeName()));
                inventoryHolder.description2.setText(String.format("%s %s", car.getModelName(), car.getTrimName()));

                String priceString = String.format("%s%s", "$", NumberFormat.getInstance().format(price));
                inventoryHolder.price.setText(priceString);

                inventoryHolder.dealerName.setText(car.getDealerDTO().getDealerName());

                // Any exception while reading or formatting the distance hides the field instead
                // of failing the bind. VISIBLE is set explicitly because a recycled holder may
                // still have the field hidden.
                try{
                    String distance = String.format("%s mi", distanceFormat.format(car.getDealerDTO().getDistance()));
                    inventoryHolder.distance.setText(distance);
                    inventoryHolder.distance.setVisibility(View.VISIBLE);
                }catch (Exception ex){
                    inventoryHolder.distance.setVisibility(View.GONE);
                }

                try{
                    String imagePath = "";

                    // List-price mode takes the first image through buildInventoryImageUrl.
                    // Otherwise the first image whose type is chrome_image and whose view is
                    // front_view, compared case-insensitively, goes through buildImageUrl. If
                    // nothing matches, imagePath stays empty and Glide gets the three-quarter-view
                    // placeholder drawable.
                    if(showListPrice){
                        if (null != car.getImages() && car.getImages().size() > 0){
                            imagePath = ImageUtil.buildInventoryImageUrl(context, car.getImages().get(0).getImageUri());
                        }
                    }else{
                        if(null != car.getImages()){
                            for (int i = 0; i < car.getImages().size(); i++) {
                                if ("chrome_image".equalsIgnoreCase(car.getImages().get(i).getImageType())
                                        && "front_view".equalsIgnoreCase(car.getImages().get(i).getImageView())) {
                                    imagePath = ImageUtil.buildImageUrl(context, car.getImages().get(i).getImageUri());
                                    break;
                                }
                            }
                        }
                    }

                    // Any exception from URL building or loading is swallowed, which leaves the
                    // image view as it was.
                    GlideUtil.loadImage(context, imagePath, R.drawable.three_quarterview_car, inventoryHolder.image);

                }catch (Exception ex){};

                // The label and mileage visibility are set on every bind in both branches because
                // holders are reused across cars. Mileage shows only in list-price mode and only
                // when it is non-null.
                if (showListPrice){
                    inventoryHolder.priceLabel.setText("Price");

                    if (null != car.getMileage()){
                        inventoryHolder.mileageHolder.setVisibility(View.VISIBLE);
                        inventoryHolder.mileage.setText(NumberFormat.getInstance().format(car.getMileage()));
                    }else{
                        inventoryHolder.mileageHolder.setVisibility(View.GONE);
                    }
                }else{
                    inventoryHolder.priceLabel.setText("MSRP*");
                    inventoryHolder.mileageHolder.setVisibility(View.GONE);
                }

                break;
            // The catalog row has no data to bind; its button was wired when the holder was
            // created.
            case CATALOG_ROW:
                break;
        }


    }

}
