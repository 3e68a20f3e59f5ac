/*
 * Shows four fixed rows for one dealer: website, email, phone and today's opening hours. The
 * constructor builds each row's icon and text once, in two sparse arrays keyed by row position,
 * and onBindViewHolder reads both arrays by the bound position. The hours row also fills seven
 * day-of-week TextViews held outside the list, which the caller hands in through setHoursViews.
 * Binding that row before they are set throws inside a try block, so the day views are simply left
 * unfilled.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity;
import com.domain.model.dealers.Dealer;

import java.util.Calendar;

public class DealerDetailsAdapter extends RecyclerView.Adapter {

    private Dealer dealer;
    private AGBaseActivity activity;
    /**
     * Row position to drawable id; its size is the row count returned by getItemCount.
     */
    private SparseIntArray iconResources = new SparseIntArray();
    private SparseArray<String> infoTexts = new SparseArray<>();

    /**
     * Supplied by setHoursViews and written only when the hours row (position 3) is bound.
     */
    private TextView sundayHours, mondayHours, tuesdayHours, wednesdayHours, thursdayHours, fridayHours, saturdayHours;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_dealer_detail_icon)
        ImageView icon;

        @BindView(R.id.row_dealer_detail_info)
        TextView info;

        @BindView(R.id.row_dealer_down_arrow)
        ImageView downArrow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public DealerDetailsAdapter(AGBaseActivity activity, Dealer dealer) {
        this.activity = activity;
        this.dealer = dealer;
        // Keys 0 to 3 fix the row order: website, email, phone, hours, giving four rows.
        iconResources.put(0, R.drawable.website_icon);
        iconResources.put(1, R.drawable.email_icon);
        iconResources.put(2, R.drawable.phone_icon);
        iconResources.put(3, R.drawable.hours_icon);

        infoTexts.put(0, dealer.getWebsiteUrl());

        String email = dealer.getDealerEmail();
        // A null or empty email is shown as "Not Available" rather than a blank row.
        if (email == null || email.length() == 0) {
            email = "Not Available";
        }
        infoTexts.put(1, email);

        String phone = dealer.getPhoneNumber();
        // Numbers of at least ten digits are formatted; shorter ones are shown as given. For
        // example, 5551234567 becomes 555-123-4567.
        if (phone != null && phone.length() >= 10) {
            // Only the first ten characters are used, so a twelve-digit "555123456789" becomes
            // "555-123-4567" and the last two digits are dropped.
            phone = String.format("%s-%s-%s",
                    phone.substring(0, 3),
                    phone.substring(3, 6),
                    phone.substring(6, 10));
        } else if (phone == null || phone.length() == 0) {
            phone = "Not Available";
        }
        infoTexts.put(2, phone);

        String hours;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 4
        // and its hours. The day is read once, here, so the row keeps that day's hours for the
        // adapter's lifetime.
        switch(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case 1:
                hours = dealer.getOperationalHours().getSundayHours();
                break;
            case 2:
                hours = dealer.getOperationalHours().getMondayHours();
                break;
            case 3:
                hours = dealer.getOperationalHours().getTuesdayHours();
                break;
            case 4:
                hours = dealer.getOperationalHours().getWednesdayHours();
                break;
            case 5:
                hours = dealer.getOperationalHours().getThursdayHours();
                break;
            case 6:
                hours = dealer.getOperationalHours().getFridayHours();
                break;
            case 7:
                hours = dealer.getOperationalHours().getSaturdayHours();
                break;
            default:
                hours = dealer.getOperationalHours().getMondayHours();
        }

        // The hours row text is built here, for example "Hours Today " followed by whatever string
        // the dealer model returns for the day.
        infoTexts.put(3, "Hours Today " + hours);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_dealer_detail, parent, false);
        ViewHolder holder = new ViewHolder(v);
        ButterKnife.bind(this, v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is used directly as the key, so it must be 0 to 3, as guaranteed by the
        // count of four.
        viewHolder.icon.setImageResource(iconResources.get(position));
        viewHolder.info.setText(infoTexts.get(position));

        // The hours row gets grey text and a visible down arrow instead of links.
        if (position == 3) {
            viewHolder.info.setTextColor(0xff5a6372);
            viewHolder.downArrow.setVisibility(View.VISIBLE);

            // Any exception here, including the null day views before setHoursViews has run, is
            // caught and ignored.
            try {

                sundayHours.setText(String.format("%s", dealer.getOperationalHours().getSundayHours()));
                mondayHours.setText(String.format("%s", dealer.getOperationalHours().getMondayHours()));
                tuesdayHours.setText(String.format("%s", dealer.getOperationalHours().getTuesdayHours()));
                wednesdayHours.setText(String.format("%s", dealer.getOperationalHours().getWednesdayHours()));
                thursdayHours.setText(String.format("%s", dealer.getOperationalHours().getThursdayHours()));
                fridayHours.setText(String.format("%s", dealer.getOperationalHours().getFridayHours()));
                saturdayHours.setText(String.format("%s", dealer.getOperationalHours().getSaturdayHours()));


            } catch (Exception e) {
            }

        } else {
            // Website, email and phone rows are turned into tappable links of every kind Linkify
            // recognises.
            viewHolder.info.setLinkTextColor(0xff4992e5);
            Linkify.addLinks(viewHolder.info, Linkify.ALL);
        }
    }

    @Override
    public int getItemCount() {
        return iconResources.size();
    }

    /**
     * Must be called before the hours row is bound for the day views to be filled. The arguments
     * run Sunday to Saturday.
     */
    public void setHoursViews(TextView sunday, TextView monday, TextView tuesday,
                              TextView wednesday, TextView thursday, TextView friday,
                              TextView saturday) {
        this.sundayHours = sunday;
        this.mondayHours = monday;
        this.tuesdayHours = tuesday;
        this.wednesdayHours = wednesday;
        this.thursdayHours = thursday;
        this.fridayHours = friday;
        this.saturdayHours = saturday;
    }
}
