/*
 * ButterKnife binding that fills the activity's view fields from a root view, sets its two title
 * strings, and clears the views again on unbind.
 */
package com.garvolia.ui.activities.choosecar;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class SelectMakeActivity_ViewBinding implements Unbinder {

    private SelectMakeActivity target;

    public SelectMakeActivity_ViewBinding(SelectMakeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view with the id is missing or has another type, so
        // the layout must contain all five views.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.select_make_viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        source.getContext();
        // The title fields receive fixed literals here instead of values read from resources.
        target.makeTitle = "New";
        target.modelTitle = "Used";
    }

    @Override public void unbind() {
        SelectMakeActivity target = this.target;
        // A second unbind throws because target is already cleared; the string fields are left
        // untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.toolbarTitle = null;
    }
}
