/*
 * Parses and formats dates with SimpleDateFormat, builds relative Chinese time labels, and
 * converts between epoch seconds and text. getTimesmorning, which gives local midnight today, is
 * the anchor for the label methods getTimePoint, getTodoTime and getMsgListTime. These compare a
 * timestamp with windows measured back and forward from it in whole DAY steps. Those three methods
 * also overwrite the shared static fields now, date and pointText on each call. paserTime changes
 * the JVM-wide default time zone, which affects every later parse or format here that uses the
 * default zone.
 */
package com.garnedor.mp.sdk.core.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期相关的操作类
 *
 */
public class DateUtil {
    /**
     * Shared scratch value that holds the last label built by one of the label methods. Each call
     * overwrites it.
     */
    private static String pointText; // 时间显示内容
    private final static long MINUTE = 60 * 1000;// 1分钟
    private final static long HOUR = 60 * MINUTE;// 1小时
    private final static long DAY = 24 * HOUR;// 1天
    /**
     * MONTH is a fixed 30 days, and YEAR is 12 of those, 360 days, not calendar lengths.
     */
    private final static long MONTH = 30 * DAY;// 月
    private final static long YEAR = 12 * MONTH;// 年
    /**
     * Shared across calls and overwritten by each label method.
     */
    private static Date date;
    public static final String SMILLON = "yyyy-MM-dd HH:mm:ss:SSS";
    /**
     * Set when the class loads and refreshed at the start of each label method.
     */
    public static Long now;
    private final static String PICDATA = "yyyyMMdd_HHmmss";
    static {
        now = System.currentTimeMillis();
    }

    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 86,400,000 ms, the same span as DAY but public and of type int.
     */
    public static final int day = 24 * 60 * 60 * 1000;

    public static Date str2Date(String date) {
        return str2Date(date, null);
    }

    /**
     * 字符串转时间
     *
     * @param date   日期字符串
     * @param format 格式
     * @return Date 日期
     */
    public static Date str2Date(String date, String format) {
        // Null or empty input returns null without parsing. A parse failure is printed and also
        // returns null, so callers cannot tell the two cases apart.
        if (date == null || date.length() == 0) {
            return null;
        }
        // A missing format falls back to "yyyy-MM-dd HH:mm:ss", the same default date2Str uses.
        if (format == null || format.length() == 0) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        Date d = null;
        try {
            // A new formatter per call uses the default locale and time zone, so results move if
            // paserTime has changed the default zone.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            d = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * 根据时间获得日期日历
     *
     * @param date 日期时间
     * @return Calendar 日历
     */
    public static Calendar str2Calendar(String date) {
        return str2Calendar(date, null);
    }

    /**
     * 根据时间获得日期日历
     *
     * @param date   日期时间
     * @param format 日期现实格式
     * @return Calendar 日历
     */
    public static Calendar str2Calendar(String date, String format) {
        // Returns null whenever str2Date could not produce a Date.
        Date date2 = str2Date(date, format);
        if (date2 == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        return calendar;
    }

    public static String date2Str(Calendar cale) {
        return date2Str(cale, null);
    }

    /**
     * 日期转化为时间
     *
     * @param cale   日历
     * @param format 日期现实格式
     * @return String 时间
     */
    public static String date2Str(Calendar cale, String format) {
        if (cale == null) {
            return null;
        }
        return date2Str(cale.getTime(), format);
    }

    public static String date2Str(Date date) {
        return date2Str(date, null);
    }

    /**
     * Unlike date2Str, there is no null check here.
     */
    public static String formatDatetime(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat(FORMAT);
        return sf.format(date);
    }

    /**
     * 日期转化为时间
     *
     * @param date   日期
     * @param format 日期现实格式
     * @return String 时间
     */
    public static String date2Str(Date date, String format) {
        if (date == null) {
            return null;
        }
        if (format == null || format.length() == 0) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getCurDateStr() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Fields are not zero-padded and the date is joined to the time with '-'. For example,
        // month 3 and minute 5 print as "3" and "5".
        String str = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH) + "-" + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
        return str;
    }

    /**
     * 通过指定的格式获取时间
     *
     * @param format
     * @return
     */
    public static String getCurDateStr(String format) {
        return date2Str(Calendar.getInstance(), format);
    }

    /**
     * 获取到秒
     *
     * @param time
     * @return
     */
    public static String getMillon(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        // DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds, so the
        // long is formatted directly.
        String millon = formatter.format(time);
        return millon;
    }

    /**
     * 获取到Day
     *
     * @param time
     * @return
     */
    public static String getDay(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String day = formatter.format(time);
        return day;
    }

    /**
     * 获取到毫秒单位的时间
     *
     * @param time
     * @return
     */
    public static String getSMillon(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(SMILLON);
        String millon = formatter.format(time);
        return millon;
    }

    /**
     * 获取到毫秒时间
     *
     * @return
     */
    public static String getCurrentTime() {
        return date2Str(Calendar.getInstance(), SMILLON);
    }

    /**
     * 获取图片拍摄的时间
     *
     * @return
     */
    public static String getPicCurrentTime() {
        return date2Str(Calendar.getInstance(), PICDATA);
    }

    /**
     * 获取时间
     *
     * @param time
     * @return
     */
    public static String getToday(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String today = formatter.format(time);
        return today;
    }

    public static String getYesterdayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        // The pattern ends with a space, so the result carries a trailing space.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ");
        return formatter.format(calendar.getTime());
    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm:ss" and takes the absolute difference. It returns
     * "" when they are under 5 minutes apart, otherwise the getTimePoint label for date2. Example:
     * 10:00:00 and 10:04:59 differ by 299,000 ms, so min is 4 and the result is "". A parse
     * failure is printed and also gives "".
     */
    public static String getShowMessageTime(String date1, String date2) {
        // 获得两个时间的毫秒时间差异
        String time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);

            long start = d1.getTime();
            long end = d2.getTime();
            long diff;
            if (end > start) {
                diff = end - start;
            } else {
                diff = start - end;
            }
            // Splits diff into whole days, leftover hours and leftover minutes. Example:
            // 90,061,000 ms gives day 1, hour 25-24=1 and min 1501-1440-60=1.
            long day = diff / DAY;
            long hour = (diff / HOUR - day * 24);
            long min = ((diff / MINUTE) - day * 24 * 60 - hour * 60);

            if (min < 5 && hour <= 0 && day <= 0) {
                return time;
            }
            time = getTimePoint(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Times after now show only HH:mm:ss. Today's times get the "今天 " prefix. Yesterday gets "昨天"
     * plus the time. The five days before that get a weekday plus the time. Anything older gets
     * the full date and time.
     */
    public static String getTimePoint(Long t) {
        now = System.currentTimeMillis();
        date = new Date(t);
        if (t > now || t == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            pointText = formatter.format(date);
        } else {
            if (t < getTimesmorning()) {// 今天以前
                // [midnight-DAY, midnight) is yesterday. The next branch, [midnight-6*DAY,
                // midnight-DAY), covers the five days before yesterday.
                if (t >= getTimesmorning() - DAY) {
                    pointText = "昨天" + "  " + new SimpleDateFormat("HH:mm:ss").format(date);
                    return pointText ;
                } else if (t >= getTimesmorning() - 6 * DAY) {
                    String time = new SimpleDateFormat("HH:mm:ss").format(date);
                    String week = getWeekOfDate(date);
                    return week + "  " + time;
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    pointText = formatter.format(date);
                }
            } else {// 今天
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                pointText = formatter.format(date);
                return "今天 " + pointText;
            }
        }
        return pointText;
    }

    //待办专用
    public static String getTodoTime(Long t) {
        now = System.currentTimeMillis();
        date = new Date(t);
        if (TimeUtils.isToday(t)) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            pointText = formatter.format(date);
            return "" + pointText;
        } else {
            if (t < getTimesmorning()) {// 今天以前
                if (t >= getTimesmorning() - DAY) {
                    pointText = "昨天" + "  " + new SimpleDateFormat("HH:mm").format(date);
                    return pointText ;
                } else if (t >= getTimesmorning() - 6 * DAY) {
                    String time = new SimpleDateFormat("HH:mm").format(date);
                    String week = getWeekOfDate(date);
                    return week + "  " + time;
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
                    pointText = formatter.format(date);
                }
            } else {// 明天以后
                // Today is already handled, so t here is at or after tomorrow's midnight. Below
                // midnight+2*DAY is tomorrow, below midnight+3*DAY is the day after, and later
                // times print as MM-dd HH:mm.
                if (t < getTimesmorning() + DAY * 2) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    pointText = formatter.format(date);
                    return "明天 " + pointText;
                } else if (t < getTimesmorning() + DAY * 3) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    pointText = formatter.format(date);
                    return "后天 " + pointText;
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
                    pointText = formatter.format(date);
                }


            }
        }
        return pointText;
    }

    /**
     * Local midnight of the current day in epoch ms, computed from the clock at each call.
     */
    public static Long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 therefore indexes
        // weekDays starting at 周日.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    //消息列表界面
    public static String getMsgListTime(Long t) {
        now = System.currentTimeMillis();
        date = new Date(t);
        if (t > now || t == null) {// 未来时间
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            pointText = formatter.format(date);
        } else {
            if (t < getTimesmorning()) {// 今天以前
                if (t >= getTimesmorning() - DAY) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    formatter.format(date);
                    pointText = "昨天 ";
                    return pointText;
                } else if (t >= getTimesmorning() - 6 * DAY) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    formatter.format(date);
                    String week = getWeekOfDate(date);
                    return week;
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
                    pointText = formatter.format(date);
                }

            } else {// 今天
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                pointText = formatter.format(date);
                return "今天 " + pointText;
            }
        }
        return pointText;
    }

    /**
     * 截取 开始时间和结束时间 格式： 10：00-11：00
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String cutOutTime(String startTime, String endTime) {
        // Both arguments are decimal epoch seconds, each formatted by paserTime as yyyy-MM-dd
        // HH:mm:ss. The result has the form "MM-dd HH:mm-HH:mm": date and time of the start, then
        // the time of the end.
        String time1 = paserTime(Integer.parseInt(startTime));
        String time2 = paserTime(Integer.parseInt(endTime));
        return (cutOutStartTime(time1) + "-" + cutOutEndTime(time2));
    }

    /**
     * 转换为 结束时间
     *
     * @param time
     * @return
     */
    private static String cutOutEndTime(String time) {
        // Dropping the last 3 characters removes ":ss". The last 5 characters of what remains are
        // HH:mm.
        String t = time.substring(0, time.length() - 3);// 去除到 分 2015-05-14 15:36
        String s2 = t.substring(t.length() - 5); // 截取小时跟分 15:36
        return s2;
    }

    /**
     * 转换为 开始时间
     *
     * @param time
     * @return
     */
    private static String cutOutStartTime(String time) {
        String t = time.substring(0, time.length() - 3);// 去除到 分  2015-05-14 15:36
        // The last 11 characters of "yyyy-MM-dd HH:mm" are "MM-dd HH:mm".
        String s1 = t.substring(t.length() - 11);
        return s1;
    }

    /**
     * 将字符串转为日期
     *
     * @param user_time
     * @return
     */
    public static Date stringToDate(String user_time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Unlike str2Date, a parse failure is thrown as ParseException instead of returning null.
        Date d = sdf.parse(user_time);

        return d;
    }

    /**
     * 将毫秒数 转为 2015-05-05 23:00:00格式
     *
     * @param time
     * @return
     */
    public static String initDate(String time) {
        //创建一个格式化日期对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //在SimpleDateFormat对象调用public final String format(Date date){}
        return sdf.format(new Date(Long.valueOf(time)));
    }

    /**
     * 格式转化
     *
     * @param time
     * @param type
     * @return
     */
    public static String initDates(Long time, String type) {
        //创建一个格式化日期对象
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        //在SimpleDateFormat对象调用public final String format(Date date){}
        return sdf.format(new Date(time));
    }

    /**
     * 将秒数 转为 yyyy-MM-dd HH:mm:ss 格式
     *
     * @param time
     * @return
     */
    public static String paserTime(int time) {
        // 时区设置
        System.setProperty("user.timezone", "Asia/Shanghai");
        // On every call this sets the JVM-wide default time zone to Asia/Shanghai. After that,
        // every SimpleDateFormat and Calendar created with defaults anywhere in the process uses
        // that zone.
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Multiplying by 1000L widens to long first, so seconds above about 2,147,483 do not
        // overflow int arithmetic.
        String times = format.format(new Date(time * 1000L));

        return times;
    }

    /**
     * 将时间转为秒数
     *
     * @param times
     * @return
     */
    public static long time(String times) {
        // Expects text ending in "yyyy-MM-dd HH:mm:ss". The last 8 characters are taken as
        // HH:mm:ss. The date part is located by dropping the 9 characters " HH:mm:ss".
        String getDate = times.substring(0, times.length() - 9);
        String getTime = times.substring(times.length() - 8);
        // The substring passed here still contains the time. Parsing with "yyyy-MM-dd" reads only
        // the leading date, giving local midnight in seconds, and formatTurnSecond then adds the
        // time of day.
        long getDateToTime = getSecondsFromDate(times.substring(getDate.length() - 10));

        return (formatTurnSecond(getTime) + getDateToTime);
    }

    /**
     * 计算日期距1970年的秒数
     *
     * @param date
     * @return
     */
    private static long getSecondsFromDate(String date) {
        // Blank input gives 0, and a parse failure also gives 0.
        if (date == null || "".equals(date.trim())) {
            return 0;
        }
        long second = 0;
        Date d;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d = sdf.parse(date);
            second = d.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * 格式转秒数
     *
     * @param formatTime
     * @return
     */
    private static long formatTurnSecond(String formatTime) {
        // Needs two colons. Example: "15:36:20" gives index 2 and lastIndex 5, so 15*3600+36*60+20
        // = 56180.
        int index = formatTime.indexOf(":");
        int lastIndex = formatTime.indexOf(":", index + 1);

        int houeSecond = Integer.parseInt(formatTime.substring(0, index)) * 3600;
        int minSecond = Integer.parseInt(formatTime.substring((index + 1), lastIndex)) * 60;
        int second = Integer.parseInt(formatTime.substring(lastIndex + 1));

        return (houeSecond + minSecond + second);
    }

    /**
     * 截取已发发送时间集合
     *
     * @param time
     * @return
     */
    public static String cutOutSendTime(String time) {

        // Expects yyyy-MM-dd HH:mm:ss and returns HH:mm.
        String t = time.substring(0, time.length() - 3);// 去除到 分  2015-05-14 15:36
        String s3 = t.substring(t.length() - 5); // 截取小时跟分 15:36

        return s3;
    }

    /**
     * 截取已发发送时间集合
     *
     * @param time
     * @return
     */
    public static String cutOutSendDate(String time) {

        // Dropping 9 characters removes " HH:mm:ss", and the last 5 characters left are MM-dd.
        String t = time.substring(0, time.length() - 9);// 去除时间部分  2015-05-14
        String s = t.substring(t.length() - 5); // 截取月跟日 05-14

        return s;
    }

    /**
     * 截取 2013-09-20 15:00
     *
     * @param time
     * @return
     */
    public static String cutOutSecondDate(String time) {

        String t = time.substring(0, time.length() - 3);// 去除到 分  2015-05-14 15:36
        // For exactly "yyyy-MM-dd HH:mm:ss" this returns "yyyy-MM-dd HH:mm". Any longer prefix is
        // cut off.
        String s3 = t.substring(t.length() - 16); // 截取日期跟时分 2015-05-14 15:36

        return s3;
    }

    public static String formatDataFriendly(Date date) {
        if (date == null) {
            return null;
        }
        // The difference is measured from now. A future date gives a negative diff, which falls
        // through to "1分钟前".
        return formatLongTimeFriendly(System.currentTimeMillis() - date.getTime());
    }

    public static String formatLongTimeFriendly(long diff) {
        // The comparisons are strict. A diff of exactly one DAY reaches the hour branch and prints
        // "24个小时前". Example: 1.5 days gives day 1 and "昨天", and 2.5 days gives "2天前".
        if (diff > DAY) {
            long day = diff / DAY;
            if (day == 1) {
                return "昨天";
            }
            return day + "天前";
        }

        if (diff > HOUR) {
            return diff / HOUR + "个小时前";
        }

        if (diff > MINUTE) {
            return diff / MINUTE + "分钟前";
        }
        return "1分钟前";

    }

    /**
     * 格式化秒为**小时**分**秒
     *
     * @param second
     * @return
     */
    public static String formatSecondToHour(long second) {
        // Zero parts are skipped. Example: 3725 gives 1小时2分5秒, 60 gives 1分, and 0 gives "1秒".
        long hour = second / 3600;
        long minute = (second % 3600) / 60;
        long s = second % 60;

        StringBuilder sb = new StringBuilder();
        if (hour != 0) {
            sb.append(hour);
            sb.append("小时");
        }
        if (minute != 0) {
            sb.append(minute);
            sb.append("分");
        }
        if (s != 0) {
            sb.append(s);
            sb.append("秒");
        }
        if (hour == 0 && minute == 0 && s == 0) {
            sb.append("1秒");
        }
        return sb.toString();
    }

    /**
     * 格式化语音读秒
     *
     * @param seconds
     * @return
     */
    public static String parseTimeSeconds(int seconds) {
        // Hours appear only when non-zero, and every field is two digits. Example: 3725 gives
        // 01:02:05 and 125 gives 02:05.
        int ss = seconds % 60;

        int tempSeconds = seconds / 60;
        int mm = tempSeconds % 60;
        int h = tempSeconds / 60;
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, mm, ss);
        }

        return String.format("%02d:%02d", mm, ss);
    }
}
