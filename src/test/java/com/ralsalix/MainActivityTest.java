/*
 * Robolectric tests of the splash-to-main handoff, of tab switching through the bottom navigation
 * across an activity recreate, and of the chosen duration reaching a text lesson. The tests drive
 * real views and check which fragment is visible and whether the duration button shows;
 * assertShown idles the main looper before each check so that posted fragment work has run. Ui
 * supplies the startup and card-tapping helpers.
 */
package com.ralsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.slider.Slider;
import com.ralsalix.activity_text.TextActivity;
import com.ralsalix.tabs.home.HomeFragment;
import com.ralsalix.tabs.letters.LettersFragment;
import com.ralsalix.tabs.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashStartsMainAndLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() runs the splash through create and resume; Robolectric only records the intent
        // it starts, so MainActivity is not launched here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsShowTheirFragmentsAndTheDurationButtonFollows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Home and Letters keep the duration button visible, while Settings hides it with GONE.
        assertShown(main, HomeFragment.class, View.VISIBLE);

        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.menu_letters);
        assertShown(main, LettersFragment.class, View.VISIBLE);
        navigation.setSelectedItemId(R.id.menu_settings);
        assertShown(main, SettingsFragment.class, View.GONE);

        // Rotation keeps the tab, and no fragment is added twice.
        controller.recreate();
        assertShown(controller.get(), SettingsFragment.class, View.GONE);
        // Three fragments match the three tabs visited before the recreate.
        assertEquals(3, controller.get().getSupportFragmentManager().getFragments().size());

        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_home);
        assertShown(controller.get(), HomeFragment.class, View.VISIBLE);
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> tab, int fabVisibility) {
        // Runs a second of main-looper time so that posted and delayed work has finished before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentManager fragments = main.getSupportFragmentManager();
        for (Fragment fragment : fragments.getFragments()) {
            // Each fragment the manager holds must be visible exactly when it is of the expected
            // tab's class.
            assertEquals(fragment.getClass() == tab, fragment.isVisible());
        }
        assertEquals(fabVisibility, main.findViewById(R.id.timeFab).getVisibility());
    }

    @Test
    public void chosenDurationReachesTheLesson() {
        MainActivity main = Ui.startMain();
        main.findViewById(R.id.timeFab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Slider slider = dialog.findViewById(R.id.timeSlider);
        // 7 is the duration the test expects SharedPrefs to give when nothing has been stored yet.
        assertEquals(7f, slider.getValue(), 0f);
        slider.setValue(3);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 min", ((ExtendedFloatingActionButton) main.findViewById(R.id.timeFab)).getText().toString());

        // Home's card at position 2 is expected to open a TextActivity with the saved duration as
        // the "duration" extra.
        TextActivity lesson = Ui.open(main, Ui.cards(main), 2, TextActivity.class);
        assertEquals(3, lesson.getIntent().getIntExtra("duration", 0));
        // The 3-minute duration is expected to appear as 3:00 on the lesson's timer before any
        // typing.
        assertEquals("3:00", ((TextView) lesson.findViewById(R.id.timerTextView)).getText().toString());
    }
}
