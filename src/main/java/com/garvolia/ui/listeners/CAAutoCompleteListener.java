/*
 * A single callback, onAutoComplete, that takes no arguments and returns nothing.
 */
package com.garvolia.ui.listeners;

public interface CAAutoCompleteListener {

    public void onAutoComplete();

}
