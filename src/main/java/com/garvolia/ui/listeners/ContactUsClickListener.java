/*
 * A single callback carrying the position of a clicked contact item.
 */
package com.garvolia.ui.listeners;

public interface ContactUsClickListener {

    public void onContactUsItemClicked(int position);

}
