/*
 * Stand-in for FreeMarker's freemarker.template.SimpleSequence (org.freemarker:freemarker): a list
 * template value whose items are wrapped by its object wrapper when first read.
 */
package freemarker.template;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleSequence implements TemplateModel {

    private final List<Object> list;
    private final ObjectWrapper wrapper;

    public SimpleSequence(Collection collection, ObjectWrapper wrapper) {
        this.list = new ArrayList<Object>(collection);
        this.wrapper = wrapper;
    }

    public TemplateModel get(int index) throws TemplateModelException {
        // An out-of-range index throws here, unlike FreeMarker, which returns null.
        Object item = list.get(index);
        if (item instanceof TemplateModel) {
            return (TemplateModel) item;
        }
        TemplateModel model = wrapper.wrap(item);
        list.set(index, model);
        return model;
    }

    public int size() {
        return list.size();
    }
}
