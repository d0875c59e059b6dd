/*
 * Reuses TimePickerDialog with the time picker hidden and a date-only output pattern; the range is
 * still given as full "yyyy-MM-dd HH:mm" text because the parent parses it.
 */
package app.common.core.picker;

import android.content.Context;
import android.view.View;

import app.common.core.dialog.TimePickerDialog;

/**
 * The date picker: a TimePickerDialog without the time, answering "yyyy-MM-dd".
 */
public class DatePickerDialog extends TimePickerDialog {

    public DatePickerDialog(Context context, final OnDateSetListener listener, String minDate, String maxDate) {
        super(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String time) {
                listener.onDateSet(time);
            }
        }, minDate, maxDate);
        // Set after super, which left PATTERN; onClick reads the field at click time, so the
        // change takes effect.
        pattern = "yyyy-MM-dd";
        timePicker.setVisibility(View.GONE);
    }

    public interface OnDateSetListener {
        void onDateSet(String date);
    }
}
