package com.nornenix.future;

/**
 * PermissionGroups, under the name the result dialog uses.
 */
public class PermissionConstants extends PermissionGroups {
}
