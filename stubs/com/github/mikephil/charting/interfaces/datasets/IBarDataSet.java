// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): the bar data set type.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
