/*
 * Supplies a RecyclerView grid of on-screen key labels and highlights the key for the character
 * the caller reports. The keyboard-assist preference is read once in the constructor. With assist
 * on, the grid has a 47-key lettered layout; with it off, it has a different 27-item list inflated
 * from a disabled item layout, and highlighting is ignored. Callers pass characters to
 * setActiveAlphabet, which maps each one to a list index and moves the highlight by rebinding only
 * the previous and new cells. getSpanSizeLookup must be installed on the GridLayoutManager so that
 * the wide keys take four columns.
 */
package com.ralsalix.utils;

import android.content.Context;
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

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.ViewHolder> {

    private final Context context;
    private List<String> letters;
    /**
     * -1 means no key has been highlighted yet; oldPosition always holds the index that was active
     * before the latest move.
     */
    private int activePosition = -1;
    private int oldPosition = -1;
    /**
     * Fixed at construction, so a later change to the preference needs a new adapter to take
     * effect.
     */
    private boolean is_keyboard_assist;

    int defaultColor;
    int primaryColor;

    float textSizeLarge;
    float textSizeXLarge;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    public KeyboardAdapter(Context context) {
        this.context = context;

        Resources resources = context.getResources();

        is_keyboard_assist = SharedPrefs.isKeyboardAssist(context);
        if (is_keyboard_assist) {
            letters = Arrays.asList(
                    "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
                    "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
                    "C◦", "A", "S", "D", "F", "G", "H", "J", "K", "L",
                    "S↑", "Z", "X", "C", "V", "B", "N", "M", "<", ">",
                    " ", " ", " ", "Space", " ", " ", " "
            );
        } else {
            letters = Arrays.asList(
                    "⠀ ", "⠀", "  ", "⠀", "⠀", "⠀", "⠀",
                    "⠀", "⠀", "⠀ ", " ", " ", " ", "⌘", " ",
                    " ", " ", " ", " ", " ", " ", " ", " ",
                    " ", " ", " ", " "
            );
        }

        defaultColor = ContextCompat.getColor(context, R.color.color_text_box_unactive);
        primaryColor = ContextCompat.getColor(context, R.color.md_theme_primary);

        textSizeLarge = resources.getDimension(R.dimen.typing_letter_text_size_large);
        textSizeXLarge = resources.getDimension(R.dimen.typing_letter_text_size_xlarge);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (is_keyboard_assist ? LayoutInflater.from(context).inflate(R.layout.keyboard_letter_item, parent, false) :
                LayoutInflater.from(context).inflate(R.layout.keyboard_letter_item_disable, parent, false));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String letter = letters.get(position);
        holder.textView.setText(letter);

        // Space and ⌘ get larger text, and they are the same labels that getSpanSizeLookup widens.
        if (Objects.equals(letter, "Space")) holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
        if (Objects.equals(letter, "⌘")) holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeXLarge);

        // Only the newly active cell and the cell leaving the highlight get a background here;
        // other cells keep the background from their inflated layout.
        if (position == activePosition) {
            holder.textView.setBackgroundResource(R.drawable.ui_keyboard_item_active);
        } else if (position == oldPosition) {
            holder.textView.setBackgroundResource(R.drawable.ui_keyboard_item);
        }
    }

    @Override
    public int getItemCount() {
        return letters.size();
    }

    public void setActiveAlphabet(String alphabet) {
        // Maps a character to its label before the lookup. For example, "a" becomes "A" at index
        // 21, and " " or "space" becomes "Space" at index 43, so the blank filler keys are never
        // highlighted. A character missing from the list, such as "!", leaves the highlight
        // unchanged.
        if (alphabet.equalsIgnoreCase(" ") || alphabet.equalsIgnoreCase("Space")) {
            alphabet = "Space";
        } else {
            alphabet = alphabet.toUpperCase();
        }
        int position = letters.indexOf(alphabet);
        if (position != -1) {
            setActivePosition(position);
        }
    }

    public void setActivePosition(int position) {
        if (is_keyboard_assist) {
            // The old index must be saved before it is overwritten so that both the old and the
            // new cell are rebound.
            oldPosition = activePosition;
            activePosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(activePosition);
        }
    }

    /**
     * Space and ⌘ span 4 columns and every other key spans 1. In assist mode, the last row is six
     * single keys plus Space, which makes 10 spans and matches the 10-key rows above it.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                String item = letters.get(position);
                if (item.equals("Space") || item.equals("⌘")) {
                    return 4;
                } else {
                    return 1;
                }
            }
        };
    }


}
