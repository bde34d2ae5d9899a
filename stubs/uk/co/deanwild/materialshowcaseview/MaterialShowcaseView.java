// Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview), which no reachable
// registry serves. A small working replacement with only the members the app calls: a mask over
// the window with a ring around the target and the title and content beside it, dismissed on
// touch; a singleUse key is remembered in preferences so that showcase is shown only once.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Adds a dimmed mask to the activity's decor view after the builder's delay, with a white ring
 * around the target and the title and content placed above or below it. show posts that add,
 * onLayout stores the window offsets and places the text box, and onDraw reuses those stored
 * offsets for the ring.
 */
public class MaterialShowcaseView extends FrameLayout {

    private static final String PREFS_NAME = "material_showcaseview_prefs";

    private View target;
    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout textBox;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int delay;
    private int shapePadding;
    private boolean dismissOnTouch;
    private String singleUseKey;
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xDD000000);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6);
        ringPaint.setColor(Color.WHITE);

        textBox = new LinearLayout(context);
        textBox.setOrientation(LinearLayout.VERTICAL);
        textBox.setPadding(48, 48, 48, 48);
        titleView = new TextView(context);
        titleView.setTextSize(22);
        titleView.setTextColor(Color.WHITE);
        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setTextColor(Color.WHITE);
        textBox.addView(titleView);
        textBox.addView(contentView);
        addView(textBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns false, showing nothing, when this singleUse showcase was shown before. A target that
     * is not on screen when the delay ends gets no showcase, and its key stays unused.
     */
    public boolean show(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (singleUseKey != null && prefs.getBoolean(singleUseKey, false)) {
            return false;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (target == null || !target.isShown()) {
                    return;
                }
                if (singleUseKey != null) {
                    prefs.edit().putBoolean(singleUseKey, true).apply();
                }
                ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
                root.addView(MaterialShowcaseView.this,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }, delay);
        return true;
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }

    /**
     * The text goes below a target in the upper half of the window, above one in the lower half.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target == null) {
            return;
        }
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        int targetTop = targetLocation[1] - ownLocation[1];
        int targetBottom = targetTop + target.getHeight();
        int boxTop = targetBottom + shapePadding < getHeight() / 2
                ? targetBottom + shapePadding
                : targetTop - shapePadding - textBox.getMeasuredHeight();
        textBox.layout(0, boxTop, textBox.getMeasuredWidth(), boxTop + textBox.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target != null) {
            float cx = targetLocation[0] - ownLocation[0] + target.getWidth() / 2f;
            float cy = targetLocation[1] - ownLocation[1] + target.getHeight() / 2f;
            float radius = Math.max(target.getWidth(), target.getHeight()) / 2f + shapePadding;
            // This stub strokes a ring over the mask, so the target stays dimmed; the library
            // instead cuts a clear hole in the mask over the target.
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
    }

    public static class Builder {

        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            showcaseView.titleView.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentView.setText(text);
            return this;
        }

        public Builder setDelay(int delayMillis) {
            showcaseView.delay = delayMillis;
            return this;
        }

        public Builder setMaskColour(int colour) {
            showcaseView.setBackgroundColor(colour);
            return this;
        }

        public Builder setTitleTextColor(int colour) {
            showcaseView.titleView.setTextColor(colour);
            return this;
        }

        public Builder setShapePadding(int padding) {
            showcaseView.shapePadding = padding;
            return this;
        }

        /**
         * The view is added to the window's decor view, which already spans the navigation bar.
         */
        public Builder renderOverNavigationBar() {
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcaseView.singleUseKey = showcaseId;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }
    }
}
