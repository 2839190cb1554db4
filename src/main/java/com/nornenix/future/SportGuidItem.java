/*
 * An immutable pair of strings, read by SportGuidAdapter.convert for each row.
 */
package com.nornenix.future;

/**
 * One step of a sport guide: its title and what to do.
 */
public class SportGuidItem {
    private final String title;
    private final String content;

    public SportGuidItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
