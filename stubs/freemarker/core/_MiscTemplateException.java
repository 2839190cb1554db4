/*
 * Stand-in for FreeMarker's freemarker.core._MiscTemplateException (org.freemarker:freemarker): a
 * template error whose message is its description parts joined.
 */
package freemarker.core;

import freemarker.template.TemplateException;

public class _MiscTemplateException extends TemplateException {

    /**
     * The env argument is ignored in this stub, unlike FreeMarker, which uses it for the template
     * stack trace.
     */
    public _MiscTemplateException(Environment env, Object... descriptionParts) {
        super(join(descriptionParts));
    }

    private static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
