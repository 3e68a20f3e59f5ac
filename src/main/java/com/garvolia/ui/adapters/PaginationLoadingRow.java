/*
 * Supplies the loading row that the paginate library shows in the RecyclerView while more items
 * load. It inflates the loading_row layout into a holder that carries no data.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvolia.R;
import com.paginate.recycler.LoadingListItemCreator;

public class PaginationLoadingRow implements LoadingListItemCreator {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.loading_row,parent,false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Wraps the view only and keeps no references to its children.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View v) {
            super(v);
        }
    }
}
