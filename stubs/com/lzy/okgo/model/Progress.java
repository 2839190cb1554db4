/*
 * Stand-in for com.lzy.okgo.model.Progress of the OkGo HTTP library, which no registry here serves:
 * the progress of an upload or download, handed to a request callback. The app only names the type.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
}
