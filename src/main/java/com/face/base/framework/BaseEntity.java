package com.face.base.framework;

import java.io.Serializable;

/**
 * Base of the app's request, response and event beans.
 */
public class BaseEntity implements Serializable {
}
