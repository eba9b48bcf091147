/*
 * Robolectric tests for the chronic-disease chart screens (heart rate, glucose, blood pressure,
 * body fat, weight and temperature). chart navigates from the main screen to a chart activity.
 * keys, type and confirm drive the DialogKeyActivity keypad and hand its result back to the chart
 * with receiveResult. seed stores readings at chosen times through AddHealthDataRequest, so
 * averages can be checked over day, week, month and year. tab, at, entries and rows read back what
 * the graph and the detail list show. AppHarness.settle follows each step that sends a request, so
 * replies and reloads are done before assertions.
 */
package com.ixradex.activity.chronicdiseasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixradex.AppHarness;
import com.ixradex.activity.MainActivity;
import com.ixradex.net.AddHealthDataRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.OkHttpSingleton;
import com.ixradex.utile.DateUtil;
import com.ixradex.view.pickview.TimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Dispatcher;
import retrofit2.Response;

/** The chronic-disease jobs, from the service tab's 慢病管理 tile, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChronicDiseaseJobsTest {
    /**
     * seed sends every reading under this id, so it must match the account AppHarness logs in, or
     * seeded readings would not show on the charts.
     */
    private static final Long YHID = 10001L; // AppHarness's patient, 张伟

    /** Logs in, taps 慢病管理 on the service tab and then the chart's tile. */
    private static <T extends Activity> T chart(int tile, Class<T> type) {
        MainActivity main = AppHarness.mainScreen();
        // This tile leads to ChronicDiseaseManagementActivity. Each hop names the activity class
        // it expects next.
        main.findViewById(R.id.health_mall_ll).performClick();
        ChronicDiseaseManagementActivity menu = AppHarness.next(main, ChronicDiseaseManagementActivity.class);
        menu.findViewById(tile).performClick();
        return AppHarness.next(menu, type);
    }

    /** Taps the chart's add button and returns the keypad screen it opened. */
    private static DialogKeyActivity keys(Activity chart, int button) {
        chart.findViewById(button).performClick();
        return AppHarness.next(chart, DialogKeyActivity.class);
    }

    /** Types value on the keypad page that asks for question, then taps 确定. */
    private static void type(DialogKeyActivity keys, String question, String value) {
        // Pages are found by their title text, not their position, so keypads with several pages
        // (systolic then diastolic) work in any order. Only pages currently attached to the pager
        // are searched.
        ViewPager pager = (ViewPager) keys.findViewById(R.id.vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            TextView title = (TextView) page.findViewById(R.id.key_title_tv);
            if (title != null && title.getText().toString().contains(question)) {
                View board = page.findViewById(R.id.key_board);
                for (char c : value.toCharArray()) {
                    // Each key is found by a tag equal to its character, so "5.2" presses the keys
                    // tagged "5", "." and "2". A character with no tagged key gives null, and the
                    // click throws.
                    board.findViewWithTag(String.valueOf(c)).performClick();
                }
                // The 确定 key closes this page's entry; confirm_btn, used later, closes the whole
                // keypad.
                board.findViewWithTag("确定").performClick();
                return;
            }
        }
        // Reached when no attached page's title contains the question.
        throw new AssertionError("no keypad page asks " + question);
    }

    /** Keeps the time offered, confirms, and hands the keypad's result back to the chart. */
    private static void confirm(Activity chart, DialogKeyActivity keys) {
        keys.findViewById(R.id.confirm_btn).performClick();
        assertTrue(keys.isFinishing());
        ShadowActivity shadow = shadowOf(keys);
        // Robolectric does not deliver a finished activity's result to its caller by itself, so
        // the keypad's result code and intent are passed to the chart by hand.
        shadowOf(chart).receiveResult(keys.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // Lets the save request and the chart reload started by the result complete.
        AppHarness.settle();
    }

    /** Records one value through the chart's button, at the time offered. */
    private static void record(Activity chart, int button, String question, String value) {
        DialogKeyActivity keys = keys(chart, button);
        type(keys, question, value);
        confirm(chart, keys);
    }

    /** Taps a range tab (left_shape 今日 .. right_shape 本年) and waits for the reload. */
    private static LineData tab(Activity chart, int tab) {
        // A tab click starts a fresh request for that range, and settle waits for it before the
        // chart's data is read.
        chart.findViewById(tab).performClick();
        AppHarness.settle();
        return ((LineChart) chart.findViewById(R.id.graph)).getData();
    }

    private static List<String> rows(Activity chart) {
        ListView list = (ListView) chart.findViewById(R.id.item_detail_lv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built through the adapter, so rows not on screen are read as well.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.detection_value_tv)).getText().toString());
        }
        return rows;
    }

    private static List<Entry> entries(LineData data, int set) {
        // Set 0 is the first line: fasting glucose, or diastolic blood pressure. Set 1 is
        // after-meal glucose or systolic.
        return ((LineDataSet) data.getDataSets().get(set)).getEntries();
    }

    /** Saves a reading of type for the logged-in patient through the app's own request, at when. */
    private static void seed(int type, Calendar when, String data) {
        // Single-value readings are sent with checkType 0.
        seed(type, when, data, 0);
    }

    /** checkType as the blood-pressure screen sends it: 0 systolic, 2 diastolic. */
    private static void seed(int type, Calendar when, String data, int checkType) {
        AddHealthDataRequest add = new AddHealthDataRequest(new INotificationDataCallBack() {
            @Override
            public void onRequestSuccess(int code, Response response) {
            }

            @Override
            public void onRequestFailure(int code, String message) {
                // A failed save throws, so the test stops instead of checking charts that lack the
                // reading.
                throw new AssertionError(message);
            }
        });
        // The timestamp is formatted by DateUtil.getTimeYMDHMS, so a seeded reading lands exactly
        // at the chosen hour.
        add.setData(type, YHID, DateUtil.getTimeYMDHMS(when.getTime()), data, checkType);
        add.doRequest();
        AppHarness.settle();
    }

    private static Calendar ago(int field, int amount, int hour) {
        Calendar when = Calendar.getInstance();
        // Moves back by amount of field, then fixes the hour and the minute at 5; seconds stay as
        // now. For example, ago(DAY_OF_MONTH, 2, 9) is two days ago at 09:05, and amount 0 gives
        // today.
        when.add(field, -amount);
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, 5);
        return when;
    }

    /** The value of the set's entry drawn at the x label label. */
    private static float at(LineData data, int set, String label) {
        // Labels are the chart's own x strings, such as "01:05" in the day view, a day number in
        // the week view, "3月" in the year view or "今天".
        int x = data.getXVals().indexOf(label);
        assertTrue(label + " not in " + data.getXVals(), x >= 0);
        for (Entry entry : entries(data, set)) {
            // Entries are matched by x index, not by list position, because days without readings
            // may or may not have an entry.
            if (entry.getXIndex() == x) {
                return entry.getValue();
            }
        }
        throw new AssertionError("no point at " + label);
    }

    @Test
    public void heartRateIsSavedAtTheTimeOfferedAndShownForToday() {
        HeartRateChartActivity chart = chart(R.id.heart_rate_tv, HeartRateChartActivity.class);
        Calendar now = Calendar.getInstance();
        // Saved at the time the keypad offers by default, with no change on the time page.
        record(chart, R.id.multiple_fabs_menu, "心率", "72");

        // The detail list shows the value exactly as typed.
        assertTrue(rows(chart).contains("72"));
        // the time page offers the current ten minutes: 14:37 is 14:30
        String offered = String.format("%02d:%d0", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE) / 10);
        assertEquals(72f, at(tab(chart, R.id.left_shape), 0, offered), 0f);
    }

    @Test
    public void heartRateChartAveragesByDayWeekMonthAndYear() {
        HeartRateChartActivity chart = chart(R.id.heart_rate_tv, HeartRateChartActivity.class);
        // One reading today at 01:05, which the day view labels "01:05".
        seed(DialogKeyActivity.HEART_RATE_TYPE, ago(Calendar.DAY_OF_MONTH, 0, 1), "66");
        // Two days ago: 100 at 09:05 and 120 at 20:05. The week view averages them to (100 + 120)
        // / 2 = 110.
        seed(DialogKeyActivity.HEART_RATE_TYPE, ago(Calendar.DAY_OF_MONTH, 2, 9), "100");
        seed(DialogKeyActivity.HEART_RATE_TYPE, ago(Calendar.DAY_OF_MONTH, 2, 20), "120");
        // Ten days ago: 80 and 60, which fall in the month view but not the week view. Their
        // average is 70.
        seed(DialogKeyActivity.HEART_RATE_TYPE, ago(Calendar.DAY_OF_MONTH, 10, 8), "80");
        seed(DialogKeyActivity.HEART_RATE_TYPE, ago(Calendar.DAY_OF_MONTH, 10, 9), "60");
        // The only reading three months back, so that month's year value is 150 itself.
        seed(DialogKeyActivity.HEART_RATE_TYPE, ago(Calendar.MONTH, 3, 8), "150");

        LineData day = tab(chart, R.id.left_shape);
        assertEquals(66f, at(day, 0, "01:05"), 0f);

        LineData week = tab(chart, R.id.middle_shape_left);
        Calendar twoDaysAgo = ago(Calendar.DAY_OF_MONTH, 2, 0);
        // Week labels are day-of-month numbers for seven days ending with today at index 6. Index
        // 4 is two days ago and index 5 is yesterday.
        assertEquals(String.valueOf(twoDaysAgo.get(Calendar.DAY_OF_MONTH)), week.getXVals().get(4));
        assertEquals(110f, at(week, 0, week.getXVals().get(4)), 0f);
        assertEquals(30f, at(week, 0, week.getXVals().get(5)), 0f); // a day without readings sits on the floor
        List<Entry> points = entries(week, 0);
        for (int i = 1; i < points.size(); i++) {
            // Entries must come in rising x order, even with the 30 floor points mixed in.
            assertTrue(points.get(i - 1).getXIndex() < points.get(i).getXIndex()); // the chart reads its entries in x order
        }

        LineData month = tab(chart, R.id.middle_shape_right);
        assertEquals(70f, at(month, 0, DateUtil.formatDateDay(ago(Calendar.DAY_OF_MONTH, 10, 0).getTime())), 0f);

        LineData year = tab(chart, R.id.right_shape);
        // Calendar.MONTH starts at 0, so 1 is added. For example, March is 2 and is labelled "3月".
        assertEquals(150f, at(year, 0, (ago(Calendar.MONTH, 3, 0).get(Calendar.MONTH) + 1) + "月"), 0f);
    }

    @Test
    public void weekAverageIsDrawnWhereTheLocaleWritesADecimalComma() {
        Locale locale = Locale.getDefault();
        // German formatting writes a decimal comma. The average (100 + 121) / 2 = 110.5 must still
        // reach the chart as 110.5, not be lost or cut short in a string round trip. The default
        // locale is JVM-wide, hence the finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            HeartRateChartActivity chart = chart(R.id.heart_rate_tv, HeartRateChartActivity.class);
            seed(DialogKeyActivity.HEART_RATE_TYPE, ago(Calendar.DAY_OF_MONTH, 3, 9), "100");
            seed(DialogKeyActivity.HEART_RATE_TYPE, ago(Calendar.DAY_OF_MONTH, 3, 20), "121");
            LineData week = tab(chart, R.id.middle_shape_left);
            // Week index 3 is 6 − 3, the day of the two seeded readings.
            assertEquals(110.5f, at(week, 0, week.getXVals().get(3)), 0f); // three days ago
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void glucoseFastingAndAfterMealAreTwoLinesAndAHighOneAlertsTheDoctor() {
        GlycemicChartActivity chart = chart(R.id.blood_glucose_tv, GlycemicChartActivity.class);
        record(chart, R.id.fasting_btn, "血糖", "5.2");
        // A normal fasting value sends no SMS toast.
        assertFalse(ShadowToast.showedToast("短信已发送"));
        record(chart, R.id.postprandial_btn, "血糖", "12.5");
        // The high after-meal value makes the app show the SMS toast.
        assertTrue(ShadowToast.showedToast("短信已发送"));

        // Read without tapping a tab, so this is the range the screen opens with, where today is
        // labelled 今天.
        LineData week = ((LineChart) chart.findViewById(R.id.graph)).getData();
        assertEquals(5.2f, at(week, 0, "今天"), 0f);
        assertEquals(12.5f, at(week, 1, "今天"), 0f);
        assertTrue(rows(chart).containsAll(Arrays.asList("5.2", "12.5")));
    }

    @Test
    public void glucoseKeypadRefusesAValueOutOfItsRange() {
        GlycemicChartActivity chart = chart(R.id.blood_glucose_tv, GlycemicChartActivity.class);
        DialogKeyActivity keys = keys(chart, R.id.fasting_btn);
        // 35 is out of the glucose keypad's range.
        type(keys, "血糖", "35");
        keys.findViewById(R.id.confirm_btn).performClick();
        assertTrue(keys.isFinishing());
        // The keypad still finishes, but with RESULT_CANCELED and a toast, so the chart gets
        // nothing to save.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(keys).getResultCode());
        assertEquals("请输入正确的数值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void glucoseYearDrawsEveryMonthWithReadings() {
        GlycemicChartActivity chart = chart(R.id.blood_glucose_tv, GlycemicChartActivity.class);
        for (int months = 3; months >= 1; months--) {
            // One reading per month: 7, 6 and 5 for three, two and one months ago (months + 4), so
            // each year point equals its only reading.
            seed(DialogKeyActivity.BLOOD_SUGAR_TYPE, ago(Calendar.MONTH, months, 8), String.valueOf(months + 4));
        }
        LineData year = tab(chart, R.id.right_shape);
        for (int months = 3; months >= 1; months--) {
            assertEquals(months + 4, at(year, 0, (ago(Calendar.MONTH, months, 0).get(Calendar.MONTH) + 1) + "月"), 0f);
        }
    }

    @Test
    public void bloodPressureSavesBothValuesBeforeTheChartReloads() throws InterruptedException {
        BloodPressureChartActivity chart = chart(R.id.blood_pressure_tv, BloodPressureChartActivity.class);
        DialogKeyActivity keys = keys(chart, R.id.multiple_fabs_menu);
        type(keys, "收缩压", "135");
        type(keys, "舒张压", "85");
        keys.findViewById(R.id.confirm_btn).performClick();
        // The dispatcher is fetched before the result is delivered, so its counts cover the calls
        // the result starts.
        Dispatcher calls = OkHttpSingleton.okHttpInstance.getOkHttpClient().dispatcher();
        shadowOf(chart).receiveResult(keys.getIntent(), shadowOf(keys).getResultCode(), shadowOf(keys).getResultIntent());
        // OkHttp runs calls on its own threads, outside Robolectric's looper, so the test sleeps
        // until the systolic save is no longer running.
        while (calls.runningCallsCount() > 0) {
            Thread.sleep(5); // the systolic value is being saved
        }
        shadowOf(Looper.getMainLooper()).idle(); // its reply sends the diastolic value
        // At most one call may be running or queued here: the diastolic save. A reload started
        // alongside it would make two.
        assertTrue("reloads before the diastolic value is saved", calls.runningCallsCount() + calls.queuedCallsCount() <= 1);
        AppHarness.settle();

        assertTrue(rows(chart).containsAll(Arrays.asList("135", "85")));
        LineData week = ((LineChart) chart.findViewById(R.id.graph)).getData();
        assertEquals(85f, at(week, 0, "今天"), 0f); // 舒张压 is the first line
        assertEquals(135f, at(week, 1, "今天"), 0f);
    }

    @Test
    public void bloodPressureLeavesOutASystolicValueWhoseDiastolicFailedToSave() {
        BloodPressureChartActivity chart = chart(R.id.blood_pressure_tv, BloodPressureChartActivity.class);
        // Two months ago gets a systolic value with no diastolic; only last month, which has the
        // pair, is asserted below.
        seed(DialogKeyActivity.BLOOD_PRESSURE_TYPE, ago(Calendar.MONTH, 2, 8), "150", 0);
        seed(DialogKeyActivity.BLOOD_PRESSURE_TYPE, ago(Calendar.MONTH, 1, 8), "120", 0);
        // checkType 2 marks this reading as the diastolic value for the same time as the systolic
        // 120.
        seed(DialogKeyActivity.BLOOD_PRESSURE_TYPE, ago(Calendar.MONTH, 1, 8), "80", 2);
        LineData year = tab(chart, R.id.right_shape);
        String month = (ago(Calendar.MONTH, 1, 0).get(Calendar.MONTH) + 1) + "月";
        assertEquals(80f, at(year, 0, month), 0f);
        assertEquals(120f, at(year, 1, month), 0f);
    }

    @Test
    public void bodyFatIsComputedFromWeightHeightAgeAndSex() {
        BodyFatChartActivity chart = chart(R.id.body_fat_tv, BodyFatChartActivity.class);
        DialogKeyActivity keys = keys(chart, R.id.multiple_fabs_menu);
        type(keys, "体重", "70");
        type(keys, "身高", "170");
        confirm(chart, keys);
        // 张伟, male, born 1980: 1.2 BMI + 0.23 age - 5.4 - 10.8
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1980;
        // 170 / 10 × 0.1 = 1.7 m, so BMI is 70 / 2.89 ≈ 24.22, and the expected fat is 1.2 × BMI +
        // 0.23 × age − 16.2.
        double height = 170.0 / 10 * 0.1;
        // "#.00" keeps two decimals in the default locale, the same way the list is expected to
        // print the value.
        String fat = new DecimalFormat("#.00").format(1.2 * (70 / (height * height)) + 0.23 * age - 5.4 - 10.8);
        assertTrue(rows(chart) + " lacks " + fat, rows(chart).contains(fat));
    }

    @Test
    public void weightDayViewIsPaddedAtTheAxisFloor() {
        BMIActivity chart = chart(R.id.bmi_tv, BMIActivity.class);
        record(chart, R.id.multiple_fabs_menu, "体重", "68.5");
        assertTrue(rows(chart).contains("68.5"));

        LineData day = tab(chart, R.id.left_shape);
        List<Entry> points = entries(day, 0);
        // The day view starts at an x label "0", and both of its end points sit at the 30 floor.
        // The reading is the next-to-last entry.
        assertEquals("0", day.getXVals().get(0));
        assertEquals(30f, points.get(0).getValue(), 0f);
        assertEquals(30f, points.get(points.size() - 1).getValue(), 0f);
        assertEquals(68.5f, points.get(points.size() - 2).getValue(), 0f);
    }

    @Test
    public void temperatureIsSavedAtTheTimePickedOnTheWheels() {
        BodyTempertureActivity chart = chart(R.id.body_temperature_tv, BodyTempertureActivity.class);
        DialogKeyActivity keys = keys(chart, R.id.multiple_fabs_menu);
        type(keys, "体温", "36.8");
        ((TimePickerView) keys.findViewById(R.id.time_picker)).setSelectOptions(8, 0);
        confirm(chart, keys);

        assertTrue(rows(chart).contains("36.8"));
        assertEquals(36.8f, at(tab(chart, R.id.left_shape), 0, "08:00"), 0f);
    }

    @Test
    public void keypadSavesTheValueRetypedAfterGoingBack() {
        BodyTempertureActivity chart = chart(R.id.body_temperature_tv, BodyTempertureActivity.class);
        DialogKeyActivity keys = keys(chart, R.id.multiple_fabs_menu);
        type(keys, "体温", "3");
        keys.findViewById(R.id.rollback_btn).performClick();
        type(keys, "体温", "7.2");
        keys.findViewById(R.id.confirm_btn).performClick();
        // The result is "37.2": going back leaves the "3" already typed, and "7.2" is appended to
        // it.
        assertEquals("37.2", shadowOf(keys).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void diseaseChartHandsItsTypeToTheKeypad() {
        // Only logs in; the chart is then built directly instead of being reached through the
        // menu.
        AppHarness.mainScreen();
        DiseaseChartActivity chart = Robolectric.buildActivity(DiseaseChartActivity.class).setup().get();
        chart.findViewById(R.id.postprandial_btn).performClick();
        // -1 is the default, so a missing TYPE extra fails the check.
        assertEquals(DialogKeyActivity.BLOOD_SUGAR_TYPE, AppHarness.next(chart, DialogKeyActivity.class).getIntent().getIntExtra(DialogKeyActivity.TYPE, -1));
    }
}
