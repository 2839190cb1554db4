/*
 * Supplies a RequestCallback whose hooks do nothing except onError, so subclasses override only
 * the stages they need.
 */
package com.nornenix.future;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

public abstract class AbstractResponseCallback<T> implements RequestCallback<T> {
    @Override
    public void onStart(Request<T, ? extends Request> request) {

    }

    @Override
    public void onSuccess(HttpResponse<T> response) {

    }

    @Override
    public void onError(HttpResponse<T> response) {
        // A subclass that overrides onError skips this logging of the failure's exception unless
        // it calls super.
        HttpLogger.printStackTrace(response.getException());
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onProgress(Progress progress) {

    }
}
