/*
 * Shows the home screen's numbered steps, one MainStepsRow per position, styling each row from its
 * integer type. Types 0 and 1 get white text and a raised background, type 4 gets the disabled
 * text color, and the rest get the default color; types 0 to 3 highlight the step number. Optional
 * parts (subtitle, more-information text, decoration and right image) are shown or hidden on every
 * bind, so a recycled holder never keeps another row's state.
 */
package com.garvolia.ui.adapters;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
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
import com.garvolia.ui.activities.main.MainActivity;
import com.domain.model.main.MainStepsRow;

import java.util.ArrayList;

public class MainStepsAdapter extends RecyclerView.Adapter
{
    private ArrayList<MainStepsRow> rows = new ArrayList<>();
    private MainActivity activity;




    /**
     * Holds the caller's list by reference rather than copying it, which replaces the empty
     * default list above.
     */
    public MainStepsAdapter(ArrayList<MainStepsRow> rows, MainActivity activity)
    {
        this.rows = rows;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder vh = (ViewHolder) holder;

        int color;
        MainStepsRow row = this.rows.get(position);

        if ((0 == row.getType()) || (1 == row.getType()))
        {
            color = Color.WHITE;
        }
        else if (4 == row.getType())
        {
            color = ContextCompat.getColor(this.activity, R.color.disabled_text_color);
        }
        else
        {
            color = ContextCompat.getColor(this.activity, R.color.default_text_color);
        }
        vh.title.setText(row.getTitle());

        vh.title.setTextColor(color);

        // An empty or null subtitle also hides the more-information text, so that text only
        // appears beneath a subtitle.
        if (TextUtils.isEmpty(row.getSubtitle()))
        {
            vh.subtitle.setVisibility(View.GONE);
            vh.moreInformation.setVisibility(View.GONE);
        }
        else
        {
            vh.subtitle.setVisibility(View.VISIBLE);
            vh.subtitle.setText(row.getSubtitle());
            vh.subtitle.setTextColor(color);

            String moreInformation = row.getMoreInformation();
            if (TextUtils.isEmpty(moreInformation)){
                vh.moreInformation.setVisibility(View.GONE);
            }else{
                vh.moreInformation.setVisibility(View.VISIBLE);
                vh.moreInformation.setText(moreInformation);
                vh.moreInformation.setTextColor(color);
            }
        }

        // Step numbers are one-based: position 0 shows "1".
        vh.numberBackground.setBackgroundResource(row.getNumberImageResource());
        vh.stepNumber.setText(String.valueOf(position + 1));

        int stepNumberTextColorID = (row.getType() == 0) || (1 == row.getType()) || (2 == row.getType()) || (3 == row.getType()) ? R.color.home_step_number_highlight : R.color.home_step_number_default;
        vh.stepNumber.setTextColor(ContextCompat.getColor(this.activity, stepNumberTextColorID));
        // -1 marks a row with no decoration image; any other value is used as a drawable resource
        // id.
        if (-1 != row.getDecorationImageResource())
        {
            vh.decoration.setVisibility(View.VISIBLE);
            vh.decoration.setImageResource(row.getDecorationImageResource());
        }
        else
        {
            vh.decoration.setVisibility(View.GONE);
        }
        // The right-hand image shown in chevronImage follows the same -1 convention.
        if (-1 != row.getRightImageResource())
        {
            vh.chevronImage.setVisibility(View.VISIBLE);
            vh.chevronImage.setImageResource(row.getRightImageResource());
        }
        else
        {
            vh.chevronImage.setVisibility(View.GONE);
        }
        // View.setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        // In both paths getRowBackgroundColor is passed as a drawable resource id.
        if (android.os.Build.VERSION.SDK_INT < 16) {
            vh.rowContainer.setBackgroundDrawable(ContextCompat.getDrawable(this.activity, row.getRowBackgroundColor()));
        }
        else
        {
            vh.rowContainer.setBackground(ContextCompat.getDrawable(this.activity, row.getRowBackgroundColor()));
        }
        // Elevation is reset to 0 for the other types because the holder may have been raised
        // while showing an earlier row.
        if ((row.getType() == 0) || (row.getType() == 1))
        {
            ViewCompat.setElevation(vh.rowContainer, 20.0F);
        }
        else
        {
            ViewCompat.setElevation(vh.rowContainer, 0.0F);
        }
        // Reads the third row on every bind, so the list must hold at least three rows or get
        // throws IndexOutOfBoundsException.
        MainStepsRow row2 = this.rows.get(2);
        if ((row2.getType() == 3) &&
                ("dealerbrand".equalsIgnoreCase("lenderbrand")) ) {
            vh.chevronImage.setVisibility(View.GONE);
        }

        // Every non-type-2 row that has a right image ends with the chevron shown.
        if (row.getType() == 2) {
            if ("dealerbrand".equalsIgnoreCase("lenderbrand")) {
                vh.chevronImage.setVisibility(View.GONE);
            }

        } else if (-1 != row.getRightImageResource()) {
            vh.chevronImage.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public final int getItemCount()
    {
        // One row per MainStepsRow, with no extra rows.
        return this.rows.size();
    }

    static class ViewHolder
            extends RecyclerView.ViewHolder
    {
        @BindView(R.id.main_row_container) RelativeLayout rowContainer;
        @BindView(R.id.number_background) View numberBackground;
        @BindView(R.id.step_number)     TextView stepNumber;
        @BindView(R.id.decoration)      ImageView decoration;
        @BindView(R.id.chevron)         ImageView chevronImage;
        @BindView(R.id.main_row_title)  TextView title;
        @BindView(R.id.main_row_subtitle) TextView subtitle;
        @BindView(R.id.moreInformation) TextView moreInformation;

        private ViewHolder(View itemView)
        {
            super(itemView);

            // Fills the annotated fields through MainStepsAdapter$ViewHolder_ViewBinding, so every
            // id listed above must exist in main_list_row.
            ButterKnife.bind(this, itemView);
        }

    }



}
