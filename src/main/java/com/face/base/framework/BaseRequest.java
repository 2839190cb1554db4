package com.face.base.framework;

/**
 * Base of the request beans that are sent to the server.
 */
public class BaseRequest extends BaseEntity {
}
