/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.nornenix.future.bean.response;

public class SignCoinsInfoBean {
}
