/*
 * A wrapper interface with one method, wrapAsAPI, which turns an object into a template model of
 * its API.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * An object wrapper that can wrap an object as its API view; {@link BeanWrapper} is the one.
 */
public interface ApiWrapper {

    TemplateModel wrapAsAPI(Object obj) throws TemplateModelException;
}
