/*
 * Shows a user's blood-glucose readings over a chosen day, week, month or year range, as a
 * before-meal line, an after-meal line and a detail list. onCreate configures the chart, wires the
 * four range segments and starts the chart-data request. Each response arrives in
 * onRequestSuccess, which sorts the readings by date, rebuilds the chart through resetChart and
 * hands the list to the adapter. The two floating buttons open DialogKeyActivity for entry, and
 * onActivityResult saves the entered value and may send an alert to a doctor. queryDay is the
 * shared state that decides how resetChart buckets readings and which labels parseData returns.
 */
package com.ixradex.activity.chronicdiseasemanagement;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.DetectionAdapter;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.base.BaseResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.ZyHealthDiaryListResult;
import com.ixradex.module.in.ZyHealthDiaryResult;
import com.ixradex.net.AddHealthDataRequest;
import com.ixradex.net.MsgChronicDiseaseRequest;
import com.ixradex.net.QueryChartDataRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.base.ZFBConstraint;
import com.ixradex.utile.DateUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;

import retrofit2.Response;

/**
 * 血糖管理
 */
public class GlycemicChartActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, View.OnClickListener {

    /**
     * Loads the reading list; its success code is handled in onRequestSuccess, and setReload
     * reissues it whenever a range segment is tapped.
     */
    private QueryChartDataRequest mChartDataRequest;
    private AddHealthDataRequest mAddHealthDataRequest;
    @BindView(R.id.item_detail_lv)
    ListView mItemDetailLv;
    @BindView(R.id.fasting_btn)
    FloatingActionButton mFastingBtn;
    @BindView(R.id.postprandial_btn)
    FloatingActionButton mPostprandialBtn;
    /**
     * Logged-in user, read in onCreate; its id goes into both the chart query and each saved
     * reading.
     */
    private LoginUserResult mLoginVo;
    private DetectionAdapter mDetectionAdapter;
    @BindView(R.id.graph)
    LineChart mChart;
    private Dialog dialog;
    private MsgChronicDiseaseRequest msgChronicDiseaseRequest;
    private LinearLayout left;
    private LinearLayout middle_left;
    private LinearLayout middle_right;
    private LinearLayout right;

    /**
     * Current range, one of the four RECENT_ constants. The screen starts on the week view.
     */
    private String queryDay = RECENT_WEEK;
    /**
     * Set when the entry screen is launched and cleared in onActivityResult, so repeated taps on
     * either button open at most one entry screen at a time.
     */
    private boolean isShowDialog = false;
    /**
     * Range keys. The string switches and parseData match them with equals, so only these four
     * values select a branch.
     */
    final static String RECENT_DAY = "day";
    final static String RECENT_WEEK = "week";
    final static String RECENT_MONTH = "month";
    final static String RECENT_YEAR = "year";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glycemic);
        // Binding must come before initLineChart, because binding is what fills mChart.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle("血糖管理");

        initLineChart(mChart);

        initView();

        // The waiting dialog must exist before setReload, since both response callbacks dismiss
        // it.
        dialog = DialogUtils.createWaitingDialog(this);
        dialog.show();
        mLoginVo = mainApplication.getUser_2();
        mChartDataRequest = new QueryChartDataRequest(this);
        mAddHealthDataRequest = new AddHealthDataRequest(this);
        mDetectionAdapter = new DetectionAdapter(new ArrayList<ZyHealthDiaryResult>());
        mItemDetailLv.setAdapter(mDetectionAdapter);
        // Sets the query parameters once; later reloads reuse them unchanged, so only queryDay
        // changes what resetChart draws.
        mChartDataRequest.setData(2, mLoginVo.getYhid());
        setReload();
    }

    /**
     * Handles the back label and the four range segments. Each segment restores all four
     * backgrounds, highlights itself, stores its range in queryDay and refetches; resetChart then
     * buckets the new response by that range.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.bar_back_tv:
                back();
                break;
            case R.id.left_shape:
                defaultDrawable();
                Drawable leftD = getResources()
                        .getDrawable(R.drawable.left_shape_click);
                left.setBackgroundDrawable(leftD);
                queryDay = RECENT_DAY;
                setReload();
                break;

            case R.id.middle_shape_left:
                defaultDrawable();
                Drawable middle_leftD = getResources()
                        .getDrawable(R.drawable.no_corners_shape_click);
                middle_left.setBackgroundDrawable(middle_leftD);
                queryDay = RECENT_WEEK;
                setReload();
                break;

            case R.id.middle_shape_right:
                defaultDrawable();
                Drawable middle_rightD = getResources()
                        .getDrawable(R.drawable.no_corners_shape_click);
                middle_right.setBackgroundDrawable(middle_rightD);
                queryDay = RECENT_MONTH;
                setReload();
                break;

            case R.id.right_shape:
                defaultDrawable();
                Drawable rightD = getResources()
                        .getDrawable(R.drawable.right_shape_click);
                right.setBackgroundDrawable(rightD);
                queryDay = RECENT_YEAR;
                setReload();
                break;
        }
    }

    /**
     * Looks up the four segments by id and registers this activity as their click listener;
     * onCreate calls it before any segment tap can arrive.
     */
    public void initView() {

        left = (LinearLayout) findViewById(R.id.left_shape);
        middle_left = (LinearLayout) findViewById(R.id.middle_shape_left);
        middle_right = (LinearLayout) findViewById(R.id.middle_shape_right);
        right = (LinearLayout) findViewById(R.id.right_shape);

        left.setOnClickListener(this);
        right.setOnClickListener(this);
        middle_left.setOnClickListener(this);
        middle_right.setOnClickListener(this);
    }

    /**
     * Opens the entry screen for a before-meal reading. The shared ZFBConstraint.numberTimes gets
     * the same value as the request code, and that code is what onActivityResult uses to tell the
     * two buttons apart.
     */
    @OnClick(R.id.fasting_btn)
    public void go2Input() {
        if (!isShowDialog) {
            Intent it = new Intent();
            it.setClass(this, DialogKeyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(DialogKeyActivity.TYPE, DialogKeyActivity.BLOOD_SUGAR_TYPE);
            it.putExtras(bundle);
            ZFBConstraint.numberTimes = DialogKeyActivity.RECORD_BEFORE_MEAL;
            isShowDialog = true;
            startActivityForResult(it, DialogKeyActivity.RECORD_BEFORE_MEAL);
        }

    }

    /**
     * Same as go2Input, but for an after-meal reading, with RECORD_AFTER_MEAL as both the shared
     * value and the request code.
     */
    @OnClick(R.id.postprandial_btn)
    public void go2Input2() {

        if (!isShowDialog) {
            Intent it = new Intent();
            it.setClass(this, DialogKeyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(DialogKeyActivity.TYPE, DialogKeyActivity.BLOOD_SUGAR_TYPE);
            it.putExtras(bundle);
            ZFBConstraint.numberTimes = DialogKeyActivity.RECORD_AFTER_MEAL;
            isShowDialog = true;
            startActivityForResult(it, DialogKeyActivity.RECORD_AFTER_MEAL);
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the null check, so cancelling the entry screen also unlocks both buttons.
        isShowDialog = false;
        if (data != null) {
            // The entry screen returns the value as text under "data" and its time under "time".
            // The value must parse as a decimal number.
            String resultData = data.getStringExtra("data");
            String time = data.getStringExtra("time");
            Double xt = Double.parseDouble(resultData); // 血糖
            ToastUtils.showToast(resultData + time);
            // Reset so that an alert built for an earlier entry cannot be sent again.
            msgChronicDiseaseRequest = null;
            switch (requestCode) {
                case DialogKeyActivity.RECORD_BEFORE_MEAL: //空腹
                    mAddHealthDataRequest.setData(2, mLoginVo.getYhid(), time, resultData, 0);
                    // Fasting alert at 6.1 or more, or at 4 or less when a doctor number is set.
                    // For example, 6.5 builds an alert and 5.0 only saves. The before-meal case
                    // passes 0 as the last setData argument; the after-meal case passes 2.
                    if (xt >= 6.1 || (xt <= 4 && !TextUtils.isEmpty(ZFBConstraint.docMoblie))) {
                        msgChronicDiseaseRequest = new MsgChronicDiseaseRequest(this,
                                "", ZFBConstraint.docMoblie, mainApplication.getUser_2().getYhxm(), "血糖", "7");
                    }
                    break;

                case DialogKeyActivity.RECORD_AFTER_MEAL: //餐后
                    mAddHealthDataRequest.setData(2, mLoginVo.getYhid(), time, resultData, 2);
                    // After-meal alert at 10.8 or more, and only when a doctor number is set; for
                    // example, 11.2 builds an alert and 9.0 only saves.
                    if (xt >= 10.8 && !TextUtils.isEmpty(ZFBConstraint.docMoblie)) {
                        msgChronicDiseaseRequest = new MsgChronicDiseaseRequest(this,
                                "", ZFBConstraint.docMoblie, mainApplication.getUser_2().getYhxm(), "血糖", "7");
                    }
                    break;
            }
            // The doctor number is checked again here, so a fasting value of 6.1 or more sends
            // nothing when no number is set.
            if (msgChronicDiseaseRequest != null && !TextUtils.isEmpty(ZFBConstraint.docMoblie)) {
                msgChronicDiseaseRequest.doRequest();
            }
            // The save runs whether or not an alert was built.
            mAddHealthDataRequest.doRequest();
        }

    }

    /**
     * Replaces whatever the chart shows with cd and redraws it with a 1.5 second animation along
     * the x axis.
     */
    protected void drawChart(LineData cd) {
        mChart.clear();
        mChart.setData(cd);
        mChart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();
    }

    /**
     * 初始化
     **/

    protected void initLineChart(LineChart lineChart) {
        this.mChart = lineChart;

        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(" ");
        lineChart.setNoDataTextDescription("图表暂时没有数据");
        // Touch, drag and scale are turned off, so the chart only displays data.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        // Only the left axis and the plot remain; the right axis and the legend are hidden.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        YAxis leftAxis = lineChart.getAxisLeft();
        initXYInfo(xAxis, leftAxis);

    }

    /**
     * Each reload sends the same query parameters; the narrowing to the chosen range happens
     * locally in resetChart.
     */
    @Override
    protected void setReload() {
        mChartDataRequest.doRequest();
    }


    private void initXYInfo(XAxis xAxis, YAxis leftAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        xAxis.setYOffset(8f);

        // 数值刻度
        leftAxis.setLabelCount(5, false);
        leftAxis.removeAllLimitLines();
        // The left axis is fixed from 0 to 30, which is why resetChart draws averages above 30 at
        // 30.
        leftAxis.setAxisMinValue(0);
        leftAxis.setAxisMaxValue(30);
        leftAxis.setLabelCount(4, false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        leftAxis.setTextSize(14);
        leftAxis.setXOffset(10);
    }

    /**
     * Builds one filled line without value labels. A colour resource id of 0 leaves the library
     * default in place. setFillAlpha takes 0 to 255, so a value of 30 makes the fill about 12%
     * opaque.
     */
    protected LineDataSet getLineDataSet(ArrayList<Entry> data, String name, int lineColour,
                                         int fillColour) {
        LineDataSet lineDataSet = new LineDataSet(data, name);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(2.5f);
        if (lineColour != 0) {
            lineDataSet.setHighLightColor(ContextCompat.getColor(this, lineColour));
        }
        if (fillColour != 0) {
            lineDataSet.setFillColor(ContextCompat.getColor(this, fillColour));
        }
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillAlpha(30);
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }

    /**
     * Turns the date-sorted readings into two entry lists, e1 for check type "0" and e2 for every
     * other type, plus x-axis labels for the current range. Readings without data1 are skipped in
     * every range. The day range plots each reading at its own x position. The week, month and
     * year ranges average readings per bucket and plot one point per bucket and line. Only the
     * label list for queryDay is filled, and parseData picks it out for LineData.
     */
    private void resetChart(List<ZyHealthDiaryResult> glucoses) {
        ArrayList<Entry> e1 = new ArrayList<>();
        ArrayList<Entry> e2 = new ArrayList<Entry>();
        ArrayList<String> monthList = new ArrayList();
        ArrayList<String> dayList = new ArrayList();
        ArrayList<String> weekList = new ArrayList();
        ArrayList<String> yearList = new ArrayList();
        List<ZyHealthDiaryResult> dayGlucoses = new ArrayList<>();
        List<ZyHealthDiaryResult> monthGlucoses = new ArrayList<>();
        List<ZyHealthDiaryResult> yearGlucoses = new ArrayList<>();

        switch (queryDay) {
            case RECENT_DAY:
                // Index 0 of dayGlucoses is a null placeholder, so that today's readings start at
                // index 1, matching k and their x positions. Only readings whose
                // DateUtil.formatDate text is "今天" (today) are kept.
                int k = 1;
                dayGlucoses.add(null);
                for (int j = 0; j < glucoses.size(); j++) {
                    if (glucoses.get(j).getData1() != null)
                        if (DateUtil.formatDate(glucoses.get(j).getRegDate()).trim().equals("今天")) {
                            dayGlucoses.add(glucoses.get(j));
                        }
                }
                // A zero point and a "0" label pad both ends of the day line. Example: three
                // readings today give dayGlucoses a size of 4, readings at x 1 to 3, closing zeros
                // at x 4, and five labels for x 0 to 4.
                dayList.add("0");
                e1.add(new Entry(0f, 0));
                e2.add(new Entry(0f, 0));
                for (int j = 1; j < dayGlucoses.size(); j++) {
                    if (dayGlucoses.get(j) != null && queryDay == RECENT_DAY) {
                        // Each reading lands on only one line, so the other line has no point at
                        // that x position.
                        if (dayGlucoses.get(j).getCheckType().equals("0")) {
                            e1.add(new Entry(Float.parseFloat(dayGlucoses.get(j).getData1()), k));
                        } else {
                            e2.add(new Entry(Float.parseFloat(dayGlucoses.get(j).getData1()), k));
                        }
                        // One label per reading, giving each x position that reading's hour and
                        // minute.
                        dayList.add(DateUtil.getTimeHM(dayGlucoses.get(j).getRegDate()));
                    }
                    k++;
                }
                e1.add(new Entry(0f, dayGlucoses.size()));
                e2.add(new Entry(0f, dayGlucoses.size()));
                dayList.add("0");
                break;
            case RECENT_WEEK:
                // Seven buckets per line, indexed by the string DateUtil.findWeek returns for a
                // reading. weeks0 and weeks2 hold the sums; nos0 and nos2 hold the counts.
                float[] weeks0 = new float[7];
                float[] weeks2 = new float[7];
                int[] nos0 = {0, 0, 0, 0, 0, 0, 0};
                int[] nos2 = {0, 0, 0, 0, 0, 0, 0};
                Date[] xWeeks = DateUtil.getWeek(new Date());
                for (int j = 0; j < glucoses.size(); j++) {
                    String data1 = glucoses.get(j).getData1();
                    // A ParseException from findWeek is printed, and that reading is left out of
                    // every bucket.
                    try {
                        if (data1 != null)
                            switch (DateUtil.findWeek(glucoses.get(j).getRegDate())) {
                                case "0":
                                    if (glucoses.get(j).getCheckType().equals("0")) {
                                        weeks0[0] = weeks0[0] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos0[0]++;
                                    } else {
                                        weeks2[0] = weeks2[0] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos2[0]++;
                                    }
                                    break;
                                case "1":
                                    if (glucoses.get(j).getCheckType().equals("0")) {
                                        weeks0[1] = weeks0[1] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos0[1]++;
                                    } else {
                                        weeks2[1] = weeks2[1] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos2[1]++;
                                    }
                                    break;
                                case "2":
                                    if (glucoses.get(j).getCheckType().equals("0")) {
                                        weeks0[2] = weeks0[2] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos0[2]++;
                                    } else {
                                        weeks2[2] = weeks2[2] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos2[2]++;
                                    }
                                    break;
                                case "3":
                                    if (glucoses.get(j).getCheckType().equals("0")) {
                                        weeks0[3] = weeks0[3] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos0[3]++;
                                    } else {
                                        weeks2[3] = weeks2[3] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos2[3]++;
                                    }
                                    break;
                                case "4":
                                    if (glucoses.get(j).getCheckType().equals("0")) {
                                        weeks0[4] = weeks0[4] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos0[4]++;
                                    } else {
                                        weeks2[4] = weeks2[4] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos2[4]++;
                                    }
                                    break;
                                case "5":
                                    if (glucoses.get(j).getCheckType().equals("0")) {
                                        weeks0[5] = weeks0[5] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos0[5]++;
                                    } else {
                                        weeks2[5] = weeks2[5] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos2[5]++;
                                    }
                                    break;
                                case "6":
                                    if (glucoses.get(j).getCheckType().equals("0")) {
                                        weeks0[6] = weeks0[6] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos0[6]++;
                                    } else {
                                        weeks2[6] = weeks2[6] + Float.parseFloat(glucoses.get(j).getData1());
                                        nos2[6]++;
                                    }
                                    break;
                            }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
                // An empty bucket divides 0 by 0, which gives NaN; convertToString then returns
                // "0", so that point is drawn at 0. Example: a sum of 11.0 over 2 readings gives
                // "5.50", which parses to 5.5.
                for (int j = 0; j < 7; j++) {
                    float avg0 = Float.parseFloat(convertToString(weeks0[j] / nos0[j], "0"));
                    float avg2 = Float.parseFloat(convertToString(weeks2[j] / nos2[j], "0"));
                    // Labels follow j: the first gets a month-and-day text, the last gets
                    // DateUtil.formatDate's text, and the rest get the day number of xWeeks[j].
                    if (j == 6) {
                        try {
                            weekList.add(DateUtil.formatDate(xWeeks[j]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (j == 0) {
                        weekList.add(DateUtil.getTimeMDChinese(xWeeks[j]));
                    } else {
                        weekList.add(String.valueOf(DateUtil.getDay(xWeeks[j])));
                    }
                    // When avg0 is above the axis maximum of 30, the before-meal point is drawn at
                    // 30; otherwise the after-meal point is.
                    if (avg0 > 30 || avg2 > 30) {
                        if (avg0 > 30) {
                            e1.add(new Entry(30f, 6 - j));
                            e2.add(new Entry(avg2, 6 - j));
                        } else {
                            e1.add(new Entry(avg0, 6 - j));
                            e2.add(new Entry(30f, 6 - j));
                        }
                    } else if (avg0 < 0 || avg2 < 0) {
                        if (avg0 < 40) {
                            e1.add(new Entry(0f, 6 - j));
                            e2.add(new Entry(avg2, 6 - j));
                        } else {
                            e1.add(new Entry(avg0, 6 - j));
                            e2.add(new Entry(0f, 6 - j));
                        }
                    } else {
                        // Bucket j goes to x position 6 - j.
                        e1.add(new Entry(avg0, 6 - j));
                        e2.add(new Entry(avg2, 6 - j));
                    }
                }
                // The buckets were added from x 6 down to 0; the chart wants them in x order.
                Collections.reverse(e1);
                Collections.reverse(e2);
                break;
            case RECENT_MONTH:
                // Up to 28 daily buckets. Bucket j - 1 belongs to the j-th distinct day label, so
                // data starts at x 1 and label 0 is a lead-in date.
                float[] month0 = new float[28];
                float[] month2 = new float[28];
                int[] monthnos0 = new int[28];
                int[] monthnos2 = new int[28];
                for (int j = 0; j < glucoses.size(); j++) {
                    if (glucoses.get(j).getData1() != null)
                        try {
                            // Keeps readings less than 28 days from today, ignoring the time of
                            // day. A date that fails to parse is printed, and that reading is
                            // skipped.
                            if (DateUtil.getDayDiffIgnoreHHMISS(new Date(), glucoses.get(j).getRegDate()) < 28) {
                                monthGlucoses.add(glucoses.get(j));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                }
                // Label 0 is the day before the earliest kept reading, which relies on
                // onRequestSuccess having sorted the list by ascending date. With no kept
                // readings, label 0 is today's date.
                if (monthGlucoses.size() > 0) {
                    monthList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(monthGlucoses.get(0).getRegDate())));
                } else {
                    monthList.add(DateUtil.getTimeYMDChinese(new Date()));
                }
                for (int j = 0; j < monthGlucoses.size(); j++) {
                    try {
                        monthList.add(DateUtil.formatDateDay(monthGlucoses.get(j).getRegDate()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Duplicates collapse to one label per day in first-seen order, so three readings
                // on one day yield one bucket. The lead-in label stays at index 0.
                removeDuplicateWithOrder(monthList);
                // For each day label, every kept reading whose formatted day matches is summed
                // into bucket j - 1 of its line. The averages then go through the same NaN-to-zero
                // step and the same cap at 30 as the week range, and are placed at x position j.
                for (int j = 1; j < monthList.size(); j++) {
                    try {
                        for (int k2 = 0; k2 < monthGlucoses.size(); k2++) {
                            if (monthList.get(j).equals(DateUtil.formatDateDay(monthGlucoses.get(k2).getRegDate()))) {
                                if (monthGlucoses.get(k2).getCheckType().equals("0")) {
                                    month0[j - 1] = month0[j - 1] + Float.parseFloat(monthGlucoses.get(k2).getData1());
                                    monthnos0[j - 1]++;
                                } else {
                                    month2[j - 1] = month2[j - 1] + Float.parseFloat(monthGlucoses.get(k2).getData1());
                                    monthnos2[j - 1]++;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    float avg0 = Float.parseFloat(convertToString(month0[j - 1] / monthnos0[j - 1], "0"));
                    float avg2 = Float.parseFloat(convertToString(month2[j - 1] / monthnos2[j - 1], "0"));
                    if (avg0 > 30 || avg2 > 30) {
                        if (avg0 > 30) {
                            e1.add(new Entry(30f, j));
                            e2.add(new Entry(avg2, j));
                        } else {
                            e1.add(new Entry(avg0, j));
                            e2.add(new Entry(30f, j));
                        }
                    } else if (avg0 < 0 || avg2 < 0) {
                        if (avg0 < 0) {
                            e1.add(new Entry(0f, j));
                            e2.add(new Entry(avg2, j));
                        } else {
                            e1.add(new Entry(avg0, j));
                            e2.add(new Entry(0f, j));
                        }

                    } else {
                        e1.add(new Entry(avg0, j));
                        e2.add(new Entry(avg2, j));
                    }
                }
                break;
            case RECENT_YEAR:
                // Up to 12 monthly buckets, built like the month range but keyed by a month label
                // such as "3月". Only readings less than 12 months old by DateUtil.getMonthDiff are
                // kept.
                float[] year0 = new float[12];
                float[] year2 = new float[12];
                int[] yearnos0 = new int[12];
                int[] yearnos2 = new int[12];
                for (int j = 0; j < glucoses.size(); j++) {
                    if (glucoses.get(j).getData1() != null) {
                        if (DateUtil.getMonthDiff(new Date(), glucoses.get(j).getRegDate()) < 12) {
                            yearGlucoses.add(glucoses.get(j));
                        }
                    }
                }
                // Label 0 is the day before the earliest kept reading, or today when there is
                // none, so month data starts at x 1.
                if (yearGlucoses.size() > 0) {
                    yearList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(yearGlucoses.get(0).getRegDate())));
                } else {
                    yearList.add(DateUtil.getTimeYMDChinese(new Date()));
                }
                // Labels are taken from every reading. Date.getMonth is zero-based, hence the + 1.
                for (int j = 0; j < yearGlucoses.size(); j++) {
                    yearList.add((yearGlucoses.get(j).getRegDate().getMonth() + 1) + "月");
                }
                removeDuplicateWithOrder(yearList);
                // Example: readings in March and April give the labels lead-in, "3月", "4月". March
                // readings are averaged into bucket 0 at x 1, and April readings into bucket 1 at
                // x 2.
                for (int j = 1; j < yearList.size(); j++) {
                    for (int k2 = 0; k2 < yearGlucoses.size(); k2++) {
                        if (yearList.get(j).equals((yearGlucoses.get(k2).getRegDate().getMonth() + 1) + "月")) {
                            if (yearGlucoses.get(k2).getCheckType().equals("0")) {
                                year0[j - 1] = year0[j - 1] + Float.parseFloat(yearGlucoses.get(k2).getData1());
                                yearnos0[j - 1]++;
                            } else {
                                year2[j - 1] = year2[j - 1] + Float.parseFloat(yearGlucoses.get(k2).getData1());
                                yearnos2[j - 1]++;
                            }
                        }
                    }
                    float avg0 = Float.parseFloat(convertToString(year0[j - 1] / yearnos0[j - 1], "0"));
                    float avg2 = Float.parseFloat(convertToString(year2[j - 1] / yearnos2[j - 1], "0"));
                    if (avg0 > 30 || avg2 > 30) {
                        if (avg0 > 30) {
                            e1.add(new Entry(30f, j));
                            e2.add(new Entry(avg2, j));
                        } else {
                            e1.add(new Entry(avg0, j));
                            e2.add(new Entry(30f, j));
                        }
                    } else if (avg0 < 0 || avg2 < 0) {
                        if (avg0 < 0) {
                            e1.add(new Entry(0f, j));
                            e2.add(new Entry(avg2, j));
                        } else {
                            e1.add(new Entry(avg0, j));
                            e2.add(new Entry(0f, j));
                        }
                    } else {
                        e1.add(new Entry(avg0, j));
                        e2.add(new Entry(avg2, j));
                    }
                }
                break;
        }
        // The before-meal line uses e1 and the after-meal line uses e2. Only the after-meal line
        // also gets explicit line and circle colours.
        final LineDataSet lineSmall = getLineDataSet(e1, "餐前", R.color.no_eat_line_color, R.color.no_eat_line_color);
        LineDataSet lineBig = getLineDataSet(e2, "餐后", R.color.after_meal_line_color, R.color.after_meal_line_color);
        lineBig.setColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
        lineBig.setCircleColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(lineSmall);
        sets.add(lineBig);

        // LineData pairs the current range's x labels with both lines; the second argument of each
        // Entry indexes into these labels.
        LineData lineData = new LineData(parseData(weekList, dayList, monthList, yearList), sets);
        drawChart(lineData);
    }

    /**
     * 数值格式化成两位小数文本
     *
     * @param v            float
     * @param defaultvalue 默认值
     * @return 格式化后的文本，v 为 NaN 时返回默认值
     */
    public static final String convertToString(float v, String defaultvalue) {
        // Locale.US fixes the decimal separator to a dot, so callers can parse the text back with
        // Float.parseFloat under any device locale. Example: 5.456f gives "5.46". NaN, or an
        // exception while formatting, returns the default instead.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        try {
            if (!Float.isNaN(v)) {
                defaultvalue = df.format(v);
            }
        } catch (Exception ex) {

        }
        return defaultvalue;
    }

    /**
     * Keeps the first copy of each element in its original order and refills the same list in
     * place, so callers keep their reference. Example: ["3月", "3月", "4月"] becomes ["3月", "4月"].
     * Sameness is decided by equals and hashCode.
     */
    public static void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
    }

    /**
     * Returns the label list for queryDay: weekList as given for the week range, and null for any
     * value outside the four constants.
     */
    private List<String> parseData(List<String> weekList, List<String> dayList, List<String> monthList, List<String> yearList) {
        if (!queryDay.equals(RECENT_WEEK)) {
            if (queryDay.equals(RECENT_MONTH)) {
                weekList = monthList;
            } else if (queryDay.equals(RECENT_DAY)) {
                weekList = dayList;
            } else if (queryDay.equals(RECENT_YEAR)) {
                weekList = yearList;
            } else {
                weekList = null;
            }
        }
        return weekList;
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Code 2 shows the server message and reloads. The chart-query code dismisses the waiting
        // dialog, then rebuilds both the chart and the list.
        switch (onSuccessCode) {

            case 2:
                BaseResult baseResult = (BaseResult) response.body();
                ToastUtils.showToast(baseResult.getMsg());
                setReload();

                break;

            case QueryChartDataRequest.onRequestSuccessCode:
                dialog.dismiss();
                final ZyHealthDiaryListResult resultList = (ZyHealthDiaryListResult) response.body();
                // Ascending date order is needed before resetChart. The month and year ranges take
                // their lead-in label from the first reading and order their labels by first
                // appearance.
                Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {
                    @Override
                    public int compare(ZyHealthDiaryResult lhs, ZyHealthDiaryResult rhs) {
                        return lhs.getRegDate().compareTo(rhs.getRegDate());
                    }
                });
                resetChart(resultList.getList());
                // resetChart has already built the chart, so re-sorting the same list by
                // descending health id only affects the order in the detail list.
                Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {
                    @Override
                    public int compare(ZyHealthDiaryResult lhs, ZyHealthDiaryResult rhs) {
                        return rhs.getHealthId().compareTo(lhs.getHealthId());
                    }
                });
                mDetectionAdapter.setList(resultList.getList());

                break;

        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Any failed request dismisses the waiting dialog and shows the message.
        dialog.dismiss();
        ToastUtils.showToast(message);
    }

    /**
     * Restores the unselected backgrounds of all four segments; onClick calls it before
     * highlighting the tapped segment.
     */
    public void defaultDrawable() {
        Drawable leftD = getResources()
                .getDrawable(R.drawable.left_shape);
        left.setBackgroundDrawable(leftD);

        Drawable rightD = getResources()
                .getDrawable(R.drawable.right_shape);
        right.setBackgroundDrawable(rightD);

        Drawable middle_leftD = getResources()
                .getDrawable(R.drawable.no_corners_shape);
        middle_left.setBackgroundDrawable(middle_leftD);

        Drawable middle_rightD = getResources()
                .getDrawable(R.drawable.no_corners_shape);
        middle_right.setBackgroundDrawable(middle_rightD);
    }

    /**
     * Copies readings into a local list for the day, week and month ranges, and none for the year
     * range. The list is neither stored nor returned.
     */
    public void filterList(List<ZyHealthDiaryResult> listResults) {
        List<ZyHealthDiaryResult> list = new ArrayList<>();
        for (ZyHealthDiaryResult listResult : listResults) {
            switch (queryDay) {
                case RECENT_DAY:
                    list.add(listResult);
                    break;
                case RECENT_WEEK:
                    list.add(listResult);
                    break;
                case RECENT_MONTH:
                    list.add(listResult);
                    break;
            }

        }

    }
}
