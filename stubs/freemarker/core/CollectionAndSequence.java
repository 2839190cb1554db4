/*
 * Stand-in for FreeMarker's freemarker.core.CollectionAndSequence (org.freemarker:freemarker): a
 * sequence offered as a collection too.
 */
package freemarker.core;

import freemarker.template.SimpleSequence;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * Passes get and size straight to the wrapped SimpleSequence.
 */
public class CollectionAndSequence implements TemplateCollectionModel {

    private final SimpleSequence sequence;

    public CollectionAndSequence(SimpleSequence sequence) {
        this.sequence = sequence;
    }

    public TemplateModel get(int index) throws TemplateModelException {
        return sequence.get(index);
    }

    public int size() {
        return sequence.size();
    }
}
