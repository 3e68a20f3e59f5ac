/*
 * Shows a list of filter values as rows in which the user can select several values, and
 * highlights the values that are already selected. Each bound row takes its label, optional
 * sublabel, optional addendum and selected state from the FilterValue at its position. A tap on a
 * row passes that FilterValue to the activity's onMultiSelectClicked. The value list and the click
 * listener live in static fields that every instance and every ViewHolder share. clearReferences
 * empties them, so it belongs after the list is no longer shown.
 */
package com.garvolia.ui.adapters.filters;

import android.support.v4.content.ContextCompat;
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
import com.garvolia.ui.activities.inventory.MultiSelectActivity;
import com.domain.model.inventory.FilterValue;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectListAdapter extends RecyclerView.Adapter {

    /**
     * Static so the static ViewHolder's click handler can reach it without an adapter reference;
     * each constructor call replaces it for all instances.
     */
    private static List<FilterValue> filterValues;
    /**
     * Shared the same way as filterValues: it holds the activity passed to the most recent
     * constructor.
     */
    private static MultiSelectActivity listener;
    private MultiSelectActivity activity;

    /**
     * A row counts as selected when this list contains its FilterValue.getValue(), compared with
     * equals; the raw type means element types go unchecked.
     */
    public ArrayList selectedValues;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multi_select_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FilterValue f = filterValues.get(position);
        viewHolder.label.setText(f.getLabel());
        // TextUtils.isEmpty treats null and "" alike, and GONE frees the space so an absent
        // sublabel leaves no blank line.
        if (!TextUtils.isEmpty(f.getSublabel())) {
            viewHolder.sublabel.setVisibility(View.VISIBLE);
            viewHolder.sublabel.setText(f.getSublabel());
        } else {
            viewHolder.sublabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(f.getAddendum())) {
            viewHolder.addendum.setVisibility(View.VISIBLE);
            viewHolder.addendum.setText(f.getAddendum());
        } else {
            viewHolder.addendum.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the label does not shift as
        // selection toggles.
        if (selectedValues.contains(f.getValue())) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            // The instance activity is only used here, as the Context for the colour lookup.
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.formHeaderBackground));
        } else {
            viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
        }
    }

    @Override
    public final int getItemCount() {
        // Reads the shared static list, so it needs that list non-null, which is not the case
        // after clearReferences.
        return filterValues.size();
    }

    public MultiSelectListAdapter(MultiSelectActivity activity, List<FilterValue> filterValues, ArrayList selectedValues, MultiSelectActivity listener) {
        this.activity = activity;
        // Assigning through this still writes the static field, replacing the list for all
        // existing adapters.
        this.filterValues = filterValues;
        this.selectedValues = selectedValues;
        this.listener = listener;
    }

    /**
     * Releases only the static activity and list; the instance activity and selectedValues stay
     * referenced.
     */
    public static void clearReferences() {
        listener = null;
        filterValues = null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.sublabel)
        TextView sublabel;
        @BindView(R.id.addendum)
        TextView addendum;
        @BindView(R.id.selected_icon)
        ImageView selectedIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            final ViewHolder self = this;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION when the row was removed or the data
                    // changed before the next layout; the tap is dropped rather than indexing an
                    // invalid position.
                    int position = self.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onMultiSelectClicked(filterValues.get(position));
                }
            });
        }
    }
}
