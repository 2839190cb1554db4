/*
 * Checks FreeMarker building pieces in this package: the trim and split built-ins called as
 * template methods, a map wrapped as a hash and method model, and #noescape and #sep nodes
 * rendered in an Environment. Text is a minimal element that writes its string and then visits one
 * nested element, so a chain of Texts builds a body without parsing a template. split converts
 * plain strings into template values and converts the result back.
 */
package com.nornenix.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import freemarker.core.CollectionAndSequence;
import freemarker.core.Environment;
import freemarker.core.IteratorBlock;
import freemarker.core.ParameterRole;
import freemarker.core.TemplateElement;
import freemarker.template.SimpleScalar;
import freemarker.template.SimpleSequence;
import freemarker.template.TemplateException;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import org.junit.Test;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TemplatePiecesTest {

    /** Template text, followed by its nested block if it has one. */
    private static final class Text extends TemplateElement {
        private final String text;

        Text(String text, TemplateElement next) {
            this.text = text;
            // The nested block is the next element in the chain; accept writes this text first and
            // then visits it.
            setNestedBlock(next);
        }

        @Override
        public void accept(Environment env) throws TemplateException, IOException {
            env.getOut().write(text);
            if (getNestedBlock() != null) {
                env.visit(getNestedBlock());
            }
        }

        /**
         * Text has no parameters, so every index is out of range.
         */
        @Override
        public ParameterRole getParameterRole(int index) {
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
        public String getCanonicalForm(boolean canonical) {
            // The canonical form is this text followed by the canonical form of the chain after
            // it.
            return text + (getNestedBlock() == null ? "" : getNestedBlock().toCanonicalString());
        }

        @Override
        public String getNodeName() {
            return "#text";
        }
    }

    private static String text(TemplateModel model) {
        return ((SimpleScalar) model).getAsString();
    }

    private static List<String> split(String target, String... args) throws TemplateModelException {
        // Here the target string is bound when the method is created; only the separator and flags
        // come later as arguments.
        TemplateMethodModelEx method = (TemplateMethodModelEx) new SplitFunction().create(target, null);
        // A template hands a method its arguments as template values.
        List<TemplateModel> values = new ArrayList<>();
        for (String arg : args) {
            values.add(new SimpleScalar(arg));
        }
        SimpleSequence parts = (SimpleSequence) method.exec(values);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            items.add(text(parts.get(i)));
        }
        return items;
    }

    @Test
    public void trimAndSplitBuiltIns() throws TemplateModelException {
        assertEquals("a b", text(new TrimFunction().create(" a b ", null)));

        // Consecutive commas produce an empty piece, and it is kept.
        assertEquals(Arrays.asList("a", "b", "", "c"), split("a,b,,c", ","));
        // The i flag ignores case, so both X and x split.
        assertEquals(Arrays.asList("a", "b", "c"), split("aXbxc", "x", "i"));
        // The r flag makes the separator a regex, so \d+ treats "1" and "22" each as one
        // separator.
        assertEquals(Arrays.asList("a", "b", "c"), split("a1b22c", "\\d+", "r"));
        try {
            split("a,b", ",", "m");
            fail();
        } catch (TemplateModelException e) {
            assertEquals("?split doesn't support the \"m\" flag without the \"r\" flag.", e.getMessage());
        }
        try {
            split("a,b", ",", "r", "x");
            fail();
        } catch (TemplateModelException e) {
            assertEquals("Expects 1 to 2 arguments, but has received 3.", e.getMessage());
        }
    }

    @Test
    public void mapModelWrapsItsEntries() throws TemplateModelException {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("k", "v");
        map.put('c', "by char");
        // Entries are exposed through a BeanWrapper; a LinkedHashMap keeps keys in insertion order
        // for the checks below.
        MapTemplateModel model = new MapTemplateModel(map, new BeanWrapper());

        assertEquals("v", text(model.get("k")));
        // The one-letter string "c" finds the entry stored under the Character 'c'.
        assertEquals("by char", text(model.get("c")));
        assertNull(model.get("x"));
        assertEquals(2, model.size());
        // keys lists the char key as the string "c" in second place, following insertion order.
        CollectionAndSequence keys = (CollectionAndSequence) model.keys();
        assertEquals("k", text(keys.get(0)));
        assertEquals("c", text(keys.get(1)));
        assertEquals("by char", text(((CollectionAndSequence) model.values()).get(1)));
        // Called as a method with a key, the model returns the same value as get.
        assertEquals("v", text((TemplateModel) model.exec(Arrays.asList(new SimpleScalar("k")))));
    }

    @Test
    public void noEscapeAndSepRenderTheirBodies() throws Exception {
        StringWriter out = new StringWriter();
        // Everything the elements write goes into out, which is checked after both visits.
        Environment env = new Environment(out);
        NoEscapeNode noEscape = new NoEscapeNode(new Text("x", null));
        env.visit(noEscape);
        SeparatorNode sep = new SeparatorNode(new Text(", ", null));
        // The body writes "a" and then the sep, and the sep writes ", " only between iterations,
        // so three items give "a, a, a"; after the earlier "x" the output is "xa, a, a".
        env.visit(new IteratorBlock(Arrays.asList(1, 2, 3), "i", new Text("a", sep)));

        assertEquals("xa, a, a", out.toString());
        assertEquals("<#noescape>x</#noescape>", noEscape.getCanonicalForm(true));
        // A node with no body still writes both tags, with nothing between them.
        assertEquals("<#noescape></#noescape>", new NoEscapeNode(null).getCanonicalForm(true));
        assertEquals("<#sep>, </#sep>", sep.getCanonicalForm(true));
        try {
            // Visited outside any loop, the sep fails with a TemplateException, and the test
            // matches its message exactly.
            sep.accept(env);
            fail();
        } catch (TemplateException e) {
            assertEquals("#sep without iteraton in context", e.getMessage());
        }
    }
}
