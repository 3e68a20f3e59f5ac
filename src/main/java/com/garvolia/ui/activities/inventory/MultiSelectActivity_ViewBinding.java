/*
 * ButterKnife binding for MultiSelectActivity finds the list and the select button in the view
 * tree and routes the button's clicks to onSelectPressed; unbind clears those fields and the
 * listener, then the base bindings.
 */
package com.garvolia.ui.activities.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class MultiSelectActivity_ViewBinding extends AGBaseActivity_ViewBinding {
	private MultiSelectActivity target;

	private View selectButtonView;

	public MultiSelectActivity_ViewBinding(MultiSelectActivity target, View source) {
		super(target, source);

		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

		View view;
		// A missing select_button makes findRequiredView fail with the quoted field and method
		// names.
		view = Utils.findRequiredView(source, R.id.select_button, "field 'selectButton' and method 'onSelectPressed'");
		target.selectButton = Utils.castView(view, R.id.select_button, "field 'selectButton'", Button.class);
		selectButtonView = view;
		// The debouncing listener ignores rapid repeat clicks, so the result is not set twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSelectPressed();
			}
		});
	}

	@Override
	public void unbind() {
		MultiSelectActivity target = this.target;
		// Unbinding twice throws, because target is nulled on the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;

			target.recyclerView = null;
			target.selectButton = null;

			selectButtonView.setOnClickListener(null);
			selectButtonView = null;

			super.unbind();
		}
	}
}
