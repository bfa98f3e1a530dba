/*
 * Reads and writes app settings in the private "SettingsPrefs" preferences file, with one static
 * getter and setter pair per key. Each getter supplies its own default when the key has never been
 * written. Each setter saves with apply, so the next getter sees the new value at once while the
 * disk write happens in the background. The key and file names are repeated as literals in every
 * method, so a rename must change both methods of a pair.
 */
package com.ralsalix.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static int getDuration(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        // Defaults to 7 when unset; the setter stores any int without range checks.
        return sharedPreferences.getInt("lessonDuration", 7);
    }

    public static void setDuration(Context context, int duration) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("lessonDuration", duration);
        editor.apply();
    }

    public static boolean isSaveTopScore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        // Defaults to true, so top scores are saved until the user turns this off.
        return sharedPreferences.getBoolean("isSaveTopScore", true);
    }

    public static void setIsSaveTopScore(Context context, boolean bool) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isSaveTopScore", bool);
        editor.apply();
    }

    /**
     * Defaults to true. KeyboardAdapter reads this value once when it is constructed, so a change
     * affects only adapters created afterwards.
     */
    public static boolean isKeyboardAssist(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isKeyboardAssist", true);
    }

    public static void setIsKeyboardAssist(Context context, boolean bool) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isKeyboardAssist", bool);
        editor.apply();
    }

    public static boolean isCaseSensitive(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        // Defaults to false, so case is ignored unless the user turns it on.
        return sharedPreferences.getBoolean("isCaseSensitive", false);
    }

    public static void setIsCaseSensitive(Context context, boolean bool) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCaseSensitive", bool);
        editor.apply();
    }
    public static boolean isAutoNumPad(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        // Defaults to false.
        return sharedPreferences.getBoolean("isAutoNumPad", false);
    }
    public static void setIsAutoNumPad(Context context, boolean bool) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isAutoNumPad", bool);
        editor.apply();
    }

    public static boolean isTxtAutoScroll(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        // Defaults to true.
        return sharedPreferences.getBoolean("isTxtAutoScroll", true);
    }

    public static void setIsTxtAutoScroll(Context context, boolean bool) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isTxtAutoScroll", bool);
        editor.apply();
    }

}
