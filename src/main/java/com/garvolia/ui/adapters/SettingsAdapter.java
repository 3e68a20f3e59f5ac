/*
 * Builds the settings menu from a fixed list of titles that depends on login state, shows each
 * title with its icon, and passes the tapped title to the SettingsActivity click listener. The
 * constructor fills the title-to-icon map before calling populateItems, and every title
 * populateItems can add has an entry there. Holders look up their views directly with findViewById
 * rather than through ButterKnife.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.listeners.SettingsClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsAdapter extends RecyclerView.Adapter {

    private ArrayList<String> items;
    /**
     * Keys must match the titles exactly. onBindViewHolder unboxes the lookup, so a title with no
     * entry would throw NullPointerException.
     */
    private HashMap<String,Integer> iconByTitle;
    private SettingsActivity activity;
    /**
     * May be null, in which case taps do nothing; see the check in onClick.
     */
    private SettingsActivity clickListener;

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private ImageView thumbnailView;

        public ViewHolder(View v){
            super(v);
            titleView = (TextView) v.findViewById(R.id.title);
            thumbnailView = (ImageView) v.findViewById(R.id.thumbnail);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when no click listener was given or the row has no position.
                    if (null != clickListener && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Called through SettingsClickListener, which SettingsActivity implements;
                        // the listener receives the row's title string, not its position.
                        SettingsClickListener listener = clickListener;
                        listener
                                .onSettingClicked(items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public SettingsAdapter(SettingsActivity context , SettingsActivity clicklistener,boolean isLoggedIn){
        this.activity = context;
        this.clickListener = clicklistener;
        this.iconByTitle = new HashMap<>();
        iconByTitle.put("Account",R.drawable.account_icon);
        iconByTitle.put("Sign Up",R.drawable.account_icon);
        iconByTitle.put("Log In",R.drawable.login_icon);
        iconByTitle.put("Credit Applications",R.drawable.credit_applications_icon);
        iconByTitle.put("Contact Us",R.drawable.contact_icon);
        iconByTitle.put("Legal",R.drawable.legal_icon);
        iconByTitle.put("Rate the App",R.drawable.rate_icon);
        populateItems(isLoggedIn);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.settings_list_item,parent,false);
        SettingsAdapter.ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.titleView.setText(items.get(position));
        viewHolder.thumbnailView.setImageResource(iconByTitle.get(items.get(position)));

    }

    @Override
    public final int getItemCount() {
        // items is never null here, since the constructor always runs populateItems.
        return items.size();
    }

    /**
     * Replaces items with a new list and sends no change notification, so a caller that switches
     * login state after the list is shown has to notify the adapter itself.
     */
    public final void populateItems(boolean isLoggedIn){
        items = new ArrayList<>();
        // Logged in gives 5 rows starting with Account. Logged out gives 6 rows, with Sign Up and
        // Log In in that place. The last four titles are the same in both cases.
        if (isLoggedIn){
            items.add("Account");
            items.add("Credit Applications");
            items.add("Contact Us");
            items.add("Legal");
            items.add("Rate the App");
        }
        else{
            items.add("Sign Up");
            items.add("Log In");
            items.add("Credit Applications");
            items.add("Contact Us");
            items.add("Legal");
            items.add("Rate the App");
        }


    }
}
