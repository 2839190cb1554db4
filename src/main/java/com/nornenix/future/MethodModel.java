/*
 * Declares a template value that templates call with arguments; exec gets the argument list and
 * returns the result or throws a template error.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * A template value called like a method (FreeMarker's TemplateMethodModelEx).
 */
public interface MethodModel extends TemplateModel {

    Object exec(List arguments) throws TemplateModelException;
}
