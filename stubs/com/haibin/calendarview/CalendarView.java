package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the haibin CalendarView library, which can't be had here: the current month as a
 * grid of day cells, Sunday first, under a row of weekday names. The days given to setSchemeDate
 * are marked (their cell is selected and drawn in red); tapping a day tells the listener.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final TextView[] cells;
    private OnDateChangeListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addRow(WEEK);
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        cells = new TextView[days];
        String[] row = new String[7];
        for (int i = 0; i < offset + days; i++) {
            row[i % 7] = i < offset ? "" : String.valueOf(i - offset + 1);
            if (i % 7 == 6 || i == offset + days - 1) {
                TextView[] added = addRow(row);
                for (int j = 0; j <= i % 7; j++) {
                    int day = i - i % 7 + j - offset + 1;
                    if (day >= 1) {
                        cells[day - 1] = added[j];
                        added[j].setOnClickListener(v -> onDayClick(day));
                    }
                }
                row = new String[7];
            }
        }
    }

    private TextView[] addRow(String[] texts) {
        LinearLayout row = new LinearLayout(getContext());
        TextView[] views = new TextView[7];
        for (int i = 0; i < 7; i++) {
            views[i] = new TextView(getContext());
            views[i].setGravity(Gravity.CENTER);
            views[i].setPadding(0, 16, 0, 16);
            views[i].setText(texts[i] == null ? "" : texts[i]);
            row.addView(views[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row);
        return views;
    }

    private void onDayClick(int day) {
        if (listener != null) {
            listener.onDateChange(getCurYear(), getCurMonth(), day, "", cells[day - 1].isSelected() ? "签" : "");
        }
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }

    /** Marks the given days that fall in the month shown, and only those. */
    public void setSchemeDate(List<Calendar> schemes) {
        for (TextView cell : cells) {
            cell.setSelected(false);
            cell.setTextColor(Color.DKGRAY);
        }
        for (Calendar scheme : schemes) {
            if (scheme.getYear() == getCurYear() && scheme.getMonth() == getCurMonth()
                    && scheme.getDay() >= 1 && scheme.getDay() <= cells.length) {
                cells[scheme.getDay() - 1].setSelected(true);
                cells[scheme.getDay() - 1].setTextColor(Color.RED);
            }
        }
    }
}
