/*
 * Binds the SSN entry views of a CAReviewIdentificationSSNFragment through ButterKnife. The
 * constructor looks up three EditText parts and an error TextView in the given root view and
 * stores them in the fragment's fields. unbind reverses this by nulling those fields and the
 * stored target, and it may be called only once per binding.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CAReviewIdentificationSSNFragment_ViewBinding implements Unbinder {
    private CAReviewIdentificationSSNFragment target;

    public CAReviewIdentificationSSNFragment_ViewBinding(CAReviewIdentificationSSNFragment cAReviewIdentificationSSNFragment, View view) {
        this.target = cAReviewIdentificationSSNFragment;
        cAReviewIdentificationSSNFragment.ssn3 = Utils.findRequiredViewAsType(view, R.id.ssn_3, "field 'ssn3'", EditText.class);
        cAReviewIdentificationSSNFragment.ssn2 = Utils.findRequiredViewAsType(view, R.id.ssn_2, "field 'ssn2'", EditText.class);
        cAReviewIdentificationSSNFragment.ssn4 = Utils.findRequiredViewAsType(view, R.id.ssn_4, "field 'ssn4'", EditText.class);
        cAReviewIdentificationSSNFragment.ssnError = Utils.findRequiredViewAsType(view, R.id.ssn_error, "field 'ssnError'", TextView.class);
    }

    @Override
    public void unbind() {
        CAReviewIdentificationSSNFragment cAReviewIdentificationSSNFragment = this.target;
        // A null target means unbind already ran, so a second call fails with
        // IllegalStateException instead of silently succeeding.
        if (cAReviewIdentificationSSNFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cAReviewIdentificationSSNFragment.ssn3 = null;
        cAReviewIdentificationSSNFragment.ssn2 = null;
        cAReviewIdentificationSSNFragment.ssn4 = null;
        cAReviewIdentificationSSNFragment.ssnError = null;
    }
}
