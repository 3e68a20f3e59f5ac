/*
 * Wraps an auto-complete text box with two hint labels, a floating title, an error state and an
 * optional action button, all inflated from one layout. Text edits and focus changes both run
 * evaluateState, which picks the visible hint label from focus, emptiness, the optional flag and
 * the text input layout's error flag. Edits also notify the registered listener. Setters return
 * the same view so configuration calls can be chained. They rely on init, which every constructor
 * runs, having looked up the child views.
 */
package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.listeners.CAAutoCompleteListener;

public class CAAutoCompleteInputLayout extends FrameLayout {

    private CAAutoCompleteListener caTextInputListener;

    private Context context;

    /**
     * Same object as this; the chained setters return it.
     */
    private CAAutoCompleteInputLayout INSTANCE = this;
    private TextView hint, hint2;
    private TextInputLayout inputLayout;
    private AutoCompleteTextView input;
    private RelativeLayout actionButton;
    /**
     * Caller-defined number, 0 until setTAG is called; separate from the standard View tag.
     */
    private int TAG = 0;


    /**
     * Text shown by setError. It stays empty until setErrorMessage is called, so calling setError
     * first turns on the error state with an empty message.
     */
    private String errorMessage = "";

    /**
     * Values for setType. They are only stored and returned by getType and never reach the
     * keyboard, which setKeyboardType controls.
     */
    public static final int INPUT_TYPE_TEXT = 1000;
    public static final int INPUT_TYPE_EMAIL = 1001;
    public static final int INPUT_TYPE_DATE = 1002;
    public static final int INPUT_TYPE_PHONE = 1003;
    public static final int INPUT_TYPE_BIRTH_DATE = 1004;
    public static final int INPUT_TYPE_RENT = 1005;

    private int editTextInputType = INPUT_TYPE_TEXT;

    /**
     * Read by evaluateState only while the field has focus: an empty, focused, optional field
     * shows hint even when the error flag is on.
     */
    private boolean optional = false;
    private boolean actionButtonAdded = false;


    public CAAutoCompleteInputLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CAAutoCompleteInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CAAutoCompleteInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Looks up the children by id in the inflated layout; every other method depends on these
     * fields being set here.
     */
    private void init() {
        inflate(getContext(), R.layout.ca_auto_complete_layout, this);
        hint = findViewById(R.id.hint);
        hint2 = findViewById(R.id.hint_2);
        inputLayout = findViewById(R.id.input_layout);
        input = findViewById(R.id.input);
        actionButton = findViewById(R.id.action_button);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every text change, including setInputText and phone-number formatting, so
            // the listener also fires for text set in code.
            @Override
            public void afterTextChanged(Editable s) {
                evaluateState();
                if (null != caTextInputListener) {
                    caTextInputListener.onAutoComplete();
                }
            }
        });

        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                evaluateState();
            }
        });

        // Clicks go to actionButtonPressed, which does nothing here; a subclass can override it.
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                actionButtonPressed();
            }
        });
    }

    public void actionButtonPressed() {

    }

    public CAAutoCompleteInputLayout setInputListener(CAAutoCompleteListener caTextInputListener) {
        this.caTextInputListener = caTextInputListener;
        return this;
    }

    public void removeInputListener() {
        this.caTextInputListener = null;
    }

    /**
     * Shows at most one hint at a time, and neither one while text is present. With focus and
     * empty text, an optional field always shows hint; otherwise the inputLayout error-enabled flag chooses
     * hint2 or hint. Without focus and empty, that flag alone decides whether hint2 shows.
     */
    public void evaluateState() {
        if (this.input.hasFocus()) {
            if (TextUtils.isEmpty(getInputText())) {
                if (optional) {
                    this.hint.setVisibility(VISIBLE);
                    this.hint2.setVisibility(GONE);
                } else {
                    if (inputLayout.isErrorEnabled()) {
                        this.hint.setVisibility(GONE);
                        this.hint2.setVisibility(VISIBLE);
                    } else {
                        this.hint.setVisibility(VISIBLE);
                        this.hint2.setVisibility(GONE);
                    }
                }
            } else {
                this.hint.setVisibility(View.GONE);
                this.hint2.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(getInputText())) {
                if (inputLayout.isErrorEnabled()) {
                    this.hint.setVisibility(GONE);
                    this.hint2.setVisibility(VISIBLE);
                } else {
                    this.hint.setVisibility(GONE);
                    this.hint2.setVisibility(GONE);
                }
            } else {
                this.hint.setVisibility(GONE);
                this.hint2.setVisibility(GONE);
            }
        }
    }

    /**
     * Uses the stored errorMessage, so call setErrorMessage first. Hints are not re-evaluated
     * here; they change on the next edit or focus change, or when evaluateState is called.
     */
    public CAAutoCompleteInputLayout setError() {
        inputLayout.setError(errorMessage);
        inputLayout.setErrorEnabled(true);
        return this;
    }

    public void removeError() {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }

    /**
     * DigitsKeyListener accepts only the characters in the given string; for example, 0123456789
     * allows numbers only.
     */
    public CAAutoCompleteInputLayout setInputDigits(String inputDigits) {
        input.setKeyListener(DigitsKeyListener.getInstance(inputDigits));
        return INSTANCE;
    }

    public CAAutoCompleteInputLayout setHint(String hint) {
        this.hint.setText(hint);
        this.hint2.setText(hint);
        return INSTANCE;
    }

    /**
     * Replaces all existing input filters with this single length filter.
     */
    public CAAutoCompleteInputLayout setMaxLength(int maxLength) {
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return INSTANCE;
    }

    public CAAutoCompleteInputLayout addPhoneNumberWatcher() {
        input.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        return this;
    }

    /**
     * Takes Android InputType flags, not this class's INPUT_TYPE constants.
     */
    public CAAutoCompleteInputLayout setKeyboardType(int inputType) {
        input.setInputType(inputType);
        return INSTANCE;
    }

    /**
     * Sets the floating label of the text input layout, which is separate from the two hint labels
     * that setHint fills.
     */
    public CAAutoCompleteInputLayout setTitle(String title) {
        inputLayout.setHint(title);
        return INSTANCE;
    }

    public CAAutoCompleteInputLayout setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return INSTANCE;
    }

    public int getType() {
        return editTextInputType;
    }

    public CAAutoCompleteInputLayout setType(int type) {
        editTextInputType = type;
        return INSTANCE;
    }

    /**
     * Shows or hides the button and records the choice for isActionButtonAdded.
     */
    public CAAutoCompleteInputLayout addActionButton(boolean actionButtonAdded) {
        this.actionButtonAdded = actionButtonAdded;
        if (actionButtonAdded)
            actionButton.setVisibility(VISIBLE);
        else
            actionButton.setVisibility(GONE);
        return INSTANCE;
    }

    /**
     * Takes a drawable resource id for the end side; the other sides are set to 0, which means
     * none.
     */
    public CAAutoCompleteInputLayout addDrawableRight(int drawableRight) {
        input.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0);
        return INSTANCE;
    }

    public CAAutoCompleteInputLayout removeDrawableRight() {
        input.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        return INSTANCE;
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    public TextInputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * Replaces only the reference. Error calls and evaluateState then use the new layout, while
     * the listeners set in init stay on the inflated children.
     */
    public void setInputLayout(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    public AutoCompleteTextView getInput() {
        return input;
    }

    public void setInput(AutoCompleteTextView input) {
        this.input = input;
    }

    public boolean isOptional() {
        return optional;
    }

    /**
     * Takes effect on the next evaluateState call, not immediately.
     */
    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public int getTAG() {
        return TAG;
    }

    public CAAutoCompleteInputLayout setTAG(int TAG) {
        this.TAG = TAG;
        return INSTANCE;
    }

    public boolean isActionButtonAdded() {
        return actionButtonAdded;
    }
}
