/*
 * An ObjectWrapper that can also run a function on a template model; SENTINEL is one shared,
 * unique Object.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public interface TemplateFunction extends ObjectWrapper {
    public final static Object SENTINEL = new Object();

    public Object execute(TemplateModel model) throws TemplateModelException;
}
