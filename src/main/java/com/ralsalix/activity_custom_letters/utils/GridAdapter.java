/*
 * Backs a RecyclerView of editable cells with a list of strings that holds at least 160 entries,
 * while itemCount decides how many cells are shown and exported. Binding copies each cell's string
 * into its field and writes edits back into the list. Every fifth cell accepts up to five
 * characters and the others one, and a divider shows on every fourth row of five. getAllData
 * returns the raw cells for saving, and getAllDataWithResultBox turns them into lesson data with a
 * " " entry after each group of five.
 */
package com.ralsalix.activity_custom_letters.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ralsalix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    /**
     * getAllData and getAllDataWithResultBox read data up to this index, so it must not exceed
     * data.size(); the 160-entry padding in the constructor and setData covers counts up to 160.
     */
    private int itemCount = 160;

    private List<String> data = new ArrayList<>();

    public GridAdapter() {
        for (int i = 0; i < 160; i++)
            data.add("");
    }

    private final InputFilter[] maxLen1 = new InputFilter[]{new InputFilter.LengthFilter(1)};

    private final InputFilter[] maxLen5 = new InputFilter[]{new InputFilter.LengthFilter(5)};


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.activity_custom_letters_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.getAdapterPosition() < data.size()) {
            holder.textView.setText(data.get(position));

            holder.textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the edit into the list at the holder's current position.
                    data.set(holder.getAdapterPosition(), s.toString());
                }
            });

        }

        // Positions 4, 9, 14 and so on (the fifth column) allow five characters, which fits the
        // word "space" that getAllDataWithResultBox handles; all other cells allow one.
        if ((position + 1) % 5 == 0) {
            holder.textView.setFilters(maxLen5);
        } else {
            holder.textView.setFilters(maxLen1);
        }

        // The row index is position / 5, so rows 3, 7, 11 and so on (positions 15-19, 35-39, ...)
        // show the divider.
        if (((position / 5) + 1) % 4 == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

    }

    public List<String> getAllData() {
        List<String> dataTemp = new ArrayList<>();

        for (int i = 0; i < itemCount; i++)
            dataTemp.add(data.get(i));

        return dataTemp;
    }

    /**
     * Blank or whitespace-only cells become a random capital letter A to Z (codes 65 to 90),
     * "space" becomes "Space", and other text passes unchanged. For itemCount 10 the result has 12
     * entries: the ten cells, with " " after the 5th and the 10th.
     */
    public List<String> getAllDataWithResultBox() {
        List<String> dataTemp = new ArrayList<>();

        for (int i = 0; i < itemCount; i++) {
            if (data.get(i).trim().equals("")) {
                Random random = new Random();
                int randomNumber = random.nextInt(26) + 65;
                dataTemp.add(String.valueOf((char) randomNumber));
            } else if (data.get(i).equals("space")) {
                dataTemp.add("Space");
            } else {
                dataTemp.add(data.get(i));
            }

            if ((i + 1) % 5 == 0 && i != 0) {
                dataTemp.add(" ");
            }
        }

        return dataTemp;
    }



    /**
     * Only the tail that appears or disappears is notified; for example, going from 160 to 120
     * removes positions 120 to 159. The backing list keeps their values, so raising the count
     * again shows them.
     */
    public void setItemCount(int size){
        int oldSize  = itemCount;
        itemCount = size;
        if (size < oldSize) {
            notifyItemRangeRemoved(size, oldSize - size);
        } else if (size > oldSize) {
            notifyItemRangeInserted(oldSize, size - oldSize);
        }
    }

    public void setData(List<String> data) {
        // A shorter list, such as saved data without its empty last cells, is padded to 160 so
        // that any count can still be indexed.
        this.data = new ArrayList<>(data);
        while (this.data.size() < 160)
            this.data.add("");
        // A full refresh is used because any visible cell's text may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is recycled only for the same
        // position it was created for.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextInputEditText textView;
        View dividerView;

        ViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            dividerView = itemView.findViewById(R.id.divider_view);
        }
    }
}
