/*
 * Carries one flag, set when the event is built and never changed afterwards.
 */
package com.example.movementui.event;

/**
 * Sent when a GPS workout with a target ends; the per-sport page shows the target state from it.
 * isTargetReached() is true when the target was reached.
 */
public class TrackEvent {
    private final boolean targetReached;

    public TrackEvent(boolean targetReached) {
        this.targetReached = targetReached;
    }

    public boolean isTargetReached() {
        return targetReached;
    }
}
