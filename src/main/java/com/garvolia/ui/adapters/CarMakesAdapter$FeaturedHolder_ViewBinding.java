/*
 * Gives a featured holder its recyclerView by looking up the view with id recycler_view under the
 * source view, and on unbind sets that field back to null.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CarMakesAdapter$FeaturedHolder_ViewBinding implements Unbinder {
	private CarMakesAdapter.FeaturedHolder target;

	public CarMakesAdapter$FeaturedHolder_ViewBinding(CarMakesAdapter.FeaturedHolder target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override public void unbind() {
		CarMakesAdapter.FeaturedHolder target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
