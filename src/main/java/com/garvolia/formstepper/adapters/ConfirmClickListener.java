/*
 * Positive-button handler for the footer confirmation dialog: it calls onStepChanged(true, 1) on
 * the adapter's stepper, then closes the dialog.
 */
package com.garvolia.formstepper.adapters;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    private NavCardAdapter cardAdapter;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.cardAdapter.stepper.onStepChanged(true, 1);
        dialog.dismiss();
    }
    ConfirmClickListener(NavCardAdapter cardAdapter) {
        this.cardAdapter = cardAdapter;
    }

}
