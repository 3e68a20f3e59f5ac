package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import com.garvolia.R;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.fragments.pickers.MonthYearNumberPickerFragment;

/**
 * Applies the month and year picked in the dialog to the move-out date field.
 */
class CAResidenceInfoDetailsFragment$2 implements OnStartDateSelectedListener {
    private CAResidenceInfoDetailsFragment fragment;

    CAResidenceInfoDetailsFragment$2(CAResidenceInfoDetailsFragment parentFragment) {
        fragment = parentFragment;
    }

    @Override
    public final void onStartDateSelected(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            fragment.moveOutDate.removeError();
            NumberPicker nmMonth = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_month);
            fragment.moveOutMonth = nmMonth.getValue();
            NumberPicker nmYear = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_year);
            fragment.moveOutYear = nmYear.getValue();
            // Unlike the move-in picker, this does not recheck the date range, because only the
            // move-in date affects that check.
            fragment.moveOutDate.setInputText(String.format("%s/%s", MonthYearNumberPickerFragment.MONTH_LABELS[fragment.moveOutMonth], fragment.moveOutYear));
        }
    }
}
