package com.haibin.calendarview;

/**
 * Stand-in for the haibin CalendarView library's listener (see CalendarView): told the day that
 * is tapped (month 1-12), with an empty lunar text and the day's mark.
 */
public interface OnDateChangeListener {

    void onDateChange(int year, int month, int day, String lunar, String scheme);

    void onYearChange(int year);
}
