/*
 * Builds a dialog around a number picker that lists the employment income frequency strings and
 * preselects one of them from the fragment arguments. The title is a string resource id stored
 * through setTitle and read when the dialog is built. Both buttons send their clicks to this
 * fragment's onClick.
 */
package com.garvolia.ui.views.customviews;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.garvolia.R;
import com.garvolia.ui.listeners.SingleItemSelectedListener;
import com.data.DataConstants;

public class OtherIncomeFrequencyPicker extends DialogFragment implements DialogInterface.OnClickListener {

	private SingleItemSelectedListener listener;
    /**
     * A string resource id, so setTitle has to be called before the dialog is created for it to
     * show.
     */
    private int title;
	private SingleItemPickerItem itemSelection;
	private String[] monthlyIncomefrequency;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with no parent because the dialog builder attaches the view itself.
		View content = inflater.inflate(R.layout.single_item_picker, null);
		monthlyIncomefrequency = getResources().getStringArray(R.array.employment_income_frequency);

		String frquency = "";
		// A missing key, or missing arguments, leaves the empty string and so selects the first
		// entry.
		if (getArguments() != null)
			{ frquency = getArguments().getString(DataConstants.ᐝॱ,""); }

		itemSelection = (SingleItemPickerItem) content.findViewById(R.id.single_picker_item);
		itemSelection.setMinValue(0);
		// The range runs from 0 to the last index, so each picker value is an index into the
		// string array.
		itemSelection.setMaxValue(monthlyIncomefrequency.length - 1);
		itemSelection.setDisplayedValues(monthlyIncomefrequency);
		// Blocking descendant focus keeps the picker's text field from taking focus, so the values
		// are chosen by scrolling, not by typing.
		itemSelection.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		// Any non-empty value other than "Monthly", compared ignoring case, selects index 1. An
		// empty value or "Monthly" selects index 0.
		if(!TextUtils.isEmpty(frquency) && !frquency.equalsIgnoreCase("Monthly")){
			itemSelection.setValue(1);
		}else {
			itemSelection.setValue(0);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// title and content view
		builder.setTitle(title);
		builder.setView(content);
		// OK and Cancel buttons, both handled by this fragment
		builder.setPositiveButton(R.string.dialog_ok, this);
		builder.setNegativeButton(R.string.dialog_cancel, this);
		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				itemSelection.getValue();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
		}
	}

	public void setTitle(int titleId) {
		this.title = titleId;
	}

	public void setListener(SingleItemSelectedListener listener) {
		this.listener = listener;
	}

	public void removeListener() {
		this.listener = null;
	}


}
