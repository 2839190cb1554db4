/*
 * Stand-in for FreeMarker's freemarker.core.Environment (org.freemarker:freemarker): the state of one
 * template run, with the writer it outputs to and the #list loops it is inside. The app calls two of
 * its members by their obfuscated names, which the real jar lacks: et (FreeMarker's visit) and zK
 * (visitByHiddingParent). FreeMarker's difference between the two is only which element its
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
    public void et(TemplateElement element) throws TemplateException, IOException {
        element.accept(this);
    }

    /** Runs the element in place of its parent. */
    public void zK(TemplateElement element) throws TemplateException, IOException {
        element.accept(this);
    }
}
