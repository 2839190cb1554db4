package com.nornenix.future;

import cn.hutool.core.convert.ConvertException;
import cn.hutool.core.convert.ConverterRegistry;
import cn.hutool.core.convert.impl.ArrayConverter;
import cn.hutool.json.JSON;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A hutool converter into JSON values, plus static helpers that convert values to any target type.
 */
public class JsonConverter implements TypeConverter<JSON> {

    static {
        // Runs once when the class loads. It registers this class in the global registry for JSON,
        // JSONObject and JSONArray, so these mappings only take effect after JsonConverter is
        // first used.
        final ConverterRegistry registry = ConverterRegistry.getInstance();
        registry.putCustom(JSON.class, JsonConverter.class);
        registry.putCustom(JSONObject.class, JsonConverter.class);
        registry.putCustom(JSONArray.class, JsonConverter.class);
    }

    public static <T> List<T> toList(JSONArray array, Class<T> elementType) {
        return ConverterUtils.convertList(elementType, array);
    }

    public static Object toArray(JSONArray array, Class<?> componentType) {
        ArrayConverter converter = new ArrayConverter(componentType);
        // Passes null as the default value.
        return converter.convert(array, null);
    }

    /**
     * Converts an object to the specified type:
     *
     * <ol>
     * <li>For JSON values, find a custom converter for the type and feed the json to it if found.</li>
     * <li>Otherwise use the standard type converter to convert the object to the specified type.</li>
     * </ol>
     *
     * @param <T>        the type of value object.
     * @param type       type of value object.
     * @param object     the object to be converted.
     * @param ignoreFail whether a failed conversion returns null instead of throwing.
     * @return The value object.
     * @throws ConvertException If specified object cannot be converted to specified type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertGeneric(Type type, Object object, boolean ignoreFail)
            throws ConvertException {
        // Values that ValueUtils.isNull accepts return null before any conversion, even when
        // ignoreFail is false.
        if (ValueUtils.isNull(object)) {
            return null;
        } else {
            if (object instanceof JSON) {
                // A type-specific JSON converter takes precedence. If none is found, the value
                // falls through to the standard conversion.
                @SuppressWarnings("rawtypes") final JsonTypeConverter converter = JsonTypeConverters.find(type);
                if (converter != null) {
                    return (T) converter.convert((JSON) object);
                }
            }
            T ret = ConverterUtils.convertTo(type, object, null, ignoreFail);
            // A null result is an error only when ignoreFail is false and ConvertChecks does not
            // count the input as ignorable. With ignoreFail set, null is returned as it is.
            if (ret == null && !ignoreFail) {
                if (ConvertChecks.isIgnorable(object)) {
                    return null;
                }
                throw new ConvertException("Can not convert {} to type {}", object,
                        TypeDescriptions.describe(TypeUtils.getRawClass(type), type));
            } else {
                return ret;
            }
        }
    }

    /**
     * Converts an object to the specified type or to an instance of {@link ValueSetter}. For non
     * {@link ValueSetter} types, see {@link #convertGeneric(Type, Object, boolean)}. If the
     * specified type is a sub-type of {@link ValueSetter} it is instantiated and the object is
     * passed to {@link ValueSetter#setValue(Object)}.
     *
     * @param <T>        the type of value object.
     * @param type       type of value object.
     * @param object     the object to be converted.
     * @param ignoreFail whether a failed conversion returns null instead of throwing.
     * @return The value object.
     * @throws ConvertException If specified object cannot be converted to specified type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertOrInstantiate(Type type, Object object, boolean ignoreFail)
            throws ConvertException {
        if (ValueUtils.isNull(object)) {
            return null;
        } else {
            // Only a plain Class that implements ValueSetter is instantiated. Parameterised types
            // go to convertGeneric. A failed instantiation throws even when ignoreFail is true.
            if (type instanceof Class && ValueSetter.class.isAssignableFrom((Class<?>) type)) {
                ValueSetter setter = (ValueSetter) ReflectUtils.newInstance((Class<?>) type);
                if (setter != null) {
                    setter.setValue(object);
                } else {
                    throw new ConvertException("Can not instance [{}]", type);
                }
                return (T) setter;
            } else {
                return convertGeneric(type, object, ignoreFail);
            }
        }
    }

    @Override
    public JSON convert(Object value, JSON defaultValue) throws IllegalArgumentException {
        // defaultValue is never used. The result always comes from ValueUtils.toJson.
        return ValueUtils.toJson(value);
    }
}
