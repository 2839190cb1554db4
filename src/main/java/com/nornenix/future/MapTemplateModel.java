package com.nornenix.future;

import freemarker.core.CollectionAndSequence;
import freemarker.template.SimpleSequence;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;
import java.util.Map;

/**
 * Adapts a {@link Map} to a template hash model. A one-character key that is
 * not found as a {@link String} is also looked up as a {@link Character}.
 */
public class MapTemplateModel extends WrappingModel
implements  HashModelEx, MethodModel, AdapterModel, WrapperModel, ApiSupportModel {
    public static final ModelFactory WRAPPER = new MapModelFactory();
    
    public final Map map;
    
    public MapTemplateModel(Map map, BeanWrapper wrapper) {
        super(wrapper);
        this.map = map;
    }
    
    @Override
    public Object exec(List list) throws TemplateModelException {
        // Unwraps the first argument back to a Java object to use as the key. An empty list
        // throws.
        Object key = getObjectWrapper().unwrap((TemplateModel) list.get(0));
        Object value = map.get(key);
        // A key mapped to null is still wrapped. Null is returned only when the key is absent.
        return value != null || map.containsKey(key) ? wrap(value) : null;
    }

    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        // Absence is checked only after a null lookup, so a present null value still reaches wrap.
        Object value = map.get(key);
        if (value == null) {
            if (key.length() == 1) {
                // Fall back to a Character key for single-character names
                Character keyChar = new Character(key.charAt(0));
                value = map.get(keyChar);
                // Null is returned only when neither the String nor the Character form is a key. A
                // present key with a null value is wrapped.
                if (value == null && !map.containsKey(key) && !map.containsKey(keyChar)) {
                    return null;
                }
            } else {
                if (!map.containsKey(key)) {
                    return null;
                }
            }
        }
        return wrap(value);
    }

    /**
     * Generates an API view of the {@link Map}.
     * 
     * @return the model created by
     *         {@link ApiWrapper#wrapAsAPI(Map)}.
     */
    @Override
    public TemplateModel getAPI() throws TemplateModelException {
        return getObjectWrapper().wrapAsAPI(map);
    }
    
    @Override
    public Object getAdaptedObject(Class hint) {
        return map;
    }

    /** 
     * Returns the {@link Map} wrapped into this model.
     */
    @Override
    public Object getWrappedObject() {
        return map;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }
    
    @Override
    public TemplateCollectionModel keys() {
        // Keys and values are exposed through the same object wrapper as get.
        return new CollectionAndSequence(new SimpleSequence(map.keySet(), getObjectWrapper()));
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public TemplateCollectionModel values() {
        return new CollectionAndSequence(new SimpleSequence(map.values(), getObjectWrapper()));
    }

}
