/*
 * Template method that returns its string argument as a scalar, with leading and trailing
 * whitespace removed.
 */
package com.nornenix.future;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModel;

public class TrimFunction extends TemplateMethod {

    @Override
    public TemplateModel create(String content, Environment env) {
        return new SimpleScalar(content.trim());
    }

}
