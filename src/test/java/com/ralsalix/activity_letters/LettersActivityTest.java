/*
 * Robolectric tests that drive LettersActivity, either opened from the Letters tab's card list or
 * started directly with a lesson key, and check what it shows. After input goes in, they read cell
 * tints and backgrounds, the timer text, the result dialog's fields and the card's speed line. The
 * helpers cell, tint, marker and background turn a RecyclerView position into the view, colour or
 * drawable resource id that the assertions compare. Time moves only when the main looper's shadow
 * is idled, so timer and timeout checks land on exact values.
 */
package com.ralsalix.activity_letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ralsalix.MainActivity;
import com.ralsalix.R;
import com.ralsalix.Ui;
import com.ralsalix.activity_text.TextActivity;
import com.ralsalix.utils.ImeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LettersActivityTest {

    /**
     * Returns the item view at a position in the lesson's grid. The positions asserted here fit
     * rows of five keys, each followed by one result cell, so row two starts at 6 and row three's
     * result cell is 17.
     */
    private static View cell(LettersActivity lesson, int position) {
        return Ui.holder(lesson.findViewById(R.id.recyclerView), position).itemView;
    }

    /**
     * Reads the default colour of the cell's background tint list, so it can be compared with
     * colour resources resolved through ContextCompat.
     */
    private static int tint(View cell) {
        return cell.getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void rightAndWrongKeysGiveCountsCpmAndTheCardsTopScore() {
        MainActivity main = Ui.startMain();
        RecyclerView cards = Ui.tab(main, R.id.menu_letters, "LettersFragment").findViewById(R.id.lessons_recycler_view);
        // Card 1 of the Letters list is Lesson 1, since card 0 is the custom lesson.
        LettersActivity lesson = Ui.open(main, cards, 1, LettersActivity.class);

        // Lesson 1 starts "A J J A Space": the wrong key at J counts once, and that J is no success.
        Ui.type(lesson, "axjja ");
        Context context = lesson;
        // Row one's five keys and its result cell take positions 0 to 5, so cell 6 is the next key
        // to type and carries the primary tint.
        assertEquals(ContextCompat.getColor(context, R.color.md_theme_primary), tint(cell(lesson, 6)));
        // Cell 0, the A typed right the first time, keeps the success tint.
        assertEquals(ContextCompat.getColor(context, R.color.color_text_box_bg_success), tint(cell(lesson, 0)));

        // Idling the looper for two seconds moves the countdown, so the timer reads 6:58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("6:58", lesson.<TextView>findViewById(R.id.timerTextView).getText().toString());
        lesson.findViewById(R.id.btnSubmit).performClick();
        assertEquals("3 seconds", Ui.shown(R.id.valueDuration));
        assertEquals("CPM", Ui.shown(R.id.valueSpeedType));
        assertEquals("4", Ui.shown(R.id.valueCorrect));
        assertEquals("1", Ui.shown(R.id.valueWrong));
        // The run is under a minute, so speed is the plain count, 4 correct + 1 wrong = 5.
        assertEquals("5", Ui.shown(R.id.valueSpeed));
        // Accuracy is correct over correct plus wrong: 4 / 5 = 80.0%.
        assertEquals("80.0%", Ui.shown(R.id.valueAccuracy));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the dialog is confirmed and the result returned, the card appends the new speed to
        // its key line.
        Ui.returnResult(lesson, main);
        TextView speed = Ui.holder(cards, 1).itemView.findViewById(R.id.speed_text_view);
        assertEquals("Keys: A, K, L, Y.. | CPM 5", speed.getText().toString());
    }

    @Test
    public void aFinishedSetBringsTheNext() {
        LettersActivity lesson = Ui.lesson(LettersActivity.class, "lettersLesson1", null);
        // No row result is marked before a row is typed.
        assertEquals(null, cell(lesson, 0).findViewById(R.id.textView).getBackground());
        Ui.type(lesson, "ajja aj");
        // The seven keys fill row one's cells 0 to 4 and pass its result cell 5, so position 7 is
        // the second key of row two, J.
        assertEquals("J", ((TextView) cell(lesson, 7).findViewById(R.id.textView)).getText().toString());
        // A wrong key in the third row marks its result cell, 17.
        Ui.type(lesson, "ja x");
        assertEquals(R.drawable.ui_letters_item_result_error, marker(lesson, 17));
        // These keys finish row three and then row four, which completes the first set of four
        // rows.
        Ui.type(lesson, "akka akka ");
        // The second set of Lesson 1 starts "L A A L", and the input is cleared for it.
        assertEquals("", lesson.<TextView>findViewById(R.id.editText).getText().toString());
        assertEquals("L", ((TextView) cell(lesson, 0).findViewById(R.id.textView)).getText().toString());
        Ui.type(lesson, "l");
        lesson.findViewById(R.id.btnSubmit).performClick();
        // Rows one, two and four give five correct keys each. Row three gives four, because the A
        // after the wrong X is no success. The new set's L adds one: 5 + 5 + 4 + 5 + 1 = 20.
        assertEquals("20", Ui.shown(R.id.valueCorrect));
    }

    @Test
    public void runningOutOfTimeShowsTheResult() {
        LettersActivity lesson = Ui.lesson(LettersActivity.class, "lettersLesson1", null);
        Ui.type(lesson, "aj");
        // Sixty-one idled seconds run this lesson out of time with no submit, and the result shows
        // on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // A whole minute formats as "1 min " with a trailing space and no seconds part.
        assertEquals("1 min ", Ui.shown(R.id.valueDuration));
        assertEquals("2", Ui.shown(R.id.valueCorrect));
    }

    /**
     * Returns the resource id that the cell text view's background drawable was created from, read
     * through Robolectric's shadow. It needs a non-null background, so unmarked cells are checked
     * for null directly.
     */
    private static int marker(LettersActivity lesson, int position) {
        return shadowOf(cell(lesson, position).findViewById(R.id.textView).getBackground()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeKeyboardHighlightsTheNextKeyAndTheCheckboxSwitchesTheDeviceKeyboard() {
        LettersActivity lesson = Ui.lesson(LettersActivity.class, "lettersLesson1", null);
        RecyclerView keyboard = lesson.findViewById(R.id.keyboardRecyclerView);
        // The keyboard's adapter is not yet set when the activity is created, so the test idles
        // until it exists.
        Ui.idleUntil(() -> keyboard.getAdapter() != null);
        // Keys: 0-9 on the first row, Q-P on the second, then A at 21 and J at 27.
        assertEquals(R.drawable.ui_keyboard_item_active, background(keyboard, 21));
        Ui.type(lesson, "a");
        // After A is typed, the active drawable moves to J and A's key goes back to the plain one.
        assertEquals(R.drawable.ui_keyboard_item_active, background(keyboard, 27));
        assertEquals(R.drawable.ui_keyboard_item, background(keyboard, 21));

        ImeEditText input = lesson.findViewById(R.id.editText);
        MaterialCheckBox control = lesson.findViewById(R.id.controlInputCheckbox);
        // With the checkbox checked, as it starts, the input reports that it is no text editor.
        // Unchecking it makes the input a text editor again, so the device keyboard can open.
        assertFalse(input.onCheckIsTextEditor());
        control.setChecked(false);
        assertTrue(input.onCheckIsTextEditor());
        control.setChecked(true);
        assertFalse(input.onCheckIsTextEditor());

        TextActivity textLesson = Ui.lesson(TextActivity.class, "textLessonWords", null);
        RecyclerView textKeyboard = textLesson.findViewById(R.id.keyboardRecyclerView);
        Ui.idleUntil(() -> textKeyboard.getAdapter() != null);
        // The text lesson marks its next key by the upper-cased first character of the shown item.
        String first = textLesson.textView.getText().toString().substring(0, 1).toUpperCase();
        int found = 0;
        for (int key = 0; key < 40; key++) {
            if (((TextView) Ui.holder(textKeyboard, key).itemView).getText().toString().equals(first)) {
                assertEquals(R.drawable.ui_keyboard_item_active, background(textKeyboard, key));
                found++;
            }
        }
        // The loop finds exactly one key among the first 40 whose label matches, and that key has
        // the active drawable.
        assertEquals(1, found);
    }

    /**
     * Returns the drawable resource id of a keyboard key's background, so active and plain keys
     * can be told apart.
     */
    private static int background(RecyclerView keyboard, int position) {
        View key = Ui.holder(keyboard, position).itemView;
        return shadowOf(key.getBackground()).getCreatedFromResId();
    }
}
