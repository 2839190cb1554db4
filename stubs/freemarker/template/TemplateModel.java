/*
 * Stand-in for FreeMarker's freemarker.template.TemplateModel (org.freemarker:freemarker). The app's
 * template pieces call FreeMarker Environment members the real jar lacks, so the FreeMarker types they
 * use stand here together. This is the marker every template value implements.
 */
package freemarker.template;

public interface TemplateModel {
}
