/*
 * Subclasses build the result in create from the target string and the environment, and can call
 * checkArgCount to bound the number of arguments their method accepts.
 */
package com.nornenix.future;

import freemarker.core.Environment;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * A string built-in of the template language (FreeMarker's BuiltInForString): it computes its
 * result from the string it is applied to.
 */
public abstract class TemplateMethod {

    public abstract TemplateModel create(String target, Environment env) throws TemplateModelException;

    /** Fails unless the built-in's method got between minCount and maxCount arguments. */
    protected final void checkArgCount(int argCount, int minCount, int maxCount) throws TemplateModelException {
        // Both bounds are inclusive, so with min 1 and max 2, three arguments throw "Expects 1 to
        // 2 arguments, but has received 3."
        if (argCount < minCount || argCount > maxCount) {
            throw new TemplateModelException("Expects " + minCount + " to " + maxCount + " arguments, but has received "
                    + argCount + ".");
        }
    }
}
