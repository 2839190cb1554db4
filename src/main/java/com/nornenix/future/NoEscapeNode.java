/*
 * Node for a #noescape directive in a FreeMarker template tree. It takes no parameters and, when
 * run, visits only its nested block, so its output is exactly that of its body.
 */
package com.nornenix.future;

import freemarker.core.Environment;
import freemarker.core.ParameterRole;
import freemarker.core.TemplateElement;
import freemarker.template.TemplateException;

import java.io.IOException;

/**
 * Template element for the #noescape directive; it has no parameters and executes its
 * nested content.
 */
public class NoEscapeNode extends TemplateElement {

    public NoEscapeNode(TemplateElement bodyTree) {
        setNestedBlock(bodyTree);
    }

    @Override
    public ParameterRole getParameterRole(int index) {
        // Every index is out of range because getParameterCount returns 0.
        throw new IndexOutOfBoundsException();
    }
    
    @Override
    public int getParameterCount() {
        return 0;
    }

    @Override
    public Object getParameterValue(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void accept(Environment env)
            throws TemplateException, IOException {
        // An empty directive has no nested block and writes nothing.
        if (getNestedBlock() != null) {
            env.visit(getNestedBlock());
        }
    }

    @Override
    public String getCanonicalForm(boolean canonical) {
        // The canonical form wraps the body's canonical text in <#noescape> and </#noescape> tags;
        // otherwise only the node name is returned.
        if (canonical) {
            StringBuffer sb = new StringBuffer();
            sb.append("<").append(getNodeName()).append('>');
            if (getNestedBlock() != null) {
                sb.append(getNestedBlock().toCanonicalString());
            }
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
