/*
 * Renders an activity's whole window into a fixed-size bitmap and writes it to a PNG file, for the
 * screenshots the tests save.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's window to a PNG, as a person would see it. */
public final class Screens {

    private Screens() {
    }

    public static void draw(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The fixed 1080 by 1920 size with EXACTLY specs keeps the picture independent of the
        // emulated display; measuring and laying out first gives every view its size before
        // drawing.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress returns false when encoding fails, and that fails the test.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
    }
}
