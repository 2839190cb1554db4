/*
 * Stand-in for FreeMarker's freemarker.core.IteratorBlock (org.freemarker:freemarker): the #list
 * element. It runs its nested block once per item, inside an iteration context that nested elements
 * (such as #sep) look up with findIterationContext.
 */
package freemarker.core;

import freemarker.template.TemplateException;

import java.io.IOException;
import java.util.Iterator;

public class IteratorBlock extends TemplateElement {

    private final Iterable<?> items;
    private final String loopVariableName;

    public IteratorBlock(Iterable<?> items, String loopVariableName, TemplateElement nestedBlock) {
        this.items = items;
        this.loopVariableName = loopVariableName;
        setNestedBlock(nestedBlock);
    }

    /**
     * The innermost enclosing loop whose variable has that name, or the innermost loop when the name
     * is null; null outside any loop.
     */
    public static IterationContext findIterationContext(Environment env, String loopVariableName) {
        for (int i = env.iterationContexts.size() - 1; i >= 0; i--) {
            IterationContext context = env.iterationContexts.get(i);
            if (loopVariableName == null || loopVariableName.equals(context.loopVariableName)) {
                return context;
            }
        }
        return null;
    }

    @Override
    public void accept(Environment env) throws TemplateException, IOException {
        IterationContext context = new IterationContext(items.iterator(), loopVariableName);
        env.iterationContexts.add(context);
        try {
            while (context.iterator.hasNext()) {
                // Each item is stepped past but never bound. Unlike FreeMarker's #list, the loop
                // variable holds no value that the nested block could read.
                context.iterator.next();
                if (getNestedBlock() != null) {
                    env.visit(getNestedBlock());
                }
            }
        } finally {
            env.iterationContexts.remove(env.iterationContexts.size() - 1);
        }
    }

    @Override
    public ParameterRole getParameterRole(int index) {
        switch (index) {
            case 0: return ParameterRole.LIST_SOURCE;
            case 1: return ParameterRole.TARGET_LOOP_VARIABLE;
            default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public int getParameterCount() {
        return 2;
    }

    @Override
    public Object getParameterValue(int index) {
        switch (index) {
            case 0: return items;
            case 1: return loopVariableName;
            default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public String getCanonicalForm(boolean canonical) {
        if (!canonical) {
            return getNodeName();
        }
        String body = getNestedBlock() == null ? "" : getNestedBlock().toCanonicalString();
        return "<" + getNodeName() + " " + items + " as " + loopVariableName + ">" + body + "</"
                + getNodeName() + ">";
    }

    @Override
    public String getNodeName() {
        return "#list";
    }

    /** One run of a #list loop. */
    public static final class IterationContext {
        private final Iterator<?> iterator;
        private final String loopVariableName;

        IterationContext(Iterator<?> iterator, String loopVariableName) {
            this.iterator = iterator;
            this.loopVariableName = loopVariableName;
        }

        /** Whether another item follows the current one. */
        public boolean hasNext() {
            return iterator.hasNext();
        }
    }
}
