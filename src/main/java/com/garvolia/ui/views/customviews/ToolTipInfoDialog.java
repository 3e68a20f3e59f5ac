package com.garvolia.ui.views.customviews;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The pro-tip and disclosure pop-up of the info buttons: a title, a message and an OK button that
 * closes it. A short tip is centred; a long text (several paragraphs) is aligned to the start.
 * One instance serves any number of taps; each call shows a new dialog.
 */
public class ToolTipInfoDialog {

    public final void showDialog(Activity activity, String title, String message) {
        showDialog(activity, title, message, false);
    }

    public final void showDialog(Activity activity, String title, String message, boolean alignToStart) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        dialog.show();
        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setGravity(alignToStart ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        }
    }
}
