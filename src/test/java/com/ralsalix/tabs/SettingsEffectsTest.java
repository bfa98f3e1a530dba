/*
 * Each test sets one flag through SharedPrefs on the application context, opens a lesson or builds
 * a card, and checks the result. The flags covered are case sensitivity in key counting, the
 * phone-class input for the numbers lesson, keyboard keys in landscape, scrolling of long custom
 * text, and whether a card keeps its better speed.
 */
package com.ralsalix.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsalix.R;
import com.ralsalix.Ui;
import com.ralsalix.activity_letters.LettersActivity;
import com.ralsalix.activity_text.TextActivity;
import com.ralsalix.utils.LessonCardItem;
import com.ralsalix.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Each setting takes effect where the lessons read it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsEffectsTest {
    /**
     * The application context whose preferences the lessons opened later in the same test read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void caseSensitiveLessonsCountALowercaseKeyWrong() {
        SharedPrefs.setIsCaseSensitive(context, true);
        LettersActivity lesson = Ui.lesson(LettersActivity.class, "lettersLesson1", null);
        // Lesson 1 starts with A, so the lowercase a is wrong and the A at the same position is no
        // success: 0 correct and 1 wrong.
        Ui.type(lesson, "aA");
        lesson.findViewById(R.id.btnSubmit).performClick();
        assertEquals("0", Ui.shown(R.id.valueCorrect));
        assertEquals("1", Ui.shown(R.id.valueWrong));
    }

    @Test
    public void numberPadIsForTheNumbersLessonOnly() {
        SharedPrefs.setIsAutoNumPad(context, true);
        EditText numbers = Ui.lesson(TextActivity.class, "textLessonNumbers", null).findViewById(R.id.editText);
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so other input-type flags don't
        // affect the comparison.
        assertEquals(InputType.TYPE_CLASS_PHONE, numbers.getInputType() & InputType.TYPE_MASK_CLASS);
        EditText words = Ui.lesson(TextActivity.class, "textLessonWords", null).findViewById(R.id.editText);
        assertEquals(InputType.TYPE_CLASS_TEXT, words.getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    @Config(qualifiers = "land")
    public void withoutKeyboardAssistTheKeyboardShowsNoKeys() {
        SharedPrefs.setIsKeyboardAssist(context, false);
        RecyclerView keyboard = Ui.lesson(LettersActivity.class, "lettersLesson1", null).findViewById(R.id.keyboardRecyclerView);
        Ui.idleUntil(() -> keyboard.getAdapter() != null);
        // The keyboard still holds 27 items, but the first has no background drawable.
        assertEquals(27, keyboard.getAdapter().getItemCount());
        assertEquals(null, Ui.holder(keyboard, 0).itemView.getBackground());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoScrollFollowsALongCustomText() {
        // The sentence has 45 characters, so 20 repeats make 900, of which 400 are typed.
        String text = "The quick brown fox jumps over the lazy dog. ".repeat(20);
        for (boolean autoScroll : new boolean[]{true, false}) {
            SharedPrefs.setIsTxtAutoScroll(context, autoScroll);
            TextActivity lesson = Ui.lesson(TextActivity.class, "textLessonSentenceCustom", text);
            Ui.type(lesson, text.substring(0, 400));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The scroll view has moved down only when auto-scroll is on.
            assertEquals(autoScroll, ((ScrollView) lesson.findViewById(R.id.scrollTextView)).getScrollY() > 0);
        }
    }

    @Test
    public void keepTopScoreKeepsTheCardsBetterSpeed() {
        LessonCardItem card = new LessonCardItem("Words Practice", "Start Words | WPM 30", 0);
        // With keep-top-score true, 25 does not replace the 30 already on the card's line.
        card.setSpeed(25, true);
        assertEquals("Start Words | WPM 30", card.getSpeed());
        // With it false, the slower 25 replaces the number.
        card.setSpeed(25, false);
        assertEquals("Start Words | WPM 25", card.getSpeed());
        LessonCardItem fresh = new LessonCardItem("Lesson 1", "Keys: A, K, L, Y.. | CPM", 0);
        fresh.setSpeed(40, true);
        // A line with no number yet gets the speed appended after a space.
        assertEquals("Keys: A, K, L, Y.. | CPM 40", fresh.getSpeed());
    }
}
