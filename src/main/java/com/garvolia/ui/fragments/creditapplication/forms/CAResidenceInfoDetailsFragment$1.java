package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import com.garvolia.R;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.fragments.pickers.MonthYearNumberPickerFragment;

/**
 * Applies the month and year picked in the dialog to the move-in date field.
 */
class CAResidenceInfoDetailsFragment$1 implements OnStartDateSelectedListener {
    private CAResidenceInfoDetailsFragment fragment;

    CAResidenceInfoDetailsFragment$1(CAResidenceInfoDetailsFragment parentFragment) {
        fragment = parentFragment;
    }

    @Override
    public final void onStartDateSelected(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            fragment.moveInDate.removeError();
            NumberPicker nmMonth = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_month);
            fragment.moveInMonth = nmMonth.getValue();
            NumberPicker nmYear = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_year);
            fragment.moveInYear = nmYear.getValue();
            // The month index selects a label from MONTH_LABELS, and the field text then becomes
            // "label/year".
            fragment.moveInDate.setInputText(String.format("%s/%s", MonthYearNumberPickerFragment.MONTH_LABELS[fragment.moveInMonth], fragment.moveInYear));
            // A new move-in date can change whether a previous residence is required.
            fragment.checkDateRange();
        }
    }
}
