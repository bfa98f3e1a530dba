/*
 * Maps a lesson key to its word list and text size, and helps a TextView inside a ScrollView page
 * through long lesson text. getLessonData and setLessonTextSize switch on the same lesson keys.
 * countVisibleChars estimates how many characters fill the current viewport, and scrollToNext
 * moves that viewport down by one screen.
 */
package com.ralsalix.activity_text.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsalix.R;

public class LessonData {

    public static String[] getLessonData(String lesson) {
        // The default covers "textLessonWords" and any key not matched below; a null key makes the
        // String switch throw NullPointerException.
        String[] words = Lessons.words;

        switch (lesson) {
            case "textLessonCharacters":
                words = Lessons.characters;
                break;
            case "textLessonNumbers":
                words = Lessons.numbers;
                break;
            case "textLessonSentence":
                words = Lessons.sentence;
                break;
        }

        return words;
    }

    public static void setLessonTextSize(String lesson, TextView lessonTextView, Context context) {
        Resources resources = context.getResources();
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX;
        // lessons other than characters and numbers keep the size from the layout.
        float textSizeInPixels = resources.getDimension(R.dimen.typing_text_text_size_large);

        switch (lesson) {
            case "textLessonCharacters":
            case "textLessonNumbers":
                lessonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixels);
                break;
        }
    }

    public static int countVisibleChars(TextView lessonTextView, ScrollView lessonScrollView) {
        int scrollY = lessonScrollView.getScrollY();
        int height = lessonScrollView.getHeight();

        int start = (int) ((float) lessonTextView.getLayout().getLineForVertical(scrollY) / lessonTextView.getLineCount() * lessonTextView.getText().length());
        int end = (int) ((float) lessonTextView.getLayout().getLineForVertical(scrollY + height) / lessonTextView.getLineCount() * lessonTextView.getText().length());

        // Clamps both ends to the text so substring gets valid bounds.
        start = Math.max(0, start);
        end = Math.min(lessonTextView.getText().length(), end);

        String visibleText = lessonTextView.getText()
                .toString()
                .substring(start, end);

        return visibleText.length();
    }

    public static void scrollToNext(ScrollView lessonScrollView) {
        // Moves down by exactly one viewport height, so the next page starts where the current one
        // ended.
        lessonScrollView.smoothScrollTo(0, lessonScrollView.getScrollY() + lessonScrollView.getHeight());
    }

    public static void setTextAlignDefault(TextView lessonTextView) {
        // The cast requires the TextView's parent to be a FrameLayout; NO_GRAVITY places the text
        // at the frame's top-left.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lessonTextView.getLayoutParams();
        params.gravity = Gravity.NO_GRAVITY;
        lessonTextView.setLayoutParams(params);
    }
}
