/*
 * Negative-button handler for the footer confirmation dialog; it only closes the dialog and never
 * uses the adapter it keeps.
 */
package com.garvolia.formstepper.adapters;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    private NavCardAdapter cardAdapter;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    DismissClickListener(NavCardAdapter cardAdapter) {
        this.cardAdapter = cardAdapter;
    }

}
