package com.garvolia.formstepper.models;

import java.util.ArrayList;
import java.util.Iterator;

public class NavigationControl {

    /**
     * Raw list, and removeCheckpointsInGroup assumes it holds only Checkpoint elements.
     */
    public ArrayList checkpoints = new ArrayList();

    public NavigationControl() {
    }

    /**
     * Removes any existing checkpoints in a group
     *
     * @param groupId the group whose checkpoints are removed
     */
    public final void removeCheckpointsInGroup(int groupId) {
        // The iterator's own remove avoids the ConcurrentModificationException that list.remove
        // would cause during iteration, and it deletes every match in one pass.
        Iterator<Checkpoint> checkpointIterator = checkpoints.iterator();
        while (checkpointIterator.hasNext()) {
            Checkpoint check = checkpointIterator.next();
            if (check.groupId == groupId) {
                checkpointIterator.remove();
            }
        }
    }
}
