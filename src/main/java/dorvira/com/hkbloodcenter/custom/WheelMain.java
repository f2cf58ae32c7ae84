/*
 * Binds five NumberPickers found in a given view to year, month, day, hour and minute, and hides
 * the hour and minute pickers unless time selection is on. initDateTimePicker sets each picker's
 * range and starting value. getTime reads the current values back as one string.
 */
package dorvira.com.hkbloodcenter.custom;

import android.view.View;
import android.widget.NumberPicker;

import dorvira.com.hkbloodcenter.R;

/**
 * 日期时间选择：弹窗里的年、月、日（及时、分）滚轮，月份按 Calendar 的 0-11 传入，
 * getTime 返回 "2018-9-5 8:30" 这样不补零的时间
 */
public class WheelMain {

    private static final int START_YEAR = 1950;
    private static final int END_YEAR = 2100;

    private final NumberPicker wvYear;
    private final NumberPicker wvMonth;
    private final NumberPicker wvDay;
    private final NumberPicker wvHours;
    private final NumberPicker wvMins;
    private final boolean hasSelectTime;
    public int screenheight;

    public WheelMain(View view, boolean hasSelectTime) {
        this.hasSelectTime = hasSelectTime;
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
        wvHours = view.findViewById(R.id.hour);
        wvMins = view.findViewById(R.id.min);
        wvHours.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
        wvMins.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
    }

    public void initDateTimePicker(int year, int month, int day) {
        // The date-only overload starts the hour and minute pickers at 0:00.
        initDateTimePicker(year, month, day, 0, 0);
    }

    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        setRange(wvYear, START_YEAR, END_YEAR, year);
        // Converts the 0-based Calendar month to the 1–12 picker value; getTime returns it
        // unconverted, so month 8 passed in gives "9" out.
        setRange(wvMonth, 1, 12, month + 1);
        setRange(wvDay, 1, 31, day);
        // The time pickers get their ranges even when hidden; getTime simply leaves them out.
        setRange(wvHours, 0, 23, h);
        setRange(wvMins, 0, 59, m);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    public String getTime() {
        StringBuilder sb = new StringBuilder();
        sb.append(wvYear.getValue()).append("-").append(wvMonth.getValue()).append("-").append(wvDay.getValue());
        if (hasSelectTime) {
            // With time shown, initDateTimePicker(2018, 0, 3, 14, 5) yields "2018-1-3 14:5",
            // because no field is zero-padded.
            sb.append(" ").append(wvHours.getValue()).append(":").append(wvMins.getValue());
        }
        return sb.toString();
    }
}
