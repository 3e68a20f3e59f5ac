/*
 * ButterKnife binding for FeedbackActivity finds the three text fields and the send button in the
 * given view tree, wires the button's click to onSubmitFeedbackPressed, and sets the close
 * drawable and the title; unbind undoes the view and listener parts.
 */
package com.garvolia.ui.activities.feedback;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends AGBaseActivity_ViewBinding {
	private FeedbackActivity target;

	private View feedbackButtonView;

	public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
		super(target, source);

		this.target = target;

		// findRequiredViewAsType fails with the quoted field name if a view is missing or is of
		// the wrong type.
		target.feedbackET = Utils.findRequiredViewAsType(source, R.id.feedback_message, "field 'feedbackET'", EditText.class);
		target.nameET = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'nameET'", EditText.class);
		target.emailET = Utils.findRequiredViewAsType(source, R.id.feedback_email, "field 'emailET'", EditText.class);

		View view;
		view = Utils.findRequiredView(source, R.id.send_feedback, "field 'feedbackBtn' and method 'onSubmitFeedbackPressed'");
		target.feedbackBtn = Utils.castView(view, R.id.send_feedback, "field 'feedbackBtn'", Button.class);
		feedbackButtonView = view;
		// Debouncing drops rapid repeat clicks, so a double tap does not send the feedback twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitFeedbackPressed();
			}
		});

		target.close = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_close);
		// The title is a fixed literal here rather than read from the string resource.
		target.activityTitle = "Feedback";
	}

	@Override
	public void unbind() {
		FeedbackActivity target = this.target;
		// A second unbind throws, because target is nulled on the first call; close and
		// activityTitle are left set.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;

			target.feedbackET = null;
			target.nameET = null;
			target.emailET = null;
			target.feedbackBtn = null;

			feedbackButtonView.setOnClickListener(null);
			feedbackButtonView = null;

			super.unbind();
		}
	}
}
