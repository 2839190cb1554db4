/*
 * Stand-in for FreeMarker's freemarker.template.TemplateMethodModelEx (org.freemarker:freemarker): a
 * template value that is called like a method.
 */
package freemarker.template;

import java.util.List;

/**
 * Skips FreeMarker's TemplateMethodModel parent here.
 */
public interface TemplateMethodModelEx extends TemplateModel {

    Object exec(List arguments) throws TemplateModelException;
}
