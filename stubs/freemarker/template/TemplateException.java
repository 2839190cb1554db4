/*
 * Stand-in for FreeMarker's freemarker.template.TemplateException (org.freemarker:freemarker): the
 * error raised while a template runs.
 */
package freemarker.template;

public class TemplateException extends Exception {

    public TemplateException(String description) {
        super(description);
    }
}
