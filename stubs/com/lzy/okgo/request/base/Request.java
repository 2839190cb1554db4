/*
 * Stand-in for com.lzy.okgo.request.base.Request of the OkGo HTTP library, which no registry here
 * serves: an HTTP request being built and sent, handed to a request callback when it starts. The app
 * only names the type.
 */
package com.lzy.okgo.request.base;

import java.io.Serializable;

public abstract class Request<T, R extends Request> implements Serializable {
}
