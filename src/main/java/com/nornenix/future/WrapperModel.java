/*
 * One method, getWrappedObject, that turns a template value back into its Java object.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;

/**
 * A template value that gives back the Java object it wraps (FreeMarker's WrapperTemplateModel).
 */
public interface WrapperModel extends TemplateModel {

    Object getWrappedObject();
}
