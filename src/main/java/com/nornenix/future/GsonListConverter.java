/*
 * Lets greenDAO keep a List<T> property as a single JSON string column, using the shared Gson
 * instance in both directions. The element class passed to the constructor fixes the full list
 * type once, and every read reuses that type.
 */
package com.nornenix.future;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list field of an entity as one JSON text column.
 */
public class GsonListConverter<T> implements PropertyConverter<List<T>, String> {
    private final Type listType;

    public GsonListConverter(Class<T> elementType) {
        // Builds the full List<T> type so Gson restores elements as T. A bare List.class would
        // leave Gson without the element type.
        listType = TypeToken.getParameterized(List.class, elementType).getType();
    }

    @Override
    public List<T> convertToEntityProperty(String databaseValue) {
        // Null maps to null in both directions, so a null column reads back as null and not as an
        // empty list.
        return databaseValue == null ? null : GsonUtils.GSON.<List<T>>fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<T> entityProperty) {
        return entityProperty == null ? null : GsonUtils.GSON.toJson(entityProperty);
    }
}
