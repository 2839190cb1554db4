/*
 * Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data): the entries of a
 * line and how the line, its circles and its fill look. The obfuscated names the app calls stand
 * beside the real ones, each saying what it sets.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How the points are joined. */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawCircles = true;
    private float circleRadius = 8f;
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawCircleHole = true;
    private float circleHoleRadius = 4f;
    private int circleHoleColor = Color.WHITE;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float[] highlightDash;
    private boolean drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    /** Obfuscated setLineWidth(float): the line width, in dp. */
    public void zK(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** Obfuscated setDrawFilled(boolean): whether the area under the line is filled. */
    public void zK(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /** The fill under the line; it takes the place of the fill colour. */
    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    /** Obfuscated setFillColor(int): the fill colour, used when there is no fill drawable. */
    public void it(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    /** Obfuscated setFillAlpha(int): the fill colour's alpha, 0..255. */
    public void Eo(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    /** Obfuscated setDrawCircles(boolean): whether each point gets a circle. */
    public void FK(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** Obfuscated setCircleRadius(float): the point circles' radius, in dp. */
    public void IV(float radius) {
        circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /** Obfuscated setCircleColor(int): the point circles' colour. */
    public void xf(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    /** Obfuscated setDrawCircleHole(boolean): whether a circle has a hole (drawn only if smaller than it). */
    public void IV(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    @Override
    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    /** Obfuscated setCircleHoleColor(int): the colour of a circle's hole. */
    public void iv(int color) {
        circleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    /** Obfuscated setHighLightColor(int): the colour of the lines marking a tapped point. */
    public void FK(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    /** Obfuscated enableDashedHighlightLine(lineLength, spaceLength, phase): dashes the highlight lines. */
    public void wh(float lineLength, float spaceLength, float phase) {
        highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    /** Obfuscated setDrawHorizontalHighlightIndicator(boolean): whether a tap also marks the y value. */
    public void wh(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }
}
