/*
 * Shows one filter group's values as a grid of text buttons and highlights the values already
 * chosen. The constructor reads the group's current selection from the shared activity as one
 * comma-separated string. Each bind splits that string and compares every part, ignoring case,
 * with the row's value to choose the selected or plain look. A group with a single value is drawn
 * selected and disabled.
 */
package com.garvolia.ui.adapters.filters;

import android.support.v4.content.ContextCompat;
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

public class ButtonAdapter extends FilterBaseAdapter {

    public ButtonAdapter(InventoryFilterActivity activity, FilterGroup filterGroup, InventoryFilterActivity activeFilterActivity) {
        this.activity = activity;
        // activeFilterActivity is static in FilterBaseAdapter, so this assignment replaces the
        // reference for every filter adapter at once, and all of them then read selections through
        // the activity passed last.
        FilterBaseAdapter.activeFilterActivity = activeFilterActivity;
        this.filterGroup = filterGroup;
        // selectedValues is read once here; FilterAdapter rewrites it directly when it reuses this
        // adapter for a row.
        selectedValues = FilterBaseAdapter.activeFilterActivity.getSelectedValues(this.filterGroup.getKey());
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_button, parent, false);
        return new ButtonViewHolder(this, view);
    }

    @Override
    public final ViewHolder createEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_button, parent, false);
        return new ButtonViewHolder(this, view);
    }

    @Override
    public final void bindViewHolder(final ViewHolder viewHolder, final int position) {
        ButtonViewHolder holder = (ButtonViewHolder) viewHolder;

        holder.valueText.setText(filterGroup.getValues().get(position).getLabel());

        if (!TextUtils.isEmpty(selectedValues)) {

            // The pattern also drops spaces around each comma, so "AWD , FWD" gives "AWD" and
            // "FWD". Spaces at the very start or end of the whole string stay in the first and
            // last parts.
            String[] selectedValueArray = selectedValues.split("\\s*,\\s*");
            List<String> valueList = Arrays.asList(selectedValueArray);

            boolean isPresent = false;

            // The loop does not stop at a match; isPresent ends true if any part equals the row's
            // value ignoring case, e.g. "awd" matches the value "AWD".
            for (int counter = 0; counter < valueList.size(); counter++) {
                if (valueList.get(counter).equalsIgnoreCase(filterGroup.getValues().get(position).getValue())) {
                    isPresent = true;
                }
            }

            if (isPresent) {
                viewHolder.select(viewHolder.itemView);
                holder.valueText.setTextColor(ContextCompat.getColor(activity, R.color.button_light_blue));
            } else {
                viewHolder.deselect(viewHolder.itemView);
                holder.valueText.setTextColor(ContextCompat.getColor(activity, R.color.filter_text_color));
            }
        } else {
            // TextUtils.isEmpty is also true for null, so a group with no stored selection shows
            // every row plain.
            viewHolder.deselect(viewHolder.itemView);
            holder.valueText.setTextColor(ContextCompat.getColor(activity, R.color.filter_text_color));
        }

        // With one value the row is forced selected and disabled; otherwise enabled is restored,
        // so a holder disabled in an earlier bind responds again.
        if (getItemCount() == 1) {
            holder.itemView.setSelected(true);
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
        }
    }

    @Override
    public final int getItemCount() {
        return filterGroup.getValues().size();
    }
}
