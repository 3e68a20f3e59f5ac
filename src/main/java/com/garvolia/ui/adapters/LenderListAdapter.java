/*
 * Fills a RecyclerView list with one row per credit application submission, inflating
 * lender_row_holder and filling it from the submission's offer status and lender code.
 * onBindViewHolder first hides the optional sections, then sets the name and logo. It then takes
 * one of several branches: a declined or withdrawn message, an expired offer, lender-specific
 * approved details, a pending message, or "Action Required". The approved branches share helpers
 * for the amount, APR, monthly payment and status label, which all read the context field and the
 * public financingType. Row clicks go to a fragment kept in a static field that every adapter and
 * holder shares until clearMatchListFragment is called.
 */
package com.garvolia.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment;
import com.garvolia.ui.util.GlideUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.domain.model.creditapplication.CreditApplicationSubmission;
import com.domain.model.selectcar.Car;
import com.utils.Util;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class LenderListAdapter extends RecyclerView.Adapter {

    /**
     * Used for Glide loads, status colors and string resources in every bind.
     */
    private Context context;
    /**
     * Holds CreditApplicationSubmission items as a raw list; the constructor replaces this empty
     * default with the caller's list reference, and getItemCount reads its size directly.
     */
    private ArrayList submissions = new ArrayList();
    /**
     * Static, so each new adapter overwrites it and holders of every adapter report clicks to the
     * most recently passed fragment.
     */
    private static LenderMatchListFragment matchListFragment;
    /**
     * Compared ignoring case with "LOAN" in the MBFS branch and with Car.FINANCING.LOAN.toString()
     * in the USB branch; any other value hides the decision text and APR section in those two
     * branches.
     */
    public String financingType = "LOAN";

    public LenderListAdapter(Context context, LenderMatchListFragment matchListFragment, ArrayList submissions) {
        this.context = context;
        this.submissions = submissions;
        this.matchListFragment = matchListFragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lender_row_holder, parent, false);
        return new LenderItemHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a LenderItemHolder.
        LenderItemHolder holder = (LenderItemHolder) viewHolder;
        CreditApplicationSubmission submission = (CreditApplicationSubmission) submissions.get(position);

        // Holders are recycled, so every optional section is hidden again here; without this a row
        // could keep sections shown for the submission it held before.
        holder.offerStatus.setVisibility(View.GONE);
        holder.decisionStatus.setVisibility(View.VISIBLE);
        holder.interestRateHolder.setVisibility(View.GONE);
        holder.monthlyPaymentHolder.setVisibility(View.GONE);
        holder.rateAsLowAsHolder.setVisibility(View.GONE);
        holder.amtDueAtSigning.setVisibility(View.GONE);

        holder.lenderName.setText(submission.getLenderName());
        // A null image URL throws here and is caught, which clears the logo instead of failing the
        // whole bind.
        try {
            // An URL already containing "listview" is kept as is; otherwise each ".png" becomes
            // "_listview.png", so "a/logo.png" turns into "a/logo_listview.png", and an URL
            // without ".png" passes through unchanged.
            String imageUrl = submission.getImageUrl();
            // prefer the list-view variant of the lender logo
            if (!imageUrl.contains("listview")) {
                imageUrl = submission.getImageUrl().replace(".png", "_listview.png");
            }
            // Loads the logo as a bitmap in ARGB_8888 and caches the source data on disk.
            Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.lenderLogo);
        } catch (Exception ex) {
            // Clearing cancels any earlier request on this recycled view, so an old logo cannot
            // arrive after the row is reused.
            Glide.clear(holder.lenderLogo);
            holder.lenderLogo.setImageDrawable(null);
        }
        // The offer branch needs an offer, a null errors list and an expiry flag that is not true;
        // a null getIsExpired counts as not expired.
        if (submission.getLenderOffer() != null && submission.getSubmissionErrorsList() == null &&
                !(submission != null && null != submission.getIsExpired() && submission.getIsExpired())) {//lenderOffer is present
            //check for offers that are not pending. And have a status
            if (!TextUtils.isEmpty(submission.getLenderOffer().getOfferStatus()) && !submission.getLenderOffer().getOfferStatus().equals("PENDING")) {
                //show declined status
                if (submission.getLenderOffer().getOfferStatus().equals("DECLINED") || submission.getLenderOffer().getOfferStatus().equals("RQST")) {
                    // Each declined or RQST wording depends on the lender code; all use the
                    // declined color and return early, so the optional sections stay hidden from
                    // the reset.
                    if ("WL".equals(submission.getLenderCode())) {
                        holder.decisionStatus.setText("Declined");
                    } else if ("HMF".equals(submission.getLenderCode()) || "KMF".equals(submission.getLenderCode()) || "GF".equals(submission.getLenderCode())) {
                        holder.decisionStatus.setText("See Dealer");
                    } else if ("GLS".equals(submission.getLenderCode())) {
                        holder.decisionStatus.setText("See Details");
                    } else {
                        holder.decisionStatus.setText("Decision Made");
                    }
                    holder.decisionStatus.setTextColor(ContextCompat.getColor(context, R.color.lender_declined_status_color));
                    return;
                }
                // Sets text only, so the status view keeps whatever text color it already had.
                if (submission.getLenderOffer().getOfferStatus().equals("WITHDRAWN")) {
                    holder.decisionStatus.setText("Application Withdrawn");
                    return;
                }
                // Any other non-pending status falls to showPendingStatus in the else branch
                // below.
                if ((submission.getLenderOffer().getOfferStatus().equals("APPROVED")) || submission.getLenderOffer().getOfferStatus().equals("CONDITIONAL") || submission.getLenderOffer().getOfferStatus().equals("COUNTEROFFER")) {
                    // The ternary applies to the whole && test: an expiry date that is null or
                    // empty means not expired, and otherwise Util.isNotFutureDate decides.
                    boolean isExpired = null != submission.getLenderOffer()
                            && !TextUtils.isEmpty(submission.getLenderOffer().getOfferExpiry()) ? Util.isNotFutureDate(submission.getLenderOffer().getOfferExpiry()) : false;
                    if (isExpired) {
                        holder.decisionStatus.setText("Offer Expired");
                        holder.decisionStatus.setTextColor(ContextCompat.getColor(context, R.color.lender_expired_status_color));
                        return;
                    }
                    // The accepted color is set before the switch; the cases change text and
                    // visibility but none of them changes this color.
                    holder.decisionStatus.setTextColor(ContextCompat.getColor(context, R.color.lender_accepted_status_color));
                    // Switching on a String throws NullPointerException when the lender code is
                    // null.
                    switch (submission.getLenderCode()) {
                        case "MBFS": {
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            // The maximum amount is preferred, with the plain loan amount as
                            // fallback; a null or zero result leads to "Decision Made".
                            Double amt = submission.getLenderOffer().getMaxLoanAmount();
                            if (amt == null) {
                                amt = submission.getLenderOffer().getLoanAmount();
                            }
                            // Outside LOAN mode the decision text and APR are hidden, but the
                            // monthly payment and amount due at signing below are still bound.
                            if (financingType.equalsIgnoreCase("LOAN")) {
                                holder.decisionStatus.setVisibility(View.VISIBLE);
                                if (null != amt && amt != 0) {
                                    // intValue truncates, so 25999.99 becomes 25999;
                                    // NumberFormat.getInstance groups digits for the default
                                    // locale, giving "$25,999" in US English.
                                    String loanAmountValue = "$" + NumberFormat.getInstance().format(amt.intValue());
                                    int appropriateStatus;
                                    if (submission.getLenderOffer().getOfferStatus().equalsIgnoreCase("CONDITIONAL")) {
                                        appropriateStatus = R.string.conditionally_pre_approved_for_up_to;
                                    } else {
                                        appropriateStatus = R.string.pre_approved_for_up_to;
                                    }
                                    // The chosen resource is used as a format string, so it must
                                    // hold one %s placeholder for the amount.
                                    holder.decisionStatus.setText(String.format(context.getString(appropriateStatus), loanAmountValue));
                                } else {
                                    holder.decisionStatus.setText("Decision Made");
                                }
                                bindInterestRate(holder, submission);
                            } else {
                                holder.decisionStatus.setVisibility(View.GONE);
                                holder.interestRateHolder.setVisibility(View.GONE);
                            }
                            bindMonthlyPayment(holder, submission);
                            // The default NumberFormat keeps up to three fraction digits, so
                            // 1234.5 prints as "$1,234.5 Amount Due at Lease Signing".
                            if (null != submission.getLenderOffer().getAmountDueAtSigning()) {
                                holder.amtDueAtSigning.setVisibility(View.VISIBLE);
                                holder.amtDueAtSigning.setText(String.format("%s Amount Due at Lease Signing",
                                        "$" + NumberFormat.getInstance().format(submission.getLenderOffer().getAmountDueAtSigning())));
                            }
                            break;
                        }
                        // LS uses pre-qualified wording and shows its rate in the "as low as"
                        // section instead of the APR section, with no monthly payment.
                        case "LS": {
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            holder.decisionStatus.setVisibility(View.VISIBLE);
                            Double amt = submission.getLenderOffer().getMaxLoanAmount();
                            if (amt == null) {
                                amt = submission.getLenderOffer().getLoanAmount();
                            }
                            if (null != amt && amt != 0) {
                                String loanAmountValue = "$" + NumberFormat.getInstance().format(amt.intValue());
                                holder.decisionStatus.setText(String.format("%s Amount Pre-Qualified", loanAmountValue));
                            } else {
                                holder.decisionStatus.setText("Decision Made");
                            }
                            if (submission.getLenderOffer().getRate() != null && submission.getLenderOffer().getRate() != 0) {
                                holder.rateAsLowAsHolder.setVisibility(View.VISIBLE);
                                // Uses the same two-decimal cut as the APR section but writes to
                                // the "as low as" view.
                                setRateText(holder.rateAsLowAsInterestRate, submission);
                            } else {
                                holder.rateAsLowAsHolder.setVisibility(View.GONE);
                            }
                            break;
                        }
                        case "AG_DEMO":
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            // Asks GlideUtil to load a bundled drawable into the logo view in
                            // place of the logo requested from the URL above.
                            GlideUtil.loadResourceImage(context, R.drawable.demo_lender_logo, R.drawable.demo_lender_logo, holder.lenderLogo);
                            showApprovedAmount(holder, submission);
                            bindInterestRate(holder, submission);
                            bindMonthlyPayment(holder, submission);
                            break;
                        // Only the status label and amount are shown; rate and payment stay
                        // hidden.
                        case "AFS":
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            showApprovedAmount(holder, submission);
                            holder.interestRateHolder.setVisibility(View.GONE);
                            holder.monthlyPaymentHolder.setVisibility(View.GONE);
                            break;
                        case "VWC":
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            showApprovedAmount(holder, submission);
                            holder.interestRateHolder.setVisibility(View.GONE);
                            holder.monthlyPaymentHolder.setVisibility(View.GONE);
                            break;
                        // Unlike bindMonthlyPayment, the description here is a bare "/MO" with no
                        // term, so the term is never read in this case.
                        case "WL":
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            showApprovedAmount(holder, submission);
                            bindInterestRate(holder, submission);
                            Double monthlyPayment = submission.getLenderOffer().getMonthlyPayment();
                            if (null != monthlyPayment && monthlyPayment != 0) {
                                holder.monthlyPaymentHolder.setVisibility(View.VISIBLE);
                                // Math.ceil rounds up to whole dollars, so 412.10 becomes 413.0
                                // and is shown as "$413".
                                holder.monthlyPayment.setText(String.format("%s%s", "$", NumberFormat.getInstance()
                                        .format(Math.ceil(monthlyPayment))));
                                holder.monthlyPaymentDescription.setText("/MO");
                            } else {
                                holder.monthlyPaymentHolder.setVisibility(View.GONE);
                            }
                            break;
                        // The decision text relies on the reset having made it visible; HMF, KMF
                        // and GF differ from each other only in wording.
                        case "HMF":
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            Double amt = submission.getLenderOffer().getMaxLoanAmount();
                            if (amt == null) {
                                amt = submission.getLenderOffer().getLoanAmount();
                            }
                            if (null != amt && amt != 0) {
                                String loanAmountValue = "$" + NumberFormat.getInstance().format(amt.intValue());
                                holder.decisionStatus.setText(String.format("Approved For Up To %s", loanAmountValue));
                            } else {
                                holder.decisionStatus.setText("Decision Made");
                            }
                            holder.interestRateHolder.setVisibility(View.GONE);
                            holder.monthlyPaymentHolder.setVisibility(View.GONE);
                            break;
                        case "KMF":
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            Double amount = submission.getLenderOffer().getMaxLoanAmount();
                            if (amount == null) {
                                amount = submission.getLenderOffer().getLoanAmount();
                            }
                            if (null != amount && amount != 0) {
                                String loanAmountValue = "$" + NumberFormat.getInstance().format(amount.intValue());
                                holder.decisionStatus.setText(String.format("Amount Approved Up To %s", loanAmountValue));
                            } else {
                                holder.decisionStatus.setText("Decision Made");
                            }
                            holder.interestRateHolder.setVisibility(View.GONE);
                            holder.monthlyPaymentHolder.setVisibility(View.GONE);
                            break;
                        case "GF":
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            Double gfAmount = submission.getLenderOffer().getMaxLoanAmount();
                            if (gfAmount == null) {
                                gfAmount = submission.getLenderOffer().getLoanAmount();
                            }
                            if (null != gfAmount && gfAmount != 0) {
                                String loanAmountValue = "$" + NumberFormat.getInstance().format(gfAmount.intValue());
                                holder.decisionStatus.setText(String.format("Amount Approved Up To %s", loanAmountValue));
                            } else {
                                holder.decisionStatus.setText("Decision Made");
                            }
                            holder.interestRateHolder.setVisibility(View.GONE);
                            holder.monthlyPaymentHolder.setVisibility(View.GONE);
                            break;
                        // In LOAN mode the APR section is shown first and bindInterestRate may
                        // hide it again when the rate is null or zero; otherwise both it and the
                        // decision text are hidden.
                        case "USB":
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));

                            if (Car.FINANCING.LOAN.toString().equalsIgnoreCase(financingType)) {
                                holder.interestRateHolder.setVisibility(View.VISIBLE);
                                holder.decisionStatus.setVisibility(View.VISIBLE);
                                bindInterestRate(holder, submission);
                                // Runs after the decision view is made visible, because
                                // showApprovedAmount hides it again for USB when no amount is
                                // present.
                                showApprovedAmount(holder, submission);
                            } else {
                                holder.interestRateHolder.setVisibility(View.GONE);
                                holder.decisionStatus.setVisibility(View.GONE);
                            }

                            bindMonthlyPayment(holder, submission);
                            // Must follow bindMonthlyPayment, since it reads the visibility that
                            // call just set; when no APR is shown a term of 36 gives "Estimated
                            // Monthly Payment for 36 Months".
                            if ((holder.monthlyPaymentHolder.getVisibility() == View.VISIBLE) && (holder.interestRateHolder.getVisibility() == View.GONE)) {
                                // getTerm must be non-null here, as longValue on null throws.
                                holder.monthlyPaymentDescription.setText(String.format("Estimated Monthly Payment for %s Months", Long.toString(submission.getLenderOffer().getTerm().longValue())));
                            }
                            break;
                        // GLS shows a fixed "See Details" line and never shows amount, rate or
                        // payment.
                        case "GLS":

                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            holder.decisionStatus.setText("See Details");
                            holder.interestRateHolder.setVisibility(View.GONE);
                            holder.monthlyPaymentHolder.setVisibility(View.GONE);
                            break;
                        // Any other lender code gets the full set: label, amount, APR and monthly
                        // payment.
                        default:
                            holder.offerStatus.setVisibility(View.VISIBLE);
                            holder.offerStatusValue.setText(getStatusLabel(submission));
                            showApprovedAmount(holder, submission);
                            bindInterestRate(holder, submission);
                            bindMonthlyPayment(holder, submission);
                            break;
                    }
                } else {
                    // Reached for a non-empty status that is none of PENDING, DECLINED, RQST,
                    // WITHDRAWN, APPROVED, CONDITIONAL or COUNTEROFFER.
                    showPendingStatus(submission, holder);
                }
            } else {
                showPendingStatus(submission, holder);
            }
        } else if (submission.getSubmissionErrorsList() == null && !(submission != null && null != submission.getIsExpired() && submission.getIsExpired())) {
            showPendingStatus(submission, holder);
        } else {
            holder.decisionStatus.setText("Action Required");
            holder.decisionStatus.setTextColor(ContextCompat.getColor(context, R.color.lender_error_status_color));
        }
    }

    /**
     * A null or zero payment hides the section; otherwise the term must be non-null. A payment of
     * 299.01 with a term of 60 shows "$300" and "/Mo for 60 Months".
     */
    private static void bindMonthlyPayment(LenderItemHolder holder, CreditApplicationSubmission submission) {
        Double monthlyPayment = submission.getLenderOffer().getMonthlyPayment();
        if (null != monthlyPayment && monthlyPayment != 0) {
            holder.monthlyPaymentHolder.setVisibility(View.VISIBLE);
            holder.monthlyPayment.setText(String.format("%s%s", "$", NumberFormat.getInstance()
                    .format(Math.ceil(monthlyPayment))));
            holder.monthlyPaymentDescription.setText(String.format("/Mo for %s Months", Long.toString(submission.getLenderOffer().getTerm().longValue())));
        } else {
            holder.monthlyPaymentHolder.setVisibility(View.GONE);
        }
    }

    /**
     * A null or zero rate hides the section; otherwise the rate is shown with a fixed "APR"
     * description.
     */
    private static void bindInterestRate(LenderItemHolder holder, CreditApplicationSubmission submission) {
        if (submission.getLenderOffer().getRate() != null && submission.getLenderOffer().getRate() != 0) {
            holder.interestRateHolder.setVisibility(View.VISIBLE);
            setRateText(holder.interestRate, submission);
            holder.interestRateDescription.setText("APR");
        } else {
            holder.interestRateHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps at most two decimals by cutting the fraction to two digits, e.g. 4.4567 becomes
     * "4.45" and 12.345 becomes "12.34". A rate with no
     * decimal point makes index 1 throw, which is caught, and the full text is used.
     */
    private static void setRateText(TextView interestRateText, CreditApplicationSubmission submission) {
        String rate = submission.getLenderOffer().getRate().toString();
        String[] interestRate = submission.getLenderOffer().getRate().toString().split("\\.");
        try {
            if (null != interestRate[1] && (interestRate[1].length() > 2)) {
                rate = interestRate[0] + "." + interestRate[1].substring(0, 2);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // A rate of 5.0 has the one-digit fraction "0", which is kept, so the view shows "5.0%".
        interestRateText.setText(String.format(Locale.getDefault(), "%s%s", rate, "%"));
    }

    /**
     * Always makes the decision text visible first; the wording then depends on the offer status,
     * on whether the localized label from getStatusLabel contains the uppercase text "PRE" (a
     * case-sensitive test), and on the lender code.
     */
    private void showApprovedAmount(LenderItemHolder holder, CreditApplicationSubmission submission) {
        holder.decisionStatus.setVisibility(View.VISIBLE);
        String status = getStatusLabel(submission);
        String offerStatus = submission.getLenderOffer().getOfferStatus();
        String lenderCode = submission.getLenderCode();
        Double amt = submission.getLenderOffer().getMaxLoanAmount();
        if (amt == null) {
            amt = submission.getLenderOffer().getLoanAmount();
        }
        if (null != amt && amt != 0) {
            String loanAmountValue = "$" + NumberFormat.getInstance().format(amt.intValue());
            // For CONDITIONAL, a "PRE" label gives amount_pre_approved for USB and
            // amount_conditionally_pre_approved otherwise; without "PRE", AFS and VWC get
            // amount_approved_with_conditions and all others get amount_conditionally_approved.
            if (offerStatus.equalsIgnoreCase("CONDITIONAL")) {
                int appropriateStatus;
                if (status.contains("PRE")) {
                    if (lenderCode.equalsIgnoreCase("USB")) {
                        appropriateStatus = R.string.amount_pre_approved;
                    } else {
                        appropriateStatus = R.string.amount_conditionally_pre_approved;
                    }
                    holder.decisionStatus.setText(String.format(context.getString(appropriateStatus), loanAmountValue));
                } else {
                    if (lenderCode.equalsIgnoreCase("AFS") || lenderCode.equalsIgnoreCase("VWC")) {
                        appropriateStatus = R.string.amount_approved_with_conditions;
                    } else {
                        appropriateStatus = R.string.amount_conditionally_approved;
                    }
                    holder.decisionStatus.setText(String.format(context.getString(appropriateStatus), loanAmountValue));
                }
            } else if (status.contains("PRE")) {
                holder.decisionStatus.setText(String.format("%s Amount Pre-Approved", loanAmountValue));
            } else {
                holder.decisionStatus.setText(String.format("%s Amount Approved", loanAmountValue));
            }
        } else {
            // With no amount, USB hides the decision line, undoing the visibility set above, while
            // every other lender shows "Decision Made".
            if (lenderCode.equalsIgnoreCase("USB")) {
                holder.decisionStatus.setVisibility(View.GONE);
            } else {
                holder.decisionStatus.setVisibility(View.VISIBLE);
                holder.decisionStatus.setText("Decision Made");
            }
        }
    }

    private void showPendingStatus(CreditApplicationSubmission submission, LenderItemHolder holder) {
        // Matches "WL" ignoring case, unlike the case-sensitive lender code tests elsewhere; every
        // other code, and an empty code, gets the longer wording.
        if (null != submission && !TextUtils.isEmpty(submission.getLenderCode()) &&
                "WL".equalsIgnoreCase(submission.getLenderCode())) {
            holder.decisionStatus.setText("Pending");
        } else {
            holder.decisionStatus.setText("Decision Pending…");
        }
        // The pending color is always set, replacing any color left on a recycled view.
        holder.decisionStatus.setTextColor(ContextCompat.getColor(context, R.color.lender_pending_status_color));
    }

    @Override
    public final int getItemCount() {
        return submissions.size();
    }

    /**
     * The fields are package-private so that the binding class can assign them directly.
     */
    static class LenderItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offer_status)
        LinearLayout offerStatus;
        @BindView(R.id.offer_status_value)
        TextView offerStatusValue;
        @BindView(R.id.lender_logo)
        ImageView lenderLogo;
        @BindView(R.id.lender_name)
        TextView lenderName;
        @BindView(R.id.decision_status)
        TextView decisionStatus;
        @BindView(R.id.interest_rate_holder)
        LinearLayout interestRateHolder;
        @BindView(R.id.interest_rate)
        TextView interestRate;
        @BindView(R.id.interest_rate_description)
        TextView interestRateDescription;
        @BindView(R.id.monthly_payment_holder)
        LinearLayout monthlyPaymentHolder;
        @BindView(R.id.monthly_payment)
        TextView monthlyPayment;
        @BindView(R.id.monthly_payment_description)
        TextView monthlyPaymentDescription;
        @BindView(R.id.rate_as_low_as)
        LinearLayout rateAsLowAsHolder;
        @BindView(R.id.rate_as_low_as_interest_rate)
        TextView rateAsLowAsInterestRate;
        @BindView(R.id.amt_due_at_signing)
        TextView amtDueAtSigning;

        LenderItemHolder(View itemView) {
            super(itemView);
            // Fills every annotated field; all of them must be set before onBindViewHolder touches
            // the holder.
            ButterKnife.bind(this, itemView);
            // getAdapterPosition returns RecyclerView.NO_POSITION when the row is no longer bound
            // to a position; the fragment receives that value unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check lets clicks be ignored once clearMatchListFragment has run.
                    if (null != matchListFragment) {
                        matchListFragment.onMatchLenderClicked(getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Picks, per lender code, the resources for the conditional, approved and counteroffer labels
     * and lets pickStatusText choose one; a null code throws in the switch.
     */
    private String getStatusLabel(CreditApplicationSubmission submission) {
        String status;
        switch (submission.getLenderCode()) {
            case "AG_DEMO":
            case "SPR":
            case "CF":
            case "FIFS":
            case "RL": {
                status = pickStatusText(submission,
                        R.string.conditionally_approved,
                        R.string.approved,
                        R.string.counter_offer);
                break;
            }
            // HMF, KMF and GF show the plain approved label even for a CONDITIONAL offer.
            case "HMF":
            case "KMF":
            case "GF": {
                status = pickStatusText(submission,
                        R.string.approved,
                        R.string.approved,
                        R.string.counter_offer);
                break;
            }
            case "AFS":
            case "VWC": {
                status = pickStatusText(submission,
                        R.string.conditionally_approved_afs_vwc,
                        R.string.approved,
                        R.string.counter_offer);
                break;
            }
            case "WL":
            case "MBFS": {
                status = pickStatusText(submission,
                        R.string.conditionally_pre_approved,
                        R.string.pre_approved,
                        R.string.counter_offer);
                break;
            }
            case "USB": {
                status = pickStatusText(submission,
                        R.string.pre_approved_with_conditions,
                        R.string.pre_approved,
                        R.string.counter_offer);
                break;
            }
            // GLS maps COUNTEROFFER to the approved label as well.
            case "GLS": {
                status = pickStatusText(submission,
                        R.string.conditionally_approved,
                        R.string.approved,
                        R.string.approved);
                break;
            }
            case "LS": {

                status = pickStatusText(submission,
                        R.string.conditionally_pre_qualified,
                        R.string.pre_qualified,
                        R.string.counter_offer);
                break;
            }
            default: {
                status = pickStatusText(submission,
                        R.string.conditionally_approved,
                        R.string.approved,
                        R.string.counter_offer);
                break;
            }
        }
        return status;
    }

    /**
     * Compares ignoring case: CONDITIONAL and COUNTEROFFER get their own resources, and every
     * other status, APPROVED included, gets approvedStringId; a null offer status throws.
     */
    private String pickStatusText(CreditApplicationSubmission submission, int conditionalStringId, int approvedStringId, int counterOfferStringId) {
        String offerStatus = submission.getLenderOffer().getOfferStatus();
        if (offerStatus.equalsIgnoreCase("CONDITIONAL")) {
            return context.getString(conditionalStringId);
        } else if (offerStatus.equalsIgnoreCase("COUNTEROFFER")) {
            return context.getString(counterOfferStringId);
        }
        return context.getString(approvedStringId);
    }

    /**
     * Clears the fragment for every adapter at once; clicks stay ignored until a new adapter is
     * constructed with a fragment.
     */
    public static void clearMatchListFragment() {
        matchListFragment = null;
    }
}
