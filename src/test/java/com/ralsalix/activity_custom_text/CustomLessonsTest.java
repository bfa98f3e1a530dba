/*
 * Robolectric tests of the custom text and custom letters editors opened from the Home and Letters
 * tabs. Each test edits data, starts a lesson, checks what was saved to SharedPreferences or sent
 * as intent extras, then reopens the editor and copies the saved data back through the copy popup
 * menu. copyFrom calls the popup's click listener directly for the item whose title matches.
 */
package com.ralsalix.activity_custom_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsalix.MainActivity;
import com.ralsalix.R;
import com.ralsalix.Ui;
import com.ralsalix.activity_custom_letters.CustomLettersActivity;
import com.ralsalix.activity_letters.LettersActivity;
import com.ralsalix.activity_text.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomLessonsTest {

    /** Opens the copy menu and picks the item with that title. */
    private static void copyFrom(android.app.Activity screen, String title) {
        screen.findViewById(R.id.btnCopyData).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                // Clicks every item whose title matches, not only the first one.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        // Lets any work posted by the menu choice reach the views before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customTextIsSavedRestoredAndTyped() {
        MainActivity main = Ui.startMain();
        // Home's card at position 1 is expected to open the custom text editor.
        CustomTextActivity editor = Ui.open(main, Ui.cards(main), 1, CustomTextActivity.class);
        TextView area = editor.findViewById(R.id.textArea);
        // The start button is expected to stay disabled for empty text and for "Hello", and to
        // become enabled for "Hi there".
        assertFalse(editor.findViewById(R.id.btnStartLesson).isEnabled());
        area.setText("Hello");
        assertFalse(editor.findViewById(R.id.btnStartLesson).isEnabled());
        copyFrom(editor, "Saved from Previous");
        // With nothing saved yet, copying from previous only shows a toast.
        assertEquals("No Data Yet !", ShadowToast.getTextOfLatestToast());

        area.setText("Hi there");
        assertTrue(editor.findViewById(R.id.btnStartLesson).isEnabled());
        editor.findViewById(R.id.btnStartLesson).performClick();
        TextActivity lesson = Ui.started(editor, TextActivity.class);
        assertEquals("Hi there", lesson.textView.getText().toString());
        // Typing all eight characters of "Hi there", the space included, should give 8 correct in
        // the result dialog.
        Ui.type(lesson, "Hi there");
        // The custom text is one sentence: typing it through ends the lesson.
        assertEquals("8", Ui.shown(R.id.valueCorrect));

        // Reopening the editor and copying brings back the text that the finished lesson saved.
        CustomTextActivity next = Ui.open(main, Ui.cards(main), 1, CustomTextActivity.class);
        copyFrom(next, "Saved from Previous");
        assertEquals("Hi there", ((TextView) next.findViewById(R.id.textArea)).getText().toString());
    }

    @Test
    public void customLettersAreCopiedSizedSavedAndRun() {
        MainActivity main = Ui.startMain();
        RecyclerView cards = Ui.tab(main, R.id.menu_letters, "LettersFragment").findViewById(R.id.lessons_recycler_view);
        CustomLettersActivity editor = Ui.open(main, cards, 0, CustomLettersActivity.class);
        RecyclerView grid = editor.findViewById(R.id.data_recycler_view);
        Ui.idleUntil(() -> grid.getAdapter() != null);
        // The grid starts with 160 cells, before any length is chosen.
        assertEquals(160, grid.getAdapter().getItemCount());

        Spinner length = editor.findViewById(R.id.spinner_lesson_length);
        assertEquals("40 cells", length.getAdapter().getItem(6).toString());
        // Spinner item 6 reads "40 cells"; selecting it shrinks the grid from 160 to 40.
        length.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, grid.getAdapter().getItemCount());

        // Copying Lesson 2 fills the cells, so cell 0 reads Q and cell 4 reads Space.
        copyFrom(editor, "Lesson 2");
        assertEquals("Q", ((TextView) Ui.holder(grid, 0).itemView.findViewById(R.id.textView)).getText().toString());
        assertEquals("space", ((TextView) Ui.holder(grid, 4).itemView.findViewById(R.id.textView)).getText().toString()
                .toLowerCase());
        // The last cell is cleared, so the saved data ends with an empty cell.
        ((TextView) Ui.holder(grid, 39).itemView.findViewById(R.id.textView)).setText("");

        editor.findViewById(R.id.btnStartLesson).performClick();
        String saved = main.getSharedPreferences("CustomLessonPrefs", Context.MODE_PRIVATE)
                .getString("lettersLessonCustomData", "");
        // The saved data is the cells joined with ", ".
        assertTrue(saved, saved.startsWith("Q, I, I, Q, Space, Q"));
        Intent start = shadowOf(editor).peekNextStartedActivity();
        assertEquals("lettersLessonCustom", start.getStringExtra("lesson"));
        ArrayList<String> data = start.getStringArrayListExtra("data");
        // The 40 cells become 48 lesson entries, and the sixth entry is a single space after Space
        // rather than the Q that follows it in the saved data.
        assertEquals(48, data.size());
        assertEquals(List.of("Q", "I", "I", "Q", "Space", " "), data.subList(0, 6));

        LettersActivity lesson = Ui.started(editor, LettersActivity.class);
        // The lesson grid is expected to show 24 items built from the 48 entries.
        assertEquals(24, ((RecyclerView) lesson.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Starting the lesson also finishes the editor.
        assertTrue(editor.isFinishing());

        CustomLettersActivity again = Ui.open(main, cards, 0, CustomLettersActivity.class);
        RecyclerView restored = again.findViewById(R.id.data_recycler_view);
        Ui.idleUntil(() -> restored.getAdapter() != null);
        Spinner againLength = again.findViewById(R.id.spinner_lesson_length);
        againLength.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        copyFrom(again, "Saved from Previous");
        // The restored grid has 39 cells, the 40 saved cells minus the last one, which was cleared
        // earlier.
        assertEquals(39, restored.getAdapter().getItemCount());
        assertEquals("Q", ((TextView) Ui.holder(restored, 0).itemView.findViewById(R.id.textView)).getText().toString());
        // The largest length reads past the restored cells.
        againLength.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Saving at the largest length is still expected to finish the editor.
        again.findViewById(R.id.btnSaveData).performClick();
        assertTrue(again.isFinishing());
    }
}
