/*
 * Looks up the make_name text view and the make_image image view under a row holder's source view,
 * stores them in its makeName and makeImage fields, and clears both on unbind.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CarMakesAdapter$RowHolder_ViewBinding implements Unbinder {
	private CarMakesAdapter.RowHolder target;

	public CarMakesAdapter$RowHolder_ViewBinding(CarMakesAdapter.RowHolder target, View source) {
		this.target = target;

		target.makeName = Utils.findRequiredViewAsType(source, R.id.make_name, "field 'makeName'", TextView.class);
		target.makeImage = Utils.findRequiredViewAsType(source, R.id.make_image, "field 'makeImage'", ImageView.class);
	}

	@Override public void unbind() {
		CarMakesAdapter.RowHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before the fields means a repeated unbind hits the check above and
		// throws.
		this.target = null;

		target.makeName = null;
		target.makeImage = null;
	}
}
