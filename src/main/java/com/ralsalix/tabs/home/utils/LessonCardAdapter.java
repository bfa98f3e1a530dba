/*
 * Shows an ad row at position 0 followed by one card per lesson item, so adapter position p maps
 * to lessonList index p - 1. An ad row loads a fresh native ad on every bind. A content row shows
 * the title, speed and icon, opens ResultActivity with a lesson key from its report button, and
 * passes card clicks with the adapter position to the listener the host set. updatePosition
 * rewrites one item's speed after a lesson ends and rebinds its row.
 */
package com.ralsalix.tabs.home.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ralsalix.R;
import com.ralsalix.activity_results.ResultActivity;
import com.ralsalix.utils.LessonCardItem;
import com.ralsalix.utils.SharedPrefs;

import java.util.List;

public class LessonCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these values and onCreateViewHolder branches on them.
     */
    private static final int VIEW_TYPE_AD = 0;
    private static final int VIEW_TYPE_CONTENT = 1;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<LessonCardItem> lessonList;
    private OnItemClickListener onItemClickListener;

    public LessonCardAdapter(List<LessonCardItem> lessonList) {
        this.lessonList = lessonList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the ad builds a lesson card.
        if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_native_ad, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lesson_card, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_AD) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Each bind starts a new request; the row is filled only once the callback delivers
            // the ad.
            new AdLoader.Builder(holder.itemView.getContext(), "ca-app-pub-0000000000000000/0000000000")
                    .forNativeAd(nativeAd -> AdViewHolder.populateNativeAdView(nativeAd, adViewHolder.getNativeAdView()))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            // Get the current item from the list (position - 1 because the first item is the ad)
            LessonCardItem item = lessonList.get(position - 1);

            // Cast the holder to ContentViewHolder
            ContentViewHolder contentHolder = (ContentViewHolder) holder;

            // Bind data to views in the ViewHolder
            contentHolder.titleTextView.setText(item.getTitle());
            contentHolder.speedTextView.setText(item.getSpeed());
            contentHolder.iconImageView.setImageResource(item.getIcon());

            // Handle report button click
            contentHolder.reportButton.setOnClickListener(v -> {
                // Uses the position captured at bind time; position 1 maps to the custom sentence
                // key, not to the words default.
                String lesson = getLessonName(position);
                Intent intent = new Intent(holder.itemView.getContext(), ResultActivity.class);
                intent.putExtra("lesson", lesson);
                holder.itemView.getContext().startActivity(intent);
            });

            // Handle item click (pass the position to the listener)
            contentHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // Passes the adapter position, not the list index, which is what
                    // HomeFragment's switch expects.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    /**
     * index is an adapter position. For example, index 3 updates lessonList[2] (the characters
     * card) and rebinds row 3. The ad row 0, -1 and anything past the list are ignored.
     */
    public void updatePosition(int index, LessonCardAdapter lessonAdapter, int scorePerMinute, Context context) {
        if (index - 1 >= 0 && index - 1 < lessonList.size()) {
            LessonCardItem lessonCardItem = lessonList.get(index - 1);
            // Passes the stored save-top-score setting along with the new speed.
            lessonCardItem.setSpeed(scorePerMinute, SharedPrefs.isSaveTopScore(context));
            lessonList.set(index - 1, lessonCardItem);
            // Notifies with the adapter position, since row 0 is the ad.
            lessonAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return lessonList.size() + 1; // +1 for the ad inserted at position 0
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private String getLessonName(int position) {
        // Stays "textLessonWords" for any position outside 1 to 5.
        String lesson = "textLessonWords";
        switch(position) {
            case 1:
                lesson = "textLessonSentenceCustom";
                break;
            case 2:
                lesson = "textLessonWords";
                break;
            case 3:
                lesson = "textLessonCharacters";
                break;
            case 4:
                lesson = "textLessonNumbers";
                break;
            case 5:
                lesson = "textLessonSentence";
                break;
        }
        return lesson;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_AD : VIEW_TYPE_CONTENT;
    }
}
