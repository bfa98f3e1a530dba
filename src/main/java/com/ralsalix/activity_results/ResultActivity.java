/*
 * Shows the stored result of one lesson: the lesson key from the launching intent gives the
 * heading and also names the SharedPreferences file holding the last saved counts, elapsed time
 * and summary. The speed is recomputed from those counts with Utils.getResultSpeed, and the result
 * panel replaces the empty view only when that speed is positive. The two switch helpers turn the
 * key into a display name and a speed unit.
 */
package com.ralsalix.activity_results;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsalix.R;

public class ResultActivity extends AppCompatActivity {

    /**
     * Lesson key from the intent; it is also the preferences file name read below, so it must
     * match the name Utils.saveLessonData wrote under.
     */
    String lessonTitle;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        context = this;

        ViewGroup viewResult = findViewById(R.id.viewResult);
        LinearLayout viewEmpty = findViewById(R.id.viewEmpty);

        ImageButton btnBack = findViewById(R.id.btnBack);
        TextView valueTitle = findViewById(R.id.titleLesson);
        TextView valueSpeed = findViewById(R.id.valueSpeed);
        TextView valueCorrect = findViewById(R.id.valueCorrect);
        TextView valueWrong = findViewById(R.id.valueWrong);
        TextView valueAccuracy = findViewById(R.id.valueAccuracy);
        TextView valueSummary = findViewById(R.id.valueSummary);
        TextView valueSpeedType = findViewById(R.id.valueSpeedType);
        TextView valueDuration = findViewById(R.id.valueDuration);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "lesson" extra falls back to "textLessonCustom", which getLessonName maps
            // to the generic "Lesson" and getLessonType to "WPM".
            lessonTitle = extras.getString("lesson", "textLessonCustom");
            valueTitle.setText(getLessonName(lessonTitle));
            valueSpeedType.setText(getLessonType(lessonTitle));
        }

        SharedPreferences prefs = context.getSharedPreferences(lessonTitle, Context.MODE_PRIVATE);
        int countSuccess = prefs.getInt("countSuccess", 0);
        int countError = prefs.getInt("countError", 0);
        // With nothing saved, the counts read 0 and the time 60000 ms, so the speed is 0 and the
        // empty view stays as laid out. Example: 30 correct and 5 wrong over 90000 ms gives 35 /
        // 90 s * 60 = 23.3, rounded to 23.
        long timePassedInMillis = prefs.getLong("timePassedInMillis", 60000);

        int totalCount = countSuccess + countError;
        int resultSpeed = Utils.getResultSpeed(totalCount, timePassedInMillis);

        if (resultSpeed > 0) {
            viewEmpty.setVisibility(View.GONE);
            viewResult.setVisibility(View.VISIBLE);
            valueSpeed.setText(String.valueOf(resultSpeed));
            valueCorrect.setText(String.valueOf(countSuccess));
            valueWrong.setText(String.valueOf(countError));
            valueSummary.setText(prefs.getString("valueSummary", ""));
            valueDuration.setText(Utils.formatTime(timePassedInMillis));
            valueAccuracy.setText(Utils.getAccuracy(countSuccess, countError));
        }

        btnBack.setOnClickListener(v -> finish());
    }

    /**
     * Any key not listed, including the default "textLessonCustom", gives the heading "Lesson".
     */
    private String getLessonName(String lessonTitle) {
        return switch (lessonTitle) {
            case "textLessonWords" -> "Words";
            case "textLessonCharacters" -> "Characters";
            case "textLessonSentence" -> "Sentence";
            case "textLessonNumbers" -> "Numbers";
            case "textLessonSentenceCustom", "lettersLessonCustom" -> "Custom";
            case "lettersLesson1" -> "Lesson 1";
            case "lettersLesson2" -> "Lesson 2";
            case "lettersLesson3" -> "Lesson 3";
            case "lettersLesson4" -> "Lesson 4";
            case "lettersLesson5" -> "Lesson 5";
            case "lettersLesson6" -> "Lesson 6";
            case "lettersLesson7" -> "Lesson 7";
            default -> "Lesson";
        };
    }

    /**
     * Letters lessons get the "CPM" unit; every other key, listed or not, gets "WPM".
     */
    private String getLessonType(String lessonTitle) {
        return switch (lessonTitle) {
            case "textLessonWords", "textLessonCharacters",
                    "textLessonSentence", "textLessonNumbers",
                    "textLessonCustom" -> "WPM";
            case "lettersLesson1", "lettersLesson2", "lettersLesson3",
                    "lettersLesson4", "lettersLesson5", "lettersLesson6",
                    "lettersLesson7", "lettersLessonCustom" -> "CPM";
            default -> "WPM";
        };
    }
}
