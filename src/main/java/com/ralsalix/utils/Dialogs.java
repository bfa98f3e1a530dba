/*
 * Shows a two-button Material confirmation dialog before a lesson is stopped. Only the Finish
 * button reaches the caller, through the callback, and it does so after the dialog has been
 * dismissed.
 */
package com.ralsalix.utils;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class Dialogs {

    public static void showStopLessonDialog(Context context, stopLessonDialogCallback callback) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("Want to close this lesson ?");
        builder.setMessage("Looks like lesson has not finished yet!");
        builder.setPositiveButton("Finish", (dialog, which) -> {
            dialog.dismiss();
            // A null callback is allowed; Finish then only closes the dialog.
            if (callback != null)
                callback.onStopLessonBtnClicked();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public interface stopLessonDialogCallback {
        void onStopLessonBtnClicked();
    }
}
