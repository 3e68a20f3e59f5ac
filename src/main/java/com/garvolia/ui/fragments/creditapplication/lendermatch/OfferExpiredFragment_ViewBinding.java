/*
 * Binds the views of an OfferExpiredFragment layout to its fields and connects two clickable text
 * views to its handler methods, then clears both on unbind. The constructor looks up each view in
 * source by id and throws if a required view is missing. It keeps the two clickable views so their
 * listeners can be removed later, and sets two format strings on the target. unbind may run only
 * once, and afterwards the target's view fields are null.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class OfferExpiredFragment_ViewBinding implements Unbinder {
    private OfferExpiredFragment target;

    /**
     * These references exist only so unbind can detach the click listeners; the target's own
     * fields are nulled separately.
     */
    private View viewDealerPhone;
    private View viewDealerLocation;

    public OfferExpiredFragment_ViewBinding(final OfferExpiredFragment target, View source) {
        this.target = target;

        View view;
        target.expires = Utils.findRequiredViewAsType(source, R.id.expires_value, "field 'expires'", TextView.class);
        target.preferredDealer = Utils.findRequiredViewAsType(source, R.id.preferred_dealer, "field 'preferredDealer'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // uses for the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.dealer_phone, "field 'preferredDealerPhone' and method 'onPhoneClicked'");
        target.preferredDealerPhone = Utils.castView(view, R.id.dealer_phone, "field 'preferredDealerPhone'", TextView.class);
        viewDealerPhone = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap
        // calls onPhoneClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dealer_location, "field 'preferredDealerLocation' and method 'onDealerLocationClicked'");
        target.preferredDealerLocation = Utils.castView(view, R.id.dealer_location, "field 'preferredDealerLocation'", TextView.class);
        viewDealerLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDealerLocationClicked();
            }
        });
        source.getContext();
        target.preferredDealerFormat = "<b>%s</b>";
        // Takes four values: the first is followed by a comma and line break, and the rest are
        // separated by a comma and spaces.
        target.preferredDealerLocationFormat = "%s,\n%s, %s %s";

    }

    @Override
    public void unbind() {
        OfferExpiredFragment target = this.target;
        // A second unbind call throws here before it can touch the views, which were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expires = null;
        target.preferredDealer = null;
        target.preferredDealerPhone = null;
        target.preferredDealerLocation = null;

        viewDealerPhone.setOnClickListener(null);
        viewDealerPhone = null;
        viewDealerLocation.setOnClickListener(null);
        viewDealerLocation = null;
    }
}
