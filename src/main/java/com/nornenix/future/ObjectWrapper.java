package com.nornenix.future;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * Converts plain Java objects into template models.
 */
public interface ObjectWrapper {

    /**
     * Converts the given object to its template model.
     */
    TemplateModel wrap(Object object) throws TemplateModelException;

    /**
     * Shared wrappers, created once when the interface is initialised. SplitFunction wraps its
     * arrays with SIMPLE_WRAPPER.
     */
    public static final ObjectWrapper DEFAULT_WRAPPER = WrapperFactory.createDefault();

    public static final ObjectWrapper SIMPLE_WRAPPER = SimpleWrappers.INSTANCE;

    public static final ObjectWrapper BEANS_WRAPPER = BeansWrappers.INSTANCE;
}
