/*
 * Builds a short Chinese label of today's month, day and weekday from the device's default
 * calendar and time zone.
 */
package com.norvarex.essousuojp.util;

import java.util.Calendar;

public class DateWeekFormatter {

    /**
     * 获取当期日期及星期
     */
    public static  String getCurrentDateWeek() {

        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH counts from 0, hence the +1. For example, MONTH 0 and DAY_OF_MONTH 5 on a
        // Sunday give "1月5日 周日".
        String dateString = (calendar.get(Calendar.MONTH)+1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        String weekString = "周一";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekString = "周日";
                break;
            case Calendar.MONDAY:
                weekString = "周一";
                break;
            case Calendar.TUESDAY:
                weekString = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekString = "周三";
                break;
            case Calendar.THURSDAY:
                weekString = "周四";
                break;
            case Calendar.FRIDAY:
                weekString = "周五";
                break;
            case Calendar.SATURDAY:
                weekString = "周六";
                break;
        }

        return dateString + " " + weekString;
    }
}
