package com.norvarex.essousuojp.util;

import java.util.Calendar;

public class DateWeekFormatter {

    /**
     * 获取当期日期及星期
     */
    public static  String getCurrentDateWeek() {

        Calendar calendar = Calendar.getInstance();

        String dateString = (calendar.get(Calendar.MONTH)+1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        String weekString = "周一";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekString = "周日";
                break;
            case 2:
                weekString = "周一";
                break;
            case 3:
                weekString = "周二";
                break;
            case 4:
                weekString = "周三";
                break;
            case 5:
                weekString = "周四";
                break;
            case 6:
                weekString = "周五";
                break;
            case 7:
                weekString = "周六";
                break;
        }

        return dateString + " " + weekString;
    }
}
