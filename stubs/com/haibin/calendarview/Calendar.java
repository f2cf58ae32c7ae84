package com.haibin.calendarview;

/**
 * Stand-in for the haibin CalendarView library's day (com.haibin.calendarview.Calendar), which
 * can't be had here: a year, a month (1-12) and a day.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
