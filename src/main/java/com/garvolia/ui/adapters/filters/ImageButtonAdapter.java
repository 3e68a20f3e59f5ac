/*
 * Shows one image-and-label row for each value of a filter group and marks rows whose value
 * appears in the saved selection. The constructor loads that selection from the filter activity
 * and installs the activity as the shared static target, so taps on the ImageButtonViewHolder rows
 * report to it. Binding resolves each value's image URL, loads it through GlideUtil and colours
 * the label by selection. A group with a single value is shown selected and disabled.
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
import com.garvolia.ui.util.GlideUtil;
import com.garvolia.ui.util.ImageUtil;
import com.domain.model.inventory.FilterGroup;

import java.util.Arrays;
import java.util.List;

public class ImageButtonAdapter extends FilterBaseAdapter
{
    @Override
    public final ViewHolder createEmptyViewHolder(ViewGroup parent)
    {
        // Inflates the same layout as onCreateViewHolder, so both creation paths yield the same
        // holder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_image_button, parent, false);

        return new ImageButtonViewHolder(this, v);
    }

    public ImageButtonAdapter(InventoryFilterActivity activity, FilterGroup filterGroup, InventoryFilterActivity filterActivity)
    {
        this.activity = activity;
        activeFilterActivity = filterActivity;
        this.filterGroup = filterGroup;
        // Requires a non-null filterActivity. The selection is read once here, and bindViewHolder
        // compares rows against this string, not against the activity.
        selectedValues = activeFilterActivity.getSelectedValues(this.filterGroup.getKey());
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_image_button, parent, false);

        return new ImageButtonViewHolder(this, v);
    }

    @Override
    public final void bindViewHolder(ViewHolder viewHolder, int position)
    {
        ImageButtonViewHolder holder = (ImageButtonViewHolder)viewHolder;

        holder.valueText.setText(filterGroup.getValues().get(position).getLabel());

        String imageName = "";
        // If a step throws, imageName keeps what was resolved so far: the raw image URI, or "" if
        // reading the value failed.
        try
        {
            imageName = filterGroup.getValues().get(position).getImageUri();

            imageName = ImageUtil.buildFilterImageUrl(activity, imageName);
        }
        catch (Exception e)
        {
            // keep whatever image name was resolved so far
        }
        GlideUtil.loadFilterImage(activity, imageName, holder.filterImage);


        if (!TextUtils.isEmpty(selectedValues))
        {
            String valuesString = selectedValues;

            // Splits on commas with any surrounding spaces, so "red , Blue,green" gives red, Blue
            // and green. The match below ignores case, so a value "blue" counts as selected.
            List<String> valuesArray = Arrays.asList(valuesString.split("\\s*,\\s*"));

            boolean contains = false;

            for (int j = 0; j < valuesArray.size(); j++)
            {
                if (valuesArray.get(j).equalsIgnoreCase(filterGroup.getValues().get(position).getValue()))
                {
                    contains = true;
                }
            }

            if (contains)
            {
                holder.select(holder.itemView);

                holder.valueText.setTextColor(ContextCompat.getColor(activity, R.color.button_light_blue));
            }
            else
            {
                holder.deselect(holder.itemView);

                holder.valueText.setTextColor(ContextCompat.getColor(activity, R.color.filter_text_color));
            }
        }
        else
        {
            // With no saved selection, the row shows as deselected.
            holder.deselect(holder.itemView);

            holder.valueText.setTextColor(ContextCompat.getColor(activity, R.color.filter_text_color));
        }


        // A group with only one value has nothing to choose between, so its row is forced selected
        // and made untappable. The label colour set above is left unchanged.
        if (getItemCount() == 1)
        {
            holder.itemView.setSelected(true);

            holder.itemView.setEnabled(false);
        }
        else
        {
            // Restores tapping for a row view that an earlier bind may have disabled.
            holder.itemView.setEnabled(true);
        }
    }

    @Override
    public final int getItemCount()
    {
        // One row for each value in the group.
        return filterGroup.getValues().size();
    }

}
