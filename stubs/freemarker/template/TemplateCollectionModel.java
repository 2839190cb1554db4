/*
 * Stand-in for FreeMarker's freemarker.template.TemplateCollectionModel (org.freemarker:freemarker):
 * the type a hash's keys and values are returned as. The app only returns it; the items are read
 * through freemarker.core.CollectionAndSequence.
 */
package freemarker.template;

/**
 * Declares no iterator method, unlike FreeMarker's.
 */
public interface TemplateCollectionModel extends TemplateModel {
}
