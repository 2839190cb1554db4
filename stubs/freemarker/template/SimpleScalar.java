/*
 * Stand-in for FreeMarker's freemarker.template.SimpleScalar (org.freemarker:freemarker): a string
 * template value.
 */
package freemarker.template;

public final class SimpleScalar implements TemplateModel {

    private final String value;

    public SimpleScalar(String value) {
        this.value = value;
    }

    public String getAsString() {
        return value == null ? "" : value;
    }

    @Override
    public String toString() {
        return value;
    }
}
