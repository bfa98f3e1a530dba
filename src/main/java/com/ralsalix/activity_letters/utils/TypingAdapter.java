/*
 * Shows a typing drill as a grid of letter cells and restyles them as the caller moves through it.
 * setActivePosition rebinds the previous and the new cell, so onBindViewHolder paints the new one
 * in primary colors and the old one in success or error colors. Which of the two depends on
 * whether setActiveRowError last recorded that same position. Row results appear in cells 5, 11
 * and 17: an error in the row draws the error drawable there, and reaching 6, 12 or 18 draws the
 * success drawable only if the row had no error. updateData swaps the list and clears all this
 * state.
 */
package com.ralsalix.activity_letters.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsalix.R;

import java.util.List;
import java.util.Objects;

public class TypingAdapter extends RecyclerView.Adapter<TypingAdapter.ViewHolder> {
    private List<String> letters;
    private final Context context;
    /**
     * Cell painted in primary colors; oldPosition is the cell it replaced, which gets success or
     * error colors on its next bind.
     */
    private int activePosition = 0;
    private int oldPosition;
    /**
     * One-shot markers naming the result cell to decorate on its next bind, or -1 for none. Each
     * is set back to -1 as soon as that bind happens.
     */
    private int successResultPosition = -1;
    private int errorResultPosition = -1;

    ColorStateList defaultBg;
    ColorStateList primaryBg;
    ColorStateList successBg;
    ColorStateList errorBg;

    int defaultColor;
    int primaryColor;
    int successColor;
    int errorColor;

    /**
     * Set by updateData so that the next binds of positions 0 to 4 strip colors that recycled
     * views still carry. Cleared once position 4 is bound.
     */
    boolean isDataSetChanged = false;
    /**
     * False from the first error in the current row until that row's success marker is bound,
     * which uses up the flag instead of drawing success.
     */
    private boolean ifActiveRowSuccess = true;
    /**
     * A cell shows error colors only when it is both this value and oldPosition.
     */
    private int oldPositionError = -1;

    private final float textSizeLong;
    private final float textSizeDefault;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    public TypingAdapter(Context context, List<String> letters) {
        this.context = context;
        this.letters = letters;

        Resources resources = context.getResources();
        defaultBg = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_text_box_bg_unactive));
        primaryBg = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.md_theme_primary));
        successBg = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_text_box_bg_success));
        errorBg = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_text_box_bg_error));

        defaultColor = ContextCompat.getColor(context, R.color.color_text_box_unactive);
        primaryColor = ContextCompat.getColor(context, R.color.md_theme_onSecondary);
        successColor = ContextCompat.getColor(context, R.color.color_text_box_success);
        errorColor = ContextCompat.getColor(context, R.color.color_text_box_error);
        textSizeLong = resources.getDimension(R.dimen.typing_letter_text_size_large);
        textSizeDefault = resources.getDimension(R.dimen.typing_letter_text_size);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_letters_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String letter = letters.get(position);
        holder.textView.setText(letter);

        if(Objects.equals(letter, "Space")){
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLong);
        }

        if(isDataSetChanged && position <= 4) {
            resetStyles(holder, letter);
            if (position == 4) {
                isDataSetChanged = false;
            }
        }

        // The branches are checked in order, so the active cell wins even if it also equals
        // oldPosition. Cells matching neither keep the colors from their last bind.
        if(position == activePosition) {
            holder.textView.setTextColor(primaryColor);
            holder.itemView.setBackgroundTintList(primaryBg);
        } else if(position == oldPosition && position == oldPositionError) {
            holder.textView.setTextColor(errorColor);
            holder.itemView.setBackgroundTintList(errorBg);
        } else if(position == oldPosition) {
            holder.textView.setTextColor(successColor);
            holder.itemView.setBackgroundTintList(successBg);
        }

        // Trace: an error at position 2 makes ifActiveRowSuccess false. setActivePosition(6) then
        // marks cell 5, whose bind skips the success drawable and sets the flag back to true for
        // positions 6 to 10.
        if(position == successResultPosition) {
            if(ifActiveRowSuccess) {
                holder.textView.setBackgroundResource(R.drawable.ui_letters_item_result_success);
            } else {
                ifActiveRowSuccess = true;
            }
            successResultPosition = -1;
        }

        if(position == errorResultPosition){
            holder.textView.setBackgroundResource(R.drawable.ui_letters_item_result_error);
            errorResultPosition = -1;
        }

    }

    @Override
    public int getItemCount() {
        return letters.size();
    }

    public void setActivePosition(int position) {
        oldPosition = activePosition;
        activePosition = position;

        notifyItemChanged(oldPosition);
        notifyItemChanged(activePosition);

        // Reaching 6, 12 or 18 ends the previous row, so its result cell (position minus one, so
        // 5, 11 or 17) is rebound to show success.
        if(position == 6 || position == 12 || position == 18){
            successResultPosition = position - 1;
            notifyItemChanged(successResultPosition);
        }
    }

    public void setActiveRowError(int position) {
        // Only the first error in a row marks its result cell. The false flag also suppresses that
        // row's success marker. Positions 0 to 4 mark cell 5, 6 to 10 mark cell 11, and 12 to 16
        // mark cell 17.
        if(ifActiveRowSuccess) {
            ifActiveRowSuccess = false;

            if (position >= 0 && position <= 4) {
                errorResultPosition = 5;
                notifyItemChanged(5);
            }
            if (position >= 6 && position <= 10) {
                errorResultPosition = 11;
                notifyItemChanged(11);
            }
            if (position >= 12 && position <= 16) {
                errorResultPosition = 17;
                notifyItemChanged(17);
            }
        }
        // This is recorded even after the row's first error, so a later setActivePosition that
        // leaves this same position paints it in error colors.
        oldPositionError = position;
    }

    public void updateData(List<String> letters) {
        this.letters = letters;
        activePosition = 0;
        // Uses -1 rather than 0 so that no cell matches oldPosition until the first
        // setActivePosition call.
        oldPosition = -1;
        oldPositionError = -1;
        errorResultPosition = -1;
        successResultPosition = -1;
        ifActiveRowSuccess = true;
        isDataSetChanged = true;
        notifyDataSetChanged();
    }

    private void resetStyles(ViewHolder holder, String letter) {
        holder.textView.setTextColor(defaultColor);
        if(Objects.equals(letter, "Space")){
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLong);
        } else {
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDefault);
        }
        holder.itemView.setBackgroundTintList(defaultBg);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 4, 10, 16 and 22 take two spans; every other cell takes one.
                return (position == 4 || position == 10 || position == 16 || position == 22) ? 2 : 1;
            }
        };
    }
}
