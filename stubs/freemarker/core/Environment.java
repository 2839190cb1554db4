/*
 * Stand-in for FreeMarker's freemarker.core.Environment (org.freemarker:freemarker): the state of one
 * template run, with the writer it outputs to and the #list loops it is inside. The app's nodes call
 * visit and visitByHiddingParent, which the real jar does not offer outside its package (2.3.32 keeps
 * visit package-private). FreeMarker's difference between the two is only which element its
 * instruction stack shows for error messages; no such stack is kept here, so both run the element.
 */
package freemarker.core;

import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class Environment {

    private final Writer out;
    /** The enclosing #list loops, innermost last. */
    final List<IteratorBlock.IterationContext> iterationContexts = new ArrayList<>();

    public Environment(Writer out) {
        this.out = out;
    }

    public Writer getOut() {
        return out;
    }

    /** Runs the element in this environment. */
    public void visit(TemplateElement element) throws TemplateException, IOException {
        element.accept(this);
    }

    /** Runs the element in place of its parent. */
    public void visitByHiddingParent(TemplateElement element) throws TemplateException, IOException {
        element.accept(this);
    }
}
