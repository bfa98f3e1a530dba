/*
 * Result helpers shared by the lesson screens: showResultDialog computes speed, accuracy and
 * duration from a finished lesson's counts, shows them in a non-cancelable dialog and hands them
 * to saveLessonData. That method writes them to the lesson's own SharedPreferences file and to the
 * shared "HomePrefs" file. ResultActivity later reads the lesson file back and formats it with the
 * same getResultSpeed, getAccuracy and formatTime, so both screens show matching numbers.
 */
package com.ralsalix.activity_results;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralsalix.R;
import com.ralsalix.activity_letters.LettersActivity;
import com.ralsalix.activity_text.TextActivity;
import com.ralsalix.utils.SharedPrefs;

public class Utils {

    /**
     * Returns what saveLessonData returns: the speed when it was stored, or 0 when a kept top
     * score won. The dialog is shown before saving, so it appears either way.
     */
    public static int showResultDialog(Context context, int countSuccess, int countError, String valueSummary,
                                       long timePassedMillis, String lessonTitle, String type) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_dialog_result, null);
        builder.setView(view);

        // One second is added, and this adjusted value drives the speed, the shown duration and
        // the saved time alike; e.g. 59500 ms becomes 60500 ms, which crosses the 59-second
        // threshold in getResultSpeed.
        long timeInMillis = timePassedMillis + 1000;
        TextView valueSpeed = view.findViewById(R.id.valueSpeed);
        TextView valueCorrect = view.findViewById(R.id.valueCorrect);
        TextView valueWrong = view.findViewById(R.id.valueWrong);
        TextView valueAccuracy = view.findViewById(R.id.valueAccuracy);
        TextView valueSummaryView = view.findViewById(R.id.valueSummary);
        TextView valueType = view.findViewById(R.id.valueSpeedType);
        TextView valueDuration = view.findViewById(R.id.valueDuration);

        int resultSpeed = getResultSpeed(countSuccess + countError, timeInMillis);

        valueSpeed.setText(String.valueOf(resultSpeed));
        valueCorrect.setText(String.valueOf(countSuccess));
        valueWrong.setText(String.valueOf(countError));
        valueAccuracy.setText(getAccuracy(countSuccess, countError));
        valueSummaryView.setText(String.valueOf(valueSummary));
        valueType.setText(type);
        valueDuration.setText(formatTime(timeInMillis));

// Exit Button
        builder.setPositiveButton("Exit", (dialog, id) -> {
            // Only the two lesson screens are finished on exit; any other context just closes the
            // dialog.
            if (context instanceof LettersActivity || context instanceof TextActivity) {
                ((Activity) context).finish();
            }
        });

        builder.setCancelable(false);
        builder.show();

        return saveLessonData(context, resultSpeed, countSuccess, countError, valueSummary, timeInMillis, lessonTitle);
    }

    public static String getSummaryString(int typedCountPerMin, long timePassedInMillis, String type) {
        // Seconds past the last whole minute, after the same one-second offset: 44500 ms gives 45,
        // while 59000 ms becomes 60 s and yields 0, so a run ending on a full minute adds no
        // partial line.
        int totalSecondsPassed = (int) ((timePassedInMillis + 1000) / 1000) % 60;

        if (totalSecondsPassed != 0) {
            return typedCountPerMin + " " + type + " / " + totalSecondsPassed + " Seconds\n";
        } else return "";
    }

    public static String getAccuracy(int countSuccess, int countError) {
        // No keystrokes returns "0" without a percent sign and avoids dividing by zero.
        if (countSuccess == 0 && countError == 0) {
            return "0";
        } else {
            double accuracy = (double) countSuccess / (countSuccess + countError) * 100;
            // E.g. 45 correct and 5 wrong gives "90.0%"; the default locale picks the decimal
            // separator.
            return String.format("%.1f%%", accuracy);
        }
    }

    public static int getResultSpeed(int typedCount, long lessonTimeInMilli) {
        double lessonTimeInSeconds = lessonTimeInMilli / 1000.0;
        // Runs longer than 59 s are scaled to a per-minute rate, shorter ones report the raw
        // count: 120 characters in 90 s gives 80, but 40 in 30 s gives 40.
        double resultSpeed = (lessonTimeInSeconds > 59.0) ? (typedCount / lessonTimeInSeconds) * 60 : typedCount;

        return (int) Math.round(resultSpeed);
    }

    public static int saveLessonData(Context context, int resultSpeed, int countSuccess, int countError,
                                     String summary, long timeInMillis, String lesson) {
        SharedPreferences prefs = context.getSharedPreferences(lesson, Context.MODE_PRIVATE);
        int topSpeed = prefs.getInt("speed", 0);

        // With the top-score setting on, a speed that does not beat the stored one (ties included)
        // writes nothing and returns 0; with it off, every result overwrites the last.
        if (topSpeed >= resultSpeed && SharedPrefs.isSaveTopScore(context)) {
            return 0;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("speed", resultSpeed);
        editor.putInt("countSuccess", countSuccess);
        editor.putInt("countError", countError);
        editor.putString("valueSummary", summary);
        editor.putLong("timePassedInMillis", timeInMillis);
        editor.apply();

        SharedPreferences homePrefs = context.getSharedPreferences("HomePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorHome = homePrefs.edit();
        editorHome.putString(lesson, String.valueOf(resultSpeed));
        editorHome.apply();

        return resultSpeed;
    }

    public static String formatTime(long timePassedInMillis) {
        long totalSecondsPassed = timePassedInMillis / 1000;
        long minutesPassed = totalSecondsPassed / 60;
        long secondsPassed = totalSecondsPassed % 60;

        StringBuilder timeDisplay = new StringBuilder();
        // Minutes appear only when non-zero and seconds when non-zero or nothing else was written:
        // 125000 ms gives "2 min 5 seconds", 500 ms gives "0 seconds".
        if (minutesPassed > 0) {
            timeDisplay.append(minutesPassed).append(" min ");
        }
        if (secondsPassed > 0 || timeDisplay.length() == 0) {
            timeDisplay.append(secondsPassed).append(" seconds");
        }

        return timeDisplay.toString();
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
