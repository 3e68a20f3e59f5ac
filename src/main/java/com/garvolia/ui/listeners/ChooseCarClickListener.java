/*
 * Item callbacks: one takes a group and child position, the other a flat position.
 */
package com.garvolia.ui.listeners;

public interface ChooseCarClickListener {

    public void onCarItemClicked(int groupPosition, int childPosition);
    public void onCarItemSelected(int position);

}
