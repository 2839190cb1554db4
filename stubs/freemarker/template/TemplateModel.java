/*
 * Stand-in for FreeMarker's freemarker.template.TemplateModel (org.freemarker:freemarker). The app's
 * template nodes subclass TemplateElement and call Environment.visit, which the real jar keeps
 * package-private, so the FreeMarker types they use stand here together. This is the marker every
 * template value implements.
 */
package freemarker.template;

public interface TemplateModel {
}
