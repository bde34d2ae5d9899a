// Stand-in for recyclerview-animators' SlideInRightAnimator (jp.wasabeef:recyclerview-animators),
// whose support-library versions no reachable registry serves: the default item animations.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class SlideInRightAnimator extends DefaultItemAnimator {
}
