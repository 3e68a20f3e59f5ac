/*
 * Lists car years as tappable rows whose clicks go to a SelectUsedYearsActivity held in a static
 * field, so the static ViewHolder can reach it without a reference to the adapter.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.SelectUsedYearsActivity;

import java.util.ArrayList;

public class CustomCarYearAdapter extends RecyclerView.Adapter {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView yearView;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity != null) {
                        // The position is read at click time, so it follows the row's current
                        // place in years.
                        activity.onCarItemClicked(ViewHolder.this.getAdapterPosition(), -1);
                    }
                }
            });

            this.yearView = (TextView) itemView.findViewById(R.id.car_year_title);
        }
    }

    private ArrayList years;
    /**
     * Static, so the most recent constructor call sets it for all instances; it stays set until
     * clearActivity is called.
     */
    private static SelectUsedYearsActivity activity;

    public CustomCarYearAdapter(SelectUsedYearsActivity activity, ArrayList years) {
        this.years = years;
        CustomCarYearAdapter.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.years.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_car_year_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).yearView.setText(Long.toString(((Integer) this.years.get(position)).intValue()));
    }

    /**
     * After this, row taps are ignored until a new adapter is constructed.
     */
    public static void clearActivity() {
        activity = null;
    }
}
