package com.nornenix.future.utils.encoder;

import java.io.IOException;

/**
 * Thrown to indicate malformed encoded input.
 */
@SuppressWarnings("serial")
public class CEFormatException extends IOException {

	/**
	 * Being an IOException, this is caught by any handler for general I/O failures.
	 */
	public  CEFormatException(String message) {
		super(message);
	}
}
