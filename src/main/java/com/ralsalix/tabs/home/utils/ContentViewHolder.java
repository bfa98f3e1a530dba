/*
 * Caches the four views of a lesson card so LessonCardAdapter can bind title, speed text, icon and
 * report button without repeated lookups.
 */
package com.ralsalix.tabs.home.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralsalix.R;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView titleTextView;
    public TextView speedTextView;
    public ImageView iconImageView;
    public MaterialButton reportButton;

    public ContentViewHolder(@NonNull View itemView) {
        super(itemView);
        // Find the views by their IDs and assign them to the ViewHolder's properties
        titleTextView = itemView.findViewById(R.id.title_text_view);
        speedTextView = itemView.findViewById(R.id.speed_text_view);
        iconImageView = itemView.findViewById(R.id.icon_image_view);
        // Each ID must exist in fragment_lesson_card, or the field stays null and binding fails.
        reportButton = itemView.findViewById(R.id.report_button);
    }
}
