/*
 * Helpers for blank checks, phone validation, conversion between date text and Unix stamps in
 * seconds, duration formatting and image URL building. Dates are parsed and printed in the
 * device's default time zone.
 */
package com.velrolio.utils;

import android.widget.TextView;

import com.velrolio.base.ConfigUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 字符串、日期工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(TextView textView) {
        return textView == null || isEmpty(textView.getText().toString());
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static String getEditText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 判断是否为手机号（11 位，1 开头）
     */
    public static boolean judgePhoneNums(String phone) {
        // 13812345678 matches, while 12812345678 fails because the second digit must be 3 to 9.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 指定日期（yyyy-MM-dd）的起始时间或结束时间的时间戳（秒）；"0" 表示不限，原样返回
     */
    public static String dateToStamp(String date, boolean isStart) {
        if (isEmpty(date) || "0".equals(date)) {
            return "0";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // The date gets 00:00:00 or 23:59:59 appended, so a start and end pair covers whole
            // days with both ends included.
            Date time = format.parse(date + (isStart ? " 00:00:00" : " 23:59:59"));
            return String.valueOf(time.getTime() / 1000);
        } catch (ParseException e) {
            // Unparseable text falls back to "0", the same no-limit value as the input "0".
            return "0";
        }
    }

    /**
     * 时间戳（秒）转为 yyyy-MM-dd HH:mm
     */
    public static String getDateTime(String stamp) {
        if (isEmpty(stamp)) {
            return "";
        }
        // Parsing through double accepts a stamp with a decimal part, and the cast drops the
        // fraction. Non-numeric text throws NumberFormatException.
        long seconds = (long) Double.parseDouble(stamp);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 秒数转为 HH:mm:ss
     */
    public static String secToTime(int seconds) {
        // For 3725 seconds: 3725/3600 gives 1 hour, 125/60 gives 2 minutes and 3725%60 gives 5, so
        // the result is 01:02:05.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 整数的位数
     */
    public static int sizeOfInt(int x) {
        // Widening to long before abs keeps Integer.MIN_VALUE positive, so it gives 10 digits; 0
        // gives 1.
        return String.valueOf(Math.abs((long) x)).length();
    }

    /**
     * 图片的完整地址：相对路径前加上服务器地址
     */
    public static String getImgUrl(String path) {
        if (isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // Text already starting with http is returned unchanged. A leading slash is dropped, so
        // "/img/a.png" and "img/a.png" give the same URL.
        return ConfigUtils.ServerBase + (path.startsWith("/") ? path.substring(1) : path);
    }
}
