/*
 * Maps Java values to FreeMarker template models by type, checking them in a fixed order. Null and
 * existing models pass through first, then text, then arrays and collections; anything else goes
 * to wrapOther, which refuses it. Each sequence it creates holds this same wrapper, so a
 * sequence's items are later wrapped by the same rules.
 */
package com.nornenix.future;

import freemarker.template.SimpleScalar;
import freemarker.template.SimpleSequence;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.Arrays;
import java.util.Collection;

/**
 * The simple object wrapper (FreeMarker's SimpleObjectWrapper): strings become scalars, arrays and
 * collections sequences; template values stay as they are. It is also a FreeMarker wrapper, so the
 * sequences it makes wrap their items with it.
 */
public class SimpleWrappers implements ObjectWrapper, freemarker.template.ObjectWrapper {

    public static final SimpleWrappers INSTANCE = new SimpleWrappers();

    @Override
    public TemplateModel wrap(Object obj) throws TemplateModelException {
        // Null is returned as null, and a value that is already a TemplateModel is returned
        // unwrapped again.
        if (obj == null || obj instanceof TemplateModel) {
            return (TemplateModel) obj;
        }
        // A lone Character becomes a one-character scalar.
        if (obj instanceof CharSequence || obj instanceof Character) {
            return new SimpleScalar(obj.toString());
        }
        // Only object arrays match. A primitive array such as int[] is not an Object[], so it
        // falls through to wrapOther and is refused.
        if (obj instanceof Object[]) {
            return new SimpleSequence(Arrays.asList((Object[]) obj), this);
        }
        if (obj instanceof Collection) {
            return new SimpleSequence((Collection) obj, this);
        }
        // Numbers, booleans, maps and every other type end up here. A subclass widens what is
        // accepted by overriding wrapOther.
        return wrapOther(obj);
    }

    /** Values of any other type are refused by the simple wrapper. */
    protected TemplateModel wrapOther(Object obj) throws TemplateModelException {
        throw new TemplateModelException("The simple object wrapper can't wrap a " + obj.getClass().getName());
    }
}
