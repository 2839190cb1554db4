/*
 * Parameter annotation holding a name and an encoded flag that defaults to false; runtime
 * retention lets reflection read it.
 */
package com.nornenix.future;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParam {

  String value();

  boolean encoded() default false;
}
