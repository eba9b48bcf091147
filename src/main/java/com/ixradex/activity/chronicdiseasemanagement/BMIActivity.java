/*
 * Shows a user's weight readings as a line chart and a detail list, lets the user switch between
 * day, week, month and year views, and posts new readings. onCreate sets up the chart, the four
 * range buttons and a waiting dialog, then fires the chart query. Every range click and every
 * successful add calls setReload, which re-runs that same query. On success the records are sorted
 * by date, grouped by resetChart according to queryDay into averaged points and x labels, drawn,
 * then re-sorted by id for the list. queryDay is shared state, read only when results arrive, and
 * new readings come back from DialogKeyActivity through onActivityResult.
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
 * Acts as the click listener for the four range segments and as the callback for both network
 * requests, which it tells apart by success code.
 */
public class BMIActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, View.OnClickListener {
    @BindView(R.id.item_detail_lv)
    ListView mItemDetailLv;
    /**
     * Range keys compared with queryDay; a string switch compares by equals.
     */
    static final String RECENT_WEEK = "week";
    static final String RECENT_MONTH = "month";
    static final String RECENT_DAY = "day";
    static final String RECENT_YEAR = "year";
    /**
     * Selected range, one of the four keys above; it starts at week, the range handled by the
     * middle-left segment.
     */
    private String queryDay = "week"; //查询时间
    private LoginUserResult mLogininVo;
    private QueryChartDataRequest mChartDataRequest;
    @BindView(R.id.graph)
    LineChart mChart;
    private AddHealthDataRequest mAddHealthDataRequest;
    private DetectionAdapter mDetectionAdapter;
    /**
     * Waiting dialog, shown once in onCreate and dismissed by a query success or by any failure.
     */
    private Dialog dialog;

    private LinearLayout left, middle_left, middle_right, right;
    /**
     * Set while DialogKeyActivity is open so that repeated taps on the menu button launch it once;
     * onActivityResult clears it.
     */
    private boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        // Must come before initLineChart, because mChart and mItemDetailLv stay null until
        // ButterKnife injects them.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle("体重管理");
        initLineChart(mChart);
        initView();
        dialog = DialogUtils.createWaitingDialog(this);
        dialog.show();
        mLogininVo = mainApplication.getUser_2();
        mChartDataRequest = new QueryChartDataRequest(this);
        mAddHealthDataRequest = new AddHealthDataRequest(this);
        // The list starts empty and is replaced with the records on each query success.
        mDetectionAdapter = new DetectionAdapter(new ArrayList<>());
        mItemDetailLv.setAdapter(mDetectionAdapter);
        // The query is set up once with the user id; each later setReload sends it again with
        // these same arguments.
        mChartDataRequest.setData(7, mLogininVo.getYhid());
        // First load; its result dismisses the dialog shown above.
        setReload();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back_tv:
                back();
                break;
            case R.id.left_shape:
                defaultDrawable();
                Drawable leftD = getResources().getDrawable(R.drawable.left_shape_click);
                left.setBackgroundDrawable(leftD);
                queryDay = RECENT_DAY;
                setReload();
                break;
            case R.id.right_shape:
                defaultDrawable();
                Drawable rightD = getResources().getDrawable(R.drawable.right_shape_click);
                right.setBackgroundDrawable(rightD);
                queryDay = RECENT_YEAR;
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
        }
    }

    public void initView() {
        // The segments are looked up by hand rather than bound by ButterKnife, and their clicks go
        // to onClick below.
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
        if (!isShowDialog) {
            Intent it = new Intent();
            it.setClass(this, DialogKeyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(DialogKeyActivity.TYPE, DialogKeyActivity.BMI_TYPE);
            it.putExtras(bundle);
            isShowDialog = true;
            startActivityForResult(it, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared whatever the outcome, so cancelling the entry screen lets the button work again;
        // a null intent sends nothing.
        isShowDialog = false;
        if (data != null) {
            String resultData = data.getStringExtra("data");
            String time = data.getStringExtra("time");
            ToastUtils.showToast(resultData + time);
            switch (requestCode) {
                case 100:
                    // The new reading goes to the add request with the user id, the chosen time
                    // and the entered value.
                    mAddHealthDataRequest.setData(7, mLogininVo.getYhid(), time, resultData, 0);
                    break;
            }
            // When the add succeeds, onRequestSuccess reloads the chart, so the new reading shows
            // up.
            mAddHealthDataRequest.doRequest();
        }
    }

    @Override
    protected void setReload() {
        // Re-sends the chart query; the chart is rebuilt for the current queryDay when the
        // response arrives.
        mChartDataRequest.doRequest();
    }

    //init chart
    protected void initLineChart(LineChart lineChart) {
        // Also stores the chart that was passed in as mChart, which drawChart uses later.
        mChart = lineChart;
        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(" ");
        lineChart.setNoDataTextDescription("图表暂时没有数据");
        // Touch is turned off, so the chart is display-only.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        lineChart.setPinchZoom(true);
        /*图表设置右轴不可见*/
        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left y axis and the x axis are shown, and the legend is hidden.
        rightAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        XAxis xl = lineChart.getXAxis();
        YAxis leftAxis = lineChart.getAxisLeft();

        initXYInfo(xl, leftAxis);
    }

    private void initXYInfo(XAxis xAxis, YAxis leftAxis) {
        // X labels sit below the plot, and both axes use the same grid colour.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        xAxis.setYOffset(8f);
        // Five y labels are requested but not forced, so the chart may choose other steps.
        leftAxis.setLabelCount(5, false);
        leftAxis.removeAllLimitLines();
        // The y range is fixed at 30 to 120, the same bounds resetChart clamps each point to, so
        // every point stays inside the plot.
        leftAxis.setAxisMinValue(30f);
        leftAxis.setAxisMaxValue(120f);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        leftAxis.setTextSize(14f);
        leftAxis.setXOffset(10f);
    }


    protected LineDataSet getLineDataSet(ArrayList<Entry> data, String name, int lineColour, int fillColour) {
        // A colour resource id of 0 leaves that colour at its library default; the fill is drawn
        // at alpha 30 out of 255 and point values are hidden.
        LineDataSet lineDataSet = new LineDataSet(data, name);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(2.5f);
        if (lineColour != 0)
            lineDataSet.setHighLightColor(ContextCompat.getColor(this, lineColour));
        if (fillColour != 0)
            lineDataSet.setFillColor(ContextCompat.getColor(this, fillColour));
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillAlpha(30);
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }

    private List<String> parseData(
            List<String> weekList,
            List<String> dayList,
            List<String> monthList,
            List<String> yearList) {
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

    private void resetChart(List<ZyHealthDiaryResult> glucoses) {
        // Turns records sorted by ascending regDate into chart entries e1 and one label list for
        // queryDay; each branch fills only its own label list.
        ArrayList<Entry> e1 = new ArrayList<Entry>();
        List<ZyHealthDiaryResult> dayGlucoses = new ArrayList<>();
        List<ZyHealthDiaryResult> monthGlucoses = new ArrayList<>();
        List<ZyHealthDiaryResult> yearGlucoses = new ArrayList<>();
        // Per-bucket sum and count for the week view, used to average each bucket.
        float[] weeks = new float[7];
        int nos[] = new int[7];
        ArrayList<String> monthList = new ArrayList<>();
        ArrayList<String> dayList = new ArrayList<>();
        ArrayList<String> weekList = new ArrayList<>();
        ArrayList<String> yearList = new ArrayList<>();
        Date[] xWeeks;
        switch (queryDay) {
            case RECENT_DAY:

                int i;

                // A padding label at each end and a placeholder null at index 0. Real entries
                // therefore get x = 1..n and sit between the floor-valued (30) entries at x = 0 and x =
                // n+1. For 3 records there are 5 labels and 5 entries.
                dayList.add("0");
                dayGlucoses.add(null);
                for (i = 0; i < glucoses.size(); i++) {
                    // Day view keeps only records that have a value and whose date formats as 今天
                    // ("today"), one point per record with no averaging.
                    if (glucoses.get(i).getData1() != null) {
                        if (DateUtil.formatDate(glucoses.get(i).getRegDate()).trim().equals("今天")) {
                            dayGlucoses.add(glucoses.get(i));
                            dayList.add(DateUtil.getTimeHM(glucoses.get(i).getRegDate()));
                        }
                    }
                }
                dayList.add("0");
                e1.add(new Entry(30, 0));
                for (i = 0; i < dayGlucoses.size(); i++) {
                    if (dayGlucoses.get(i) != null) {
                        if (queryDay == RECENT_DAY) {
                            e1.add(new Entry(Float.parseFloat(dayGlucoses.get(i).getData1()), i));
                        }
                    }
                }
                e1.add(new Entry(30, dayGlucoses.size()));
                break;

            case RECENT_WEEK:

                nos[0] = 0;
                nos[1] = 0;
                nos[2] = 0;
                nos[3] = 0;
                nos[4] = 0;
                nos[5] = 0;
                nos[6] = 0;
                // Seven dates used only to build the week labels.
                xWeeks = DateUtil.getWeek(new Date());
                for (i = 0; i < glucoses.size(); i++) {
                    String data1 = (glucoses.get(i).getData1());
                    try {
                        if (data1 != null) {
                            // findWeek maps a record's date to a bucket "0" to "6"; any other
                            // result is ignored, and a ParseException skips just that record.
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
                for (i = 0; i < 7; i++) {
                    // An empty bucket divides 0 by 0, giving NaN, so convertToString returns "0"
                    // and the point is clamped to 30; for readings of 70 and 72 it gives 142 / 2 =
                    // 71.00.
                    float avg = Float.parseFloat(convertToString(weeks[i] / nos[i], "0"));
                    // The first label is a Chinese month-day, the last comes from formatDate and
                    // the rest are plain day numbers.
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

                    // Points are clamped to the 30 to 120 axis range; bucket i is drawn at x = 6 −
                    // i, so bucket 0 sits under the last label.
                    if (avg > 120f) {
                        e1.add(new Entry(120f, 6 - i));
                    } else if (avg < 30f) {
                        e1.add(new Entry(30f, 6 - i));
                    } else {
                        e1.add(new Entry(avg, 6 - i));
                    }
                }
                // The buckets were added from x 6 down to 0; the chart wants them in x order.
                Collections.reverse(e1);
                break;

            case RECENT_MONTH:
                // Up to 28 daily sums and counts for the month view.
                float[] month = new float[28];
                int[] monthnos = new int[28];
                for (i = 0; i < glucoses.size(); i++) {
                    if (glucoses.get(i).getData1() != null) {
                        try {
                            // Keeps records less than 28 days from today, counting whole days with
                            // the time ignored; a ParseException drops that record.
                            if (DateUtil.getDayDiffIgnoreHHMISS(new Date(), glucoses.get(i).getRegDate()) < 28) {
                                monthGlucoses.add(glucoses.get(i));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Label 0 is the day before the earliest record, which relies on the ascending
                // sort; with no records it is today, and it never gets a point because entries
                // start at x = 1.
                if (monthGlucoses.size() > 0) {
                    monthList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(monthGlucoses.get(0).getRegDate())));
                } else {
                    monthList.add(DateUtil.getTimeYMDChinese(new Date()));
                }
                for (i = 0; i < monthGlucoses.size(); i++) {
                    try {
                        monthList.add(DateUtil.formatDateDay(monthGlucoses.get(i).getRegDate()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With duplicates removed each day label appears once; label i (from 1) collects
                // into slot i − 1 and is drawn at x = i.
                removeDuplicateWithOrder(monthList);
                for (i = 1; i < monthList.size(); i++) {
                    try {
                        // Sums every record whose day label matches; an exception ends the scan
                        // for this label, but the partial sum is still plotted.
                        for (int j = 0; j < monthGlucoses.size(); j++) {
                            if (monthList.get(i).equals(DateUtil.formatDateDay(monthGlucoses.get(j).getRegDate()))) {
                                month[i - 1] += Float.parseFloat(monthGlucoses.get(j).getData1());
                                monthnos[i - 1]++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    float avg = Float.parseFloat(convertToString(month[(i - 1)] / monthnos[i - 1], "0"));
                    if (avg > 120f) {
                        e1.add(new Entry(120f, (i)));
                    } else if (avg < 30f) {
                        e1.add(new Entry(30f, (i)));
                    } else {
                        e1.add(new Entry(avg, (i)));
                    }
                }
                break;

            case RECENT_YEAR:
                // Up to 12 monthly sums and counts for the year view.
                float[] year = new float[12];
                int[] yearnos = new int[12];
                for (i = 0; i < glucoses.size(); i++) {
                    if (glucoses.get(i).getData1() != null) {
                        // Keeps records whose month difference from now is under 12.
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
                for (i = 0; i < yearGlucoses.size(); i++) {
                    // Date.getMonth is zero-based, so 1 is added to label months from 1月 to 12月.
                    yearList.add((yearGlucoses.get(i).getRegDate().getMonth() + 1) + "月");
                }
                removeDuplicateWithOrder(yearList);
                // Same scheme as the month view: label i is averaged into slot i − 1, clamped, and
                // drawn at x = i.
                for (i = 1; i < yearList.size(); i++) {
                    for (int j = 0; j < yearGlucoses.size(); j++) {
                        if (yearList.get(i).equals((yearGlucoses.get(j).getRegDate().getMonth() + 1) + "月")) {
                            year[i - 1] += Float.parseFloat(yearGlucoses.get(j).getData1());
                            yearnos[i - 1]++;
                        }
                    }
                    float avg = Float.parseFloat(convertToString(year[(i - 1)] / yearnos[i - 1], "0"));
                    if (avg > 120f) {
                        e1.add(new Entry(120f, (i)));
                    } else if (avg < 30f) {
                        e1.add(new Entry(30f, (i)));
                    } else {
                        e1.add(new Entry(avg, (i)));
                    }
                }
                break;
        }
        // A single data set named BMI uses one colour for its line, circles, fill and highlight.
        LineDataSet lineSmall = getLineDataSet(e1, "BMI",
                R.color.after_meal_line_color, R.color.after_meal_line_color);
        lineSmall.setColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
        lineSmall.setCircleColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
        List<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(lineSmall);
        // parseData picks the label list that the branch above filled; the other lists stay empty.
        LineData lineData = new LineData(parseData(weekList, dayList, monthList, yearList), sets);
        drawChart(lineData);
    }

    /**
     * 保留2位小数,NaN时返回默认值
     *
     * @param value
     * @param defaultValue
     */
    public static final String convertToString(float value, String defaultValue) {
        // US symbols force '.' as the decimal point, so Float.parseFloat can read the result on
        // any device locale; "#.00" gives 71.456 → "71.46" and 0.5 → ".50".
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        try {
            // NaN, or a formatting exception, returns defaultValue unchanged.
            if (!Float.isNaN(value)) {
                defaultValue = df.format(value);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Removes later duplicates in place and keeps first occurrences in order, by equals and
     * hashCode: [a, b, a, c] becomes [a, b, c].
     */
    public static void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        // The list is cleared and refilled rather than replaced, so the caller's reference sees
        // the result.
        list.clear();
        list.addAll(newList);
    }

    protected void drawChart(LineData ld) {
        // Clearing first drops the old data, then the new data is animated along x for 1500 ms and
        // redrawn.
        mChart.clear();
        mChart.setData(ld);
        mChart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Requests are told apart by the success code each request class defines.
        switch (onSuccessCode) {
            case AddHealthDataRequest.onRequestSuccessCode:
                BaseResult baseResult = (BaseResult) response.body();
                // The add result shows the server message, then reloads so the chart and list
                // include the new reading.
                ToastUtils.showToast(baseResult.getMsg());
                setReload();
                break;
            case QueryChartDataRequest.onRequestSuccessCode:
                // The query result closes the waiting dialog whether it came from onCreate or from
                // a later reload.
                dialog.dismiss();
                ZyHealthDiaryListResult resultList = (ZyHealthDiaryListResult) response.body();
                // Sorting by ascending regDate must come before resetChart: it sets the day order
                // and the record used for the first label in the month and year views.
                Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {
                    @Override
                    public int compare(ZyHealthDiaryResult lhs, ZyHealthDiaryResult rhs) {
                        return lhs.getRegDate().compareTo(rhs.getRegDate());
                    }
                });
                resetChart(resultList.getList());
                // The same list is then sorted in place by healthId, largest first, for the detail
                // list; the chart was already built from the date order.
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
        // Any failure, from either request, closes the dialog and shows the message.
        dialog.dismiss();
        ToastUtils.showToast(message);
    }


    public void defaultDrawable() {
        // Restores the unselected background of all four segments before onClick highlights the
        // chosen one.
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
     * 过滤历史数据
     *
     * @param listResults
     */
    public void fillterList(List<ZyHealthDiaryResult> listResults) {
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
