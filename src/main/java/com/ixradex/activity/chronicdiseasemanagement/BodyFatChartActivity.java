/*
 * Shows a user's body-fat records as a line chart and a detail list, with four tabs that choose a
 * day, week, month or year range. onCreate binds the views, styles the chart and fires the chart
 * query. onRequestSuccess sorts the returned records by date and hands them to resetChart, which
 * groups and averages them into entries and axis labels for the current queryDay; it then re-sorts
 * them by health id for the list adapter. A floating button opens DialogKeyActivity for a new
 * value, and onActivityResult posts that value through AddHealthDataRequest, whose success
 * triggers another chart query. queryDay is the shared state that tab clicks set and that
 * resetChart and parseData read.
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

public class BodyFatChartActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, View.OnClickListener {
    @BindView(R.id.item_detail_lv)
    ListView mItemDetailLv;
    /**
     * These four constants are the values queryDay can hold; resetChart and parseData switch on
     * them to pick the grouping and the label list.
     */
    static final String RECENT_WEEK = "week";
    static final String RECENT_DAY = "day";
    static final String RECENT_MONTH = "month";
    static final String RECENT_YEAR = "year";
    /**
     * Starts at week, so the first load after onCreate draws the weekly view.
     */
    private String queryDay = RECENT_WEEK;
    private QueryChartDataRequest mChartDataRequest;
    private DetectionAdapter mDetectionAdapter;
    private LoginUserResult mLoginVo;
    @BindView(R.id.graph)
    LineChart mChart;
    private AddHealthDataRequest mAddHealthDataRequest;
    private LinearLayout left;
    private LinearLayout middle_left;
    private LinearLayout middle_right;
    private LinearLayout right;
    /**
     * Set when the input screen is launched and cleared in onActivityResult, so repeated taps
     * cannot open a second input screen while one is pending.
     */
    private boolean isShowDialog = false;
    /**
     * Created and shown only in onCreate; later reloads dismiss it again without showing it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_fat);
        // Must run before initLineChart and the adapter setup, because it fills mChart and
        // mItemDetailLv.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle("体脂管理");
        initLineChart(mChart);
        initView();
        dialog=DialogUtils.createWaitingDialog(this);
        dialog.show();
        mLoginVo = this.mainApplication.getUser_2();
        mChartDataRequest = new QueryChartDataRequest(this);
        mAddHealthDataRequest = new AddHealthDataRequest(this);
        mDetectionAdapter = new DetectionAdapter(new ArrayList<ZyHealthDiaryResult>());
        mItemDetailLv.setAdapter(mDetectionAdapter);
        // The query is set up once with type code 6 and the user's id; every later setReload
        // reuses these settings, and only resetChart's handling of the reply depends on queryDay.
        mChartDataRequest.setData(6, mLoginVo.getYhid());
        setReload();
    }

    /**
     * The four tab views all use this activity as their listener; onClick decides what each one
     * selects.
     */
    public void initView() {
        right = (LinearLayout) findViewById(R.id.right_shape);
        left = (LinearLayout) findViewById(R.id.left_shape);
        middle_left = (LinearLayout) findViewById(R.id.middle_shape_left);
        middle_right = (LinearLayout) findViewById(R.id.middle_shape_right);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        middle_left.setOnClickListener(this);
        middle_right.setOnClickListener(this);
    }

    /**
     * Launches DialogKeyActivity in weight mode with request code 100, which is the code
     * onActivityResult maps to a body-fat record.
     */
    @OnClick(R.id.multiple_fabs_menu)
    public void go2Input2() {
        if (!isShowDialog) {
            Intent it = new Intent();
            it.setClass(this, DialogKeyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(DialogKeyActivity.TYPE, DialogKeyActivity.WEIGHT_TYPE);
            it.putExtras(bundle);
            isShowDialog = true;
            startActivityForResult(it, 100);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back_tv:
                back();
                break;
            case R.id.left_shape:
                // Each tab first restores all four default backgrounds, then highlights itself,
                // sets queryDay and reloads, so after a click only the clicked tab looks selected.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the null check, so a result that carries no data still lets the button
        // open the input screen again.
        isShowDialog = false;
        if (data != null) {
            String resultData = data.getStringExtra("data");
            String time = data.getStringExtra("time");
            ToastUtils.showToast(resultData + time);
            switch (requestCode) {
                case 100://体脂
                    // Record type 6 matches the chart query; the entered time and value come from
                    // the returned extras.
                    mAddHealthDataRequest.setData(6, mLoginVo.getYhid(), time, resultData, 0);
                    break;
            }
            // Runs for any requestCode that returns data; this screen starts only request 100.
            mAddHealthDataRequest.doRequest();
        }
    }


    protected void drawChart(LineData cd) {
        // Clearing first drops the previous range's data before the new set is shown, and animateX
        // replays the draw over 1500 ms.
        mChart.clear();
        mChart.setData(cd);
        mChart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();
    }

    /**
     * Touch, drag and scale are turned off, so the chart only displays data. The right axis and
     * the legend are hidden, and the left axis is set up in initXYInfo.
     */
    protected void initLineChart(LineChart lineChart) {
        mChart = lineChart;

        mChart.setDrawGridBackground(false);
        mChart.setDescription(" ");
        mChart.setNoDataTextDescription("图表暂时没有数据");
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(true);
        mChart.getAxisRight().setEnabled(false);

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        initXYInfo(mChart.getXAxis(), mChart.getAxisLeft());

    }

    @Override
    protected void setReload() {
        mChartDataRequest.doRequest();
    }

    private void initXYInfo(XAxis xAxis, YAxis leftAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        xAxis.setYOffset(8f);

        leftAxis.setLabelCount(5, false);
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // The fixed 0 to 50 range matches resetChart, where month and year averages above 50 or
        // below 0 are drawn at that bound.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setAxisMaxValue(50f);
        leftAxis.setDrawLimitLinesBehindData(false);

        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        leftAxis.setTextSize(14);
        leftAxis.setXOffset(10f);
    }

    /**
     * @param data       数据 index 作为x坐标
     * @param title      折线的标题
     * @param lineColour 线的颜色
     * @param fillColour 阴影部分颜色
     * @return 样式处理完的数据集
     */
    protected LineDataSet getLineDataSet(ArrayList<Entry> data, String title, int lineColour, int fillColour) {
        LineDataSet lineDataSet = new LineDataSet(data, title);
        lineDataSet.setLineWidth(1.5f);//线的宽度
        lineDataSet.setCircleRadius(2.5f);
        // A colour id of 0 skips that setting and keeps the library default; lineColour only sets
        // the highlight colour here, so resetChart sets the line and circle colours itself.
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
     * Expects glucoses sorted by registration date ascending, as onRequestSuccess provides,
     * because the first kept record gives the label placed before the first point. Only the label
     * list that matches queryDay is filled, and parseData picks it for the x axis.
     */
    private void resetChart(List<ZyHealthDiaryResult> glucoses) {
        ArrayList<Entry> e1 = new ArrayList<>();
        ArrayList<Entry> e2 = new ArrayList<>();

        ArrayList<String> monthList = new ArrayList<>();    //本月x坐标轴 集合
        ArrayList<String> dayList = new ArrayList<>();  //当天x坐标轴 集合
        ArrayList<String> weekList = new ArrayList<>(); //本周x坐标轴 集合
        ArrayList<String> yearList = new ArrayList<>(); //今年x坐标轴 集合

        List<ZyHealthDiaryResult> dayGlucoses = new ArrayList<>();   // 当天数据
        List<ZyHealthDiaryResult> monthGlucoses = new ArrayList<>(); //本月数据
        List<ZyHealthDiaryResult> yearGlucoses = new ArrayList<>();  //今年数据

        float[] week = new float[7];
        String[] avgWeek = new String[7];

        switch (queryDay) {
            case RECENT_YEAR:
                // Slot i - 1 of year and yearnos holds the sum and the count for the month label
                // at yearList position i; position 0 holds the date label.
                float[] year = new float[12];
                int[] yearnos = new int[12];
                for (int i = 0; i < glucoses.size(); i++) {
                    // Keeps records that have a value and whose month difference from now is under
                    // 12.
                    if (glucoses.get(i).getData1() != null && DateUtil.getMonthDiff(new Date(), glucoses.get(i).getRegDate()) < 12)
                        yearGlucoses.add(glucoses.get(i));
                }

                // Label 0 is the day before the earliest kept record, or today when no record is
                // kept, so the data points start at x 1.
                if (yearGlucoses.size() > 0)
                    yearList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(yearGlucoses.get(0).getRegDate())));//第一条数据的前一日日期
                else
                    yearList.add(DateUtil.getTimeYMDChinese(new Date()));
                for (int i = 0; i < yearGlucoses.size(); i++) {
                    yearList.add((yearGlucoses.get(i).getRegDate().getMonth() + 1) + "月");
                }

                // After removing duplicates, each month label appears once, in the order it was
                // first seen.
                removeDuplicateWithOrder(yearList);
                for (int i = 1; i < yearList.size(); i++) {
                    for (int j = 0; j < yearGlucoses.size(); j++) {
                        if (yearList.get(i).equals((yearGlucoses.get(j).getRegDate().getMonth() + 1) + "月")) {
                            year[i - 1] = year[i - 1] + Float.parseFloat(yearGlucoses.get(j).getData1());
                            yearnos[i - 1]++;
                        }

                    }
                    // The average is rounded to two decimals through convertToString. Example:
                    // March values 20 and 23 give year[0] 43 and yearnos[0] 2, so avg is 21.50 and
                    // the entry is y 21.5 at x 1.
                    float avg = Float.parseFloat(convertToString(year[i - 1] / yearnos[i - 1], "0"));
                    if (avg > 50) {
                        e1.add(new Entry(50, i));
                    } else if (avg < 0) {
                        e1.add(new Entry(0, i));
                    } else {
                        e1.add(new Entry(avg, i));
                    }
                }

                break;
            case RECENT_MONTH:
                // Uses the same scheme as the year branch, but keyed by formatDateDay labels and
                // limited to records under 28 days old, with 28 day slots.
                float[] month = new float[28];
                int[] monthnos = new int[28];
                for (int i = 0; i < glucoses.size(); i++) {
                    if (glucoses.get(i).getData1() != null) {
                        try {
                            if (DateUtil.getDayDiffIgnoreHHMISS(new Date(), glucoses.get(i).getRegDate()) < 28)
                                monthGlucoses.add(glucoses.get(i));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (monthGlucoses.size() > 0)
                    monthList.add(DateUtil.getTimeYMDChinese(DateUtil.getYesterday(monthGlucoses.get(0).getRegDate())));//第一条数据的前一日日期
                else
                    monthList.add(DateUtil.getTimeYMDChinese(new Date()));

                for (int i = 0; i < monthGlucoses.size(); i++) {
                    try {
                        monthList.add(DateUtil.formatDateDay(monthGlucoses.get(i).getRegDate()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                removeDuplicateWithOrder(monthList);
                for (int i = 1; i < monthList.size(); i++) {

                    try {
                        for (int j = 0; j < monthGlucoses.size(); j++) {
                            if (monthList.get(i).equals(DateUtil.formatDateDay(monthGlucoses.get(j).getRegDate()))) {
                                month[i - 1] = month[i - 1] + Float.parseFloat(monthGlucoses.get(j).getData1());
                                monthnos[i - 1]++;
                            }
                        }
                    } catch (Exception e) {
                        // If formatting fails, the scan for that label stops and the partial sum
                        // collected so far is used.
                        e.printStackTrace();
                    }

                    float avg = Float.parseFloat(convertToString(month[i - 1] / monthnos[i - 1], "0"));

                    if (avg > 50) {
                        e1.add(new Entry(50, i));
                    } else if (avg < 0) {
                        e1.add(new Entry(0, i));
                    } else {
                        e1.add(new Entry(avg, i));
                    }
                }
                break;
            case RECENT_WEEK:
                //如果是指一本周【包含这一天】的前6天 计算avg
                int[] nos = new int[7]; //每天的数据条数
                nos[0] = 0;
                nos[1] = 0;
                nos[2] = 0;
                nos[3] = 0;
                nos[4] = 0;
                nos[5] = 0;
                nos[6] = 0;
                // xWeeks supplies the seven dates used for the x labels.
                Date[] xWeeks = DateUtil.getWeek(new Date());

                for (int i = 0; i < glucoses.size(); i++) {
                    String data1 = glucoses.get(i).getData1();
                    try {
                        // Each record is added to the slot of the weekday string that findWeek
                        // returns, "0" to "6"; any other string is ignored.
                        if (data1 != null)
                            switch (DateUtil.findWeek(glucoses.get(i).getRegDate())) //周几
                            {
                                case "0":
                                    week[0] = week[0] + Float.parseFloat(glucoses.get(i).getData1());
                                    nos[0]++;
                                    break;
                                case "1":
                                    week[1] = week[1] + Float.parseFloat(glucoses.get(i).getData1());
                                    nos[1]++;
                                    break;
                                case "2":
                                    week[2] = week[2] + Float.parseFloat(glucoses.get(i).getData1());
                                    nos[2]++;
                                    break;
                                case "3":
                                    week[3] = week[3] + Float.parseFloat(glucoses.get(i).getData1());
                                    nos[3]++;
                                    break;
                                case "4":
                                    week[4] = week[4] + Float.parseFloat(glucoses.get(i).getData1());
                                    nos[4]++;
                                    break;
                                case "5":
                                    week[5] = week[5] + Float.parseFloat(glucoses.get(i).getData1());
                                    nos[5]++;
                                    break;
                                case "6":
                                    week[6] = week[6] + Float.parseFloat(glucoses.get(i).getData1());
                                    nos[6]++;
                                    break;
                            }
                    } catch (ParseException e) {
                        // A record whose weekday cannot be parsed is logged and skipped.
                        e.printStackTrace();
                    }


                }
                for (int i = 0; i < 7; i++) {
                    // A weekday with no records divides 0 by 0 and gives NaN, which
                    // convertToString replaces with "0", so all seven days get a point.
                    float avg = week[i] / nos[i];
                    avgWeek[i] = convertToString(avg, "0");
                    // Label 6 comes from formatDate, label 0 is a month-and-day label, and the
                    // rest are plain day numbers.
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

                    // Each entry is inserted at the front with x 6 - i, so after the loop the list
                    // runs from x 0 (slot 6) up to x 6 (slot 0).
                    if (avgWeek[i] != null && !avgWeek[i].equals(""))
                        e1.add(0, new Entry(Float.parseFloat(avgWeek[i]), 6 - i));
                }
                break;
            case RECENT_DAY:
                // The leading "0" label and the null record keep dayGlucoses index k aligned with
                // dayList label k, so a reading's x is its position in the list.
                dayList.add("0"); //占位
                dayGlucoses.add(null);
                for (int i = 0; i < glucoses.size(); i++) {
                    // Only records that have a value and whose formatted date reads 今天 are kept.
                    if (glucoses.get(i).getData1() != null && DateUtil.formatDate(glucoses.get(i).getRegDate()).trim().equals("今天")) {
                        dayGlucoses.add(glucoses.get(i));
                        dayList.add(DateUtil.getTimeHM(glucoses.get(i).getRegDate()));
                    }
                }
                dayList.add("0");
                //dayList 也是x轴的数据
                e1.add(new Entry(0f, 0));

                for (int i = 0; i < dayGlucoses.size(); i++) {
                    if (dayGlucoses.get(i) != null && queryDay == RECENT_DAY)
                        e1.add(new Entry(Float.parseFloat(dayGlucoses.get(i).getData1()), i));
                }
                e1.add(new Entry(0f, dayGlucoses.size()));

                break;
        }


        // One styled data set is drawn, and the same colour resource is used for its line,
        // circles, fill and highlight.
        LineDataSet lineSmall = getLineDataSet(e1, "餐前", R.color.after_meal_line_color, R.color.after_meal_line_color);
        lineSmall.setColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
        lineSmall.setCircleColor(ContextCompat.getColor(this, R.color.after_meal_line_color));

        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(lineSmall);

        // The x labels are whichever list parseData picks for queryDay.
        LineData lineData = new LineData(parseData(weekList, dayList, monthList, yearList), sets);

        drawChart(lineData);
    }

    //只保留两位小数
    public static final String convertToString(float value, String defaultValue) {
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        try {
            if (!Float.isNaN(value))
                return df.format(value);
        } catch (Exception ex) {
        }

        return defaultValue;
    }

    //List去重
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
     * Returns the label list that matches queryDay, the only one of the four that resetChart
     * filled; any other value returns null.
     */
    private List<String> parseData(List<String> weekList, List<String> dayList, List<String> monthList, List<String> yearList) {
        List<String> list = null;
        if (queryDay.equals(RECENT_WEEK)) {
            list = weekList;
        } else if (queryDay.equals(RECENT_DAY)) {
            list = dayList;
        } else if (queryDay.equals(RECENT_MONTH)) {
            list = monthList;
        } else if (queryDay.equals(RECENT_YEAR)) {
            list = yearList;
        }
        return list;
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {

            // A saved record only toasts the server message and reloads the chart.
            case AddHealthDataRequest.onRequestSuccessCode:
                BaseResult baseResult = (BaseResult) response.body();
                ToastUtils.showToast(baseResult.getMsg());
                setReload();
                break;
            case QueryChartDataRequest.onRequestSuccessCode:
                dialog.dismiss();
                ZyHealthDiaryListResult resultList = (ZyHealthDiaryListResult) response.body();

                // Ascending date order is what resetChart needs for its first label.
                Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {

                    @Override
                    public int compare(ZyHealthDiaryResult lhs, ZyHealthDiaryResult rhs) {

                        return lhs.getRegDate().compareTo(rhs.getRegDate());
                    }
                });
                resetChart(resultList.getList());
                // The same list is then re-sorted by health id, largest first, for the detail
                // list; this must come after resetChart, because both use the same list.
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
        // Dismisses the waiting dialog after any failed request and shows the failure message.
        dialog.dismiss();
        ToastUtils.showToast(message);
    }


    /**
     * Restores the unselected background of all four tabs; onClick calls it before highlighting
     * one of them.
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

    public void filterList(List<ZyHealthDiaryResult> listResults) {
        List<ZyHealthDiaryResult> list = new ArrayList<>();
        for (ZyHealthDiaryResult listResult : listResults) {
            switch (queryDay) {
                case RECENT_WEEK:
                    list.add(listResult);
                    break;
                case RECENT_DAY:
                    list.add(listResult);
                    break;
                case RECENT_MONTH:
                    list.add(listResult);
                    break;
                case RECENT_YEAR:

                    break;
            }
        }
    }
}
