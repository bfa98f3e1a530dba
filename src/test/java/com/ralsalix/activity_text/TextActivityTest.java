/*
 * Robolectric tests for TextActivity, the timed text lessons opened from Home cards 2 to 5 or
 * directly by lesson key. Each lesson shows an item taken from one Lessons array and marks its
 * progress with colour spans. It counts right and wrong keys, runs a countdown that starts at the
 * first key and can be paused, and ends in a result dialog whose top speed goes back to the card.
 * Back during a lesson asks before stopping.
 */
package com.ralsalix.activity_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralsalix.MainActivity;
import com.ralsalix.R;
import com.ralsalix.Ui;
import com.ralsalix.activity_letters.LettersActivity;
import com.ralsalix.activity_text.utils.Lessons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    private static String shownItem(TextActivity lesson) {
        return lesson.textView.getText().toString();
    }

    /** How many colour spans the item shows: one while the first character is next. */
    private static int spans(TextActivity lesson) {
        // The cast to Spanned matches how the item text is set, and spans are counted over the
        // item's whole length.
        Spanned text = (Spanned) lesson.textView.getText();
        return text.getSpans(0, text.length(), ForegroundColorSpan.class).length;
    }

    @Test
    public void eachHomeCardRunsItsOwnItemsAndCountsRightKeys() {
        MainActivity main = Ui.startMain();
        // Cards 2 to 5 map in order to words, characters, numbers and sentence, so card - 2
        // indexes this list.
        List<List<String>> lists = List.of(Arrays.asList(Lessons.words), Arrays.asList(Lessons.characters),
                Arrays.asList(Lessons.numbers), Arrays.asList(Lessons.sentence));
        for (int card = 2; card <= 5; card++) {
            TextActivity lesson = Ui.open(main, Ui.cards(main), card, TextActivity.class);
            String item = shownItem(lesson);
            assertTrue(item, lists.get(card - 2).contains(item));

            Ui.type(lesson, item.substring(0, 1));
            // One right key raises the span count from one to two.
            assertEquals(2, spans(lesson));
            Ui.type(lesson, item.substring(1));
            // A new item follows, with only its first character highlighted.
            assertTrue(lists.get(card - 2).contains(shownItem(lesson)));
            assertEquals(1, spans(lesson));

            lesson.findViewById(R.id.btnSubmit).performClick();
            // Every key of the item was typed right, so correct equals the item's length and wrong
            // stays 0.
            assertEquals(String.valueOf(item.length()), Ui.shown(R.id.valueCorrect));
            assertEquals("0", Ui.shown(R.id.valueWrong));
        }
    }

    @Test
    public void resultIsInWpmAndItsTopSpeedReachesTheCard() {
        MainActivity main = Ui.startMain();
        TextActivity lesson = Ui.open(main, Ui.cards(main), 2, TextActivity.class);
        String item = shownItem(lesson);
        // A wrong key counts once at its position; the right key after it counts as no success.
        Ui.type(lesson, "#");
        // A second wrong key at the same position adds no further wrong count, since the result
        // shows 1.
        Ui.type(lesson, "#");
        Ui.type(lesson, item);
        // The pause control is enabled once the timer is running.
        assertTrue(lesson.findViewById(R.id.btnTimerControl).isEnabled());

        lesson.findViewById(R.id.btnSubmit).performClick();
        // The run is under a minute, so speed is the raw count: (length - 1) correct + 1 wrong =
        // length.
        int speed = item.length();
        assertEquals(String.valueOf(speed), Ui.shown(R.id.valueSpeed));
        assertEquals("WPM", Ui.shown(R.id.valueSpeedType));
        // The item's first character, reached after the wrong keys, is no success, leaving length
        // - 1 correct.
        assertEquals(String.valueOf(item.length() - 1), Ui.shown(R.id.valueCorrect));
        assertEquals("1", Ui.shown(R.id.valueWrong));
        // The speed is already stored under textLessonWords when the result appears, before the
        // dialog is confirmed.
        assertEquals(String.valueOf(speed), main.getSharedPreferences("HomePrefs", Context.MODE_PRIVATE)
                .getString("textLessonWords", ""));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Ui.returnResult(lesson, main);
        TextView cardSpeed = Ui.holder(Ui.cards(main), 2).itemView.findViewById(R.id.speed_text_view);
        assertEquals("Start Words | WPM " + speed, cardSpeed.getText().toString());
    }

    @Test
    public void theTimerStartsWithTheFirstKeyAndPauses() {
        TextActivity lesson = Ui.lesson(TextActivity.class, "textLessonWords", null);
        TextView timer = lesson.findViewById(R.id.timerTextView);
        Button control = lesson.findViewById(R.id.btnTimerControl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds pass before any key, and the timer still reads 1:00 because it has not
        // started.
        assertEquals("1:00", timer.getText().toString());

        Ui.type(lesson, shownItem(lesson).substring(0, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String running = timer.getText().toString();
        // After the first key and three seconds, the timer has moved into the 0:5x range.
        assertTrue(running, running.startsWith("0:5"));
        control.performClick();
        assertEquals("Resume", control.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // While paused, five more idled seconds leave the timer unchanged.
        assertEquals(running, timer.getText().toString());
        control.performClick();
        assertEquals("Pause", control.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(running.equals(timer.getText().toString()));
        // Running out of time ends the lesson with its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("1 min ", Ui.shown(R.id.valueDuration));
        // Only the first key was typed, so the result shows 1 correct.
        assertEquals("1", Ui.shown(R.id.valueCorrect));
    }

    @Test
    public void lessonsStartedWithoutExtrasClose() {
        // Without intent extras naming a lesson, both lesson activities finish during setup.
        assertTrue(Robolectric.buildActivity(TextActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(LettersActivity.class).setup().get().isFinishing());
    }

    @Test
    public void backDuringALessonAsksFirst() {
        MainActivity main = Ui.startMain();
        TextActivity lesson = Ui.open(main, Ui.cards(main), 3, TextActivity.class);
        Ui.type(lesson, shownItem(lesson).substring(0, 1));

        lesson.onBackPressed();
        AlertDialog stop = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back with a lesson under way opens a stop dialog. The negative button closes it and the
        // lesson keeps going.
        stop.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stop.isShowing());
        assertFalse(lesson.isFinishing());

        lesson.onBackPressed();
        stop = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button ends the lesson with its result dialog, and the activity does not
        // finish.
        stop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", Ui.shown(R.id.valueCorrect));
        assertFalse(lesson.isFinishing());
    }
}
