/*
 * Shows the legal menu as a vertical list. onCreate sets the layout, injects dependencies through
 * the application's component, then wires a LegalAdapter into the bound RecyclerView. The
 * RecyclerView gets a linear layout, the default animator and a divider decoration. The toolbar
 * title comes from a bound string field, and every Resources lookup on this activity goes through
 * ResourcesCompat.
 */
package com.garvolia.ui.activities.legal;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.BindView;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.adapters.LegalAdapter;
import com.garvolia.ui.views.customviews.DividerItemDecoration;

import app.codec.ResourcesCompat;

public class LegalMenuActivity extends AGBaseActivity {

    /**
     * Filled by LegalMenuActivity_ViewBinding from legal_recycler_view; onCreate dereferences it,
     * so binding must have happened by the time setContentView returns.
     */
    @BindView(R.id.legal_recycler_view) RecyclerView recyclerView;
    /**
     * Assigned by the view binding and returned unchanged by getToolbarTitle, so the title is null
     * until binding has run.
     */
    @BindString(R.string.title_activity_legal_menu) String legalMenuTitleString;
    private LegalAdapter adapter;

    @Override
    protected final String getToolbarTitle() {
        return legalMenuTitleString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_menu);
        ((GarvoliaApplication) getApplication()).component.inject(LegalMenuActivity.this);
        // The adapter is attached only after the layout manager, animator and divider are set, so
        // the list is fully configured when it first gets data.
        adapter = new LegalAdapter(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides and disables the settings item only when the two flavor strings match and a menu
        // exists; returning true in every case keeps the menu displayed.
        if ("dealerflavor".equalsIgnoreCase("lenderflavor") && menu != null) {
            MenuItem settings = menu.findItem(R.id.action_settings);
            settings.setVisible(false);
            settings.setEnabled(false);
        }
        return true;
    }

    @Override
    public Resources getResources() {
        // Every getResources call on this activity returns the wrapped object rather than the
        // platform one.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
