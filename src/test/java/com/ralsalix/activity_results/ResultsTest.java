/*
 * Robolectric tests for the result screen and the Utils helpers behind it. Utils.saveLessonData
 * writes a run into the HomePrefs preferences. A Home card's report button then opens
 * ResultActivity, which shows the stored data or an empty view. The static helpers turn counts and
 * milliseconds into speed, accuracy, duration text and a summary line, and the last test shows how
 * the keep-top-score setting decides whether a slower run overwrites the stored speed.
 */
package com.ralsalix.activity_results;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsalix.MainActivity;
import com.ralsalix.R;
import com.ralsalix.Ui;
import com.ralsalix.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private static String text(ResultActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void reportShowsTheStoredResultOrTheEmptyView() {
        Context context = RuntimeEnvironment.getApplication();
        // By the values checked below, the arguments are speed 45, 80 correct, 10 wrong, the
        // summary text, 120000 ms and the Characters lesson key.
        Utils.saveLessonData(context, 45, 80, 10, "90 WPM / 60 Seconds\n", 120000, "textLessonCharacters");
        MainActivity main = Ui.startMain();

        // Card 3 of the Home list is Characters. Card 1, Custom, has nothing stored and shows the
        // empty view.
        Ui.holder(Ui.cards(main), 3).itemView.findViewById(R.id.report_button).performClick();
        ResultActivity stored = Ui.started(main, ResultActivity.class);
        assertEquals("Characters", text(stored, R.id.titleLesson));
        assertEquals(View.VISIBLE, stored.findViewById(R.id.viewResult).getVisibility());
        assertEquals(View.GONE, stored.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals("45", text(stored, R.id.valueSpeed));
        assertEquals("80", text(stored, R.id.valueCorrect));
        assertEquals("10", text(stored, R.id.valueWrong));
        // Accuracy is 80 / (80 + 10) = 88.9%, with one decimal place.
        assertEquals("88.9%", text(stored, R.id.valueAccuracy));
        assertEquals("90 WPM / 60 Seconds\n", text(stored, R.id.valueSummary));
        assertEquals("WPM", text(stored, R.id.valueSpeedType));
        // 120000 ms is two whole minutes, so the duration shows "2 min " with no seconds part.
        assertEquals("2 min ", text(stored, R.id.valueDuration));

        Ui.holder(Ui.cards(main), 1).itemView.findViewById(R.id.report_button).performClick();
        ResultActivity empty = Ui.started(main, ResultActivity.class);
        assertEquals("Custom", text(empty, R.id.titleLesson));
        assertEquals(View.GONE, empty.findViewById(R.id.viewResult).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.viewEmpty).getVisibility());
    }

    @Test
    public void speedIsPerMinuteOnlyPastFiftyNineSeconds() {
        // Past 59 seconds the speed is per minute: 150 keys in 120 s give 150 / 2 = 75. Forty keys
        // in 30 s stay 40.
        assertEquals(75, Utils.getResultSpeed(150, 120000));
        assertEquals(40, Utils.getResultSpeed(40, 30000));
        // With no keys at all, accuracy is "0" rather than a division by zero.
        assertEquals("0", Utils.getAccuracy(0, 0));
        assertEquals("2 min 5 seconds", Utils.formatTime(125000));
        // 500 ms is under a second and shows as 0 seconds.
        assertEquals("0 seconds", Utils.formatTime(500));
        // 44500 ms appears as 45 Seconds in the summary, while 59000 ms gives an empty summary.
        assertEquals("12 CPM / 45 Seconds\n", Utils.getSummaryString(12, 44500, "CPM"));
        assertEquals("", Utils.getSummaryString(12, 59000, "CPM"));
    }

    @Test
    public void keepTopScoreDecidesWhetherASlowerRunIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        // With keep-top-score on by default, the first 30 is stored and returned. An equal or
        // slower run returns 0 and leaves 30 in place.
        assertEquals(30, Utils.saveLessonData(context, 30, 30, 0, "", 60000, "lettersLesson2"));
        assertEquals(0, Utils.saveLessonData(context, 30, 30, 0, "", 60000, "lettersLesson2"));
        assertEquals(0, Utils.saveLessonData(context, 20, 20, 0, "", 60000, "lettersLesson2"));
        assertEquals("30", context.getSharedPreferences("HomePrefs", Context.MODE_PRIVATE).getString("lettersLesson2", ""));

        SharedPrefs.setIsSaveTopScore(context, false);
        // With keep-top-score off, the slower 20 is returned and replaces the stored 30.
        assertEquals(20, Utils.saveLessonData(context, 20, 20, 0, "", 60000, "lettersLesson2"));
        assertEquals("20", context.getSharedPreferences("HomePrefs", Context.MODE_PRIVATE).getString("lettersLesson2", ""));
    }
}
