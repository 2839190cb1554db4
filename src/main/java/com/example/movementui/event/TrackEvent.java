package com.example.movementui.event;

/**
 * Sent when a GPS workout with a target ends; the per-sport page shows the target state from it.
 * isNoSetTarget() is true when the target was reached.
 */
public class TrackEvent {
    private final boolean noSetTarget;

    public TrackEvent(boolean noSetTarget) {
        this.noSetTarget = noSetTarget;
    }

    public boolean isNoSetTarget() {
        return noSetTarget;
    }
}
