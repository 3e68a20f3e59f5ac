/*
 * Shows one summary row for a multi-select filter group, with how many values are chosen or "All"
 * when none are. The constructor takes the saved selection string from the filter activity and
 * makes that activity the shared target. Tapping the MultiSelectViewHolder row then opens the
 * activity's multi-select picker with that string.
 */
package com.garvolia.ui.adapters.filters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.domain.model.inventory.FilterGroup;

import java.util.Arrays;
import java.util.List;

public class MultiSelectAdapter extends FilterBaseAdapter
{

    @Override
    public final ViewHolder createEmptyViewHolder(ViewGroup parent)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_multiselect, parent, false);

        return new MultiSelectViewHolder(this, v);
    }

    public MultiSelectAdapter(InventoryFilterActivity activity, FilterGroup filterGroup, InventoryFilterActivity filterActivity)
    {
        this.activity = activity;
        activeFilterActivity = filterActivity;
        this.filterGroup = filterGroup;
        // filterActivity must be non-null; the selection is read once and kept in selectedValues.
        selectedValues = activeFilterActivity.getSelectedValues(this.filterGroup.getKey());
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_multiselect, parent, false);

        return new MultiSelectViewHolder(this, v);
    }

    @Override
    public final void bindViewHolder(ViewHolder viewHolder, int position)
    {
        MultiSelectViewHolder holder = (MultiSelectViewHolder)viewHolder;

        int selectedValueCount = 0;

        if (!TextUtils.isEmpty(selectedValues))
        {
            String valuesString = selectedValues;

            // Counts comma-separated entries, e.g. "red, blue ,green" gives 3, which is shown
            // through the selected plurals resource with 3 as its argument.
            List<String> valuesArray = Arrays.asList(valuesString.split("\\s*,\\s*"));

            selectedValueCount = valuesArray.size();
        }

        if (0 != selectedValueCount)
        {
            holder.valueText.setText(activity.getResources().getQuantityString(R.plurals.selected, selectedValueCount, selectedValueCount));
        }
        else
        {
            // A null or empty selection string gives a count of zero and the text "All".
            holder.valueText.setText("All");
        }

    }

    @Override
    public final int getItemCount()
    {
        // Always one row, whatever the group holds; binding does not use position.
        return 1;
    }

}
