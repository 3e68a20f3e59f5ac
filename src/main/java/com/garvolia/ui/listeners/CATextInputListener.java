/*
 * Two callbacks, each passed the CATextInputLayout that gained focus or changed.
 */
package com.garvolia.ui.listeners;

import com.garvolia.ui.views.customviews.CATextInputLayout;

public interface CATextInputListener {

    public void onInputFocused(CATextInputLayout text);
    public void onInputChanged(CATextInputLayout text);

}
