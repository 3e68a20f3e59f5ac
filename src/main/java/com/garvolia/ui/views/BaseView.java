package com.garvolia.ui.views;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface BaseView {

    /**
     * Shows errorMessage to the user as a failure notice.
     */
    void showError(String errorMessage);

}
