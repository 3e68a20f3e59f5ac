/*
 * Shows a list of credit-application summaries, one row per entry, with vehicle image and name,
 * dealer, submit date and a status block whose colours, buttons and response count depend on the
 * status string. The adapter owns the list and hands the same list object, its analytics client
 * and the activity to every holder it creates. onBindViewHolder fills a row from the entry at its
 * position. Either button on the row logs an analytics event and then reports that entry back to
 * the activity.
 */
package com.garvolia.ui.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.creditapplication.CreditAppOverview;
import com.domain.model.creditapplication.NewOrUsedVehicle;
import com.domain.model.creditapplication.VehicleDetails;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.List;

public class CAHistoryListAdapter extends RecyclerView.Adapter<CAHistoryListAdapter.ViewHolder> {

    private CAHistoryActivity activity;
    /**
     * Backing data for the rows. getItemCount reads its size and every holder indexes into this
     * same object, so holders see changes made to it in place but not a new list assigned to this
     * field.
     */
    public List<CreditAppOverview> overviews;
    /**
     * Receives the tapped entry from either row button. It is passed through to each holder at
     * creation.
     */
    private CAHistoryActivity clickListener;
    private MixpanelAPI mixpanel;

    public CAHistoryListAdapter(final CAHistoryActivity context, CAHistoryActivity clickListener, MixpanelAPI mixpanel) {
        this.activity = context;
        overviews = new ArrayList<>();
        this.clickListener = clickListener;
        this.mixpanel = mixpanel;
    }

    /**
     * Holds one row's views plus what its button handlers need, since a static nested class cannot
     * reach the adapter's fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.status_dot) ImageView statusDot;
        @BindView(R.id.status) TextView status;
        @BindView(R.id.submit_date) TextView submittedDate;
        @BindView(R.id.responses_count) TextView responsesCount;
        @BindView(R.id.responses_label) TextView responsesLabel;
        @BindView(R.id.car_image) ImageView carImage;
        @BindView(R.id.vehicle_name) TextView vehicleName;
        @BindView(R.id.dealer_name) TextView dealerName;
        @BindView(R.id.view_credit_app_button) Button finalizeDecision;
        @BindView(R.id.view_credit_app_button_negative) Button viewDetails;

        private MixpanelAPI mixpanel;

        private CAHistoryActivity clickListener;
        private List<CreditAppOverview> overviews;

        @OnClick(R.id.view_credit_app_button)
        void clickedFinalize() {
            // The purchase event is logged only when the click will also be delivered. The entry
            // is looked up by the row's adapter position at click time, not the position it was
            // bound at.
            if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                AGAnalytics.trackCreditHistoryPurchase(mixpanel);
                // getAdapterPosition can return NO_POSITION (-1) while the row is being removed;
                // such a click is ignored.
                clickListener.onCreditAppClicked(overviews.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.view_credit_app_button_negative)
        void clickedView() {
            if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Same guard as clickedFinalize. Only the analytics event differs, and both
                // buttons hand the same entry to onCreditAppClicked.
                AGAnalytics.trackCreditHistoryDetails(mixpanel);
                clickListener.onCreditAppClicked(overviews.get(getAdapterPosition()));
            }
        }

        public ViewHolder(View view, MixpanelAPI mixpanel, List<CreditAppOverview> overviews, CAHistoryActivity clickListener) {
            super(view);
            this.mixpanel = mixpanel;
            this.clickListener = clickListener;
            this.overviews = overviews;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        // The layout must contain every id the binding looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit_app_history_item, parent, false);
        return new ViewHolder(view, mixpanel, overviews, clickListener);
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so the branches below set visibility both ways rather than
        // assuming a fresh row.
        CreditAppOverview item = overviews.get(position);
        VehicleDetails vehicleDetails = item.getVehicleDetails();

        String carImageUrl;

        // Used vehicles show the logo URL. Other vehicles prefer the image URL and fall back to
        // the logo when it is null or empty.
        if (NewOrUsedVehicle.USED == vehicleDetails.getNewOrUsed()) {
            carImageUrl = vehicleDetails.getLogoUrl();
        } else {
            carImageUrl = vehicleDetails.getImageUrl();

            if (TextUtils.isEmpty(carImageUrl)) {
                carImageUrl = vehicleDetails.getLogoUrl();
            }
        }

        GlideUtil.loadImage(activity, carImageUrl, R.drawable.placeholder_car_model, holder.carImage);

        holder.submittedDate.setText(String.format("Submitted %s", item.getCreationDate()));
        // Each missing part becomes an empty string so the format below never prints null. A year
        // of 2019 with make Ford and no model or trim gives "2019 Ford  ", with its separating
        // spaces kept.
        String year = vehicleDetails.getYear() == null ? "" : Long.toString(vehicleDetails.getYear());
        String make = TextUtils.isEmpty(vehicleDetails.getMake()) ? "" : vehicleDetails.getMake();
        String model = TextUtils.isEmpty(vehicleDetails.getModel()) ? "" : vehicleDetails.getModel();
        String trim = TextUtils.isEmpty(vehicleDetails.getTrim()) ? "" : vehicleDetails.getTrim();

        // The name line is hidden only when all four parts are empty, so a row never shows just
        // blanks.
        if (TextUtils.isEmpty(year)
                && TextUtils.isEmpty(make)
                && TextUtils.isEmpty(model)
                && TextUtils.isEmpty(trim)) {
            holder.vehicleName.setVisibility(View.GONE);

        } else {
            holder.vehicleName.setVisibility(View.VISIBLE);
            holder.vehicleName.setText(String.format("%s %s %s %s", year,make,model,trim));
        }

        // The dealer line needs both a dealer object and a non-empty name.
        if (null != item.getDealerDTO() && !TextUtils.isEmpty(item.getDealerDTO().getDealerName())) {

            holder.dealerName.setVisibility(View.VISIBLE);
            holder.dealerName.setText(item.getDealerDTO().getDealerName());

        } else {
            holder.dealerName.setVisibility(View.GONE);
        }

        // A null or empty status falls to the else branch, which hides the whole status block and
        // both buttons.
        if(!TextUtils.isEmpty(item.getCreditApplicationStatus())) {
            // A recycled holder may have had its status views hidden
            holder.status.setVisibility(View.VISIBLE);
            holder.statusDot.setVisibility(View.VISIBLE);

            // Status strings are matched ignoring case but displayed in fixed upper case. ACTIVE
            // and PENDING show the finalize button, and the other listed statuses show the details
            // button.
            if(item.getCreditApplicationStatus().equalsIgnoreCase("ACTIVE")) {
                holder.finalizeDecision.setVisibility(View.VISIBLE);
                holder.viewDetails.setVisibility(View.GONE);
                holder.responsesCount.setVisibility(View.VISIBLE);
                holder.responsesLabel.setVisibility(View.VISIBLE);
                GlideUtil.loadResourceImage(activity,R.drawable.status_active_dot,R.drawable.status_active_dot, holder.statusDot);
                holder.status.setText("ACTIVE");
                holder.status.setTextColor(ContextCompat.getColor(activity,R.color.status_active_color));
                int numResponses = item.getDecisionsReceivedCount();
                holder.responsesCount.setText(Integer.toString(numResponses));
                // getQuantityString picks the plural form for numResponses and also inserts the
                // number into the text, so 1 and 3 can read differently.
                holder.responsesLabel.setText(activity.getResources().getQuantityString(R.plurals.lender_responses, numResponses, numResponses));
            }

            else if(item.getCreditApplicationStatus().equalsIgnoreCase("PENDING")) {
                // PENDING is the only status that shows the finalize button without a response
                // count.
                holder.finalizeDecision.setVisibility(View.VISIBLE);
                holder.viewDetails.setVisibility(View.GONE);
                holder.responsesCount.setVisibility(View.GONE);
                holder.responsesLabel.setVisibility(View.GONE);
                GlideUtil.loadResourceImage(activity,R.drawable.status_pending_dot,R.drawable.status_pending_dot, holder.statusDot);
                holder.status.setText("PENDING");
                holder.status.setTextColor(ContextCompat.getColor(activity,R.color.status_pending_color));
            }

            else if(item.getCreditApplicationStatus().equalsIgnoreCase("DECLINED")) {
                // DECLINED and EXPIRED rows are laid out the same way and differ only in the
                // status text.
                holder.finalizeDecision.setVisibility(View.GONE);
                holder.viewDetails.setVisibility(View.VISIBLE);
                holder.responsesCount.setVisibility(View.VISIBLE);
                holder.responsesLabel.setVisibility(View.VISIBLE);
                GlideUtil.loadResourceImage(activity,R.drawable.status_default_dot,R.drawable.status_default_dot, holder.statusDot);
                holder.status.setText("DECLINED");
                holder.status.setTextColor(ContextCompat.getColor(activity,R.color.status_default_color));
                int numResponses = item.getDecisionsReceivedCount();
                holder.responsesCount.setText(Integer.toString(numResponses));
                holder.responsesLabel.setText(activity.getResources().getQuantityString(R.plurals.lender_responses, numResponses, numResponses));
            }

            else if(item.getCreditApplicationStatus().equalsIgnoreCase("EXPIRED")) {
                holder.finalizeDecision.setVisibility(View.GONE);
                holder.viewDetails.setVisibility(View.VISIBLE);
                holder.responsesCount.setVisibility(View.VISIBLE);
                holder.responsesLabel.setVisibility(View.VISIBLE);
                GlideUtil.loadResourceImage(activity,R.drawable.status_default_dot,R.drawable.status_default_dot, holder.statusDot);
                holder.status.setText("EXPIRED");
                holder.status.setTextColor(ContextCompat.getColor(activity,R.color.status_default_color));
                int numResponses = item.getDecisionsReceivedCount();
                holder.responsesCount.setText(Integer.toString(numResponses));
                holder.responsesLabel.setText(activity.getResources().getQuantityString(R.plurals.lender_responses, numResponses, numResponses));
            }

            else if(item.getCreditApplicationStatus().equalsIgnoreCase("NO_MATCH")) {
                // Under the isBlankFlavorPair configuration, a NO_MATCH entry is shown as
                // technical difficulties instead of no match.
                if(ConfigUtil.isBlankFlavorPair()) {
                    showTechnicalDifficulties(holder);
                } else {
                    holder.finalizeDecision.setVisibility(View.GONE);
                    holder.viewDetails.setVisibility(View.VISIBLE);
                    holder.responsesCount.setVisibility(View.GONE);
                    holder.responsesLabel.setVisibility(View.GONE);
                    GlideUtil.loadResourceImage(activity,R.drawable.status_default_dot,R.drawable.status_default_dot, holder.statusDot);
                    holder.status.setText("NO MATCH");
                    holder.status.setTextColor(ContextCompat.getColor(activity,R.color.status_default_color));
                }
            }

            else if(item.getCreditApplicationStatus().equalsIgnoreCase("TECH_DIFFICULTIES")) {
                showTechnicalDifficulties(holder);
            }
        } else {
            holder.finalizeDecision.setVisibility(View.GONE);
            holder.viewDetails.setVisibility(View.GONE);
            holder.responsesCount.setVisibility(View.GONE);
            holder.responsesLabel.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.statusDot.setVisibility(View.GONE);
        }

    }

    /**
     * Shared by TECH_DIFFICULTIES, and by NO_MATCH under isBlankFlavorPair. It does not touch
     * status visibility and relies on the caller having already made the status and dot visible.
     */
    private void showTechnicalDifficulties(ViewHolder holder) {
        holder.finalizeDecision.setVisibility(View.GONE);
        holder.viewDetails.setVisibility(View.VISIBLE);
        holder.responsesCount.setVisibility(View.GONE);
        holder.responsesLabel.setVisibility(View.GONE);
        GlideUtil.loadResourceImage(activity,R.drawable.status_default_dot,R.drawable.status_default_dot, holder.statusDot);
        holder.status.setText("TECHNICAL DIFFICULTIES");
        holder.status.setTextColor(ContextCompat.getColor(activity,R.color.status_default_color));
    }

    @Override
    public final int getItemCount() {
        // Reads the shared list directly, so the adapter must be notified after the list changes
        // for rows to update.
        return overviews.size();
    }

    /**
     * Callback with one method that takes the tapped entry. The holders themselves call
     * onCreditAppClicked on CAHistoryActivity directly.
     */
    public interface CreditAppHistoryClickListener {
        void onCreditAppClicked(CreditAppOverview item);
    }
}
