/*
 * Lets a PreferenceActivity use AppCompat features by routing content, menu, title and lifecycle
 * calls through an AppCompatDelegate. Each method that uses the delegate first creates it if it is
 * still null, so whichever callback runs first can rely on it. Subclasses read the same field.
 * onCreate installs the delegate's view factory before the platform onCreate runs, while the other
 * lifecycle callbacks forward to the delegate after their superclass call. Resource lookups go
 * through ResourcesCompat's wrapper.
 */
package com.garvolia.ui.activities.debugsettings;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.codec.ResourcesCompat;

public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    /**
     * Package-private so that subclasses in this package, such as the debug settings screen, share
     * the same delegate; it stays null until the first method that needs it.
     */
    AppCompatDelegate appCompatDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(this.appCompatDelegate == null) {
            // A null callback is passed, so the delegate reports no action-mode events back to the
            // activity.
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        // The view factory must be installed before super.onCreate, so that it is in place before
        // any layout is inflated and inflated widgets get their AppCompat versions.
        this.appCompatDelegate.installViewFactory();
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        this.appCompatDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The platform callback runs first and the delegate is told afterwards, the same order the
        // other lifecycle forwards use.
        super.onPostCreate(savedInstanceState);
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        this.appCompatDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public MenuInflater getMenuInflater() {
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        // Menus are inflated through the delegate rather than the platform activity, so they match
        // the action bar the delegate manages.
        return this.appCompatDelegate.getMenuInflater();
    }

    @Override
    public void setContentView(int layoutResID) {
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        // The delegate places the content inside its own decor, which holds the support action
        // bar, so the platform setContentView is not called.
        this.appCompatDelegate.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        this.appCompatDelegate.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        this.appCompatDelegate.setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        this.appCompatDelegate.addContentView(view, params);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        this.appCompatDelegate.onPostResume();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        // Only the title is forwarded; the colour argument is handled by the platform call above.
        this.appCompatDelegate.setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        // Forwarded after the platform handling so the delegate can re-apply its
        // configuration-dependent state.
        this.appCompatDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        this.appCompatDelegate.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        // The delegate is torn down after the platform teardown has run.
        this.appCompatDelegate.onDestroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        // Invalidation goes only to the delegate, which rebuilds the options menu shown on its
        // action bar.
        this.appCompatDelegate.invalidateOptionsMenu();
    }

    @Override
    public Resources getResources() {
        // All resource lookups from this activity go through ResourcesCompat's wrapper.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
