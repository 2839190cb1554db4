/*
 * Carries the result of an update check as three flags: whether an update exists, whether it is
 * forced, and whether the check was started manually. The constructor sets all three, and plain
 * getters and setters expose them.
 */
package com.nornenix.future.update;

import com.face.base.framework.BaseEntity;

public class CheckUpdateResultEvent extends BaseEntity {
    public boolean hasUpdate;
    public boolean force;
    public boolean isManual;

    public CheckUpdateResultEvent(boolean hasUpdate, boolean force, boolean isManual) {
        this.hasUpdate = hasUpdate;
        this.force = force;
        this.isManual = isManual;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public boolean isManual() {
        return isManual;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }
}
