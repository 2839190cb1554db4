/*
 * One callback per request stage: onStart gets the outgoing request, onSuccess or onError gets the
 * wrapped HttpResponse, onProgress reports transfer progress, and onFinish closes the request.
 */
package com.nornenix.future;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

/**
 * The steps of an HTTP request as OkGo reports them (OkGo's Callback).
 */
public interface RequestCallback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(HttpResponse<T> response);

    void onError(HttpResponse<T> response);

    void onFinish();

    void onProgress(Progress progress);
}
