package com.garvolia.ui.adapters.filters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.domain.model.inventory.FilterGroup;
import com.domain.model.inventory.FilterValue;

/**
 * Shows a filter group as one row that names the group's currently selected value. The constructor
 * reads the saved selection for the group key from the filter activity. bindViewHolder maps that
 * selection back to a display label by looking through the group's values.
 */
public class SingleSelectAdapter extends FilterBaseAdapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_singleselect, parent, false);
        return new SingleSelectViewHolder(this, v);
    }

    /**
     * Builds the same row layout as onCreateViewHolder.
     */
    @Override
    public final ViewHolder createEmptyViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_singleselect, parent, false);
        return new SingleSelectViewHolder(this, v);
    }

    public SingleSelectAdapter(InventoryFilterActivity activity, FilterGroup filterGroup, InventoryFilterActivity listener) {
        this.activity = activity;
        this.activeFilterActivity = listener;
        this.filterGroup = filterGroup;
        selectedValues = activeFilterActivity.getSelectedValues(this.filterGroup.getKey());
        notifyDataSetChanged();
    }

    @Override
    public final void bindViewHolder(ViewHolder holder, int position) {

        SingleSelectViewHolder singleSelectHolder = (SingleSelectViewHolder) holder;
        String selected = "";
        // Both a null and an empty selection show the literal text "None".
        if (TextUtils.isEmpty(selectedValues)) {
            singleSelectHolder.valueText.setText("None");
        } else {
            selected = selectedValues;
            // show the label of the value matching the selection, or nothing if none matches
            String selectedLabel = "";
            for (int i = 0; i < filterGroup.getValues().size(); i++) {
                FilterValue value = filterGroup.getValues().get(i);
                // The match is exact and case-sensitive, and break keeps the first match: with
                // selection "suv" and values suv→"SUV", the row reads "SUV".
                if (selected.equals(value.getValue())) {
                    selectedLabel = value.getLabel();
                    break;
                }
            }
            singleSelectHolder.valueText.setText(selectedLabel);
        }
    }

    @Override
    public final int getItemCount() {
        //just one row for singleselect
        return 1;
    }

}
