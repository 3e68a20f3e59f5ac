/*
 * Builds a form field from an inflated layout holding two hint labels, a TextInputLayout around a
 * TextInputEditText, and an action button. Each text change and focus change on the edit text runs
 * evaluateState, which picks the visible hint label from focus, emptiness, the optional flag and
 * the error state. Text changes then notify the registered CATextInputListener, and action-button
 * clicks reach it as onInputFocused. Most setters return the same instance so configuration calls
 * can be chained. The error text waits in errorMessage and reaches the TextInputLayout only when
 * setError runs, so setErrorMessage has to come first.
 */
package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.listeners.CATextInputListener;

public class CATextInputLayout extends FrameLayout
{
	/**
	 * Same object as this; the anonymous listeners in init pass it to the callback, where a bare
	 * this would mean the listener object itself.
	 */
	private CATextInputLayout INSTANCE = this;
	private TextView hint;
	private TextView hint2;
	private TextInputLayout inputLayout;
	private TextInputEditText input;
	private RelativeLayout actionButton;
	private CATextInputListener caTextInputListener;
	/**
	 * Caller-set number returned by getTAG; nothing else in this class reads it.
	 */
	private int TAG = 0;
	private String errorMessage = "";
	private int editTextInputType = INPUT_TYPE_TEXT;
	private boolean optional = false;
	private boolean actionButtonAdded = false;
	private Context context;

	/**
	 * Type codes kept by setType and returned by getType; within this class they are only stored,
	 * never applied to the edit text.
	 */
	public static final int INPUT_TYPE_TEXT = 1000;
	public static final int INPUT_TYPE_EMAIL = INPUT_TYPE_TEXT + 1;
	public static final int INPUT_TYPE_DATE = INPUT_TYPE_TEXT + 2;
	public static final int INPUT_TYPE_PHONE = INPUT_TYPE_TEXT + 3;
	public static final int INPUT_TYPE_BIRTH_DATE = INPUT_TYPE_TEXT + 4;
	public static final int INPUT_TYPE_RENT = INPUT_TYPE_TEXT + 5;

	public CATextInputLayout(Context context)
	{
		super(context);
		this.context = context;

		init();
	}

	public CATextInputLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

		init();
	}

	public CATextInputLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;

		init();
	}

	private void init()
	{
		// Inflating into this view has to happen before the findViewById lookups below, which
		// search the inflated children.
		inflate(getContext(), R.layout.ca_text_input_layout, this);

		hint = (TextView) findViewById(R.id.hint);
		hint2 = (TextView) findViewById(R.id.hint_2);
		inputLayout = (TextInputLayout) findViewById(R.id.input_layout);
		input = (TextInputEditText) findViewById(R.id.input);
		actionButton = (RelativeLayout) findViewById(R.id.action_button);

		input.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable editable)
			{
				// Runs before the listener callback, so the hint labels already match the new text
				// when the listener inspects this view.
				evaluateState();

				if (null != caTextInputListener)
				{
					caTextInputListener.onInputChanged(INSTANCE);
				}
			}
		});

		// Gaining or losing focus can change which label shows, since evaluateState applies
		// different rules to a focused field.
		input.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View view, boolean b)
			{
				evaluateState();
			}
		});

		actionButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				actionButtonPressed();
			}
		});
	}

	public void actionButtonPressed()
	{
		if (caTextInputListener != null)
			caTextInputListener.onInputFocused(INSTANCE);
	}

	public CATextInputLayout setInputListener(CATextInputListener caTextInputListener)
	{
		this.caTextInputListener = caTextInputListener;

		return this;
	}

	public void removeInputListener()
	{
		this.caTextInputListener = null;
	}

	/**
	 * Focused and empty shows hint, except that a non-optional field with the error enabled shows
	 * hint2. Unfocused and empty shows hint2 only when the error is enabled. Any non-empty text
	 * hides both. setError and removeError do not call this, so after them the labels follow only
	 * on the next text or focus change or an explicit call here.
	 */
	public void evaluateState()
	{

		if (input.hasFocus())
		{
			if (TextUtils.isEmpty(getInputText()))
			{
				// For an optional field the plain hint wins even while an error is enabled.
				if (optional)
				{
					hint.setVisibility(VISIBLE);
					hint2.setVisibility(GONE);
				}
				else if (inputLayout.isErrorEnabled())
				{
					hint.setVisibility(GONE);
					hint2.setVisibility(VISIBLE);
				}
				else
				{
					hint.setVisibility(VISIBLE);
					hint2.setVisibility(GONE);
				}
			}
			else
			{
				hint.setVisibility(GONE);
				hint2.setVisibility(GONE);
			}
		}
		else
		{
			if (TextUtils.isEmpty(getInputText()))
			{
				if (inputLayout.isErrorEnabled())
				{
					hint.setVisibility(GONE);
					hint2.setVisibility(VISIBLE);
				}

				else
				{
					hint.setVisibility(GONE);
					hint2.setVisibility(GONE);
				}
			}
			else
			{
				hint.setVisibility(GONE);
				hint2.setVisibility(GONE);
			}
		}
	}

	public CATextInputLayout setError()
	{
		// errorMessage starts as the empty string, so calling this without setErrorMessage enables
		// the error state with empty text.
		inputLayout.setError(errorMessage);
		inputLayout.setErrorEnabled(true);

		return this;
	}

	public void removeError()
	{
		inputLayout.setError(null);
		inputLayout.setErrorEnabled(false);
	}

	public CATextInputLayout setInputDigits(String digits)
	{
		input.setKeyListener(DigitsKeyListener.getInstance(digits));
		return INSTANCE;
	}

	public CATextInputLayout setHint(String hint)
	{
		// Both labels get the same text, so evaluateState switching between them changes only
		// which one is visible.
		this.hint.setText(hint);
		this.hint2.setText(hint);

		return INSTANCE;
	}

	public CATextInputLayout setMaxLength(int maxLength)
	{
		// Replaces the whole filter array, so any filter set earlier is dropped; setMaxLength(10)
		// then setMaxLength(5) leaves only the 5-character limit.
		input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

		return INSTANCE;
	}

	public CATextInputLayout setKeyboardType(int inputType)
	{
		input.setInputType(inputType);

		return INSTANCE;
	}

	public CATextInputLayout setTitle(String title)
	{

		// This is the TextInputLayout's own floating hint, separate from the two hint labels.
		inputLayout.setHint(title);
		return INSTANCE;
	}

	public CATextInputLayout setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;

		return INSTANCE;
	}

	public int getType()
	{
		return editTextInputType;
	}

	public CATextInputLayout setType(int type)
	{
		this.editTextInputType = type;

		return INSTANCE;
	}

	public CATextInputLayout addActionButton(boolean addActionButton)
	{
		// The flag only feeds isActionButtonAdded; the click listener from init stays attached
		// either way, and only visibility changes here.
		this.actionButtonAdded = addActionButton;

		if (addActionButton)
		{
			actionButton.setVisibility(VISIBLE);
		}
		else
		{
			actionButton.setVisibility(GONE);
		}

		return INSTANCE;
	}

	public CATextInputLayout addDrawableRight(int drawableId)
	{
		// drawableId is a resource id and the zeros leave the other three sides empty;
		// removeDrawableRight passes 0 for all four to clear them.
		input.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);

		return INSTANCE;
	}

	public void removeDrawableRight()
	{
		input.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	public CATextInputLayout setInputFocusableInTouchMode(boolean isFocus)
	{
		input.setFocusableInTouchMode(isFocus);

		return INSTANCE;
	}

	public String getInputText()
	{
		return input.getText().toString();
	}

	public void setInputText(String text)
	{
		input.setText(text);
	}

	public TextInputLayout getInputLayout()
	{
		return inputLayout;
	}

	/**
	 * Swapping the reference does not move the listeners set up in init, which stay on the
	 * originally inflated views; evaluateState, setError and removeError then act on the new
	 * object.
	 */
	public void setInputLayout(TextInputLayout inputLayout)
	{
		this.inputLayout = inputLayout;
	}

	public TextInputEditText getInput()
	{
		return input;
	}

	/**
	 * Same here: the text watcher and focus listener from init remain on the original edit text,
	 * while getInputText and the setters use this one.
	 */
	public void setInput(TextInputEditText input)
	{
		this.input = input;
	}

	public boolean isOptional()
	{
		return optional;
	}

	public void setOptional(boolean optional)
	{
		this.optional = optional;
	}

	public int getTAG()
	{
		return TAG;
	}

	public boolean isActionButtonAdded()
	{
		return actionButtonAdded;
	}

	public CATextInputLayout setTAG(int TAG)
	{
		this.TAG = TAG;

		return INSTANCE;
	}

	public CATextInputLayout addPhoneNumberWatcher()
	{
		// Each call adds one more watcher and none is removed; its formatting edits fire
		// afterTextChanged again, re-running evaluateState and the listener.
		input.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

		return this;
	}
}
