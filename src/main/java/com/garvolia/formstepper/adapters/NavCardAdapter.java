/*
 * Builds a navigation list with one card per checkpoint group, plus an optional footer as the last
 * row. Each card holds a nested RecyclerView whose NavRowAdapter is created on the card's first
 * bind and cached in rowAdapters. On later binds that cached adapter is reset and given the
 * current checkpoints, so its rows recompute their state. The footer's label and action text are
 * picked from footerTexts by the number of groups. Tapping the action either calls the stepper
 * directly or, with several groups, first shows a confirmation dialog whose buttons use
 * ConfirmClickListener and DismissClickListener.
 */
package com.garvolia.formstepper.adapters;

import android.app.Activity;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvolia.formstepper.R;
import com.garvolia.formstepper.activities.FormStepperActivity;
import com.garvolia.formstepper.models.Checkpoint;

import java.util.ArrayList;
import java.util.List;

public class NavCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Package-visible so ConfirmClickListener can reach the stepper through the adapter.
     */
    FormStepperActivity stepper;
    /**
     * Keyed by card position; the first checkpoint in each list decides the card title.
     */
    private SparseArrayCompat<List<Checkpoint>> checkpointGroups;
    /**
     * Key 0 holds label and action text for a single group, key 1 the same for several groups, and
     * key 2 the dialog title, message, positive and negative texts.
     */
    private SparseArrayCompat<String[]> footerTexts;
    /**
     * One NavRowAdapter per card, appended in the order cards are first bound and read back by
     * card position.
     */
    private ArrayList rowAdapters;
    private boolean showFooter;
    /**
     * Written while the footer is bound and read when the footer is tapped; true means a
     * confirmation dialog comes before the stepper call.
     */
    private boolean finishMode;
    /**
     * These two constants match the 0 and 1 returned by getItemViewType.
     */
    private final int HOLDER_TYPE_NAV_CARD = 0;
    private final int HOLDER_TYPE_FOOTER = 1;

    public NavCardAdapter(Activity activity, SparseArrayCompat checkpointGroups,
                          SparseArrayCompat footerTexts, FormStepperActivity stepper, boolean showFooter) {
        // The defaults set here are all replaced by the constructor arguments below.
        this.checkpointGroups = new SparseArrayCompat<>();
        this.footerTexts = new SparseArrayCompat<>();
        this.rowAdapters = new ArrayList();
        this.showFooter = false;
        this.finishMode = false;

        this.activity = activity;
        this.checkpointGroups = checkpointGroups;
        this.footerTexts = footerTexts;
        this.stepper = stepper;
        this.showFooter = showFooter;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position is the footer, and only while showFooter is set; e.g. with 2
        // groups and a footer the count is 3, so position 2 is type 1 and positions 0 and 1 are
        // cards.
        boolean showFooter = this.showFooter && position == this.getItemCount() - 1;
        byte holderType;
        if(showFooter) {
            holderType = 1;
        } else {
            holderType = 0;
        }

        return holderType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch(viewType) {
            case HOLDER_TYPE_NAV_CARD:
                view = inflater.inflate(R.layout.navigation_card, parent, false);
                // The byte argument only selects the package-visible constructor; its value is not
                // read.
                holder = new NavCardHolder(view, (byte)0);
                break;
            case HOLDER_TYPE_FOOTER:
                view = inflater.inflate(R.layout.navigation_footer, parent, false);
                holder = new FooterHolder(view, (byte)0);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(holder.getItemViewType()) {
            case HOLDER_TYPE_NAV_CARD:
                NavCardHolder cardHolder = (NavCardHolder)holder;
                // Card positions index checkpointGroups directly, which works because the footer
                // can only take the position after the last group.
                List<Checkpoint> checkpoints = this.checkpointGroups.get(position);
                // Each group list must hold at least one checkpoint, since get(0) is read before
                // any check.
                if(null != checkpoints.get(0)) {
                    String cardTitle = "";
                    // groupId 0 titles the card Applicant, 1 titles it Co-Applicant, and any other
                    // value sets an empty title.
                    switch(checkpoints.get(0).groupId) {
                        case 0:
                            cardTitle = "Applicant";
                            break;
                        case 1:
                            cardTitle = "Co-Applicant";
                            break;
                        default:
                            break;
                    }

                    cardHolder.title.setText(cardTitle);
                }

                NavRowAdapter rowAdapter = null;

                // A position past the end of the cache throws IndexOutOfBoundsException, which is
                // caught and leaves rowAdapter null, so a new adapter is built below.
                try {
                    rowAdapter = (NavRowAdapter) this.rowAdapters.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(rowAdapter == null) {
                    NavRowAdapter navRowAdapter = new NavRowAdapter(this.activity, checkpoints, this.stepper);
                    // Appended rather than set at the position, so the cache order follows the
                    // order of first binds.
                    this.rowAdapters.add(navRowAdapter);

                    LinearLayoutManager llm = new LinearLayoutManager(this.activity);
                    cardHolder.recyclerView.setLayoutManager(llm);
                    // Nested scrolling is off so the inner list does not run its own nested scroll
                    // inside the outer list.
                    cardHolder.recyclerView.setNestedScrollingEnabled(false);
                    cardHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    cardHolder.recyclerView.setAdapter(navRowAdapter);
                } else {
                    // A recycled card holder may still show another card's adapter; swap it, and
                    // set up a layout manager only if the holder never had one.
                    if(cardHolder.recyclerView.getAdapter() != rowAdapter) {
                        if(cardHolder.recyclerView.getLayoutManager() == null) {
                            cardHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                            cardHolder.recyclerView.setNestedScrollingEnabled(false);
                            cardHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        }
                        cardHolder.recyclerView.setAdapter(rowAdapter);
                    }
                    // These flags are read and changed row by row while NavRowAdapter binds;
                    // setting allComplete true and unlocked false restarts that pass from the
                    // opposite values a new adapter starts with.
                    rowAdapter.allComplete = true;
                    rowAdapter.unlocked = false;
                    rowAdapter.checkpoints = checkpoints;
                    rowAdapter.notifyDataSetChanged();
                }
                break;
            case HOLDER_TYPE_FOOTER:
                FooterHolder footerHolder = (FooterHolder) holder;
                // Several groups: the footer action asks for confirmation before finishing
                if(this.checkpointGroups.size() > 1) {
                    this.finishMode = true;
                    // Each footerTexts entry used here needs at least two strings, label first and
                    // action second.
                    String[] text = footerTexts.get(1);
                    String label = text[0];
                    String action = text[1];

                    footerHolder.label.setText(label);
                    footerHolder.action.setText(action);
                } else if(this.checkpointGroups.size() == 1) {
                    this.finishMode = false;
                    String[] text = footerTexts.get(0);
                    String label = text[0];
                    String action = text[1];

                    footerHolder.label.setText(label);
                    footerHolder.action.setText(action);
                }
        }
    }

    @Override
    public final int getItemCount() {
        // E.g. 3 groups give 4 items when the footer is shown and 3 when it is not.
        return this.showFooter?this.checkpointGroups.size() + 1:this.checkpointGroups.size();
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        TextView label;
        TextView action;
        /**
         * Lets the click listener read finishMode and footerTexts from the outer adapter when the
         * tap happens, not when the footer was bound.
         */
        final NavCardAdapter getCardAdapter() {
            return NavCardAdapter.this;
        }

        private FooterHolder(View view) {
            super(view);
            final FooterHolder holder = this;
            this.label = (TextView)view.findViewById(R.id.footer_label);
            this.action = (TextView)view.findViewById(R.id.footer_action);
            this.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.getCardAdapter().finishMode) {
                        // Key 2 needs at least four strings: title, message, positive and negative
                        // button text.
                        String[] alertText = holder.getCardAdapter().footerTexts.get(2);
                        String title = alertText[0];
                        String message = alertText[1];
                        String positive = alertText[2];
                        String negative = alertText[3];
                        // Cancelable, so pressing Back closes the dialog without running either
                        // button listener.
                        AlertDialog.Builder alertDialog = (new AlertDialog.Builder(holder.getCardAdapter().activity)).setCancelable(true);
                        alertDialog.setTitle(title);
                        alertDialog.setMessage(message);
                        alertDialog.setPositiveButton(positive, new ConfirmClickListener(holder.getCardAdapter()));
                        alertDialog.setNegativeButton(negative, new DismissClickListener(holder.getCardAdapter()));
                        alertDialog.create().show();
                    } else {
                        // Single group: no dialog, the stepper is called with false.
                        holder.getCardAdapter().stepper.onStepChanged(false, 1);
                    }

                }
            });
        }

        FooterHolder(View view, byte marker) {
            this(view);
        }
    }

    class NavCardHolder extends RecyclerView.ViewHolder {

        private NavCardAdapter owner = NavCardAdapter.this;
        TextView title;
        RecyclerView recyclerView;

        private NavCardHolder(View view) {
            super(view);
            this.title = (TextView)view.findViewById(R.id.title);
            this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        }

        /**
         * The byte parameter only tells this constructor apart from the private one.
         */
        NavCardHolder(View view, byte b) {
            this(view);
        }
    }
}
