/*
 * Single-method shape for turning a parsed hutool JSON value into a T, usable as a lambda.
 */
package com.nornenix.future;

import cn.hutool.json.JSON;

/**
 * Reads a value of one type from JSON (hutool's JSONDeserializer).
 */
public interface JsonTypeConverter<T> {

    T convert(JSON json);
}
