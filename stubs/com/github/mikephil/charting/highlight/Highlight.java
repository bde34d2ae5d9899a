// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): a highlighted value.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
