/*
 * Pairs a request code with deferred work; subclasses supply run, and execute simply calls it.
 */
package com.nornenix.future;

/**
 * Work that needs a permission, run once the permission request (requestCode) has been answered.
 */
public abstract class PermissionTask {
    /**
     * Lets the permission answer be matched to the request it was made for.
     */
    public final int requestCode;

    public PermissionTask(int requestCode) {
        this.requestCode = requestCode;
    }

    public abstract void run();

    public void execute() {
        run();
    }
}
