/*
 * String-typed lazy value that keeps the raw value and resolver in its parent and returns the
 * value's toString() as its string form.
 */
package com.nornenix.future;

public class LazyStringValue extends LazyValue implements StringValue {

	public static final ValueFactory defaultFactory = new DefaultValueFactory();

	public LazyStringValue(Object val, Resolver castFactory) {
		super(val, castFactory);
	}

	@Override
	public String getAsString() {
		return value.toString();
	}

}
