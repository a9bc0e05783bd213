// Stand-in for TimeSelector (org.feezu.liuli:timeselector): picks a date then a time with Android's DatePickerDialog and TimePickerDialog.
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user choose a date and time between startDate and endDate (both "yyyy-MM-dd HH:mm")
 * and hands the choice to the ResultHandler as "yyyy-MM-dd HH:mm".
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selectedCalendar = Calendar.getInstance();
    private boolean isLoop = true;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        parse(startDate, startCalendar);
        parse(endDate, endCalendar);
    }

    private static void parse(String text, Calendar into) {
        if (text == null) {
            return;
        }
        try {
            into.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(text));
        } catch (ParseException e) {
            // keeps the current time
        }
    }

    /**
     * Whether the wheels wrap around; the platform pickers do not wrap, so this is only recorded.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * The library shows one dialog with scrolling wheels for every field. This stub instead opens
     * a platform date dialog and, only after a date is confirmed, a time dialog. Cancelling either
     * dialog gives the handler nothing.
     */
    public void show() {
        if (startCalendar.after(endCalendar)) {
            return;
        }
        selectedCalendar.setTimeInMillis(Math.max(System.currentTimeMillis(), startCalendar.getTimeInMillis()));
        if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }
        DatePickerDialog dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectedCalendar.set(year, month, dayOfMonth);
                showTime();
            }
        }, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis() - 1000);
        dateDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        dateDialog.show();
    }

    private void showTime() {
        TimePickerDialog timeDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selectedCalendar.set(Calendar.MINUTE, minute);
                selectedCalendar.set(Calendar.SECOND, 0);
                // a time outside the range is moved to its nearest end
                if (selectedCalendar.before(startCalendar)) {
                    selectedCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                } else if (selectedCalendar.after(endCalendar)) {
                    selectedCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
                }
                if (handler != null) {
                    handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedCalendar.getTime()));
                }
            }
        }, selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE), true);
        timeDialog.show();
    }
}
