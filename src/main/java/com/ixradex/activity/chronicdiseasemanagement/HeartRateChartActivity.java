/*
 * Shows the user's heart-rate readings as a line chart over a chosen range (today, week, last 28
 * days or last 12 months) and as a list below it, and lets the user add a reading. onCreate sets
 * up the chart and range tabs, and setReload sends the chart query. onRequestSuccess sorts the
 * returned readings by date, passes them to resetChart, which buckets them for queryDay and hands
 * a LineData to drawChart, then re-sorts them by health id for the list adapter. A range tab
 * changes queryDay and queries again. A new reading comes back from DialogKeyActivity through
 * onActivityResult, is sent by the add request, and its success triggers another query.
 */
package com.ixradex.activity.chronicdiseasemanagement;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.ixradex.net.QueryChartDataRequest;
import com.ixradex.net.base.INotificationDataCallBack;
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

import retrofit2.Response;

/**
 * 心率图表
 */

public class HeartRateChartActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, View.OnClickListener {
    /**
     * The four range keys held in queryDay; resetChart and parseData switch on them to choose the
     * bucketing and the x labels.
     */
    static final String RECENT_WEEK = "week";
    static final String RECENT_YEAR = "year";
    static final String RECENT_MONTH = "month";
    static final String RECENT_DAY = "day";
    @BindView(R.id.item_detail_lv)
    ListView mItemDetailLv;
    @BindView(R.id.graph)
    LineChart mChart;
    private LoginUserResult mLoginVo;
    private AddHealthDataRequest mAddHealthDataRequest;
    private QueryChartDataRequest mChartDataRequest;
    private Dialog dialog;
    private LinearLayout left, right, middle_left, middle_right;
    private DetectionAdapter mDetectionAdapter;
    /**
     * Starts on the week range; a tab click replaces it and queries again.
     */
    private String queryDay = RECENT_WEEK;
    /**
     * True while the input screen opened by go2Input2 is up; onActivityResult clears it for any
     * result.
     */
    private boolean isShowDialog = false;
    private ArrayList<String> testTime = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);
        // Fills mItemDetailLv and mChart and wires the floating menu to go2Input2; it must run
        // before initLineChart and setAdapter use those fields.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle("心率管理");
        initLineChart(mChart);
        initView();
        // The waiting dialog stays up until the first chart query succeeds or fails, both of which
        // dismiss it.
        dialog = DialogUtils.createWaitingDialog(this);
        dialog.show();
        mLoginVo = mainApplication.getUser_2();
        mChartDataRequest = new QueryChartDataRequest(this);
        mAddHealthDataRequest = new AddHealthDataRequest(this);
        mDetectionAdapter = new DetectionAdapter(new ArrayList<ZyHealthDiaryResult>());
        mItemDetailLv.setAdapter(mDetectionAdapter);
        // Type code 4 is the same code the add request sends in onActivityResult, so the chart
        // queries the kind of reading this screen adds.
        mChartDataRequest.setData(4, mLoginVo.getYhid());
        // Only sends the request; the chart and list are filled later in onRequestSuccess.
        setReload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back_tv:
                back();
                break;
            //本周本月今日本年
            case R.id.left_shape:
                // Each tab resets every tab background, highlights itself, sets the range and
                // queries again, so the chart is rebuilt from a fresh response.
                defaultDrawable();
                Drawable leftD = getResources().getDrawable(R.drawable.left_shape_click);
                left.setBackgroundDrawable(leftD);
                queryDay = RECENT_DAY;
                setReload();
                break;
            case R.id.middle_shape_left:
                defaultDrawable();
                Drawable middle_leftD = getResources().getDrawable(R.drawable.no_corners_shape_click);
                middle_left.setBackgroundDrawable(middle_leftD);
                queryDay = RECENT_WEEK;
                setReload();
                break;
            case R.id.middle_shape_right:
                defaultDrawable();
                Drawable middle_rightD = getResources().getDrawable(R.drawable.no_corners_shape_click);
                middle_right.setBackgroundDrawable(middle_rightD);
                queryDay = RECENT_MONTH;
                setReload();
                break;
            case R.id.right_shape:
                defaultDrawable();
                Drawable rightD = getResources().getDrawable(R.drawable.right_shape_click);
                right.setBackgroundDrawable(rightD);
                queryDay = RECENT_YEAR;
                setReload();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化View
     */
    public void initView() {
        // Each tab is cast to LinearLayout and routed to onClick, which tells them apart by id.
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
     * 多个fab
     */
    @OnClick(R.id.multiple_fabs_menu)
    public void go2Input2() {
        // Further taps are ignored until onActivityResult runs, so a second input screen cannot be
        // stacked on the first.
        if (!isShowDialog) {
            Intent it = new Intent();
            it.setClass(this, DialogKeyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(DialogKeyActivity.TYPE, DialogKeyActivity.HEART_RATE_TYPE);
            it.putExtras(bundle);
            isShowDialog = true;
            // Request code 100 is not checked on return; any result clears isShowDialog.
            startActivityForResult(it, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isShowDialog = false;
        // A closed input screen may return no Intent; then only the guard is reset and nothing is
        // sent.
        if (data != null) {
            // The reading comes back as the "data" extra and its time as "time"; both go to the
            // add request as strings.
            String resultData = data.getStringExtra("data");
            String time = data.getStringExtra("time");
            ToastUtils.showToast(resultData + time);
            mAddHealthDataRequest.setData(4, mLoginVo.getYhid(), time, resultData, 0);
            mAddHealthDataRequest.doRequest();
        }
    }

    /**
     * Draws a chart - 显示图表
     *
     * @param cd
     */
    protected void drawChart(LineData cd) {
        // Old data is dropped before the new set is applied; animateX replays the line over 1500
        // ms along the x axis, and invalidate forces the redraw.
        mChart.clear();
        mChart.setData(cd);
        mChart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();
    }

    /**
     * 初始化图表
     */
    protected void initLineChart(LineChart lineChart) {
        // Points mChart at the chart being set up; from onCreate this is the view already bound.
        mChart = lineChart;
        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(" ");
        lineChart.setNoDataTextDescription("图表暂时没有数据");
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is shown, and the single data set needs no legend.
        rightAxis.setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        final XAxis xAxis = lineChart.getXAxis();
        final YAxis leftAxis = lineChart.getAxisLeft();
        initXYInfo(xAxis, leftAxis);
    }

    @Override
    protected void setReload() {
        mChartDataRequest.doRequest();
    }


    /**
     * 初始化XY轴
     *
     * @param xAxis
     * @param leftAxis
     */
    private void initXYInfo(XAxis xAxis, YAxis leftAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        xAxis.setYOffset(8);
        // Five labels without forcing, so the library may pick rounder steps.
        leftAxis.setLabelCount(5, false);
        leftAxis.removeAllLimitLines(); // reset all lines.
        // The fixed 30 to 180 range matches the clamping in resetChart, so every point stays
        // inside the plot.
        leftAxis.setAxisMinValue(30);
        leftAxis.setAxisMaxValue(180);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        leftAxis.setTextSize(14);
        leftAxis.setXOffset(10);
    }

    /**
     * 折线数据集合
     *
     * @param data       数据列表
     * @param label      label名
     * @param lineColour 线颜色
     * @param fillColour 区域颜色
     * @return
     */
    protected LineDataSet getLineDataSet(ArrayList<Entry> data, String label,
                                         int lineColour, int fillColour) {
        LineDataSet lineDataSet = new LineDataSet(data, label);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(2.5f);
        // A colour of 0 means none given and keeps the library default; lineColour sets only the
        // highlight, and the caller colours the line itself.
        if (lineColour != 0) {
            lineDataSet.setHighLightColor(ContextCompat.getColor(this, lineColour));
        }
        if (fillColour != 0) {
            lineDataSet.setFillColor(ContextCompat.getColor(this, fillColour));
        }
        lineDataSet.setDrawFilled(true);
        // Alpha 30 out of 255 keeps the area under the line faint.
        lineDataSet.setFillAlpha(30);
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }

    /**
     * 根据数据重置图表
     *
     * @param glucoses
     */
    private void resetChart(List<ZyHealthDiaryResult> glucoses) {
        // An exception not caught inside a case, such as a non-numeric reading in the day, week or
        // year case, lands in the outer catch and skips drawChart, so the previous chart stays on
        // screen.
        try {
            //餐前
            ArrayList<Entry> e1 = new ArrayList<>();
            //本月
            ArrayList<String> monthList = new ArrayList<>();
            //本日
            ArrayList<String> dayList = new ArrayList<>();
            //本周
            ArrayList<String> weekList = new ArrayList<>();
            //本年
            ArrayList<String> yearList = new ArrayList<>();
            // Relies on glucoses being sorted by regDate ascending, as onRequestSuccess does
            // first; the month and year cases treat index 0 as the earliest kept reading.
            List<ZyHealthDiaryResult> dayGlucoses = new ArrayList<>();
            List<ZyHealthDiaryResult> monthGlucoses = new ArrayList<>();
            List<ZyHealthDiaryResult> yearGlucoses = new ArrayList<>();
            switch (queryDay) {
                case RECENT_DAY:
                    // A placeholder label and a null reading take position 0, so real readings
                    // start at x 1.
                    dayList.add("0");
                    dayGlucoses.add(null);
                    for (int i = 0; i < glucoses.size(); i++) {
                        // Keeps only readings with a value whose date DateUtil.formatDate labels
                        // as 今天, each labelled with its hour and minute.
                        if (glucoses.get(i).getData1() != null && DateUtil.formatDate(glucoses.get(i).getRegDate()).trim().equals("今天")) {
                            dayGlucoses.add(glucoses.get(i));
                            dayList.add(DateUtil.getTimeHM(glucoses.get(i).getRegDate()));
                        }
                    }
                    dayList.add("0");
                    // Points at the axis floor 30 frame the readings at x 0 and the last x; e.g.
                    // two readings today give labels [0, t1, t2, 0] and points (30, x0), (v1, x1),
                    // (v2, x2), (30, x3), one label per point.
                    e1.add(new Entry(30, 0));
                    for (int i = 0; i < dayGlucoses.size(); i++) {
                        if (dayGlucoses.get(i) != null) {
                            if (queryDay == RECENT_DAY) {
                                e1.add(new Entry(Float.parseFloat(dayGlucoses.get(i).getData1()), i));
                            }
                        }
                    }
                    e1.add(new Entry(30, dayGlucoses.size()));
                    break;
                case RECENT_WEEK:
                    // Sum and count per bucket; DateUtil.findWeek gives the bucket as a string "0"
                    // to "6", and any other result leaves the reading out.
                    float[] weeks = new float[7];
                    int[] nos = new int[]{0, 0, 0, 0, 0, 0, 0};
                    Date[] xWeeks = DateUtil.getWeek(new Date());
                    for (int i = 0; i < glucoses.size(); i++) {
                        String data1 = glucoses.get(i).getData1();//测量值
                        try {
                            if (data1 != null) {
                                switch (DateUtil.findWeek(glucoses.get(i).getRegDate())) {
                                    case "0":
                                        weeks[0] += Float.parseFloat(glucoses.get(i).getData1());
                                        nos[0]++;
                                        break;
                                    case "1":
                                        weeks[1] += Float.parseFloat(glucoses.get(i).getData1());
                                        nos[1]++;
                                        break;
                                    case "2":
                                        weeks[2] += Float.parseFloat(glucoses.get(i).getData1());
                                        nos[2]++;
                                        break;
                                    case "3":
                                        weeks[3] += Float.parseFloat(glucoses.get(i).getData1());
                                        nos[3]++;
                                        break;
                                    case "4":
                                        weeks[4] += Float.parseFloat(glucoses.get(i).getData1());
                                        nos[4]++;
                                        break;
                                    case "5":
                                        weeks[5] += Float.parseFloat(glucoses.get(i).getData1());
                                        nos[5]++;
                                        break;
                                    case "6":
                                        weeks[6] += Float.parseFloat(glucoses.get(i).getData1());
                                        nos[6]++;
                                        break;
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    for (int i = 0; i < 7; i++) {
                        // An empty bucket gives 0f/0 = NaN, so convertToString returns "30" and
                        // the point sits on the floor; readings 72 and 80 give 152/2 = 76,
                        // formatted "76.00" and parsed back as 76.0.
                        float avg = Float.parseFloat(convertToString(weeks[i] / nos[i], "30"));
                        // Label i comes from xWeeks[i]: index 6 through formatDate, index 0 as a
                        // Chinese month-day, the rest as the day number.
                        if (i == 6) {
                            try {
                                weekList.add(DateUtil.formatDate(xWeeks[i]));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (i == 0) {
                            weekList.add(DateUtil.getTimeMDChinese(xWeeks[i]));
                        } else {
                            weekList.add(String.valueOf(DateUtil.getDay(xWeeks[i])));
                        }
                        // Clamped to the 30 to 180 axis range, e.g. an average of 200 plots at
                        // 180. Bucket i goes to x 6 - i while label i stays at position i, so
                        // bucket 0 sits under label 6.
                        if (avg > 180) {
                            e1.add(new Entry(180, 6 - i));
                        } else if (avg < 30) {
                            e1.add(new Entry(30, 6 - i));
                        } else {
                            e1.add(new Entry(avg, 6 - i));
                        }
                    }
                    // The buckets were added from x 6 down to 0; the chart wants them in x order.
                    Collections.reverse(e1);
                    break;
                case RECENT_MONTH:
                    float[] month = new float[28];
                    int[] monthnos = new int[28];
                    for (int i = 0; i < glucoses.size(); i++) {
                        if (glucoses.get(i).getData1() != null) {
                            try {
                                // Keeps readings less than 28 calendar days old; since glucoses is
                                // ascending, monthGlucoses is too.
                                if (DateUtil.getDayDiffIgnoreHHMISS(new Date(), glucoses.get(i).getRegDate()) < 28) {
                                    monthGlucoses.add(glucoses.get(i));
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Label 0 is the day before the earliest kept reading, or today when none is
                    // kept; it gets no point, so plotted days start at x 1.
                    if (monthGlucoses.size() > 0) {
                        monthList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(monthGlucoses.get(0).getRegDate())));
                    } else {
                        monthList.add(DateUtil.getTimeYMDChinese(new Date()));
                    }
                    for (int i = 0; i < monthGlucoses.size(); i++) {
                        try {
                            monthList.add(DateUtil.formatDateDay(monthGlucoses.get(i).getRegDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Dedup leaves one label per distinct formatDateDay value in time order, e.g.
                    // readings on D1, D1, D2 give [day before, D1, D2] and points at x 1 and x 2.
                    removeDuplicateWithOrder(monthList);
                    for (int i = 1; i < monthList.size(); i++) {
                        try {
                            for (int j = 0; j < monthGlucoses.size(); j++) {
                                if (monthList.get(i).equals(DateUtil.formatDateDay(monthGlucoses.get(j).getRegDate()))) {
                                    // Label i fills slot i - 1, summing every kept reading that
                                    // formats to that day.
                                    month[i - 1] += Float.parseFloat(monthGlucoses.get(j).getData1());
                                    monthnos[i - 1]++;
                                }
                            }
                        } catch (Exception e) {
                            // A date that fails to format stops summing for this label only; its
                            // average still uses the readings already added.
                            e.printStackTrace();
                        }
                        // Same rule as the week case: no readings gives 30, and the result is
                        // clamped to 30 to 180 at x i.
                        float avg = Float.parseFloat(convertToString(month[i - 1] / monthnos[i - 1], "30"));
                        if (avg > 180) {
                            e1.add(new Entry(180, i));
                        } else if (avg < 30) {
                            e1.add(new Entry(30, i));
                        } else {
                            e1.add(new Entry(avg, i));
                        }
                    }
                    break;
                case RECENT_YEAR:
                    float[] year = new float[12];
                    int[] yearnos = new int[12];
                    for (int i = 0; i < glucoses.size(); i++) {
                        // Keeps readings with a value less than 12 months from now by
                        // DateUtil.getMonthDiff.
                        if (glucoses.get(i).getData1() != null && (DateUtil.getMonthDiff(new Date(), glucoses.get(i).getRegDate()) < 12)) {
                            yearGlucoses.add(glucoses.get(i));
                        }
                    }
                    if (yearGlucoses.size() > 0) {
                        yearList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(yearGlucoses.get(0).getRegDate())));
                    } else {
                        yearList.add(DateUtil.getTimeYMDChinese(new Date()));
                    }

                    for (int i = 0; i < yearGlucoses.size(); i++) {
                        // Date.getMonth() is zero-based, hence + 1; e.g. March gives 3月.
                        yearList.add((yearGlucoses.get(i).getRegDate().getMonth() + 1) + "月");
                    }
                    removeDuplicateWithOrder(yearList);
                    for (int i = 1; i < yearList.size(); i++) {
                        for (int j = 0; j < yearGlucoses.size(); j++) {
                            // Readings are matched to a label by month number alone.
                            if (yearList.get(i).equals((yearGlucoses.get(j).getRegDate().getMonth() + 1) + "月")) {
                                year[i - 1] += Float.parseFloat(yearGlucoses.get(j).getData1());
                                yearnos[i - 1]++;
                            }
                        }
                        // Averaged and clamped like the other ranges; label 0 again has no point.
                        float avg = Float.parseFloat(convertToString(year[i - 1] / yearnos[i - 1], "30"));
                        if (avg > 180) {
                            e1.add(new Entry(180, i));
                        } else if (avg < 30) {
                            e1.add(new Entry(30, i));
                        } else {
                            e1.add(new Entry(avg, i));
                        }
                    }
                    break;
            }
            //设置数据集
            LineDataSet lineSmall = getLineDataSet(e1, "餐前", R.color.after_meal_line_color,
                    R.color.after_meal_line_color);
            lineSmall.setColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
            lineSmall.setCircleColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
            List<ILineDataSet> sets = new ArrayList<>();
            sets.add(lineSmall);

            //设置图表数据
            LineData lineData = new LineData(parseData(weekList, dayList, monthList, yearList), sets);
            drawChart(lineData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将float格式化为保留两位小数的String，NaN时返回默认值
     *
     * @param value
     * @return
     */
    public static final String convertToString(float value, String defaultValue) {
        // US symbols force a dot separator so Float.parseFloat reads the result under any device
        // locale; the pattern keeps two decimals and may drop a leading zero, e.g. 0.5 gives
        // ".50", which still parses as 0.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        try {
            // Only NaN falls back to defaultValue; the callers hit it when a bucket count is 0.
            if (!Float.isNaN(value))
                defaultValue = df.format(value);
        } catch (Exception e) {

        }
        return defaultValue;
    }


    /**
     * 去除list中重复字段并保持原list排序不变
     *
     * @param list
     */
    public static void removeDuplicateWithOrder(List list) {
        // The set records what has been seen, so the first copy of each element keeps its place,
        // e.g. [3月, 3月, 4月] gives [3月, 4月]; the list is rewritten in place so the caller's
        // reference sees the result.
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
     * 解析数据
     *
     * @param weekList
     * @param dayList
     * @param monthList
     * @param yearList
     * @return
     */
    private List<String> parseData(List<String> weekList, List<String> dayList, List<String> monthList, List<String> yearList) {
        // queryDay is only ever assigned one of the four constants in this class, so one of these
        // branches always returns.
        if (queryDay.equals(RECENT_WEEK)) {
            return weekList;
        } else if (queryDay.equals(RECENT_MONTH)) {
            return monthList;
        } else if (queryDay.equals(RECENT_DAY)) {
            return dayList;
        } else if (queryDay.equals(RECENT_YEAR)) {
            return yearList;
        }
        return null;
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            // A successful add shows the server message and queries again so the new reading
            // appears; the waiting dialog is not shown for this query.
            case AddHealthDataRequest.onRequestSuccessCode:
                BaseResult baseResult = (BaseResult) response.body();
                ToastUtils.showToast(baseResult.getMsg());
                setReload();
                break;
            case QueryChartDataRequest.onRequestSuccessCode:
                dialog.dismiss();
                ZyHealthDiaryListResult resultList = (ZyHealthDiaryListResult) response.body();
                // Ascending by regDate first, because resetChart builds its labels in time order
                // and treats the first month and year reading as the earliest.
                Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {
                    public int compare(ZyHealthDiaryResult lhs, ZyHealthDiaryResult rhs) {
                        return lhs.getRegDate().compareTo(rhs.getRegDate());
                    }
                });
                resetChart(resultList.getList());
                // The same list is then re-sorted in place, highest healthId first, for the list;
                // the chart is unaffected because its entries hold the values, not the readings.
                Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {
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
        // Dismisses the waiting dialog on any failure, including a failed add, and shows the
        // message.
        dialog.dismiss();
        ToastUtils.showToast(message);
    }

    /**
     * Puts all four tabs back to their unselected shapes; onClick calls it before highlighting the
     * chosen tab.
     */
    public void defaultDrawable() {
        Drawable leftD = getResources().getDrawable(R.drawable.left_shape);
        left.setBackgroundDrawable(leftD);
        Drawable rightD = getResources().getDrawable(R.drawable.right_shape);
        right.setBackgroundDrawable(rightD);
        Drawable middle_leftD = getResources().getDrawable(R.drawable.no_corners_shape);
        middle_left.setBackgroundDrawable(middle_leftD);
        Drawable middle_rightD = getResources().getDrawable(R.drawable.no_corners_shape);
        middle_right.setBackgroundDrawable(middle_rightD);
    }

    /**
     * 将listResults里的符合条件的对象添加到filterLists里
     *
     * @param listResults
     */
    public void filterList(List<ZyHealthDiaryResult> listResults) {
        List<ZyHealthDiaryResult> filterLists = new ArrayList<>();
        for (ZyHealthDiaryResult listResult : listResults) {
            switch (queryDay) {
                case RECENT_DAY:
                    filterLists.add(listResult);
                    break;
                case RECENT_MONTH:
                    filterLists.add(listResult);
                    break;
                case RECENT_WEEK:
                    filterLists.add(listResult);
                    break;
            }
        }
    }

}
