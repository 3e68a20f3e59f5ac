/*
 * Shows a fixed four-row contact menu: a phone row with hours, then feedback, bug report and help
 * rows. Rows are filled purely by position, and a tap reports the row's position to the listener
 * activity.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.activities.contactus.ContactUsActivity;

public class ContactUsAdapter extends RecyclerView.Adapter {

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView titleSubView;
        private ImageView thumbnailView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.titleSubView = (TextView) itemView.findViewById(R.id.title_sub);
            this.thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listenerActivity) {
                        // Positions 0 to 3 match the phone, feedback, bug and help rows as bound
                        // below.
                        listenerActivity.onContactUsItemClicked(ViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }

    private ContactUsActivity activity;
    /**
     * Receives row clicks; when it is null, taps do nothing.
     */
    private ContactUsActivity listenerActivity;

    public ContactUsAdapter(ContactUsActivity activity, ContactUsActivity listener) {
        this.activity = activity;
        this.listenerActivity = listener;
    }

    @Override
    public final int getItemCount() {
        // Fixed at four to match the four position branches in onBindViewHolder; adding a row
        // means changing both.
        return 4;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same contact_list_item layout, so there is a single view type.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_list_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Every branch sets subtitle visibility because holders are recycled; a holder first bound
        // at position 0 would otherwise keep showing its subtitle in other rows.
        if (position == 0) {
            holder.titleSubView.setVisibility(View.VISIBLE);
            holder.titleView.setText("+1\u2013555\u2013010\u20130199");
            holder.titleSubView.setText("M-F, 9am-6pm Pacific");
            holder.thumbnailView.setImageResource(R.drawable.contact_phone_icon);
        } else if (position == 1) {
            holder.titleSubView.setVisibility(View.GONE);
            holder.titleView.setText("Send us feedback");
            holder.thumbnailView.setImageResource(R.drawable.contact_feedback_icon);
        } else if (position == 2) {
            holder.titleSubView.setVisibility(View.GONE);
            holder.titleView.setText("Report a bug");
            holder.thumbnailView.setImageResource(R.drawable.contact_bug_icon);
        } else if (position == 3) {
            holder.titleSubView.setVisibility(View.GONE);
            holder.titleView.setText("Help");
            holder.thumbnailView.setImageResource(R.drawable.contact_help_icon);
        }
    }
}
