// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): formats an axis label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
