/*
 * Carries only the failure of a request; the type parameter is not used by any member.
 */
package com.nornenix.future;

/**
 * The outcome of an HTTP request (OkGo's Response): on failure, the exception it failed with.
 */
public class HttpResponse<T> {

    /**
     * Null unless a failure was stored with setException.
     */
    private Throwable exception;

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
