package com.nornenix.future;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;

/**
 * Template element for the #noescape directive; it has no parameters and executes its
 * nested content.
 */
public class NoEscapeNode extends TemplateNode {

    public NoEscapeNode(TemplateNode bodyTree) {
        setChild(bodyTree);
    }

    /**
     * The directive has no parameters, so the count is 0 and every index throws.
     */
    @Override
    public ParameterRole getNodeAt(int index) {
        throw new IndexOutOfBoundsException();
    }
    
    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public Object getValueAt(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void execute(Environment env)
            throws TemplateException, IOException {
        // An empty body produces no output.
        if (getChild() != null) {
            env.et(getChild());
        }
    }

    @Override
    public String getCanonicalForm(boolean canonical) {
        // Canonical form wraps the body source in opening and closing tags; otherwise only the
        // directive name is returned.
        if (canonical) {
            StringBuffer sb = new StringBuffer();
            sb.append("<").append(getNodeName()).append('>');
            sb.append(getChild().getSource());
            sb.append("</").append(getNodeName()).append('>');
            return sb.toString();
        } else {
            return getNodeName();
        }
    }

    @Override
    public String getNodeName() {
        return "#noescape";
    }
}
