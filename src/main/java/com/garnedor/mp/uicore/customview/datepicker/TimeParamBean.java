/*
 * Carries the settings for the time picker as strings. These are the pick granularity and the
 * output format, both defaulting to minute precision (SDF_m), plus begin, shown and end times that
 * default to empty. The fields are set and read only through plain getters and setters, with no
 * checks or conversions. The SDF_ constants are the date patterns offered for those format fields.
 * A static helper turns epoch milliseconds into a second-precision SDF_s string.
 */
package com.garnedor.mp.uicore.customview.datepicker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择控件的参数实体类
 */
public class TimeParamBean implements Serializable {
    /**
     * 到"时"的时间选择
     */
    public static final String SDF_H = "yyyy-MM-dd HH";
    /**
     * 仅月份选择
     */
    public static final String SDF_M = "yyyy-MM";
    /**
     * 仅年份选择
     */
    public static final String SDF_y = "yyyy";
    /**
     * 仅到"日"的时间选择
     */
    public static final String SDF_d = "yyyy-MM-dd";
    /**
     * 仅到"分"的时间选择
     */
    public static final String SDF_m = "yyyy-MM-dd HH:mm";
    /**
     * 到"秒"的时间选择
     */
    public static final String SDF_s = "yyyy-MM-dd HH:mm:ss";

    /**
     * 选择类型
     */
    private String selectType = SDF_m;

    /**
     * 返回数据中时间以着一个dateFormat返回
     */
    private String dateFormat = SDF_m;

    /**
     * 时间选择控件的开始时间，传递进控件的初始值
     */
    private String beginTime = "";

    /**
     * 控件默认处于选中的初始时间
     */
    private String showTime = "";

    /**
     * 控件默认处于选中的终止时间
     */
    private String endTime = "";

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

    /**
     * Stored as given; nothing here checks that it is one of the SDF_ patterns or a valid pattern
     * at all.
     */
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

    /**
     * Formats with the fixed SDF_s pattern, whatever selectType or dateFormat hold.
     */
    public static String parseLongToSdfStr(Long longTime){
        // A new formatter per call means no SimpleDateFormat instance is shared between callers.
        SimpleDateFormat sdf = new SimpleDateFormat(SDF_s, Locale.CHINA);
        // The calendar takes the device's default time zone, so the same millis give different
        // strings in different zones.
        Calendar tempCalendar = Calendar.getInstance(Locale.CHINA);
        // A null longTime fails here when it is unboxed, throwing a NullPointerException.
        tempCalendar.setTimeInMillis(longTime);
        String str = sdf.format(tempCalendar.getTime());
        return str;
    }



}
