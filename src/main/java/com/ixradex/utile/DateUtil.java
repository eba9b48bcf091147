package com.ixradex.utile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them, and the day and month arithmetic the charts group readings by.
 */
public class DateUtil {
    private static final String YMD = "yyyy-MM-dd";
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String getTimeYMD(Date date) {
        return format(date, YMD);
    }

    public static String getTimeYMDHM(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String getTimeYMDHMS(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTimeHM(Date date) {
        return format(date, "HH:mm");
    }

    public static String getTimeYMDChinese(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    public static String getTimeMDChinese(Date date) {
        return format(date, "MM月dd日");
    }

    public static String getTimeYMDNoLine(Date date) {
        return format(date, "yyyyMMdd");
    }

    /** Today, yyyy-MM-dd. */
    public static String getDate() {
        return getTimeYMD(new Date());
    }

    /** A yyyyMMdd date as yyyy-MM-dd; other text as it is. */
    public static String convertString(String date) {
        if (date == null || !date.matches("\\d{8}")) {
            return date;
        }
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    public static int getHour(Date date) {
        return calendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMin(Date date) {
        return calendar(date).get(Calendar.MINUTE);
    }

    /** Day of the month. */
    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static Date getYesterday(Date date) {
        Calendar calendar = calendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /** The seven days ending with date, oldest first: [0] is six days before, [6] is date. */
    public static Date[] getWeek(Date date) {
        Date[] week = new Date[7];
        for (int i = 0; i < 7; i++) {
            Calendar calendar = calendar(date);
            calendar.add(Calendar.DAY_OF_MONTH, i - 6);
            week[i] = calendar.getTime();
        }
        return week;
    }

    /** Whole days from later back to earlier, the time of day left out. */
    public static int getDayDiffIgnoreHHMISS(Date later, Date earlier) throws ParseException {
        SimpleDateFormat ymd = new SimpleDateFormat(YMD, Locale.CHINA);
        long diff = ymd.parse(ymd.format(later)).getTime() - ymd.parse(ymd.format(earlier)).getTime();
        return (int) Math.round((double) diff / DAY);
    }

    /** How many days ago date was: "0" today, "1" yesterday, ... (the week chart's bucket). */
    public static String findWeek(Date date) throws ParseException {
        return String.valueOf(getDayDiffIgnoreHHMISS(new Date(), date));
    }

    /** Calendar months from later back to earlier. */
    public static int getMonthDiff(Date later, Date earlier) {
        Calendar a = calendar(later);
        Calendar b = calendar(earlier);
        return (a.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + a.get(Calendar.MONTH) - b.get(Calendar.MONTH);
    }

    /** "今天", "昨天", or MM-dd. */
    public static String formatDate(Date date) {
        try {
            int days = getDayDiffIgnoreHHMISS(new Date(), date);
            if (days == 0) {
                return "今天";
            } else if (days == 1) {
                return "昨天";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDateDay(date);
    }

    /** The day label of the month chart, MM-dd. */
    public static String formatDateDay(Date date) {
        return format(date, "MM-dd");
    }

    /** 周一 .. 周日 */
    public static String getWeekOfDay(Date date) {
        return "周" + WEEK[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The day name of a schedule's 星期序号, 1 (一) to 7 (日). */
    public static String getTextWeek(int xqxh) {
        return WEEK[xqxh % 7];
    }

    /** 星期一 .. 星期日 of a date that starts yyyy-MM-dd. */
    public static String dayForWeek(String date) throws ParseException {
        Date day = new SimpleDateFormat(YMD, Locale.CHINA).parse(date);
        return "星期" + WEEK[calendar(day).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** As dayForWeek, "" for a date it can't read. */
    public static String dayForWeek2(String date) {
        try {
            return dayForWeek(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /** Whether a date that starts yyyy-MM-dd is a day before today. */
    public static boolean isPass2(String date) {
        try {
            return getDayDiffIgnoreHHMISS(new Date(), new SimpleDateFormat(YMD, Locale.CHINA).parse(date)) > 0;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Lets the user pick a date and writes it into textView in the given pattern (yyyy-MM-dd when
     * null).
     */
    public static void getTime(Context context, final TextView textView, final String pattern) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                textView.setText(format(picked.getTime(), pattern == null ? YMD : pattern));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
