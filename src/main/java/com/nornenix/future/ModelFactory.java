/*
 * Produces the template value for one object, given the wrapper that asks for it.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;

/**
 * Makes the template value for an object (FreeMarker's ModelFactory).
 */
public interface ModelFactory {

    TemplateModel create(Object object, ObjectWrapper wrapper);
}
