/*
 * Holds the picker options decoded from the JavaScript call, together with the date patterns
 * shared with the plugin, from seconds down to years. Both formats default to full seconds. The
 * three time strings default to empty, which the plugin treats as not given.
 */
package org.calbetor.time;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeParamBean implements Serializable {
    public static final String SDF_s = "yyyy-MM-dd HH:mm:ss";
    public static final String SDF_m = "yyyy-MM-dd HH:mm";
    public static final String SDF_H = "yyyy-MM-dd HH";
    public static final String SDF_d = "yyyy-MM-dd";
    public static final String SDF_M = "yyyy-MM";
    public static final String SDF_y = "yyyy";

    private String selectType = SDF_s;
    /**
     * Pattern used to truncate the picked time and to build `formatTime`.
     */
    private String dateFormat = SDF_s;


    /**
     * Expected as SDF_s-style text, the same form `parseLongToSdfStr` produces for the defaults.
     */
    private String beginTime = "";
    private String showTime = "";
    private String endTime = "";

    /**
     * Formats epoch millis as an SDF_s string in the device's default time zone. A null argument
     * throws when it is unboxed.
     */
    public static String parseLongToSdfStr(Long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        instance.setTimeInMillis(timestamp);
        return simpleDateFormat.format(instance.getTime());
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSelectType() {
        return selectType;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
