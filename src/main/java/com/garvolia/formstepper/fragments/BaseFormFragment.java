/*
 * Abstract base for one step of a stepped form. It inflates a shared card layout and keeps the
 * step's valid, submitted, required and position state. Subclasses supply validation, clearing,
 * change detection, error and summary text, and forward and back movement.
 */
package com.garvolia.formstepper.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvolia.formstepper.R;

public abstract class BaseFormFragment extends Fragment {

    /**
     * Whether the current input is valid
     */
    protected boolean valid = false;

    /**
     * Whether this step has been marked as submitted
     */
    protected boolean submitted = false;


    /**
     * Determines if an answer is required
     */
    public boolean required = false;

    /**
     * The current position of this step
     */
    public int position = 0;

    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = R.layout.fragment_cardview;

        return inflater.inflate(layout, container, false);
    }

    abstract public void onStepEntered();

    /**
     * Only reports the valid flag and does not run validateInput, so the result stays false until
     * a subclass sets valid itself.
     */
    public final boolean isValid() {
        return valid;
    }

    public void markSubmitted() {
        submitted = true;
    }

    abstract public boolean validateInput();

    abstract public void clearFields();

    abstract public boolean hasChanges();

    abstract public String getErrorMessage();

    abstract public boolean validateAnswer(String answer);

    abstract public String getSummary();

    abstract public void advance();

    abstract public void retreat();

}
