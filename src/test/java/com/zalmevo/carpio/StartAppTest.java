/*
 * Checks the first start of the app in Robolectric. It resolves the single MAIN/LAUNCHER activity
 * from the package manager and builds it. It asserts that the activity forwards to
 * StartApplicationActivity, then that its two buttons start StartTripActivity and
 * AuthLoginActivity. Robolectric only records the intents an activity starts, so each step reads
 * the next recorded intent and builds the following activity by hand from it.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;
import com.zalmevo.carpio.gui.general.StartApplicationActivity;
import com.zalmevo.carpio.gui.general.StartTripActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void firstStartShowsStartApplicationScreen() throws Exception {
        AppFixture.newProcess();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher entry is expected, so the test knows which activity a user tapping
        // the icon would get.
        assertEquals(1, found.size());
        // The launcher class is loaded by the name the package manager reports, not fixed in the
        // test.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // getNextStartedActivity removes and returns the oldest recorded start; null means the
        // launcher started nothing.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartApplicationActivity.class.getName(), next.getComponent().getClassName());
        // Built from the forwarded intent, so the screen gets whatever extras the launcher set.
        Activity first = Robolectric.buildActivity(StartApplicationActivity.class, next).setup().get();
        Screens.draw(first, "target/start.png");

        // from here the user starts a trip or logs in
        first.findViewById(R.id.btnStartApplication).performClick();
        // Each click's intent is taken off the queue right after that click, so the next assertion
        // sees only the login start.
        assertEquals(StartTripActivity.class.getName(),
                Shadows.shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        first.findViewById(R.id.btnSignUpLogin).performClick();
        assertEquals(AuthLoginActivity.class.getName(),
                Shadows.shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }
}
