/*
 * Lists one group's checkpoints as rows and works out each row's display state from its fragment
 * entries while binding. The state is written back into checkpoint.position. Two flags,
 * allComplete and unlocked, carry over from one bound row to the next, so a row's result can
 * depend on the rows bound before it; NavCardAdapter resets both flags before each rebind. Tapping
 * a row passes its checkpoint to the stepper activity, which acts as the NavigationClickListener.
 */
package com.garvolia.formstepper.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvolia.formstepper.R;
import com.garvolia.formstepper.activities.FormStepperActivity;
import com.garvolia.formstepper.listener.NavigationClickListener;
import com.garvolia.formstepper.models.Checkpoint;

import java.util.ArrayList;
import java.util.List;

public class NavRowAdapter extends RecyclerView.Adapter {

    /**
     * With these start values, a first row whose visible entries all sit at 0 gets state 0, since
     * state 3 in that branch needs allComplete true and unlocked false.
     */
    boolean allComplete = false;
    boolean unlocked = true;
    /**
     * Replaced by NavCardAdapter on rebind with the same list object held in its checkpointGroups.
     */
    List<Checkpoint> checkpoints = new ArrayList<>();
    private final String tag = NavRowAdapter.class.getSimpleName();
    private Activity activity;
    private NavigationClickListener clickListener;

    public NavRowAdapter(Activity activity, List checkpoints, FormStepperActivity stepperActivity) {
        this.activity = activity;
        this.checkpoints = checkpoints;
        // The stepper activity also serves as the row click listener.
        this.clickListener = stepperActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder rowHolder = (ViewHolder) holder;
        Checkpoint checkpoint = checkpoints.get(position);
        rowHolder.titleView.setText(checkpoint.title);
        rowHolder.checkpointImage.setBackground(checkpoint.icon);

        // The default background is set first because only state 1 sets the highlight colour, and
        // a rebound holder would otherwise keep it.
        rowHolder.row.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.ca_navigation_default));

        // Row states: 0 locked, 1 in progress, 2 complete, 3 complete without decoration
        boolean complete = true;
        // The flag stays true only if every visible entry whose summary is not CHECKPOINT_SKIP
        // (ignoring case) has position 0; a row with no such entries also stays true, and a null
        // summary never counts as skipped.
        for (int i = 0; i < checkpoint.fragments.size(); i++) {

            if (!checkpoint.fragments.get(i).isHidden() && !"CHECKPOINT_SKIP".equalsIgnoreCase(checkpoint.fragments.get(i).getSummary())) {
                if (checkpoint.fragments.get(i).position != 0) {
                    complete = false;
                }
            }
        }

        if (complete) {
            // Worked case after a NavCardAdapter reset (allComplete true, unlocked false): the
            // first such row gets 3 and clears allComplete, so a later such row gets 0 and sets
            // unlocked.
            if (this.allComplete && !this.unlocked) {
                this.allComplete = false;
                checkpoint.position = 3;
            } else {
                this.unlocked = true;
                checkpoint.position = 0;
            }
        } else {
            // True only if every visible entry, skipped ones included, has position 2.
            boolean allVisibleComplete = true;

            for (int inProgress = 0; inProgress < checkpoint.fragments.size(); ++inProgress) {
                if (!checkpoint.fragments.get(inProgress).isHidden() && checkpoint.fragments.get(inProgress).position != 2) {
                    allVisibleComplete = false;
                }
            }

            if (allVisibleComplete) {
                // Setting allComplete lets a later row that passes the first test take state 3, as
                // long as unlocked is still false.
                this.allComplete = true;
                checkpoint.position = 2;
            } else {
                boolean anyInProgress = false;

                // Any visible entry outside 2 and 6 sets unlocked, and any visible entry at 1, 5,
                // 6 or 7 marks the row in progress; e.g. entries at 2 and 6 leave unlocked
                // unchanged and give state 1, while entries at 2 and 3 set unlocked and give state
                // 3.
                for (int type = 0; type < checkpoint.fragments.size(); ++type) {
                    if (!checkpoint.fragments.get(type).isHidden()) {
                        int status = checkpoint.fragments.get(type).position;
                        if (status != 2 && status != 6) {
                            this.unlocked = true;
                        }

                        if (status == 1 || status == 6
                                || status == 5 || status == 7) {
                            anyInProgress = true;
                        }
                    }
                }

                if (anyInProgress) {
                    checkpoint.position = 1;
                } else {
                    checkpoint.position = 3;
                }
            }
        }


        // Each state sets the text colour and all three indicator visibilities, so a rebound row
        // keeps nothing from before; any state outside 0 to 3 is drawn like state 0.
        switch (checkpoint.position) {
            case 1:
                rowHolder.row.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.ca_navigation_highlight));
                rowHolder.titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.ca_navigation_text_in_progress));
                rowHolder.inProgressImage.setVisibility(View.VISIBLE);
                rowHolder.progressDecoration.setVisibility(View.VISIBLE);
                rowHolder.completeDecoration.setVisibility(View.GONE);
                break;
            case 0:
                rowHolder.titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.ca_navigation_text_lock));
                rowHolder.inProgressImage.setVisibility(View.GONE);
                rowHolder.progressDecoration.setVisibility(View.GONE);
                rowHolder.completeDecoration.setVisibility(View.GONE);
                break;
            case 2:
                rowHolder.titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.ca_navigation_text_complete));
                rowHolder.inProgressImage.setVisibility(View.GONE);
                rowHolder.progressDecoration.setVisibility(View.GONE);
                rowHolder.completeDecoration.setVisibility(View.VISIBLE);
                break;
            // State 3 uses the complete text colour but shows no decoration.
            case 3:
                rowHolder.titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.ca_navigation_text_complete));
                rowHolder.inProgressImage.setVisibility(View.GONE);
                rowHolder.progressDecoration.setVisibility(View.GONE);
                rowHolder.completeDecoration.setVisibility(View.GONE);
                break;
            default:
                rowHolder.titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.ca_navigation_text_lock));
                rowHolder.inProgressImage.setVisibility(View.GONE);
                rowHolder.progressDecoration.setVisibility(View.GONE);
                rowHolder.completeDecoration.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return this.checkpoints.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only hands a holder back to the
        // position it was created for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout row;
        private ImageView checkpointImage;
        private ImageView progressDecoration;
        private ImageView completeDecoration;
        private TextView titleView;
        private ImageView inProgressImage;

        public ViewHolder(View view) {
            super(view);
            this.row = (RelativeLayout) view.findViewById(R.id.nav_row);
            this.checkpointImage = (ImageView) view.findViewById(R.id.checkpoint_image);
            this.progressDecoration = (ImageView) view.findViewById(R.id.decoration_in_progress);
            this.completeDecoration = (ImageView) view.findViewById(R.id.decoration_complete);
            this.titleView = (TextView) view.findViewById(R.id.checkpoint_title);
            this.inProgressImage = (ImageView) view.findViewById(R.id.in_progress_image);
            final ViewHolder viewHolder = this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are skipped when the holder has no adapter position, such as while it
                    // is being removed, because get(-1) would throw.
                    if (null != viewHolder.getRowAdapter().clickListener && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        viewHolder.getRowAdapter().clickListener.onCheckpointClick(viewHolder.getRowAdapter().checkpoints.get(viewHolder.getAdapterPosition()));
                    }
                }
            });
        }

        final NavRowAdapter getRowAdapter() {
            return NavRowAdapter.this;
        }

    }
}
