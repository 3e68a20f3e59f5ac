/*
 * Callbacks for a tapped checkpoint and for moving forward or back by a number of steps.
 */
package com.garvolia.formstepper.listener;

import com.garvolia.formstepper.models.Checkpoint;

public interface NavigationClickListener {
    void onCheckpointClick(Checkpoint checkpoint);
    void onStepChanged(boolean isForward, int steps);
}
