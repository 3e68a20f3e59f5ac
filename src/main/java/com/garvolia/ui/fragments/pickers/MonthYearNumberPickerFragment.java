/*
 * Shows a month and year picker dialog with no day. The month picker holds indexes 0 to 11,
 * displayed as the labels "01" to "12". The year picker spans the last 100 years and starts on the
 * current year unless MONTH and YEAR arguments give another start. Neither picker has a change
 * listener or stores its value in a field, and OK and Cancel both pass the dialog and button id to
 * startDateListener.
 */
package com.garvolia.ui.fragments.pickers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.garvolia.R;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.views.customviews.DateNumberPicker;

import java.util.Calendar;

public class MonthYearNumberPickerFragment extends DialogFragment implements android.content.DialogInterface.OnClickListener {

    /**
     * Labels for picker indexes 0 to 11, so index 0 displays "01" for month 1.
     */
    public static final String[] MONTH_LABELS = new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    public OnStartDateSelectedListener startDateListener;
    public int titleResId;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialog = getActivity().getLayoutInflater().inflate(R.layout.monthyear_picker, null);

        // -1 marks a value with no argument and leaves that picker's default in place.
        int month =  -1;
        int year = -1;

        Bundle arguments = getArguments();
        if (arguments != null) {
            month = arguments.getInt("MONTH");
            year = arguments.getInt("YEAR");
        }

        DateNumberPicker numberPickerMonth = (DateNumberPicker)dialog.findViewById(R.id.numberpicker_month);
        numberPickerMonth.setMinValue(0);
        numberPickerMonth.setMaxValue(11);
        numberPickerMonth.setDisplayedValues(MONTH_LABELS);
        numberPickerMonth.setDescendantFocusability(DateNumberPicker.FOCUS_BLOCK_DESCENDANTS);


        // The argument month is 1-based, so month 3 selects index 2, which is labelled "03".
        if (month != -1)
            numberPickerMonth.setValue(month -1);


        DateNumberPicker numberPickerYear = (DateNumberPicker)dialog.findViewById(R.id.numberpicker_year);
        numberPickerYear.setMinValue(Calendar.getInstance().get(Calendar.YEAR) - 100);
        numberPickerYear.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        // Starts on the current year; a YEAR argument overrides it below.
        numberPickerYear.setValue(Calendar.getInstance().get(Calendar.YEAR));
        numberPickerYear.setDescendantFocusability(DateNumberPicker.FOCUS_BLOCK_DESCENDANTS);

        if (year != -1)
            numberPickerYear.setValue(year);


        final AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

        if (titleResId != 0) {
            b.setTitle(titleResId);
        }
        b.setView(dialog);
        b.setPositiveButton(R.string.dialog_ok, this);
        b.setNegativeButton(R.string.dialog_cancel, this);

        return b.create();
    }

    /**
     * Both buttons arrive here, and which tells OK from Cancel.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (startDateListener != null) {
            startDateListener.onStartDateSelected(dialog, which);
        }
    }

}
