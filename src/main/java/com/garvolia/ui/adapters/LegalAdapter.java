/*
 * Lists legal documents as tappable titles and opens the chosen one in WebviewActivity. The
 * constructor builds the ordered titles, leaving out Privacy Notice for one flavor and adding a
 * Volkswagen Credit entry for another. It also builds a map from each title to a page under the
 * REST base URL. Each row's click reads its displayed title back and uses it as the map key, so
 * title strings and map keys must match exactly.
 */
package com.garvolia.ui.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.remote.client.RestClientConstants;
import com.garvolia.R;
import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.activities.legal.LegalMenuActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class LegalAdapter extends RecyclerView.Adapter
{

    /**
     * Rows appear in insertion order. The raw list holds only Strings, which onBindViewHolder
     * casts back.
     */
    private ArrayList                titles = new ArrayList();
    private final HashMap<String, String> urls = new HashMap();

    private LegalMenuActivity activity;

    public LegalAdapter(LegalMenuActivity activity)
    {
        this.activity = activity;

        titles.add("Privacy Policy");
        if (!ConfigUtil.isBlankFlavorB())
            titles.add("Privacy Notice");

        titles.add("Terms of Service");
        titles.add("Electronic Records & Signatures");
        titles.add("State Disclosures & Acknowledgments");

        if (ConfigUtil.isBlankFlavorPair()) {
            titles.add("Volkswagen Credit Terms and Privacy Notice");
        }

        // The Privacy Notice URL is stored even when its title is omitted; an entry without a
        // matching title is simply never looked up.
        urls.put("Privacy Policy", RestClientConstants.getBaseUrl() + "privacy-policy.html");
        urls.put("Privacy Notice", RestClientConstants.getBaseUrl() + "privacy-notice.html");
        urls.put("Terms of Service", RestClientConstants.getBaseUrl() + "terms.html");
        urls.put("Electronic Records & Signatures", RestClientConstants.getBaseUrl() + "e-sign-settings.html");
        urls.put("State Disclosures & Acknowledgments", RestClientConstants.getBaseUrl() + "state-disclosures-settings.html");

        if (ConfigUtil.isBlankFlavorPair())
            urls.put("Volkswagen Credit Terms and Privacy Notice", RestClientConstants.getBaseUrl() + "vci-terms-and-conditions-with-button.html");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.legal_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleView.setText((String) titles.get(position));
    }

    @Override
    public final int getItemCount()
    {
        return titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        private TextView titleView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            this.titleView = ((TextView) itemView.findViewById(R.id.title));
            itemView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // The key comes from the text on screen rather than the position, so a title
                    // that is not a map key passes a null url to WebviewActivity.createIntent.
                    String key = titleView.getText().toString();

                    String url = getLegalAdapter().urls.get(key);
                    Intent intent = WebviewActivity.createIntent(getLegalAdapter().activity, key, url);
                    getLegalAdapter().activity.startActivity(intent);
                }
            });
        }

        /**
         * Gives the anonymous listener access to the enclosing adapter's urls map and activity.
         */
        LegalAdapter getLegalAdapter()
        {
            return LegalAdapter.this;
        }
    }
}
