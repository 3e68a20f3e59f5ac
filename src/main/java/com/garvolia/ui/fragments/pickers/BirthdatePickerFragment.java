/*
 * Shows a day, month and year picker dialog for a birthdate, defaulting to the first of January
 * eighteen years before the current year. onCreateDialog inflates the layout and lets any DAY,
 * MONTH and YEAR arguments replace the defaults. It then sets up three pickers whose change
 * listeners copy their value into the shared day, month and year fields and call updateDayRange,
 * which keeps the day picker's range matched to the chosen month and year. OK and Cancel both go
 * to onClick, which passes the dialog and button to startDateListener.
 */
package com.garvolia.ui.fragments.pickers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.garvolia.R;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.views.customviews.DateNumberPicker;

import java.util.Calendar;

public class BirthdatePickerFragment extends DialogFragment implements android.content.DialogInterface.OnClickListener {

    /**
     * Set by the caller before the dialog is shown; while it is null, button presses do nothing.
     */
    public OnStartDateSelectedListener startDateListener;
    /**
     * String resource for the title; 0 leaves the dialog untitled.
     */
    public int titleResId;

    DateNumberPicker monthPicker;
    DateNumberPicker dayPicker;
    DateNumberPicker yearPicker;

    /**
     * The current selection; month is 1-based like the month picker, and updateDayRange subtracts
     * one for Calendar.
     */
    int day  = 0;
    int month = 0;
    int year = 0;


    public BirthdatePickerFragment() {

        day = 1;
        month = 1;
        year = Calendar.getInstance().get(Calendar.YEAR);
        year -= 18;

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialog = getActivity().getLayoutInflater().inflate(R.layout.birthdate_picker, null);

        if (getArguments() != null) {
            this.day = getArguments().getInt("DAY");
            this.month = getArguments().getInt("MONTH");
            this.year = getArguments().getInt("YEAR");
        }

        monthPicker = (DateNumberPicker)dialog.findViewById(R.id.month_picker);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);
        monthPicker.setDescendantFocusability(DateNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Each picker's listener stores its value and re-runs updateDayRange, since a change of
        // month or year can shorten the month.
        monthPicker.setOnValueChangedListener(new DateNumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {

                month = monthPicker.getValue();
                updateDayRange();

            }
        });

        dayPicker = (DateNumberPicker)dialog.findViewById(R.id.day_picker);
        dayPicker.setMinValue(1);
        // Sets the day maximum before the saved day is applied, so that day fits inside the
        // picker's range.
        updateDayRange();
        dayPicker.setValue(day);
        dayPicker.setDescendantFocusability(DateNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setOnValueChangedListener(new DateNumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                day = dayPicker.getValue();
                updateDayRange();
            }
        });

        yearPicker = (DateNumberPicker)dialog.findViewById(R.id.year_picker);
        yearPicker.setMinValue(Calendar.getInstance().get(Calendar.YEAR) - 100);
        yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        yearPicker.setValue(year);
        yearPicker.setDescendantFocusability(DateNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker.setOnValueChangedListener(new DateNumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                year = yearPicker.getValue();
                updateDayRange();
            }
        });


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
     * OK and Cancel both arrive here; the listener gets only the dialog and the button id in
     * which.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (startDateListener != null) {
            startDateListener.onStartDateSelected(dialog, which);
        }
    }


    private void updateDayRange()
    {
        Calendar myCal = Calendar.getInstance();
        // Example: with day 31, switching to month 2 in a non-leap year gives a maximum of 28, so
        // day becomes 28 before the range shrinks.
        myCal.set(year, month - 1, 1);
        int maxDaysInMonth = myCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (maxDaysInMonth < day) {
            day = maxDaysInMonth;
            dayPicker.setValue(day);

        }

        dayPicker.setMaxValue(maxDaysInMonth);
    }



}
