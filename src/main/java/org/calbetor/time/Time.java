/*
 * Shows a native date-time picker for a Cordova `selectTime` call and sends the picked time back
 * to JavaScript. `execute` reads the options with Gson into a TimeParamBean and fills in defaults
 * for a missing start, end or shown time. It then opens the picker, whose handler builds the
 * reply. The callback is kept in the static `cbCtx`, which both the handler and `error` use. A
 * later `execute` call replaces it, so results go to the most recent caller.
 */
package org.calbetor.time;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Time extends CordovaPlugin {
    public static final String ACTION_SELECTTIME = "selectTime";
    public static CallbackContext cbCtx;
    private String action = "";

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        this.cbCtx = callbackContext;
        this.action = action;
        boolean isOK = false;
        if (action.equals(ACTION_SELECTTIME)) {
            // A null bean means parsing failed and `error` has already sent an ERROR result, so
            // this only reports the action as handled.
            final TimeParamBean paramBean = parseParamFromJasonArray(data);
            if (paramBean == null) {
                return true;
            }
            // 默认当前时间，最早可选1970年，最晚可选到30年后
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // `showDay` is read before the year is moved ahead below, so the default shown time
            // stays at the current moment.
            String showDay = TextUtils.isEmpty(paramBean.getShowTime()) ? TimeParamBean.parseLongToSdfStr(calendar.getTimeInMillis()) : paramBean.getShowTime();
            // Epoch 0 is formatted in the device's default time zone, so the earliest default
            // start shows hour 08 at UTC+8 rather than 00.
            String startDay = TextUtils.isEmpty(paramBean.getBeginTime()) ? TimeParamBean.parseLongToSdfStr(0L) : paramBean.getBeginTime();
            String endTime = TextUtils.isEmpty(paramBean.getEndTime()) ? TimeParamBean.parseLongToSdfStr(calendar.getTimeInMillis()) : paramBean.getEndTime();

            // With no end given, the default from the line above is replaced: the shared calendar
            // is moved from year Y to Y+30.
            if (TextUtils.isEmpty(paramBean.getEndTime())) {
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 30);
                endTime = TimeParamBean.parseLongToSdfStr(calendar.getTimeInMillis());
            }
            CustomDatePicker customDatePicker1 = new CustomDatePicker(cordova.getActivity(),
                    new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(Calendar calendar) {
                            // These first values are the fallbacks sent if the truncating step
                            // below throws: full-precision time and untruncated millis.
                            long timeStamp = 0;
                            String dataFormatStr = new SimpleDateFormat(TimeParamBean.SDF_s, Locale.CHINA).format(calendar.getTime());
                            String dataFormatStr_ = "";
                            try {
                                // An invalid `dateFormat` pattern leaves `formatTime` empty.
                                dataFormatStr_ = new SimpleDateFormat(paramBean.getDateFormat(), Locale.CHINA).format(calendar.getTime());
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            timeStamp = calendar.getTimeInMillis();
                            try {
                                // 按指定格式截断后再解析，得到对应精度的时间
                                SimpleDateFormat sdf = new SimpleDateFormat(paramBean.getDateFormat(), Locale.CHINA);
                                // Formatting and then re-parsing with `dateFormat` drops finer
                                // fields. For example, with "yyyy-MM-dd", a pick at 14:35:20
                                // becomes midnight of that day, so `fullTime` ends in 00:00:00 and
                                // `timestamp` is midnight's millis.
                                Date date = sdf.parse(sdf.format(calendar.getTime()));
                                dataFormatStr = new SimpleDateFormat(TimeParamBean.SDF_s, Locale.CHINA).format(date);
                                dataFormatStr_ = new SimpleDateFormat(paramBean.getDateFormat(), Locale.CHINA).format(calendar.getTime());
                                timeStamp = date.getTime();
                                // A time before 1970 gives negative millis, which are reported as
                                // 0.
                                timeStamp = timeStamp < 0 ? 0 : timeStamp;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            JSONObject returnData = new JSONObject();
                            try {
                                returnData.put("timestamp", timeStamp + "");
                                returnData.put("fullTime", dataFormatStr);
                                returnData.put("formatTime", dataFormatStr_);
                                returnData.put("cancelled", false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // After an ERROR result here, the OK result below is still sent.
                                error(e.getMessage());
                            }
                            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, returnData);
                            // Keeping the callback lets the same JavaScript callback receive each
                            // later selection or error.
                            pluginResult.setKeepCallback(true);
                            cbCtx.sendPluginResult(pluginResult);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, startDay, endTime);

            //精确到时分秒
            customDatePicker1.showSpecificTime(true);
            //格式化日期 默认 精确到时分秒
            customDatePicker1.showSHowSdf(paramBean.getSelectType());
            customDatePicker1.setIsLoop(false);
            // The picker opens at the first time given: `showTime`, then `beginTime`, then
            // `endTime`, and otherwise the current time.
            if (!TextUtils.isEmpty(paramBean.getShowTime())) {
                customDatePicker1.show(showDay);
            } else if (!TextUtils.isEmpty(paramBean.getBeginTime())) {
                customDatePicker1.show(startDay);
            } else if (!TextUtils.isEmpty(paramBean.getEndTime())) {
                customDatePicker1.show(endTime);
            } else {
                customDatePicker1.show(showDay);
            }
            isOK = true;
        }
        // Any other action name returns false.
        return isOK;
    }

    /**
     * Sends an ERROR result on the shared callback and keeps it open.
     */
    void error(String text) {
        PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, text);
        pluginResult.setKeepCallback(true);
        cbCtx.sendPluginResult(pluginResult);
    }

    public TimeParamBean parseParamFromJasonArray(JSONArray data) {
        TimeParamBean TimeParamBean_ = null;
        try {
            // Only the first array element is read, and it must be a JSON object. Any exception,
            // including a Gson mapping failure, ends in `error` and a null return.
            JSONObject jsonObject = data.getJSONObject(0);
            TimeParamBean_ = new Gson().fromJson(jsonObject.toString(), TimeParamBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            error(e.getMessage());
            return TimeParamBean_;
        }
        return TimeParamBean_;
    }

}
