/*
 * Stand-in for FreeMarker's freemarker.template.ObjectWrapper (org.freemarker:freemarker): turns a
 * Java object into a template value.
 */
package freemarker.template;

public interface ObjectWrapper {

    TemplateModel wrap(Object obj) throws TemplateModelException;
}
