/*
 * A single callback with an int that identifies where the click came from.
 */
package com.garvolia.ui.listeners;

public interface MatchLenderClickListener {
    void onMatchLenderClicked(int clickSource);
}
