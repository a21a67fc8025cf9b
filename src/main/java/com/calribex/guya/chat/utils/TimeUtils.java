/*
 * Converts between time strings, epoch milliseconds and Date values with SimpleDateFormat. It also
 * builds chat message labels relative to the current time, and checks whether an instant matches
 * the present under a given pattern. Most formatters are created per call with Locale.US; the two
 * shared static formats use the default locale.
 */
package com.calribex.guya.chat.utils;

import android.util.Log;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.MxApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Turns "H:M:S" into total seconds, e.g. "01:02:03" gives 3600 + 120 + 3 = 3723. A null
     * string, fewer than three parts or a non-numeric part logs and returns 0.
     */
    public static long getLongTime(String time) {
        long longTime = 0;
        String[] times = null;
        try {
            times = time.split(":");
            longTime = (Integer.parseInt(times[0]) * 60 * 60 + Integer.parseInt(times[1]) * 60 + Integer.parseInt(times[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("时间-", longTime);
        return longTime;
    }

    // 年月日，时分秒
    public final static SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared formats that use the default locale; DATE_FORMAT_DATE's pattern also drives isToday.
     */
    public final static SimpleDateFormat TIME_FORMAT_DATE = new SimpleDateFormat("HH:mm:ss");

    /**
     * Returns the epoch milliseconds of the parsed string, read in the format's time zone.
     */
    public static long getLongTime(String time, SimpleDateFormat dateFormat) {
        Date date = null;
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    public static String getTime(long time, SimpleDateFormat format) {
        SimpleDateFormat simpleDateFormat = format;
        Date date = new Date(time);
        String formatTime = simpleDateFormat.format(date);
        return formatTime;
    }

    /**
     * 获取当前系统时间  时-分-秒
     */
    public static String getTimeH() {
        // Current time as HH:mm:ss in the default locale.
        return getTime(getCurrentTimeInLong(), TIME_FORMAT_DATE);
    }

    /**
     * get current time in milliseconds
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }


    /**
     * Today gives HH:mm; one day earlier gives string cz plus HH:mm; 2 to 6 days earlier in the
     * same month gives the weekday plus HH:mm. Other days in the same month, and other months,
     * give M-d HH:mm; another year gives yyyy-M-d HH:mm. Any exception is logged and "" returned.
     */
    public static String getMsgTimeString(Long time) {
        String[] weekdays = MxApplication.context.getResources().getStringArray(R.array.j);
        String timeRet = "";
        try {
            String strTime = "";
            Calendar current = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(time);
            int currentYear = current.get(Calendar.YEAR);
            int year = today.get(Calendar.YEAR);
            if (currentYear == year) {
                int currentMonth = current.get(Calendar.MONTH);
                int month = today.get(Calendar.MONTH);
                if (currentMonth == month) {
                    // Plain day-of-month difference within one month, e.g. today the 15th and the
                    // message on the 12th gives 3 and a weekday label; a later timestamp gives a
                    // negative value and falls to the M-d form.
                    int day = current.get(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH);
                    switch (day) {
                        case 0:
                            strTime = getTime(time, "HH:mm");
                            timeRet = strTime;
                            break;
                        case 1:
                            strTime = getTime(time, "HH:mm");
                            timeRet = MxApplication.context.getString(R.string.cz) + strTime;
                            break;
                        default:
                            int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
                            if (day < 7
                                    && day > 1) {
                                strTime = getTime(time, "HH:mm");
                                // DAY_OF_WEEK runs from 1 for Sunday, so Sunday maps to index 0 of
                                // array j.
                                timeRet = weekdays[dayOfWeek - 1] + " " + strTime;
                                break;
                            } else {
                                strTime = getTime(time, "M-d HH:mm");
                                timeRet = strTime;
                                break;
                            }
                    }
                } else {
                    strTime = getTime(time, "M-d HH:mm");
                    timeRet = strTime;
                }
            } else {
                strTime = getTime(time, "yyyy-M-d HH:mm");
                timeRet = strTime;
            }
        } catch (Exception e) {
            Log.e("getTimeString", e.getMessage());
        }
        return timeRet;
    }

    public static String getTime(long ts, String formatType) {
        // A new formatter per call with Locale.US, so digits are ASCII whatever the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat(formatType, Locale.US);
        Date date = new Date(ts);
        String str = sdf.format(date);
        return str;
    }


    /**
     * 是否是同一天
     *
     * @param ts 毫秒数目
     * @return 是否是同一天
     */
    public static boolean isToday(long ts) {
        // True when both instants give the same yyyy-MM-dd string in the default time zone.
        return isThisTime(ts, DATE_FORMAT_DATE.toPattern());
    }

    /**
     * 按给定格式比较是否与当前时间相同
     *
     * @param ts 毫秒数
     * @return 格式化后是否与当前时间相同
     */
    public static boolean isThisTime(long ts, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        String param = sdf.format(ts);
        String now = sdf.format(System.currentTimeMillis());
        // A coarser pattern widens the match; for example, "yyyy-MM" is true for any instant in
        // the current month.
        return param.equals(now);
    }

    /**
     * 根据传入的时间戳，返回时间文本
     *
     * @param timestamp 时间戳
     * @return 时间文本
     */
    public static String buildTimeTextGuYa(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 格式化
     */
    public static String getFormatTime(long timestamp, String formatStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr, Locale.US);
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is boxed
        // and formatted directly.
        String timeStr = simpleDateFormat.format(timestamp);
        return timeStr;
    }

    /**
     * 把日期变成限定的格式
     */
    public static String formatTimeARGuYa(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return sdf.format(date);
    }

    /**
     * 把日期变成限定的格式
     */
    public static String formatTimeARUserGuYa(Date date) {
        // Day-first date only, e.g. 25-12-2023.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return sdf.format(date);
    }

}
