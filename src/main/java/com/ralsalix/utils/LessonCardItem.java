/*
 * Holds a lesson card's title, icon resource and speed label, and rewrites the number after the
 * label's CPM or WPM unit when a new speed arrives.
 */
package com.ralsalix.utils;

public class LessonCardItem {
    private final String title;

    private String speed;

    private final int icon;

    public LessonCardItem(String title, String speed, int icon) {
        this.title = title;
        this.speed = speed;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSpeed() {
        return speed;
    }

    public int getIcon() {
        return icon;
    }

    public void setSpeed(int newSpeed, boolean isIncrementPreserving) {
        boolean containsCPM = speed.contains("CPM");
        boolean containsWPM = speed.contains("WPM");

        // CPM is checked first; a label with neither unit is left unchanged.
        if (containsCPM) {
            setSpeedString("CPM", newSpeed, isIncrementPreserving);
        } else if (containsWPM) {
            setSpeedString("WPM", newSpeed, isIncrementPreserving);
        }
    }

    /**
     * Keeps the text up to and including the unit and replaces what follows, which must parse as
     * an integer. For example, "CPM 40" with 55 and preserving becomes "CPM 55", while 30 keeps
     * "CPM 40". Without preserving, 30 gives "CPM 30", and a bare "CPM" becomes "CPM 30".
     */
    private void setSpeedString(String unit, int newSpeed, boolean isIncrementPreserving) {
        int unitIndex = speed.indexOf(unit);
        if (unitIndex != -1) {
            String beforeUnit = speed.substring(0, unitIndex + unit.length());
            if (unitIndex + unit.length() < speed.length()) {
                String afterUnit = speed.substring(unitIndex + unit.length()).trim();
                if (!afterUnit.isEmpty()) {
                    int currentNum = Integer.parseInt(afterUnit);
                    if (currentNum < newSpeed || !isIncrementPreserving) {
                        afterUnit = String.valueOf(newSpeed);
                    }
                }
                speed = beforeUnit + " " + afterUnit;
            } else {
                speed = beforeUnit + " " + newSpeed;
            }
        }
    }
}
