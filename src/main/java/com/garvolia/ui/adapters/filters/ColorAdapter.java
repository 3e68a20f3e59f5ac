/*
 * Lays out one filter group's color values as a grid of round swatches with labels, highlighting
 * the values already chosen. Each bind paints the swatch from the value's hex code, then splits
 * the group's comma-separated selection string and compares each part, ignoring case, with the
 * row's value to choose the title color. The selection string is read from the shared activity
 * when the adapter is built, and FilterAdapter may replace it later. A group with a single value
 * is drawn selected and disabled.
 */
package com.garvolia.ui.adapters.filters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.garvolia.ui.util.DeviceUtility;
import com.domain.model.inventory.FilterGroup;

import java.util.Arrays;
import java.util.List;

public class ColorAdapter extends FilterBaseAdapter {

    public ColorAdapter(InventoryFilterActivity activity, FilterGroup filterGroup, InventoryFilterActivity activeFilterActivity) {
        this.activity = activity;
        // This replaces the static activity reference that every FilterBaseAdapter reads, not a
        // per-instance field.
        FilterBaseAdapter.activeFilterActivity = activeFilterActivity;
        this.filterGroup = filterGroup;
        selectedValues = FilterBaseAdapter.activeFilterActivity.getSelectedValues(this.filterGroup.getKey());
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_color_button, parent, false);
        return new ColorViewHolder(this, view);
    }

    @Override
    public final ViewHolder createEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_color_button, parent, false);
        return new ColorViewHolder(this, view);
    }

    @Override
    public final void bindViewHolder(ViewHolder viewHolder, final int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;

        // The hex code is stored without a leading "#", e.g. "FF0000" becomes "#FF0000" before
        // parsing.
        String colorHax = filterGroup.getValues().get(position).getColorHex();

        // A hex string of length 0 or 1 clears the swatch background, so a recycled holder does
        // not keep a previous row's color. Longer strings must parse as a
        // color once "#" is prepended, or parseColor throws.
        if (!TextUtils.isEmpty(colorHax) && colorHax.length() > 1) {
            // This plain background is replaced a few lines below by the rounded shape drawable,
            // which carries the same color.
            holder.colorSwatch.setBackgroundColor(Color.parseColor("#" + colorHax));

            // Round swatch with a thin border
            int color = Color.parseColor("#" + colorHax);
            FrameLayout colorSwatch = holder.colorSwatch;
            // The shape is a 28 dp square filled with the parsed color. A 100 px corner radius is
            // at least half the side whenever the side is 200 px or less, and at that size the
            // shape is drawn as a circle.
            GradientDrawable shape = new GradientDrawable();
            shape.setSize(DeviceUtility.dpToPx(28), DeviceUtility.dpToPx(28));
            shape.setColor(color);
            shape.setCornerRadius(100.0f);
            // The 1 dp stroke uses a single border color resource, so every swatch gets the same
            // outline whatever its fill.
            shape.setStroke(DeviceUtility.dpToPx(1), ContextCompat.getColor(activity, R.color.filter_color_swatch_border));
            colorSwatch.setBackground(shape);
        } else {
            holder.colorSwatch.setBackground(null);
        }

        holder.colorTitle.setText(filterGroup.getValues().get(position).getLabel());

        if (!TextUtils.isEmpty(selectedValues)) {

            // The split works as in ButtonAdapter: "Red, Blue" gives "Red" and "Blue", and each
            // part is then compared with this row's value ignoring case.
            String[] selectedValueArray = selectedValues.split("\\s*,\\s*");
            List<String> valueList = Arrays.asList(selectedValueArray);

            boolean isPresent = false;

            for (int counter = 0; counter < valueList.size(); counter++) {
                if (valueList.get(counter).equalsIgnoreCase(filterGroup.getValues().get(position).getValue())) {
                    isPresent = true;
                }
            }

            if (isPresent) {
                viewHolder.select(viewHolder.itemView);
                holder.colorTitle.setTextColor(ContextCompat.getColor(activity, R.color.button_light_blue));
            } else {
                viewHolder.deselect(viewHolder.itemView);
                holder.colorTitle.setTextColor(ContextCompat.getColor(activity, R.color.filter_text_color));
            }
        } else {
            // A null or empty selection string leaves every swatch title in the plain text color.
            viewHolder.deselect(viewHolder.itemView);
            holder.colorTitle.setTextColor(ContextCompat.getColor(activity, R.color.filter_text_color));
        }

        // A single-value group is forced selected and disabled. Otherwise only enabled is reset,
        // because the selected look was already chosen above.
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
