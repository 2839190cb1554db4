/*
 * A template value interface whose getAdaptedObject returns the adapted Java object, given a class
 * hint.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;

/**
 * A template value that gives back the Java object it adapts (FreeMarker's AdapterTemplateModel).
 */
public interface AdapterModel extends TemplateModel {

    Object getAdaptedObject(Class hint);
}
