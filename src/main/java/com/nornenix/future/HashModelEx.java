/*
 * Declares the contract of a FreeMarker hash that templates can both read by key and enumerate.
 * Any failure reading the backing data surfaces as TemplateModelException.
 */
package com.nornenix.future;

import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * A template value read by key that can also list its keys and values (FreeMarker's
 * TemplateHashModelEx).
 */
public interface HashModelEx extends TemplateModel {

    /** The value under the key, or null when there is none. */
    TemplateModel get(String key) throws TemplateModelException;

    /**
     * Lets a template test for contents without iterating keys.
     */
    boolean isEmpty() throws TemplateModelException;

    int size() throws TemplateModelException;

    /**
     * keys and values each return a collection a template can iterate.
     */
    TemplateCollectionModel keys() throws TemplateModelException;

    TemplateCollectionModel values() throws TemplateModelException;
}
