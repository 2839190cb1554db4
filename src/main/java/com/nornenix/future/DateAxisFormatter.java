/*
 * Turns chart x-axis values into date labels by rounding each value to a list index and looking it
 * up.
 */
package com.nornenix.future;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels a chart's x axis, whose values are the list positions 0..n-1, with the date at that
 * position; a value outside the list gets no label.
 */
public class DateAxisFormatter implements IAxisValueFormatter {
    private final List<String> labels;

    public DateAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Rounds half up, so 1.5 picks index 2 and -0.4 picks index 0; with three labels, 2.6
        // rounds to 3 and gets "".
        int index = Math.round(value);
        // A null list gives an empty label for every value instead of throwing.
        if (labels == null || index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index);
    }
}
