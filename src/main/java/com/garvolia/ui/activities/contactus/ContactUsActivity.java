/*
 * Contact screen opened from settings: a list of four rows from ContactUsAdapter. The phone row
 * opens the dialer with the support number, "Send us feedback" and "Report a bug" open the
 * feedback form, and "Help" opens the FAQ page in the in-app web view.
 */
package com.garvolia.ui.activities.contactus;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.data.remote.client.RestClientConstants;
import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.feedback.FeedbackActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.adapters.ContactUsAdapter;
import com.garvolia.ui.listeners.ContactUsClickListener;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class ContactUsActivity extends AGBaseActivity implements ContactUsClickListener {

    /**
     * Filled by ContactUsActivity_MembersInjector in onCreate, with the base activity's fields.
     */
    @Inject MixpanelAPI mixpanel;

    private RecyclerView recyclerView;

    @Override
    protected final String getToolbarTitle() {
        return getString(R.string.contact_us);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ((GarvoliaApplication) getApplication()).component.inject(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = (RecyclerView) findViewById(R.id.contact_us_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(new ContactUsAdapter(this, this));
    }

    /**
     * Rows in ContactUsAdapter's order: 0 phone, 1 send us feedback, 2 report a bug, 3 help.
     */
    @Override
    public final void onContactUsItemClicked(int position) {
        switch (position) {
            case 0:
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + getString(R.string.phone_number)));
                startActivity(dialIntent);
                break;
            case 1:
            case 2:
                startActivity(new Intent(this, FeedbackActivity.class));
                overridePendingTransition(R.anim.slide_up, R.anim.stay);
                break;
            case 3:
                startActivity(WebviewActivity.createIntent(this, getString(R.string.faqs), RestClientConstants.getBaseUrl() + getString(R.string.faqs_url)));
                break;
            default:
                break;
        }
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
