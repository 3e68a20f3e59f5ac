/*
 * Attaches debounced click handlers to the phone number and email address views of a
 * TechnicalDifficultiesFragment layout, routes taps to onPhoneClicked and onEmailClicked, and
 * detaches them on unbind. No fields of the target are assigned; the two views are held only so
 * their listeners can be removed.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class TechnicalDifficultiesFragment_ViewBinding implements Unbinder {
    private TechnicalDifficultiesFragment target;

    private View viewPhoneNumber;
    private View viewEmailAddress;

    public TechnicalDifficultiesFragment_ViewBinding(final TechnicalDifficultiesFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the description names the method that needed the
        // view.
        view = Utils.findRequiredView(source, R.id.tech_difficulties_phone_number, "method 'onPhoneClicked'");
        viewPhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tech_difficulties_email_address, "method 'onEmailClicked'");
        viewEmailAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmailClicked();
            }
        });

    }

    @Override
    public void unbind() {
        TechnicalDifficultiesFragment target = this.target;
        // unbind may run only once; a repeat call throws before any listener is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewPhoneNumber.setOnClickListener(null);
        viewPhoneNumber = null;
        viewEmailAddress.setOnClickListener(null);
        viewEmailAddress = null;
    }
}
