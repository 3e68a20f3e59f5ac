/*
 * Callback that is handed the dialog and the int identifying the choice made in it.
 */
package com.garvolia.ui.fragments.creditapplication;

import android.content.DialogInterface;

public interface OnStartDateSelectedListener {

    void onStartDateSelected(DialogInterface dialog, int which);
}
