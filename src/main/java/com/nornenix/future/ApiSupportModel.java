/*
 * A template value interface whose getAPI returns a model of the underlying object's API, or
 * throws TemplateModelException.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * A template value that can show the API of the object behind it (FreeMarker's
 * TemplateModelWithAPISupport).
 */
public interface ApiSupportModel extends TemplateModel {

    TemplateModel getAPI() throws TemplateModelException;
}
