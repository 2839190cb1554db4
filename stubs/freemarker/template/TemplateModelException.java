/*
 * Stand-in for FreeMarker's freemarker.template.TemplateModelException (org.freemarker:freemarker):
 * the error a template value or method raises.
 */
package freemarker.template;

public class TemplateModelException extends TemplateException {

    public TemplateModelException(String description) {
        super(description);
    }
}
