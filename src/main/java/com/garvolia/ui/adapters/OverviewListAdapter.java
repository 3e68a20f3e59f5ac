/*
 * Shows a list of InventoryVinDetail entries in a RecyclerView, one row per entry holding its
 * label and its first value. The constructor keeps the caller's list by reference.
 * onCreateViewHolder inflates a row and its ButterKnife-bound holder, and onBindViewHolder casts
 * both the holder and the item before filling the two text views.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.domain.model.inventory.InventoryVinDetail;

import java.util.ArrayList;

public class OverviewListAdapter extends RecyclerView.Adapter{

    /**
     * Replaced by whatever the constructor gets, including null; getItemCount treats null as an
     * empty list.
     */
    private ArrayList items = new ArrayList();


  public class ViewHolder extends RecyclerView.ViewHolder{
      @BindView(R.id.detail_item)TextView detailItem;
      @BindView(R.id.detail_value)TextView detailValue;

      public ViewHolder(View v){
          super(v);
          ButterKnife.bind(this,v);
      }


  }

    public OverviewListAdapter (ArrayList items){
        this.items = items;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.row_overview_list_item,parent,false);
        OverviewListAdapter.ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder)holder;
        // Each element must be an InventoryVinDetail, or this cast throws ClassCastException.
        InventoryVinDetail detail = (InventoryVinDetail)items.get(position);
        vh.detailItem.setText(detail.getLabel());
        // Only the first value is shown, so each detail needs at least one value; get(0) on an
        // empty list throws.
        vh.detailValue.setText((CharSequence) detail.getValues().get(0));

    }

    @Override
    public final int getItemCount() {
        if(items == null){
            return 0;
        }
        return items.size();
    }
}
