// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): the easing names.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
