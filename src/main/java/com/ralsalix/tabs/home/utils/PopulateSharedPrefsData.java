/*
 * Reads the stored speed for each built-in lesson from "HomePrefs" and appends five cards in a
 * fixed order: custom, words, characters, numbers, sentence. With the ad row put ahead of them,
 * that order gives HomeFragment and LessonCardAdapter their positions 1 to 5. The list is only
 * appended to, so the caller passes a fresh one.
 */
package com.ralsalix.tabs.home.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsalix.R;
import com.ralsalix.utils.LessonCardItem;

import java.util.List;

public class PopulateSharedPrefsData {
    public static void setData(Context context, List<LessonCardItem> lessonList) {
        String scoreLessonWords, scoreLessonCharacters, scoreLessonNumbers, scoreLessonSentence, highestScoreLessonWords, highestScoreLessonCharacters, highestScoreLessonNumbers, highestScoreLessonSentence;
        SharedPreferences preferences = context.getSharedPreferences("HomePrefs", Context.MODE_PRIVATE);

        // The keys are the same lesson keys passed between the activities; a missing key yields an
        // empty string.
        scoreLessonWords = preferences.getString("textLessonWords", "");
        scoreLessonCharacters = preferences.getString("textLessonCharacters", "");
        scoreLessonNumbers = preferences.getString("textLessonNumbers", "");
        scoreLessonSentence = preferences.getString("textLessonSentence", "");

        // With "42" stored the card reads "Start Words | WPM 42"; with nothing stored it reads
        // "Start Words | WPM".
        highestScoreLessonWords = scoreLessonWords.isEmpty() ? "Start Words | WPM" : "Start Words | WPM " + scoreLessonWords;
        highestScoreLessonCharacters = scoreLessonCharacters.isEmpty() ? "Start Characters | WPM" : "Start Characters | WPM " + scoreLessonCharacters;
        highestScoreLessonNumbers = scoreLessonNumbers.isEmpty() ? "Start Numbers | WPM" : "Start Numbers | WPM " + scoreLessonNumbers;
        highestScoreLessonSentence = scoreLessonSentence.isEmpty() ? "Start Sentence | WPM" : "Start Sentence | WPM " + scoreLessonSentence;

        // The custom card reads no stored speed and always shows the same subtitle.
        lessonList.add(new LessonCardItem("Custom Practice", "Create your own", R.drawable.ic_lesson_custom_24));
        lessonList.add(new LessonCardItem("Words Practice", highestScoreLessonWords, R.drawable.ic_lesson_word_24_outline));
        lessonList.add(new LessonCardItem("Characters Practice", highestScoreLessonCharacters, R.drawable.ic_lesson_characters_24_outline));
        lessonList.add(new LessonCardItem("Numbers Practice", highestScoreLessonNumbers, R.drawable.ic_lesson_numbers_24_ouline));
        lessonList.add(new LessonCardItem("Sentence Practice", highestScoreLessonSentence, R.drawable.ic_lesson_sentence_24_outline));
    }
}
