package com.garvolia.ui.adapters.filters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.domain.model.inventory.FilterGroup;
import com.domain.model.inventory.FilterValue;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a filter group as one seekbar row for picking a numeric range, plus a text label that
 * shows the chosen range. setFilterGroup reads the saved selection for the group key from the
 * filter activity as a comma-separated string and parses it into selectedMin and selectedMax. Any
 * bound that is missing or does not parse falls back to the first FilterValue's range.
 * bindViewHolder copies that range and the two selected bounds into the seekbar, then formats the
 * label by the group's format type.
 */
public class SeekbarAdapter extends FilterBaseAdapter {
    /**
     * Kept between setFilterGroup and bindViewHolder; each is a bound that is actually shown, not
     * a raw saved string.
     */
    private int selectedMin = 0;
    private int selectedMax = 0;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_seekbar, parent, false);
        return new SeekBarViewHolder(this, v);
    }

    /**
     * Builds the same seekbar row as onCreateViewHolder.
     */
    @Override
    public final ViewHolder createEmptyViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_seekbar, parent, false);
        return new SeekBarViewHolder(this, v);
    }

    public SeekbarAdapter(InventoryFilterActivity activity, FilterGroup filterGroup, InventoryFilterActivity listener) {
        this.activity = activity;
        this.activeFilterActivity = listener;
        setFilterGroup(filterGroup);
    }

    public final void setFilterGroup(FilterGroup filterGroup) {
        this.filterGroup = filterGroup;
        selectedValues = activeFilterActivity.getSelectedValues(this.filterGroup.getKey());
        try {

            // The split tolerates spaces around commas: "10000, 50000" gives ["10000","50000"]. A
            // null string throws here and goes to the outer catch.
            List<String> tempArray = Arrays.asList(selectedValues.split("\\s*,\\s*"));
            try {
                selectedMin = Integer.parseInt(tempArray.get(0));
            } catch (Exception ex) {
                selectedMin = filterGroup.getValues().get(0).getMinValue();
            }
            try {
                // With a one-item selection such as "10000", get(1) throws, so only the max falls
                // back to the range max.
                selectedMax = Integer.parseInt(tempArray.get(1));
            } catch (Exception ex) {
                selectedMax = filterGroup.getValues().get(0).getMaxValue();
            }

        } catch (Exception ex) {
            //set seekbar to min & max manually
            if (filterGroup.getValues().size() > 0) {
                selectedMin = filterGroup.getValues().get(0).getMinValue();
                selectedMax = filterGroup.getValues().get(0).getMaxValue();
            }
        }
        // Rebinds the single row so the seekbar and label show the new bounds.
        notifyDataSetChanged();
    }

    @Override
    public final void bindViewHolder(ViewHolder holder, int position) {
        SeekBarViewHolder seekHolder = (SeekBarViewHolder) holder;
        //Bind filter group name
        seekHolder.filterGroupName.setText(filterGroup.getLabel());
        //Bind seekbar and textview
        if (filterGroup.getValues().size() > 0) {
            FilterValue value = filterGroup.getValues().get(0);
            seekHolder.seekbar.setRangeValues((int) value.getMinValue(), (int) value.getMaxValue(), value.getStep());
            seekHolder.seekbar.setSelectedMinValue(selectedMin);
            seekHolder.seekbar.setSelectedMaxValue(selectedMax);

            String MinLabel = "";
            String MaxLabel = "";

            if ("currency".equalsIgnoreCase(filterGroup.getFormatType())) {
                // Uses the default locale's digit grouping with a literal dollar sign; in a US
                // locale 25000 becomes "$25,000".
                MinLabel = String.format("$%s", NumberFormat.getInstance().format(selectedMin));
                MaxLabel = String.format("$%s", NumberFormat.getInstance().format(selectedMax));
            } else if ("mileage".equalsIgnoreCase(filterGroup.getFormatType())) {
                MinLabel = String.format("%s", NumberFormat.getInstance().format(selectedMin));
                MaxLabel = String.format("%s", NumberFormat.getInstance().format(selectedMax));
            } else {
                MinLabel = String.format("%s", selectedMin);
                MaxLabel = String.format("%s", selectedMax);
            }

            // A max at the top of the range is shown open-ended: "$5,000 - $100,000+".
            if (selectedMax == filterGroup.getValues().get(0).getMaxValue()) {
                MaxLabel += "+";
            }

            seekHolder.selectedRange.setText(MinLabel + " - " + MaxLabel);
        }
    }


    @Override
    public final int getItemCount() {
        //just one row for seekbar
        return 1;
    }
}
