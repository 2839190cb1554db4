/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a vertical axis, on
 * the chart's left or right.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Which side the axis stands on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
