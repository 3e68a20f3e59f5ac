package com.garvolia.ui.views.customviews;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

public class InputFilterMinMax implements InputFilter {

	private int min, max;
	private static final String TAG = InputFilterMinMax.class.getSimpleName();
	List<Integer> number = new ArrayList<>();
	public InputFilterMinMax(int min, int max) {
		this.min = min;
		this.max = max;
		// Each value is added at index 0, so the list ends up in descending order from 84 to 0.
		// Only these multiples of 12 pass the filter.
		number.add(0,0);
		number.add(0, 12);
		number.add(0, 24);
		number.add(0, 36);
		number.add(0, 48);
		number.add(0, 60);
		number.add(0, 72);
		number.add(0, 84);
	}


	public InputFilterMinMax(String min, String max) {
		this(Integer.parseInt(min), Integer.parseInt(max));
	}


	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try
		{
			StringBuilder temp = new StringBuilder();
			temp.append("source::").append(source).append("::start::").append(start).append(",end:::").append(end).append(",dest::").append(dest.toString()).append(",dstart::").append(dstart).append(",dent:::").append(dend);
			// The new text is built by putting the old text and then the new characters together,
			// whatever the cursor position is.
			int input = Integer.parseInt(dest.toString() + source.toString());
			if (isInRange(input )) {
				return null;
			}
			// The start of an allowed value is kept too, so 12 can be typed as 1, then 2.
			for (Integer allowed : number) {
				if (String.valueOf(allowed).startsWith(String.valueOf(input))) {
					return null;
				}
			}
		}
		catch (NumberFormatException nfe)
		{
			if (end - start == 0) {
				return null;
			}
		}
		// Text that is out of range or not a number is rejected, so the typed characters are dropped.
		return "";
	}

	private boolean isInRange(int c) {
		return number.contains(c);
	}
}
