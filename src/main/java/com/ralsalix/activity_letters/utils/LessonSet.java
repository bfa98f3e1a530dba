/*
 * Splits a flat list of items into consecutive sets of 24 and gives them out by index.
 */
package com.ralsalix.activity_letters.utils;

import java.util.ArrayList;
import java.util.List;

public class LessonSet {
    private final List<List<String>> dataSets;

    public LessonSet(List<String> allData) {
        this.dataSets = new ArrayList<>();
        int dataSetSize = 24;

        for (int i = 0; i < allData.size(); i += dataSetSize) {
            // Each set is copied out of subList, so with 50 items the sets hold 24, 24 and 2.
            dataSets.add(new ArrayList<>(allData.subList(i, Math.min(allData.size(), i + dataSetSize))));
        }
    }

    public List<String> getDataSet(int index) {
        // An empty input list creates no sets, so even index 0 throws here.
        if (index >= 0 && index < dataSets.size()) {
            return dataSets.get(index);
        } else {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + dataSets.size());
        }
    }

    public int getDataSetCount() {
        return dataSets.size();
    }
}
