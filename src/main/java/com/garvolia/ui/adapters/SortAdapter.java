/*
 * Shows each value of each inventory sort option as its own list row, flattening the two-level
 * option and value lists into one run of positions. getItemCount, onBindViewHolder and the row
 * click listener each walk the options in the same order and count values to turn a row position
 * back into an option index i and a value index j. Binding writes the option label and the value
 * description, and shows the checkmark only on values whose query matches selectedQuery ignoring
 * case. A click sends the label and description joined by a space, plus the value's query, to the
 * activity acting as InventorySortListener.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventorySortActivity;
import com.garvolia.ui.listeners.InventorySortListener;
import com.domain.model.inventory.InventorySortOption;
import com.domain.model.inventory.InventorySortValue;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter {
    public List<InventorySortOption> sortOptions;
    public InventorySortActivity activity;
    private String selectedQuery;

    /**
     * The activity is both stored as a field and handed to each ViewHolder as the
     * InventorySortListener that receives clicks; the list is kept by reference.
     */
    public SortAdapter(List sortOptions, String selectedQuery, InventorySortActivity activity) {
        this.activity = activity;
        this.sortOptions = sortOptions;
        this.selectedQuery = selectedQuery;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The row count is the sum of all value-list sizes, so options with two and three values
        // give five rows, and an option with no values adds no rows.
        int count = 0;
        for(int i = 0; i < sortOptions.size(); i++){
            for(int j = 0; j < sortOptions.get(i).getValues().size(); j++){
                count += 1;
            }
        }
        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sort_row, parent, false);
        return new ViewHolder(view, sortOptions, activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // count tracks the flat position of each (i, j) pair; with option A holding two values and
        // option B holding three, position 3 is reached at i = 1, j = 1, which is B's second
        // value.
        int count = 0;
        for(int i = 0; i < sortOptions.size(); i++){
            for(int j = 0; j < sortOptions.get(i).getValues().size(); j++){
                if (count == position){
                    InventorySortOption sortOption = sortOptions.get(i);
                    viewHolder.sortType.setText(sortOption.getLabel());
                    viewHolder.sortDescription.setText(sortOption.getValues().get(j).getDescription());
                    // A null or empty selectedQuery hides the checkmark. Both GONE branches also
                    // reset a recycled row that showed the checkmark before.
                    if(!TextUtils.isEmpty(selectedQuery)){
                        if(selectedQuery.equalsIgnoreCase(sortOption.getValues().get(j).getQuery())){
                            viewHolder.checkmark.setVisibility(View.VISIBLE);
                        }else{
                            viewHolder.checkmark.setVisibility(View.GONE);
                        }
                    } else{
                        viewHolder.checkmark.setVisibility(View.GONE);
                    }
                }
                count += 1;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.sort_type)
        TextView sortType;
        @BindView(R.id.sort_description)
        TextView sortDescription;
        @BindView(R.id.selected_icon)
        ImageView checkmark;
        private SortAdapter parentAdapter;

        public ViewHolder(View itemView, List<InventorySortOption> sortOptions, InventorySortListener listener) {
            super(itemView);
            // ViewHolder is an inner class, so it reaches its enclosing adapter through
            // SortAdapter.this.
            parentAdapter = SortAdapter.this;
            ButterKnife.bind(this, itemView);
            final ViewHolder viewHolder = this;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {
                        // getAdapterPosition can return RecyclerView.NO_POSITION, which matches no
                        // count, so the loop ends without calling the listener; any exception in
                        // this handler is caught and the click is dropped.
                        final int position = viewHolder.getAdapterPosition();
                        int count = 0;
                        for(int i = 0; i < sortOptions.size(); i++){
                            for(int j = 0; j < sortOptions.get(i).getValues().size(); j++){
                                if(count == position){
                                    // A label of Price and a description of Low to High give the
                                    // display text Price Low to High.
                                    String displayText = String.format("%s %s", sortOptions.get(i).getLabel(),
                                            sortOptions.get(i).getValues().get(j).getDescription());
                                    listener.onSortChanged(
                                            displayText,
                                            sortOptions.get(i).getValues().get(j).getQuery()
                                    );

                                    return;
                                }
                                count += 1;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

        }
    }
}
