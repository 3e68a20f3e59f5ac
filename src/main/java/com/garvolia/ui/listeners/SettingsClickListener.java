/*
 * A single callback that names the clicked setting as a string.
 */
package com.garvolia.ui.listeners;

public interface SettingsClickListener {
    public void onSettingClicked(String item);
}
