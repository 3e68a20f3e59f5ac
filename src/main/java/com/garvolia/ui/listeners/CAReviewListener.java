/*
 * Lets a caller read agreement, edit-mode, completion and visibility flags from its implementer
 * and set submit, loading, visibility, errors and focus on it, and reports a
 * CAInLineReviewFragment display type.
 */
package com.garvolia.ui.listeners;

import com.garvolia.ui.fragments.creditapplication.forms.CAInLineReviewFragment;

public interface CAReviewListener {

    public boolean isAgreementAccepted();
    public void setEditMode(boolean isEditMode);
    public boolean isEditMode();
    public void setSubmitEnabled(boolean isEnabled);
    public void setReviewVisible(boolean isVisible);
    public void showReviewErrors();
    public void setLoading(boolean isLoading);
    public void clearReviewFocus();
    public boolean isReviewComplete();
    public boolean isReviewVisible();
    public CAInLineReviewFragment.DisplayType getDisplayType();
}
