/*
 * Method annotation, kept at runtime so it can be read by reflection, carrying one optional string
 * value.
 */
package com.nornenix.future;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodLabel {

	String value() default "";
}
