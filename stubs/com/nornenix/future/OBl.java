/*
 * Stand-in for MPAndroidChart's YAxis under the name the app's obfuscated build gives it (OBl): what
 * a chart's getAxisLeft and getAxisRight return.
 */
package com.nornenix.future;

import com.github.mikephil.charting.components.YAxis;

public class OBl extends YAxis {

    public OBl(AxisDependency dependency) {
        super(dependency);
    }
}
