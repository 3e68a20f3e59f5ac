/*
 * Fills a header holder's title and action fields from the source view by id, checking them as a
 * TextView and a LinearLayout, and nulls both again on unbind.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CarMakesAdapter$HeaderHolder_ViewBinding implements Unbinder {
	private CarMakesAdapter.HeaderHolder target;

	public CarMakesAdapter$HeaderHolder_ViewBinding(CarMakesAdapter.HeaderHolder target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
	}

	@Override public void unbind() {
		CarMakesAdapter.HeaderHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind throw instead of repeating the work.
		this.target = null;

		target.title = null;
		target.action = null;
	}
}
