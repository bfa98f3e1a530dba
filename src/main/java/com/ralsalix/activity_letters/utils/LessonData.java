/*
 * Maps a lesson name to one of the fixed item lists in Lessons and wraps it in a LessonSet, using
 * Lesson1 for any unknown name. It also has a helper that drops single-space entries from a list.
 */
package com.ralsalix.activity_letters.utils;

import java.util.ArrayList;
import java.util.List;

public class LessonData {
    /**
     * Returns a new list without entries equal to " ", so ["A", " ", "B"] gives ["A", "B"];
     * "Space" entries are kept.
     */
    public static List<String> getRemovedResultBoxData(List<String> dataList) {
        List<String> newList = new ArrayList<>();
        for (String data : dataList) {
            if (!data.equals(" ")) {
                newList.add(data);
            }
        }
        return newList;
    }

    public static LessonSet getLessonData(String lessonName) {
        List<String> lessonData = null;
        // Switching on a String throws NullPointerException when lessonName is null.
        switch (lessonName) {
            case "lettersLesson1":
                lessonData = Lessons.Lesson1;
                break;
            case "lettersLesson2":
                lessonData = Lessons.Lesson2;
                break;
            case "lettersLesson3":
                lessonData = Lessons.Lesson3;
                break;
            case "lettersLesson4":
                lessonData = Lessons.Lesson4;
                break;
            case "lettersLesson5":
                lessonData = Lessons.Lesson5;
                break;
            case "lettersLesson6":
                lessonData = Lessons.Lesson6;
                break;
            case "lettersLesson7":
                lessonData = Lessons.Lesson7;
                break;
            default:
                lessonData = Lessons.Lesson1;
                break;
        }
        return new LessonSet(lessonData);
    }
}
