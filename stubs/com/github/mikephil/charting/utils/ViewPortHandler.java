// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): the drawing area.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
