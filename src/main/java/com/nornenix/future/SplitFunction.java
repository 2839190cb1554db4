/*
 * Supplies a template method that splits a fixed target string: create binds the target, and exec
 * takes a separator plus optional flags. Without the REGEXP flag, it checks the flags for "split"
 * and does a literal split, which is case-insensitive when that flag is set. With REGEXP, it
 * compiles the separator with the flags and uses Pattern.split. The resulting String array is
 * wrapped with SIMPLE_WRAPPER.
 */
package com.nornenix.future;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;
import java.util.regex.Pattern;

public class SplitFunction extends TemplateMethod {

    @Override
    public TemplateModel create(String target, Environment env) throws TemplateModelException {
        // The string passed to create becomes the target the returned model splits.
        return new SplitMethodModel(target);
    }

    public class SplitMethodModel implements TemplateMethodModelEx {

        public String target;

        public SplitMethodModel(String target) {
            this.target = target;
        }

        @Override
        public Object exec(List list) throws TemplateModelException {
            int argc = list.size();

            // Takes one or two arguments: the separator, then an optional flags string.
            checkArgCount(argc, 1, 2);

            // Arguments are cast to SimpleScalar, so a non-scalar argument throws
            // ClassCastException.
            String separator = ((SimpleScalar) list.get(0)).getAsString();
            String flagString = null;
            long flags = 0;

            if (argc > 1) {
                flagString = ((SimpleScalar) list.get(1)).getAsString();
                flags = SplitFlags.parse(flagString);
            }

            String[] array;

            if ((flags & SplitFlags.REGEXP) == 0) {
                SplitFlags.check("split", flags);
                array = StringSplitter.split(target, separator, (flags & SplitFlags.CASE_INSENSITIVE) != 0);
            } else {
                Pattern pattern = SplitFlags.compile(separator, (int) flags);
                array = pattern.split(target);
            }

            return ObjectWrapper.SIMPLE_WRAPPER.wrap(array);
        }

    }
}
