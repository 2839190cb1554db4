package com.nornenix.future;

import cn.hutool.core.convert.Converter;

/**
 * A hutool {@link Converter}: converts a value to T, or gives the default value.
 */
public interface TypeConverter<T> extends Converter<T> {
}
