// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): the chart description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
