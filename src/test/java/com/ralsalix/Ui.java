package com.ralsalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Drives the app as a user would, for the tests. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds: worker threads post their results to it. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the screen did not get ready");
    }

    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ((RecyclerView) main.findViewById(R.id.lessons_recycler_view)).getAdapter() != null);
        return main;
    }

    /** The tab's lesson list. */
    public static RecyclerView cards(Activity activity) {
        return activity.findViewById(R.id.lessons_recycler_view);
    }

    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps a card, then starts the activity that the tap asked for. */
    public static <T extends Activity> T open(Activity from, RecyclerView list, int position, Class<T> type) {
        holder(list, position).itemView.performClick();
        return started(from, type);
    }

    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Starts a lesson screen with the extras that the cards give it. */
    public static <T extends Activity> T lesson(Class<T> type, String lesson, String data) {
        return start(type, new Intent().putExtra("lesson", lesson).putExtra("duration", 1).putExtra("data", data));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A letters lesson builds its grid on a worker thread.
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        if (grid != null) idleUntil(() -> grid.getAdapter() != null);
        return activity;
    }

    /** Selects a tab and gives back its fragment's view. */
    public static View tab(MainActivity main, int menuId, String tag) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(menuId);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** Types each character into the lesson's input field, one key at a time. */
    public static void type(Activity lesson, String keys) {
        EditText input = lesson.findViewById(R.id.editText);
        for (char key : keys.toCharArray()) {
            input.append(String.valueOf(key));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A value of the dialog that shows now. */
    public static String shown(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Hands a finished lesson's result back to the screen that started it. */
    public static void returnResult(Activity lesson, Activity to) {
        assertEquals(true, lesson.isFinishing());
        shadowOf(to).receiveResult(lesson.getIntent(), shadowOf(lesson).getResultCode(), shadowOf(lesson).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
