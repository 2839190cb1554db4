/*
 * A boolean-returning call that may throw any checked exception.
 */
package com.nornenix.future;

public interface ThrowingBooleanSupplier {

	boolean getAsBoolean() throws Exception;

}
