/*
 * Checks that the manifest's launcher is MainActivity and that its buttons start login, sign-up
 * and the web screen, in layout order.
 */
package com.id.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsOwnScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checks on, each started intent must resolve to a declared activity, or the
        // click throws.
        shadowOf(app).checkActivities(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ViewGroup buttons = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = {EnterActivity.class, RegisterActivity.class, BuscadorActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Child 0 of the root layout is skipped, so the first button is expected at index 1.
            buttons.getChildAt(i + 1).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
