package com.nornenix.future;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class TrimFunction extends TemplateMethod {

    @Override
    public TemplateModel evaluate(String content, Environment env) {
        // String.trim strips only chars up to U+0020 at each end, not all Unicode whitespace.
        return new SimpleScalar(content.trim());
    }

}
