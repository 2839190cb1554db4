package com.nornenix.future;

/**
 * A piece of text with its bounds and line count. setRange moves the bounds without changing text
 * or lineCount.
 */
public class TextRange {

    public int start;

    public int end;

    public int lineCount;

    public String text;

    public TextRange(String s, int start, int end, int lineCount) {
        text = s;
        this.start = start;
        this.end = end;
        this.lineCount = lineCount;
    }

    public String getText() {
        return text;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

}
