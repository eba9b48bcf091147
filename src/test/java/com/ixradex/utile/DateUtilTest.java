/*
 * Checks the date helpers against the current clock with plain JUnit. Most dates are built as "n
 * days ago at a given time", so the checks hit the edges of a day.
 */
package com.ixradex.utile;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/**
 * The day and month arithmetic the chart screens bucket readings by.
 */
public class DateUtilTest {

    /**
     * Moves back whole calendar days, then sets the hour and minute. Seconds and milliseconds stay
     * as they are now.
     */
    private static Date daysAgo(int days, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTime();
    }

    @Test
    public void theWeekChartPutsAReadingUnderItsOwnDayLabel() throws Exception {
        Date[] week = DateUtil.getWeek(new Date());
        // bucket findWeek = k is drawn at x 6 - k, whose label date is week[6 - k]
        for (int k = 0; k < 7; k++) {
            // 23:59 is the latest minute of day k, yet it must still fall in bucket k.
            Date reading = daysAgo(k, 23, 59);
            assertEquals(String.valueOf(k), DateUtil.findWeek(reading));
            assertEquals(DateUtil.getTimeYMD(reading), DateUtil.getTimeYMD(week[6 - k]));
        }
        // Seven days back, even at 00:01, falls outside the week and comes back as "7".
        assertEquals("7", DateUtil.findWeek(daysAgo(7, 0, 1)));
        assertEquals("今天", DateUtil.formatDate(week[6]));
        assertEquals("昨天", DateUtil.formatDate(daysAgo(1, 0, 0)));
    }

    @Test
    public void dayAndMonthDifferencesIgnoreTheTimeOfDay() throws Exception {
        // These times are only two minutes apart, but they fall on different dates, so the
        // difference is 1.
        assertEquals(1, DateUtil.getDayDiffIgnoreHHMISS(daysAgo(0, 0, 1), daysAgo(1, 23, 59)));
        assertEquals(27, DateUtil.getDayDiffIgnoreHHMISS(new Date(), daysAgo(27, 12, 0)));
        assertEquals(DateUtil.formatDateDay(daysAgo(3, 1, 0)), DateUtil.formatDateDay(daysAgo(3, 22, 0)));

        Calendar january = Calendar.getInstance();
        january.set(2024, Calendar.JANUARY, 1);
        Calendar december = Calendar.getInstance();
        december.set(2023, Calendar.DECEMBER, 31);
        // Month differences cross the year boundary. January 2024 to December 2023 is 1, and to
        // December 2022 it is 13.
        assertEquals(1, DateUtil.getMonthDiff(january.getTime(), december.getTime()));
        december.set(2022, Calendar.DECEMBER, 31);
        assertEquals(13, DateUtil.getMonthDiff(january.getTime(), december.getTime()));
        // The day before 1 January 2024 is 31 December 2023, and it comes back the same after a
        // round trip through the undashed format.
        assertEquals("2023-12-31", DateUtil.convertString(DateUtil.getTimeYMDNoLine(DateUtil.getYesterday(january.getTime()))));
    }
}
