/*
 * Stand-in for FreeMarker's freemarker.core.TemplateElement (org.freemarker:freemarker): a node of a
 * parsed template, with its nested block (the body). FreeMarker keeps its abstract members (accept,
 * getParameterRole, getParameterCount, getParameterValue, and dump, here getCanonicalForm)
 * package-private or protected, so no class outside freemarker.core can subclass the real one; here
 * they are public, so the app's nodes can.
 */
package freemarker.core;

import freemarker.template.TemplateException;

import java.io.IOException;

public abstract class TemplateElement {

    private TemplateElement nestedBlock;

    public final void setNestedBlock(TemplateElement nestedBlock) {
        this.nestedBlock = nestedBlock;
    }

    public final TemplateElement getNestedBlock() {
        return nestedBlock;
    }

    /** The element as template source, in canonical form. */
    public final String toCanonicalString() {
        return getCanonicalForm(true);
    }

    /** Runs the element: writes its output to the environment's writer. */
    public abstract void accept(Environment env) throws TemplateException, IOException;

    public abstract ParameterRole getParameterRole(int index);

    /** The number of parameters. */
    public abstract int getParameterCount();

    public abstract Object getParameterValue(int index);

    public abstract String getCanonicalForm(boolean canonical);

    public abstract String getNodeName();
}
