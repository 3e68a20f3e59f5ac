/*
 * Puts a hint row in front of the items of a wrapped ArrayAdapter for use in a spinner, shifting
 * each wrapped position up by one. Position 0 is disabled, returns a null item and shows the hint
 * layout in the closed spinner; every other call is forwarded with position - 1. Observer
 * registration, stable ids and the emptiness check go straight to the wrapped adapter, so its data
 * changes reach the spinner.
 */
package com.garvolia.ui.adapters;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;

public class SpinnerHintAdapter implements SpinnerAdapter, ListAdapter {

    private ArrayAdapter wrappedAdapter;
    private LayoutInflater inflater;
    private int hintLayout;
    private int dropDownHintLayout;
    private ConfirmDetailsActivity activity;

    public SpinnerHintAdapter(ArrayAdapter wrappedAdapter, int hintLayout, ConfirmDetailsActivity activity) {
        // The byte argument only selects the private constructor and is not read there.
        this(wrappedAdapter, hintLayout, activity, (byte) 0);
    }

    private SpinnerHintAdapter(ArrayAdapter wrappedAdapter, int hintLayout, ConfirmDetailsActivity activity,
                               byte anonymous) {
        this.wrappedAdapter = wrappedAdapter;
        this.activity = activity;
        this.hintLayout = hintLayout;
        // -1 means there is no drop-down hint layout; nothing in this class assigns another value,
        // so the hint row in the drop-down is a blank View.
        dropDownHintLayout = -1;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getDropDownView(int position,
                                View convertView, ViewGroup parent) {
        View v;
        if (position == 0) {
            if (dropDownHintLayout == -1) {
                v = new View(activity);
            }
            else {
                v = inflater.inflate(dropDownHintLayout, parent, false);
            }
        }
        else {
            // convertView is never passed on, so a recycled hint view is never handed to the
            // wrapped adapter for reuse.
            v = wrappedAdapter.getDropDownView(position - 1, null, parent);
        }
        return v;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        int count = wrappedAdapter.getCount();
        // An empty wrapped adapter gives 0 rather than 1, so a lone hint row never appears; three
        // wrapped items give 4.
        return (count == 0) ? 0 : count + 1;
    }

    @Override
    public Object getItem(int position) {
        Object item;
        if (position == 0) {
            item = null;
        }
        else {
            item = wrappedAdapter.getItem(position - 1);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The hint row gets id -1; position 2 returns the wrapped adapter's id for item 1.
        return (position > 0) ? wrappedAdapter.getItemId(position - 1) : (position - 1);
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (position == 0) {
            v = inflater.inflate(hintLayout, parent, false);
        }
        else {
            v = wrappedAdapter.getView(position - 1, null, parent);
        }
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }
}
