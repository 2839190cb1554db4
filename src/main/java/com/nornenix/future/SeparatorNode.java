/*
 * Outputs its nested content between iterations of the enclosing list loop, but not after the last
 * item. It takes no parameters, and its canonical form wraps the nested block in #sep tags.
 */
package com.nornenix.future;

import freemarker.core.Environment;
import freemarker.core.IteratorBlock;
import freemarker.core.ParameterRole;
import freemarker.core.TemplateElement;
import freemarker.core._MiscTemplateException;
import freemarker.template.TemplateException;

import java.io.IOException;

public class SeparatorNode extends TemplateElement {

    public SeparatorNode(TemplateElement nestedContent) {
        setNestedBlock(nestedContent);
    }

    @Override
    public void accept(Environment env) throws TemplateException, IOException {
        // Looks up the enclosing loop's iteration state; if none is found, the element is outside
        // a loop and rendering stops with a template error.
        IteratorBlock.IterationContext iter = IteratorBlock.findIterationContext(env, null);
        if (iter == null) {
            throw new _MiscTemplateException(env, new Object[] { getNodeName(), " without iteraton in context" });
        }

        boolean hasNext = iter.hasNext();
        // Print the nested content only when another item follows:
        if (hasNext) {
            // For items a, b and c, the content appears after a and after b only, because hasNext
            // is false on c.
            env.visitByHiddingParent(getNestedBlock());
        }
    }

    @Override
    public ParameterRole getParameterRole(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getParameterCount() {
        return 0;
    }

    @Override
    public Object getParameterValue(int idx) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public String getCanonicalForm(boolean canonical) {
        // With canonical false, only the bare name #sep is returned; with true, the result is
        // <#sep>, then the nested block's canonical text, then </#sep>.
        StringBuffer buf = new StringBuffer();
        if (canonical) {
            buf.append('<');
        }

        buf.append(getNodeName());

        if (canonical) {
            buf.append('>');
            // We have only the nested element
            if (getNestedBlock() != null) {
                buf.append(getNestedBlock().toCanonicalString());
            }
            buf.append("</");
            buf.append(getNodeName());
            buf.append('>');
        }

        return buf.toString();
    }

    @Override
    public String getNodeName() {
        return "#sep";
    }
}
