/*
 * A base that keeps one BeanWrapper, fixed at construction, and passes every value it hands out
 * through it.
 */
package com.nornenix.future;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * A template value that wraps the values it hands out with its object wrapper (FreeMarker's
 * WrappingTemplateModel).
 */
public abstract class WrappingModel {

    private final BeanWrapper objectWrapper;

    protected WrappingModel(BeanWrapper objectWrapper) {
        this.objectWrapper = objectWrapper;
    }

    public BeanWrapper getObjectWrapper() {
        return objectWrapper;
    }

    /**
     * Final, so subclasses always wrap through the same objectWrapper; its exceptions pass through
     * unchanged.
     */
    protected final TemplateModel wrap(Object obj) throws TemplateModelException {
        return objectWrapper.wrap(obj);
    }
}
