package org.calbetor.time;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The Time plugin's picker over Android's own dialogs: a DatePickerDialog limited to the range
 * [start, end], then, when the shown pattern has hours, a 24-hour TimePickerDialog. Times are
 * "yyyy-MM-dd HH:mm:ss" texts; Android's time picker has no seconds, so those keep the shown value.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(Calendar calendar);

        void cancel();
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    private boolean specificTime;
    private String showSdf = TimeParamBean.SDF_s;

    public CustomDatePicker(Context context, ResultHandler handler, String start, String end) {
        this.context = context;
        this.handler = handler;
        this.start = parse(start);
        this.end = parse(end);
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        try {
            calendar.setTime(new SimpleDateFormat(TimeParamBean.SDF_s, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /** Whether the time of day is picked too (when the pattern has hours). */
    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    /** The pattern of the fields to pick, e.g. "yyyy-MM-dd" or "yyyy-MM-dd HH:mm". */
    public void showSHowSdf(String sdf) {
        if (sdf != null) {
            showSdf = sdf;
        }
    }

    /** Android's date and time pickers have no looping wheels: nothing to set. */
    public void setIsLoop(boolean isLoop) {
    }

    /** Opens the picker on the given time (clamped to the range). */
    public void show(String time) {
        final Calendar selected = parse(time);
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        DatePickerDialog dateDialog = new DatePickerDialog(context, (view, year, month, day) -> {
            selected.set(year, month, day);
            if (specificTime && showSdf.contains("HH")) {
                TimePickerDialog timeDialog = new TimePickerDialog(context, (v, hour, minute) -> {
                    selected.set(Calendar.HOUR_OF_DAY, hour);
                    selected.set(Calendar.MINUTE, minute);
                    deliver(selected);
                }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true);
                timeDialog.setOnCancelListener(d -> handler.cancel());
                timeDialog.show();
            } else {
                deliver(selected);
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dateDialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dateDialog.setOnCancelListener(d -> handler.cancel());
        dateDialog.show();
    }

    private void deliver(Calendar selected) {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        handler.handle(selected);
    }
}
