package com.nornenix.future.utils.encoder;

import java.io.IOException;

/**
 * Thrown to indicate that the stream being read has no more data.
 */
@SuppressWarnings("serial")
public class CEStreamExhausted extends IOException {
}
