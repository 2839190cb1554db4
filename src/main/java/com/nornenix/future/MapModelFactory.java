/*
 * Registers maps with FreeMarker's wrapping by building a MapTemplateModel for each one.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;

import java.util.Map;

/**
 * Makes a {@link MapTemplateModel} for a map, with a {@link BeanWrapper}.
 */
public class MapModelFactory implements ModelFactory {

    @Override
    public TemplateModel create(Object object, ObjectWrapper wrapper) {
        // The object must be a Map and the wrapper a BeanWrapper; anything else throws
        // ClassCastException.
        return new MapTemplateModel((Map) object, (BeanWrapper) wrapper);
    }
}
