/*
 * Base RecyclerView adapter for filter rows, plus the view holders that the concrete filter
 * adapters create. On its own it shows nothing: its item count is zero and its bind step is empty.
 * Every holder listener reports through the static activeFilterActivity, which subclass
 * constructors set and clearActivity resets; while that field is null, the listeners do nothing.
 * Holders read filterGroup, selectedValues and activity from the adapter passed to them, so these
 * must be set before rows are bound or tapped. A row's adapter position is used as its index into
 * filterGroup.getValues().
 */
package com.garvolia.ui.adapters.filters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.garvolia.ui.views.customviews.rangeseekbar.RangeSeekBar;
import com.domain.model.inventory.FilterGroup;
import com.domain.model.inventory.FilterValue;

import java.text.NumberFormat;

public class FilterBaseAdapter extends RecyclerView.Adapter
{
    /**
     * Context for colour and resource lookups; the subclass constructors set it.
     */
    public InventoryFilterActivity activity;
    public FilterGroup filterGroup;
    /**
     * Comma-separated chosen values for this group, loaded by the subclass constructors from the
     * filter activity; null or empty means nothing is chosen.
     */
    public String selectedValues;
    /**
     * Static, so one instance is shared by every adapter and holder; each subclass constructor
     * replaces it, and every listener below checks it for null first.
     */
    public static InventoryFilterActivity activeFilterActivity;

    /**
     * After this call, taps and slider drags report to no activity until a subclass constructor
     * sets the field again.
     */
    public static void clearActivity()
    {
        activeFilterActivity = null;
    }

    /**
     * Routes creation through createEmptyViewHolder and ignores viewType, so a subclass can supply
     * its row by overriding either method.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEmptyViewHolder(parent);
    }

    public ViewHolder createEmptyViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filters_default_empty, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires every holder passed here to extend the inner ViewHolder.
        bindViewHolder((ViewHolder)holder, position);
    }

    /**
     * Does nothing here; subclasses override it to fill the row for position.
     */
    public void bindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With no data, RecyclerView asks the base adapter for no rows and never binds one.
        return 0;
    }

    /**
     * Base for every filter row. It binds annotated fields and toggles the row view's selected
     * flag, which the click handlers below use as the record of whether a value is chosen.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private FilterBaseAdapter owner = FilterBaseAdapter.this;

        public ViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void select(View b)
        {
            // Changes only the view's selected flag; callers recolour labels themselves.
            b.setSelected(true);
        }

        public void deselect(View b)
        {
            b.setSelected(false);
        }
    }

    /**
     * Row for one value of a group, shown as a toggle. Each tap flips the row's selected flag,
     * reports the new state for the value at this row's position and recolours the label.
     */
    public class ButtonViewHolder extends ViewHolder
    {
        @BindView(R.id.filter_value) TextView valueText;

        /**
         * The adapter that created this holder; the group, its values and the colour context are
         * read from it.
         */
        final ButtonAdapter adapter;

        public ButtonViewHolder(ButtonAdapter adapter, View itemView)
        {
            super(itemView);

            this.adapter = adapter;

            ButterKnife.bind(this, itemView);

            // Kept so the anonymous listener can ask this holder for its current adapter position.
            final ButtonViewHolder self = this;

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (activeFilterActivity != null)
                    {
                        // Read at tap time, because a recycled holder shows a different value
                        // later.
                        int position = self.getAdapterPosition();

                        // NO_POSITION means the holder is no longer tied to an item, for example
                        // after removal, so the tap is ignored.
                        if (position != RecyclerView.NO_POSITION)
                        {
                            // The current selected flag picks the branch. A selected row is
                            // deselected and reported as false; an unselected row is selected and
                            // reported as true.
                            if (v.isSelected())
                            {
                                deselect(v);

                                // The row position is also the index into the group's values, so
                                // rows must follow that list's order.
                                activeFilterActivity.setFilterValueSelected(adapter.filterGroup.getKey(),adapter.filterGroup, adapter.filterGroup.getValues().get(position),false);

                                valueText.setTextColor(ContextCompat.getColor(adapter.activity, R.color.filter_text_color));
                            }
                            else
                            {
                                select(v);

                                activeFilterActivity.setFilterValueSelected(adapter.filterGroup.getKey(),adapter.filterGroup, adapter.filterGroup.getValues().get(position),true);

                                valueText.setTextColor(ContextCompat.getColor(adapter.activity, R.color.button_light_blue));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Colour choice row that uses the same toggle-and-report flow as ButtonViewHolder, recolouring
     * the title text instead of a value label.
     */
    public class ColorViewHolder extends ViewHolder
    {
        @BindView(R.id.color_swatch) FrameLayout colorSwatch;
        @BindView(R.id.color_title) TextView colorTitle;

        final ColorAdapter adapter;

        public ColorViewHolder(ColorAdapter adapter, View itemView)
        {
            super(itemView);

            this.adapter = adapter;

            ButterKnife.bind(this, itemView);

            final ColorViewHolder self = this;

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (activeFilterActivity != null)
                    {
                        int position = self.getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION)
                        {
                            if (v.isSelected())
                            {
                                deselect(v);

                                activeFilterActivity.setFilterValueSelected(adapter.filterGroup.getKey(),adapter.filterGroup, adapter.filterGroup.getValues().get(position),false);

                                colorTitle.setTextColor(ContextCompat.getColor(adapter.activity, R.color.filter_text_color));
                            }
                            else
                            {
                                select(v);

                                activeFilterActivity.setFilterValueSelected(adapter.filterGroup.getKey(),adapter.filterGroup, adapter.filterGroup.getValues().get(position),true);

                                colorTitle.setTextColor(ContextCompat.getColor(adapter.activity, R.color.button_light_blue));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Image-and-label choice row used by ImageButtonAdapter; taps toggle and report the value as
     * ButtonViewHolder does.
     */
    public class ImageButtonViewHolder extends ViewHolder
    {
        @BindView(R.id.filter_image) ImageView filterImage;
        @BindView(R.id.filter_value) TextView valueText;

        final ImageButtonAdapter adapter;

        public ImageButtonViewHolder(ImageButtonAdapter adapter, View itemView)
        {
            super(itemView);

            this.adapter = adapter;

            ButterKnife.bind(this, itemView);

            final ImageButtonViewHolder self = this;

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (activeFilterActivity != null)
                    {
                        int position = self.getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION)
                        {
                            if (v.isSelected())
                            {
                                deselect(v);

                                activeFilterActivity.setFilterValueSelected(adapter.filterGroup.getKey(),adapter.filterGroup, adapter.filterGroup.getValues().get(position),false);

                                valueText.setTextColor(ContextCompat.getColor(adapter.activity, R.color.filter_text_color));
                            }
                            else
                            {
                                select(v);

                                activeFilterActivity.setFilterValueSelected(adapter.filterGroup.getKey(),adapter.filterGroup, adapter.filterGroup.getValues().get(position),true);

                                valueText.setTextColor(ContextCompat.getColor(adapter.activity, R.color.button_light_blue));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Summary row for a multi-select group; a tap opens the activity's multi-select picker instead
     * of toggling anything in place.
     */
    public class MultiSelectViewHolder extends ViewHolder
    {
        @BindView(R.id.filter_value) TextView valueText;

        final MultiSelectAdapter adapter;

        public MultiSelectViewHolder(MultiSelectAdapter adapter, View itemView)
        {
            super(itemView);

            this.adapter = adapter;

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (activeFilterActivity != null)
                    {
                        // Passes the selection string the adapter loaded, so the picker can start
                        // from it.
                        activeFilterActivity.showMultiSelect(adapter.filterGroup, adapter.selectedValues);
                    }
                }
            });
        }
    }

    /**
     * Row with a two-thumb range slider. Its listener rewrites the range label on every change and
     * sends changes made by the user to the filter activity.
     */
    public class SeekBarViewHolder extends ViewHolder
    {
        @BindView(R.id.filter_name) TextView filterGroupName;
        @BindView(R.id.selected_range) TextView selectedRange;
        @BindView(R.id.seekbar) RangeSeekBar<Integer> seekbar;

        final SeekbarAdapter adapter;

        public SeekBarViewHolder(SeekbarAdapter adapter, View itemView)
        {
            super(itemView);

            this.adapter = adapter;

            ButterKnife.bind(this, itemView);

            // Attached once in the constructor, the listener reads adapter.filterGroup on each
            // change instead of holding a copy.
            seekbar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener()
            {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue, boolean fromUser)
                {
                    // update labels
                    String minLabel;
                    String maxLabel;

                    // The format type picks the label style. A null or empty type, or one not
                    // matched below, gives plain number text.
                    if (!TextUtils.isEmpty(adapter.filterGroup.getFormatType()))
                    {
                        if ("currency".equalsIgnoreCase(adapter.filterGroup.getFormatType()))
                        {
                            // In a locale that groups digits with commas, 15000 becomes "$15,000";
                            // grouping follows the device's default locale.
                            minLabel = String.format("$%s", NumberFormat.getInstance().format(minValue));
                            maxLabel = String.format("$%s", NumberFormat.getInstance().format(maxValue));
                        }
                        else if ("mileage".equalsIgnoreCase(adapter.filterGroup.getFormatType()))
                        {
                            // Uses the same grouping as currency but without the dollar sign, e.g.
                            // 120000 becomes "120,000".
                            minLabel = String.format("%s", NumberFormat.getInstance().format(minValue));
                            maxLabel = String.format("%s", NumberFormat.getInstance().format(maxValue));
                        }
                        else
                        {
                            minLabel = String.format("%s", minValue);
                            maxLabel = String.format("%s", maxValue);
                        }
                    }
                    else
                    {
                        minLabel = String.format("%s", minValue);
                        maxLabel = String.format("%s", maxValue);
                    }

                    // update selected filter value
                    if (maxValue.equals(adapter.filterGroup.getValues().get(0).getMaxValue()))
                    {
                        maxLabel += "+";

                        // Only drags by the user are sent; changes made in code update only the
                        // labels.
                        if (fromUser && activeFilterActivity != null)
                        {
                            FilterValue value = new FilterValue();

                            // For a min of 5000 the stored value is "5000,-".
                            value.setValue(minValue + ",-");

                            activeFilterActivity.setFilterValue(adapter.filterGroup.getKey(), adapter.filterGroup, value);
                        }
                    }
                    else if (fromUser && activeFilterActivity != null)
                    {
                        FilterValue value = new FilterValue();

                        // For 5000 and 20000 the stored value is "5000,20000".
                        value.setValue(minValue + "," + maxValue);

                        activeFilterActivity.setFilterValue(adapter.filterGroup.getKey(), adapter.filterGroup, value);
                    }

                    // For example "$5,000 - $20,000+" for a currency group whose top end is 20000.
                    selectedRange.setText(minLabel + " - " + maxLabel);
                }
            });
        }
    }

    /**
     * Summary row for a single-select group; a tap opens the activity's single-choice picker for
     * the group.
     */
    public class SingleSelectViewHolder extends ViewHolder
    {
        @BindView(R.id.filter_value) TextView valueText;

        final SingleSelectAdapter adapter;

        public SingleSelectViewHolder(SingleSelectAdapter adapter, View itemView)
        {
            super(itemView);

            this.adapter = adapter;

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (activeFilterActivity != null)
                    {
                        activeFilterActivity.showSingleSelect(adapter.filterGroup);
                    }
                }
            });
        }
    }


}
