/*
 * Pager adapter that serves pages from a public raw list which callers fill directly; the page
 * count is the list size, and each entry is cast to Fragment when the pager asks for it.
 */
package com.garvolia.formstepper.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FormStepperAdapter extends FragmentPagerAdapter {

    public ArrayList fragments;

    public FormStepperAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment)fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
