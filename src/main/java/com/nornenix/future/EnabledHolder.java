/*
 * Mutable boolean flag holder; the field is public, so getEnabled is not the only way to read it.
 */
package com.nornenix.future;

public class EnabledHolder {
    public boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
