/*
 * Data holder for one navigation checkpoint. It keeps a title, subtitle, icon and position, the
 * form-step fragments it covers, and the groupId that NavigationFragment uses to bucket it.
 */
package com.garvolia.formstepper.models;

import android.graphics.drawable.Drawable;

import com.garvolia.formstepper.fragments.BaseFormFragment;

import java.util.List;

public class Checkpoint {

    public int checkpointId;
    public String title;
    public String subtitle;
    public Drawable icon;
    public int groupId;
    public int position = 0;
    public List<BaseFormFragment> fragments;

    /**
     * Marks an unset entry with id -1 and an empty title; subtitle and fragments stay null.
     */
    public Checkpoint() {
        checkpointId = -1;
        title = "";
        icon = null;
    }

    /**
     * Leaves checkpointId at 0 rather than the -1 the no-arg constructor uses.
     */
    public Checkpoint(String title, Drawable icon, List<BaseFormFragment> fragments, int groupId, String subtitle) {
        this.title = title;
        this.icon = icon;
        this.fragments = fragments;
        this.groupId = groupId;
        this.subtitle = subtitle;
    }

    public Checkpoint(int checkpointId, String title, Drawable icon, List<BaseFormFragment> fragments, int groupId, String subtitle) {
        this.checkpointId = checkpointId;
        this.title = title;
        this.icon = icon;
        this.fragments = fragments;
        this.groupId = groupId;
        this.subtitle = subtitle;
    }

}
