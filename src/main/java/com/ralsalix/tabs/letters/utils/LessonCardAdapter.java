/*
 * Binds lesson card items to inflated card views and handles two kinds of taps. A tap on the card
 * body passes its position to the listener the host sets, and a tap on the report button opens the
 * results screen for the lesson key derived from that position. updatePosition changes the speed
 * of one item and asks for just that card to be redrawn. The list is stored as passed, so the host
 * and the adapter work on the same list object.
 */
package com.ralsalix.tabs.letters.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralsalix.R;
import com.ralsalix.activity_results.ResultActivity;
import com.ralsalix.utils.LessonCardItem;
import com.ralsalix.utils.SharedPrefs;

import java.util.List;

public class LessonCardAdapter extends RecyclerView.Adapter<LessonCardAdapter.LessonViewHolder> {
    /**
     * Index order defines card positions: getLessonName and the host's tap handling both treat
     * index 0 as the custom lesson and 1 to 7 as lessons 1 to 7.
     */
    private final List<LessonCardItem> lessonList;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public LessonCardAdapter(List<LessonCardItem> lessonList) {
        this.lessonList = lessonList;
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_lesson_card, parent, false);
        return new LessonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        LessonCardItem item = lessonList.get(position);
        holder.titleTextView.setText(item.getTitle());
        holder.speedTextView.setText(item.getSpeed());
        holder.iconImageView.setImageResource(item.getIcon());

        // Listeners are set again on each bind because recycled holders move between positions;
        // each lambda keeps the position it was bound for.
        holder.itemView.setOnClickListener((v) -> {
            // With no listener set, taps on the card body are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        holder.reportButton.setOnClickListener((view) -> {
            Intent intent = new Intent(holder.itemView.getContext(), ResultActivity.class);
            intent.putExtra("lesson", getLessonName(position));
            holder.itemView.getContext().startActivity(intent);
        });
    }

    // Method to update the position on the recycler view
    public void updatePosition(int position, LessonCardAdapter adapter, int speed, Context context) {
        // A speed of 0 or below, such as the default when no speed came back, leaves the card
        // unchanged.
        if (speed > 0) {
            // Update the speed at the given position
            LessonCardItem lesson = lessonList.get(position);
            // The user's save-top-score setting is read on each update and passed along with the
            // new speed.
            lesson.setSpeed(speed, SharedPrefs.isSaveTopScore(context));
            lessonList.set(position, lesson);

            // Notify the adapter that the item at the given position has changed
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private String getLessonName(int position) {
        // Any position outside 0 to 7 falls back to the lesson 1 key. Example: position 4 gives
        // lettersLesson4 and position 0 gives lettersLessonCustom.
        String lessonName = "lettersLesson1";
        switch (position) {
            case 0:
                // Custom Lesson
                lessonName = "lettersLessonCustom";
                break;
            case 1:
                // Lesson 1
                lessonName = "lettersLesson1";
                break;
            case 2:
                // Lesson 2
                lessonName = "lettersLesson2";
                break;
            case 3:
                // Lesson 3
                lessonName = "lettersLesson3";
                break;
            case 4:
                // Lesson 4
                lessonName = "lettersLesson4";
                break;
            case 5:
                // Lesson 5
                lessonName = "lettersLesson5";
                break;
            case 6:
                // Lesson 6
                lessonName = "lettersLesson6";
                break;
            case 7:
                // Lesson 7
                lessonName = "lettersLesson7";
                break;
        }

        return lessonName;
    }

    public static class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView speedTextView;
        public ImageView iconImageView;
        public MaterialButton reportButton;

        /**
         * Looks up the four child views once per inflated card, so each bind only sets values on
         * them.
         */
        public LessonViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title_text_view);
            speedTextView = itemView.findViewById(R.id.speed_text_view);
            iconImageView = itemView.findViewById(R.id.icon_image_view);
            reportButton = itemView.findViewById(R.id.report_button);
        }
    }
}
