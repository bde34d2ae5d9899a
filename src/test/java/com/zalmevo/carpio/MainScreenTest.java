package com.zalmevo.carpio;

import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void mainScreenWithTrip() throws Exception {
        BaseActivity activity = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        Screens.draw(activity, "target/main.png");
    }
}
