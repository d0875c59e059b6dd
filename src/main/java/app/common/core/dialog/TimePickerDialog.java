/*
 * Builds an alert dialog with a DatePicker above a 24-hour TimePicker, limits the date picker to
 * the range, and preselects the range start. Pressing OK runs onClick, which joins both pickers
 * into a minute-precise time, clamps it to minDate/maxDate and hands it to the listener, formatted
 * with the pattern field.
 */
package app.common.core.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and time within a range; both the range and the answer are "yyyy-MM-dd HH:mm"
 * text. A choice outside the range is moved to its nearer end.
 */
public class TimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public static final String PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Sets only the output format; input is always parsed with PATTERN, so a subclass may change
     * this after construction.
     */
    public String pattern = PATTERN;
    public OnTimeSelectListener listener;
    public DatePicker datePicker;
    public TimePicker timePicker;
    public Date minDate;
    public Date maxDate;

    public TimePickerDialog(Context context, OnTimeSelectListener listener, String minDate, String maxDate) {
        super(context);
        this.listener = listener;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        layout.addView(datePicker);
        layout.addView(timePicker);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        // With a null listener, Cancel just closes the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
        setDateRange(minDate, maxDate);
        setSelectedTime(minDate);
    }

    public void setDateRange(String minDate, String maxDate) {
        this.minDate = DateUtils.parseDateWithPattern(minDate, PATTERN);
        this.maxDate = DateUtils.parseDateWithPattern(maxDate, PATTERN);
        // The date picker is limited to midnight of each end's day, so the whole first and last
        // day stay selectable, and onClick applies the time bounds. For example, with a minimum at
        // 14:30, picking 10:00 on that day passes the pickers and is then raised to 14:30.
        datePicker.setMinDate(startOfDay(this.minDate));
        datePicker.setMaxDate(startOfDay(this.maxDate));
    }

    public void setSelectedTime(String time) {
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.parseDateWithPattern(time, PATTERN));
        // Calendar.MONTH and DatePicker both count months from 0, so no shift is needed.
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
    }

    public static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Calendar c = Calendar.getInstance();
        // Clearing zeros seconds and milliseconds, so picking exactly a bound's minute compares
        // equal to it and is kept.
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        Date selected = c.getTime();
        if (minDate != null && selected.before(minDate)) {
            // The bound replaces the whole choice, time of day included.
            selected = minDate;
        } else if (maxDate != null && selected.after(maxDate)) {
            selected = maxDate;
        }
        if (listener != null) {
            listener.onTimeSelect(DateUtils.formatDate(selected, pattern));
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String time);
    }
}
