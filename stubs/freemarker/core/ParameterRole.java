/*
 * Stand-in for FreeMarker's freemarker.core.ParameterRole (org.freemarker:freemarker): what a
 * parameter of a template element stands for.
 */
package freemarker.core;

public final class ParameterRole {

    static final ParameterRole LIST_SOURCE = new ParameterRole("list source");
    static final ParameterRole TARGET_LOOP_VARIABLE = new ParameterRole("target loop variable");

    private final String name;

    private ParameterRole(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
