/*
 * Shows the logged-in user's blood-pressure history as a systolic and a diastolic line above a
 * list of records, and lets the user add a reading. onCreate sets up the chart and the four period
 * tabs, then starts a chart query. onRequestSuccess sorts the records by date, keeps adjacent
 * systolic/diastolic pairs and hands them to resetChart, which averages them into buckets for the
 * period in queryDay; drawChart then renders the result. A tab click changes queryDay and queries
 * again. A reading returned by DialogKeyActivity is saved as two requests, the second sent from
 * the first one's success callback, and the chart then reloads.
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
 * Acts as the callback for both network requests and as the click listener for the four period
 * tabs.
 */
public class BloodPressureChartActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, View.OnClickListener {
    private LoginUserResult mLoginVo;
    /**
     * Filled in by the generated view binder during ButterKnife.bind, so it stays null until that
     * call in onCreate.
     */
    @BindView(R.id.item_detail_lv)
    ListView mItemDetailLv;
    private QueryChartDataRequest mChartDataRequest;
    private DetectionAdapter mDetectionAdapter;
    @BindView(R.id.graph)
    LineChart mChart;
    /**
     * These are the values queryDay takes; resetChart and parseData pick their branch by them.
     */
    static final String RECENT_WEEK = "week";
    static final String RECENT_DAY = "day";
    static final String RECENT_MONTH = "month";
    static final String RECENT_YEAR = "year";
    /**
     * The selected period. It starts as the week view, and each tab click replaces it before
     * reloading.
     */
    private String queryDay = "week";
    private Dialog dialog;
    private LinearLayout left, middle_left, middle_right, right;
    /**
     * True while DialogKeyActivity is open, so a second tap on the add button doesn't start it
     * twice.
     */
    private boolean isShowDialog = false;
    /**
     * Holds the values returned by DialogKeyActivity until both save requests have gone out, since
     * the second one is sent later from onRequestSuccess.
     */
    private String resultData;
    private String resultData2;
    private AddHealthDataRequest mAddHealthDataRequest;
    private String time;
    /**
     * Tracks which save request is in flight: 0 after the first is sent, 2 after the second.
     */
    private int szorss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_chart);
        // Must run before initLineChart, which configures mChart, and before the adapter is set on
        // mItemDetailLv.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle("血压管理");
        initLineChart(mChart);
        initView();
        // The waiting dialog is closed by onRequestSuccess for the chart query or by
        // onRequestFailure.
        dialog = DialogUtils.createWaitingDialog(this);
        dialog.show();
        // mLoginVo supplies the user id to both requests, so it must be set before either setData
        // call.
        mLoginVo = mainApplication.getUser_2();
        mChartDataRequest = new QueryChartDataRequest(this);
        mAddHealthDataRequest = new AddHealthDataRequest(this);
        mDetectionAdapter = new DetectionAdapter(new ArrayList<ZyHealthDiaryResult>());
        mItemDetailLv.setAdapter(mDetectionAdapter);
        // The query parameters are set once and don't include queryDay; each setReload only
        // reissues the request, and the period is applied when resetChart filters the records.
        mChartDataRequest.setData(5, mLoginVo.getYhid());
        setReload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back_tv:
                back();
                break;
            case R.id.left_shape:
                // Each tab case resets all four tabs to their plain background, highlights the
                // tapped one, records its period and queries again; the chart is rebuilt for that
                // period when the response arrives.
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
     * Looks up the four period tabs by id and makes this activity their click listener; the
     * onClick cases depend on these ids.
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

    @OnClick(R.id.multiple_fabs_menu)
    public void go2Input2() {
        // Guards against starting the input screen twice before it returns.
        if (isShowDialog != true) {
            Intent it = new Intent();
            it.setClass(BloodPressureChartActivity.this, DialogKeyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(DialogKeyActivity.TYPE, DialogKeyActivity.BLOOD_PRESSURE_TYPE);
            it.putExtras(bundle);
            isShowDialog = true;
            // onActivityResult doesn't check this request code; any returned Intent carrying data
            // starts a save.
            startActivityForResult(it, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset even when nothing comes back, so the add button works again.
        isShowDialog = false;
        if (data != null) {
            resultData = data.getStringExtra("data");
            resultData2 = data.getStringExtra("data2");
            time = data.getStringExtra("time");
            // Saves the first value with flag 0. Setting szorss to 0 tells onRequestSuccess to
            // send resultData2 with flag 2 once this request succeeds.
            mAddHealthDataRequest.setData(5, mLoginVo.getYhid(), time, resultData, 0);
            mAddHealthDataRequest.doRequest();
            szorss = 0;
        }
    }

    /**
     * Called with the data built by resetChart. clear drops the previous period's data before the
     * new set is shown.
     */
    protected void drawChart(LineData cd) {
        mChart.clear();
        mChart.setData(cd);
        //设置动画效果
        mChart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();
    }


    /**
     * 初始化chart基础信息
     *
     * @param lineChart
     */
    protected void initLineChart(LineChart lineChart) {
        // Keeps the field pointing at the chart passed in; onCreate passes mChart itself.
        mChart = lineChart;
        lineChart.setDrawGridBackground(false);
        // no description text
        lineChart.setDescription(" ");
        lineChart.setNoDataTextDescription("图表暂时没有数据");
        // disable touch gestures
        lineChart.setTouchEnabled(false);
        // disable dragging and scaling
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        // disable right y-axis
        lineChart.getAxisRight().setEnabled(false);
        Legend legend = lineChart.getLegend();
//         设置是否显示表注
        legend.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        // The left axis is the only Y axis configured, since the right one is disabled above.
        this.initXYInfo(xAxis, lineChart.getAxisLeft());
    }

    @Override
    protected void setReload() {
        // Reissues the chart query; onRequestSuccess then rebuilds the chart for the current
        // queryDay. This also runs after the second reading has been saved.
        mChartDataRequest.doRequest();
    }


    /**
     * 配置XY坐标轴信息
     */
    private void initXYInfo(XAxis xAxis, YAxis leftAxis) {
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴为显示
        xAxis.setDrawAxisLine(true);
        //设置X轴网格线颜色
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        xAxis.setYOffset(8f);

        leftAxis.setLabelCount(5, false);
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        //设置Y轴的最小值和最大值
        leftAxis.setAxisMinValue(40f);
        leftAxis.setAxisMaxValue(200f);
        //不绘制限制线在数据后面
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setLabelCount(8, false);

        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        ///设置y轴字体大小
        leftAxis.setTextSize(14f);
        leftAxis.setXOffset(10f);
    }


    /**
     * 获取一条Line线信息
     *
     * @param data Lin结点信息
     * @return Line线信息
     */
    protected LineDataSet getLineDataSet(ArrayList<Entry> data, String name,
                                         int lineColour, int fillColour) {
//设置线条
        LineDataSet lineDataSet = new LineDataSet(data, name);
        //设置线条宽度
        lineDataSet.setLineWidth(1.5f);
        //设置小圆圈半径
        lineDataSet.setCircleRadius(2.5f);
        // A colour argument of 0 leaves the library's default for that property.
        if (lineColour != 0)
            //设置线条当同一点Touch时的点的颜色
        {
            lineDataSet.setHighLightColor(ContextCompat.getColor(this, lineColour));
        }
        if (fillColour != 0)
            //设置填充颜色
        {
            lineDataSet.setFillColor(ContextCompat.getColor(this, fillColour));
        }
        //设置是否填充
        lineDataSet.setDrawFilled(true);
        //设置填充背景的透明度
        lineDataSet.setFillAlpha(30);
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }

    /**
     * Expects glucoses in date order as systolic, diastolic, systolic, … pairs, as built in
     * onRequestSuccess. It fills e1 with systolic and e2 with diastolic entries, plus x labels for
     * the current queryDay. Only the label list for that period gets filled, and parseData picks
     * it.
     */
    private void resetChart(List<ZyHealthDiaryResult> glucoses) {
        //set y
        ArrayList<Entry> e1 = new ArrayList<Entry>();
        ArrayList<Entry> e2 = new ArrayList<Entry>();

        ArrayList<String> monthList = new ArrayList<String>();
        ArrayList<String> dayList = new ArrayList<String>();
        ArrayList<String> weekList = new ArrayList<String>();
        ArrayList<String> yearList = new ArrayList<String>();

        List<ZyHealthDiaryResult> dayGlucoses = new ArrayList<ZyHealthDiaryResult>();
        List<ZyHealthDiaryResult> monthGlucoses = new ArrayList<ZyHealthDiaryResult>();
        List<ZyHealthDiaryResult> yearGlucoses = new ArrayList<ZyHealthDiaryResult>();


        switch (queryDay) {
            case RECENT_DAY:
                //添加一个空的数值
                dayGlucoses.add(null);
                // Keeps only readings that have a value and whose formatted date is 今天. They go
                // after the null placeholder, so real readings start at index 1 and each pair sits
                // at odd j and even j + 1.
                for (int i = 0; i < glucoses.size(); i++) {
                    if (glucoses.get(i).getData1() != null) {
                        if (DateUtil.formatDate(glucoses.get(i).getRegDate()).trim().equals("今天")) {
                            dayGlucoses.add(glucoses.get(i));
                        }
                    }
                }
                // Both lines start and end at 40 with a "0" label. Example: two readings today
                // give dayGlucoses a size of 3, one pair at x = 1, and the closing point at x = (3
                // + 1) / 2 = 2, matching three labels.
                dayList.add("0");
                e1.add(new Entry(40, 0));
                e2.add(new Entry(40, 0));
                int k = 1;
                for (int j = 1; j + 1 < dayGlucoses.size(); j += 2) {
                    if (dayGlucoses.get(j) != null && queryDay == RECENT_DAY) {
                        e1.add(new Entry(Float.parseFloat(dayGlucoses.get(j).getData1()), k));
                        e2.add(new Entry(Float.parseFloat(dayGlucoses.get(j + 1).getData1()), k));
                        dayList.add(DateUtil.getTimeHM(dayGlucoses.get(j).getRegDate()));
                    }
                    k++;
                }

                e1.add(new Entry(40, (dayGlucoses.size() + 1) / 2));
                e2.add(new Entry(40, (dayGlucoses.size() + 1) / 2));
                dayList.add("0");
                break;
            case RECENT_WEEK:
                // Keeps one running sum per weekday index from DateUtil.findWeek for each line;
                // nos counts the pairs in each bucket.
                float[] weeks0 = new float[7];
                float[] weeks2 = new float[7];
                int[] nos = new int[7];
                nos[0] = nos[1] = nos[2] = nos[3] = nos[4] = nos[5] = nos[6] = 0;
                Date[] xWeeks = DateUtil.getWeek(new Date());
                // Steps by two so that i is the systolic and i + 1 the diastolic record of one
                // pair; the systolic record's date alone picks the bucket.
                for (int i = 0; i + 1 < glucoses.size(); i += 2) {
                    String data1 = glucoses.get(i).getData1();
                    try {
                        if (data1 != null) {
                            switch (DateUtil.findWeek(glucoses.get(i).getRegDate())) {
                                case "0":
                                    weeks0[0] += Float.parseFloat(glucoses.get(i).getData1());
                                    weeks2[0] += Float.parseFloat(glucoses.get(i + 1).getData1());
                                    nos[0] += 1;
                                    break;
                                case "1":
                                    weeks0[1] += Float.parseFloat(glucoses.get(i).getData1());
                                    weeks2[1] += Float.parseFloat(glucoses.get(i + 1).getData1());
                                    nos[1] += 1;
                                    break;
                                case "2":
                                    weeks0[2] += Float.parseFloat(glucoses.get(i).getData1());
                                    weeks2[2] += Float.parseFloat(glucoses.get(i + 1).getData1());
                                    nos[2] += 1;
                                    break;
                                case "3":
                                    weeks0[3] += Float.parseFloat(glucoses.get(i).getData1());
                                    weeks2[3] += Float.parseFloat(glucoses.get(i + 1).getData1());
                                    nos[3] += 1;
                                    break;
                                case "4":
                                    weeks0[4] += Float.parseFloat(glucoses.get(i).getData1());
                                    weeks2[4] += Float.parseFloat(glucoses.get(i + 1).getData1());
                                    nos[4] += 1;
                                    break;
                                case "5":
                                    weeks0[5] += Float.parseFloat(glucoses.get(i).getData1());
                                    weeks2[5] += Float.parseFloat(glucoses.get(i + 1).getData1());
                                    nos[5] += 1;
                                    break;
                                case "6":
                                    weeks0[6] += Float.parseFloat(glucoses.get(i).getData1());
                                    weeks2[6] += Float.parseFloat(glucoses.get(i + 1).getData1());
                                    nos[6] += 1;
                                    break;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                for (int j = 0; j < 7; j++) {
                    // An empty bucket divides 0 by 0, giving NaN, which convertToString turns into
                    // the default "40". A full bucket summing to 250 over 2 pairs becomes
                    // "125.00", then 125.
                    float avg0 = Float.parseFloat(convertToString(weeks0[j] / nos[j], "40"));
                    float avg2 = Float.parseFloat(convertToString(weeks2[j] / nos[j], "40"));
                    // The last label uses DateUtil.formatDate, the first a month-day date, and the
                    // rest only the day number of xWeeks[j].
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
                    // Bucket j is plotted at x = 6 - j. The 200 ceiling is checked before the 40
                    // floor. In each case the systolic average is pinned if it is out of range,
                    // otherwise the diastolic one, and the other value is kept. Example: 210 and
                    // 95 give points 200 and 95.
                    if (avg0 > 200 || avg2 > 200) {
                        if (avg0 > 200) {
                            e1.add(new Entry(200, 6 - j));
                            e2.add(new Entry(avg2, 6 - j));
                        } else {
                            e1.add(new Entry(avg0, 6 - j));
                            e2.add(new Entry(200, 6 - j));
                        }
                    } else if (avg0 < 40 || avg2 < 40) {
                        if (avg0 < 40) {
                            e1.add(new Entry(40, 6 - j));
                            e2.add(new Entry(avg2, 6 - j));
                        } else {
                            e1.add(new Entry(avg0, 6 - j));
                            e2.add(new Entry(40, 6 - j));
                        }
                    } else {
                        e1.add(new Entry(avg0, 6 - j));
                        e2.add(new Entry(avg2, 6 - j));
                    }
                }
                // The buckets were added from x 6 down to 0; the chart wants them in x order.
                Collections.reverse(e1);
                Collections.reverse(e2);
                break;
            case RECENT_MONTH:
                // One bucket per distinct day label; bucket o - 1 belongs to monthList entry o.
                float[] month0 = new float[28];
                float[] month2 = new float[28];
                int[] monthnos = new int[28];
                for (int i = 0; i < glucoses.size(); i++) {
                    if (glucoses.get(i).getData1() != null) {
                        try {
                            // Keeps readings fewer than 28 calendar days from today, ignoring the
                            // time of day.
                            if (DateUtil.getDayDiffIgnoreHHMISS(new Date(), glucoses.get(i).getRegDate()) < 28) {
                                monthGlucoses.add(glucoses.get(i));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Label 0 is the day before the earliest kept reading, or today when none are
                // kept. It gets no chart point, so data starts at x = 1.
                if (monthGlucoses.size() > 0) {
                    monthList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(monthGlucoses.get(0).getRegDate())));
                } else {
                    monthList.add(DateUtil.getTimeYMDChinese(new Date()));
                }
                // Adds one label per pair, taken from its systolic record. Example: pairs on days
                // A, A and B give [start, A, A, B], which deduplicates to [start, A, B]. A's two
                // pairs then average into x = 1 and B sits at x = 2.
                for (int o = 0; o < monthGlucoses.size(); o += 2) {
                    try {
                        monthList.add(DateUtil.formatDateDay(monthGlucoses.get(o).getRegDate()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                removeDuplicateWithOrder(monthList);
                for (int o = 1; o < monthList.size(); o++) {
                    try {
                        for (int p = 0; p + 1 < monthGlucoses.size(); p += 2) {
                            if (monthList.get(o).equals(DateUtil.formatDateDay(monthGlucoses.get(p).getRegDate()))) {
                                try {
                                    // Parsing in its own try means an unparsable value skips only
                                    // that pair, and the bucket still gets averaged.
                                    float sys = Float.parseFloat(monthGlucoses.get(p).getData1());
                                    float dia = Float.parseFloat(monthGlucoses.get(p + 1).getData1());
                                    month0[o - 1] += sys;
                                    month2[o - 1] += dia;
                                    monthnos[o - 1] += 1;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    float avg0 = Float.parseFloat(convertToString(month0[o - 1] / monthnos[o - 1], "40"));
                    float avg2 = Float.parseFloat(convertToString(month2[o - 1] / monthnos[o - 1], "40"));
                    // Applies the same NaN-to-40 default and the same pinning order as the week
                    // view.
                    if (avg0 > 200 || avg2 > 200) {
                        if (avg0 > 200) {
                            e1.add(new Entry(200, o));
                            e2.add(new Entry(avg2, o));
                        } else {
                            e1.add(new Entry(avg0, o));
                            e2.add(new Entry(200, o));
                        }
                    } else if (avg0 < 40 || avg2 < 40) {
                        if (avg0 < 40) {
                            e1.add(new Entry(40, o));
                            e2.add(new Entry(avg2, o));
                        } else {
                            e1.add(new Entry(avg0, o));
                            e2.add(new Entry(40, o));
                        }
                    } else {
                        e1.add(new Entry(avg0, o));
                        e2.add(new Entry(avg2, o));
                    }
                }
                break;
            case RECENT_YEAR:
                // Twelve buckets keyed by the month labels in yearList, built the same way as the
                // month view's day labels.
                float[] year0 = new float[12];
                float[] year2 = new float[12];
                int[] yearnos = new int[12];
                for (int i = 0; i < glucoses.size(); i++) {
                    if (glucoses.get(i).getData1() != null) {
                        // Keeps readings whose DateUtil.getMonthDiff from today is under 12.
                        if (DateUtil.getMonthDiff(new Date(), glucoses.get(i).getRegDate()) < 12) {
                            yearGlucoses.add(glucoses.get(i));
                        }
                    }
                }
                if (yearGlucoses.size() > 0) {
                    yearList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(yearGlucoses.get(0).getRegDate())));
                } else {
                    yearList.add(DateUtil.getTimeYMDChinese(new Date()));
                }
                for (int o = 0; o < yearGlucoses.size(); o += 2) {
                    // Date.getMonth is zero-based, hence the + 1 before the 月 suffix. Pairs are
                    // matched to buckets by comparing this same string.
                    yearList.add((yearGlucoses.get(o).getRegDate().getMonth() + 1) + "月");
                }
                removeDuplicateWithOrder(yearList);
                for (int o = 1; o < yearList.size(); o++) {
                    for (int p = 0; p + 1 < yearGlucoses.size(); p += 2) {
                        if (yearList.get(o).equals((yearGlucoses.get(p).getRegDate().getMonth() + 1) + "月")) {
                            year0[o - 1] += Float.parseFloat(yearGlucoses.get(p).getData1());
                            year2[o - 1] += Float.parseFloat(yearGlucoses.get(p + 1).getData1());
                            yearnos[o - 1] += 1;
                        }
                    }
                    // Applies the same NaN-to-40 default and pinning as the other views; the
                    // println only writes the two averages to standard output.
                    float avg0 = Float.parseFloat(convertToString(year0[o - 1] / yearnos[o - 1], "40"));
                    float avg2 = Float.parseFloat(convertToString(year2[o - 1] / yearnos[o - 1], "40"));
                    System.out.println(avg0 + "," + avg2);
                    if (avg0 > 200 || avg2 > 200) {
                        if (avg0 > 200) {
                            e1.add(new Entry(200, o));
                            e2.add(new Entry(avg2, o));
                        } else {
                            e1.add(new Entry(avg0, o));
                            e2.add(new Entry(200, o));
                        }
                    } else if (avg0 < 40 || avg2 < 40) {
                        if (avg0 < 40) {
                            e1.add(new Entry(40, o));
                            e2.add(new Entry(avg2, o));
                        } else {
                            e1.add(new Entry(avg0, o));
                            e2.add(new Entry(40, o));
                        }
                    } else {
                        e1.add(new Entry(avg0, o));
                        e2.add(new Entry(avg2, o));
                    }
                }
                break;
        }

        // e2 becomes the diastolic set and e1 the systolic one. Only the systolic set gets an
        // explicit line and circle colour.
        LineDataSet lineSmall = getLineDataSet(e2, "舒张压", R.color.after_meal_line_color,
                R.color.after_meal_line_color);
        LineDataSet lineBig = getLineDataSet(e1, "收缩压", R.color.no_eat_line_color,
                R.color.no_eat_line_color);
        lineBig.setColor(ContextCompat.getColor(this, R.color.no_eat_line_color));
        lineBig.setCircleColor(ContextCompat.getColor(this, R.color.no_eat_line_color));
        List<ILineDataSet> sets = new ArrayList<>();

        sets.add(lineSmall);
        sets.add(lineBig);
        // create a data object with the datasets
        LineData lineData = new LineData(parseData(weekList, dayList, monthList, yearList), sets);
        drawChart(lineData);
    }

    /**
     * Formats with two decimals and US symbols, so the decimal point is '.' whatever the device
     * locale, which Float.parseFloat in the callers needs. NaN returns defaultValue.
     */
    public static final String convertToString(final float value,
                                               final String defaultValue) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        try {
            return Float.isNaN(value) != true ? df.format(value) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 删除ArrayList中重复元素，保持顺序
     *
     * @param list
     */
    public static void removeDuplicateWithOrder(List list) {
        // HashSet.add returns false for an element already seen, so only the first occurrence is
        // kept. The list is refilled in place, so callers see the change through their own
        // reference. Example: [s, A, A, B] becomes [s, A, B].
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
     * Returns the x labels for the current period. queryDay is only ever assigned one of the four
     * constants in this class, so the trailing null isn't reached from here.
     */
    private List<String> parseData(List<String> weekList, List<String> dayList, List<String> monthList, List<String> yearList) {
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
            // Both save requests end up here, and each one's message is shown as a toast.
            case AddHealthDataRequest.onRequestSuccessCode:
                BaseResult baseResult = (BaseResult) response.body();
                ToastUtils.showToast(baseResult.getMsg());
                // After the first value (flag 0) is stored, sends the second with flag 2. Setting
                // szorss = 2 keeps the second success from sending again; it reloads instead.
                if (szorss == 0) {
                    mAddHealthDataRequest.setData(5, mLoginVo.getYhid(), time, resultData2, 2);
                    mAddHealthDataRequest.doRequest();
                    szorss = 2;
                } else {
                    setReload();
                }
                break;
            case QueryChartDataRequest.onRequestSuccessCode:
                // Closes the waiting dialog opened in onCreate.
                dialog.dismiss();
                ZyHealthDiaryListResult resultList = (ZyHealthDiaryListResult) response.body();
                // Date order puts each systolic record directly before its diastolic one, which
                // the pairing below and resetChart depend on.
                Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {

                    @Override
                    public int compare(ZyHealthDiaryResult lhs, ZyHealthDiaryResult rhs) {
                        return lhs.getRegDate().compareTo(rhs.getRegDate());
                    }
                });

                // A systolic reading (flag 0) whose diastolic one (flag 2) failed to save stands
                // alone. Only whole pairs go to the chart, so that the pairs after it stay paired.
                List<ZyHealthDiaryResult> pairs = new ArrayList<ZyHealthDiaryResult>();
                // On a match, i is advanced once more inside the body, so the loop moves past both
                // records; otherwise it moves one record on.
                for (int i = 0; i + 1 < resultList.getList().size(); i++) {
                    if ("0".equals(resultList.getList().get(i).getCheckType()) && "2".equals(resultList.getList().get(i + 1).getCheckType())) {
                        pairs.add(resultList.getList().get(i));
                        pairs.add(resultList.getList().get(++i));
                    }
                }
                resetChart(pairs);
                // After the chart is built from date order, the records are re-sorted by
                // descending health id for the detail list.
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
        // Either request failing closes the waiting dialog and shows the message. If the first
        // save fails, the second is never sent.
        dialog.dismiss();
        ToastUtils.showToast(message);
    }

    /**
     * Restores the plain background of all four tabs; onClick calls this before highlighting the
     * tapped tab.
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
     * Builds a local list holding every entry when queryDay is day, month or week, and none when
     * it is year.
     */
    public void filterList(List<ZyHealthDiaryResult> listResults) {
        List<ZyHealthDiaryResult> list = new ArrayList<>();
        for (ZyHealthDiaryResult listResult : listResults) {
            switch (queryDay) {
                case RECENT_DAY:
                    list.add(listResult);
                    break;
                case RECENT_MONTH:
                    list.add(listResult);
                    break;
                case RECENT_WEEK:
                    list.add(listResult);
                    break;
            }
        }

    }
}
