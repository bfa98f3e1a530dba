/*
 * Fills a card list from the lesson values saved in the HomePrefs preferences file. Each of the
 * seven lesson keys is read as a string and turned into a subtitle, and then eight cards are
 * appended: the custom lesson first, then lessons 1 to 7. That order makes the list index equal to
 * the positions the fragment and the adapter switch on. Items are appended rather than replacing
 * anything, and the fragment passes a new empty list.
 */
package com.ralsalix.tabs.letters.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsalix.R;
import com.ralsalix.utils.LessonCardItem;

import java.util.List;

public class PopulateSharedPrefsData {
    public static void setData(Context context, List<LessonCardItem> data) {
        SharedPreferences lessonsPrefs = context.getSharedPreferences(
                "HomePrefs", Context.MODE_PRIVATE);

        // A key that was never saved reads as an empty string, which selects the subtitle without
        // a number below.
        String lesson1 = lessonsPrefs.getString("lettersLesson1", "");
        String lesson2 = lessonsPrefs.getString("lettersLesson2", "");
        String lesson3 = lessonsPrefs.getString("lettersLesson3", "");
        String lesson4 = lessonsPrefs.getString("lettersLesson4", "");
        String lesson5 = lessonsPrefs.getString("lettersLesson5", "");
        String lesson6 = lessonsPrefs.getString("lettersLesson6", "");
        String lesson7 = lessonsPrefs.getString("lettersLesson7", "");

        // A saved value is appended after the CPM label with a space, so a stored "180" ends the
        // subtitle in "CPM 180", while an empty value leaves the bare label.
        String lesson1Subtitle = lesson1.isEmpty() ? "Keys: A, K, L, Y.. | CPM" : "Keys: A, K, L, Y.. | CPM " + lesson1;
        String lesson2Subtitle = lesson2.isEmpty() ? "Keys: A, K, L, Y.. | CPM" : "Keys: A, K, L, Y.. | CPM " + lesson2;
        String lesson3Subtitle = lesson3.isEmpty() ? "Keys: A, K, L, Y.. | CPM" : "Keys: A, K, L, Y.. | CPM " + lesson3;
        String lesson4Subtitle = lesson4.isEmpty() ? "Keys: A, K, L, Y.. | CPM" : "Keys: A, K, L, Y.. | CPM " + lesson4;
        String lesson5Subtitle = lesson5.isEmpty() ? "Keys: A, K, L, Y.. | CPM" : "Keys: A, K, L, Y.. | CPM " + lesson5;
        String lesson6Subtitle = lesson6.isEmpty() ? "Keys: A, K, L, Y.. | CPM" : "Keys: A, K, L, Y.. | CPM " + lesson6;
        String lesson7Subtitle = lesson7.isEmpty() ? "Keys: A, K, L, Y.. | CPM" : "Keys: A, K, L, Y.. | CPM " + lesson7;

        // The custom card has a fixed subtitle and shows no saved speed.
        data.add(new LessonCardItem("Custom Lesson", "Create your own", R.drawable.ic_lesson_custom_24));
        data.add(new LessonCardItem("Lesson 1", lesson1Subtitle, R.drawable.ic_lesson_1_24_outline));
        data.add(new LessonCardItem("Lesson 2", lesson2Subtitle, R.drawable.ic_lesson_2_24_outline));
        data.add(new LessonCardItem("Lesson 3", lesson3Subtitle, R.drawable.ic_lesson_3_24_outline));
        data.add(new LessonCardItem("Lesson 4", lesson4Subtitle, R.drawable.ic_lesson_4_24_outline));
        data.add(new LessonCardItem("Lesson 5", lesson5Subtitle, R.drawable.ic_lesson_5_24_outline));
        data.add(new LessonCardItem("Lesson 6", lesson6Subtitle, R.drawable.ic_lesson_6_24_outline));
        data.add(new LessonCardItem("Lesson 7", lesson7Subtitle, R.drawable.ic_lesson_7_24_outline));
    }
}
