/*
 * Shows a user's before-meal and after-meal readings as a two-line chart plus a list, and sends
 * new readings entered on a separate input screen. onCreate sets up the chart, shows a waiting
 * dialog and runs the chart query through setReload. That query's success hides the dialog,
 * rebuilds the chart and fills the list adapter. Either button opens DialogKeyActivity, and
 * onActivityResult sends the returned value with AddHealthDataRequest. That request's success
 * calls setReload again, so each saved reading is followed by a full re-query. Both requests
 * report through onRequestSuccess and onRequestFailure, told apart by their success codes.
 */
package com.ixradex.activity.chronicdiseasemanagement;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import java.util.ArrayList;
import java.util.List;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;

import retrofit2.Response;

public class DiseaseChartActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {

    static final String RECENT_MONTH = "month";
    static final String RECENT_WEEK = "week";
    static final String RECENT_DAY  = "day";
    @BindView(R.id.graph)
    LineChart         mChart;
    @BindView(R.id.fasting_btn)
    FloatingActionButton mFastingBtn;
    @BindView(R.id.postprandial_btn)
    FloatingActionButton mPostprandialBtn;
    @BindView(R.id.item_detail_lv)
    ListView          mItemDetailLv;
    private Dialog dialog;
    private QueryChartDataRequest mChartDataRequest;
    private AddHealthDataRequest  mAddHealthDataRequest;
    private DetectionAdapter      mDetectionAdapter;
    private LoginUserResult       mLoginVo;
    /**
     * Picks the label list in parseData; it is private and nothing in this class reassigns it, so
     * it stays RECENT_DAY.
     */
    private String queryDay = RECENT_DAY; //默认显示
    /**
     * While true, both buttons do nothing. onActivityResult clears it once the input screen
     * returns.
     */
    private boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_chart);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle("慢病管理");
        initLineChart(mChart);
        // The dialog is hidden only by the chart query's success or by any failure; a successful
        // add leaves it to the reload that follows.
        dialog = DialogUtils.createWaitingDialog(this);
        dialog.show();

        // mLoginVo must be non-null, since its getYhid is read here and again for every reading
        // sent.
        mLoginVo = mainApplication.getUser_2();
        mChartDataRequest = new QueryChartDataRequest(this);
        mAddHealthDataRequest = new AddHealthDataRequest(this);
        mDetectionAdapter = new DetectionAdapter(new ArrayList<ZyHealthDiaryResult>());
        mItemDetailLv.setAdapter(mDetectionAdapter);

        // The query is configured only here; setReload just re-runs doRequest, so every reload
        // reuses these parameters.
        mChartDataRequest.setData(1, mLoginVo.getYhid());
        setReload();
    }

    @OnClick(R.id.fasting_btn)
    public void go2Input() {
        if (!isShowDialog) {
            isShowDialog = true;
            // The guard is set before launching, so a second tap opens no second input screen
            // until a result comes back.
            activityForResult(0, DialogKeyActivity.class, DialogKeyActivity.RECORD_BEFORE_MEAL);
        }
        //跳出数字选择框
    }

    @OnClick(R.id.postprandial_btn)
    public void go2Input2() {
        if (!isShowDialog) {
            isShowDialog = true;
            // The request code differs from go2Input's 0, but onActivityResult does not read
            // requestCode, so both results take the same path.
            activityForResult(DialogKeyActivity.BLOOD_SUGAR_TYPE, DialogKeyActivity.class, DialogKeyActivity.RECORD_AFTER_MEAL);
        }
        //跳出数字选择框
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guard is cleared before the null check, so a return without data still re-enables
        // both buttons.
        isShowDialog = false;
        if (data == null) {
            return;
        }
        String resultData = data.getStringExtra("data");
        String time = data.getStringExtra("time");
        ToastUtils.showToast(resultData + time);
        //添加数据至服务器
        mAddHealthDataRequest.setData(2, mLoginVo.getYhid(), time, resultData, 0);
        mAddHealthDataRequest.doRequest();
    }


    protected void drawChart(LineData cd) {
        // Clearing first drops the old data, so the 1500 ms X animation replays from the left on
        // every reload.
        mChart.clear();
        mChart.setData(cd);
        mChart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();
    }

    protected void initLineChart(LineChart lineChart) {
        mChart = lineChart;
        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(" ");
        lineChart.setNoDataTextDescription("图表暂时没有数据");
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        // With the right axis off and the legend hidden, only colour tells the two series apart.
        lineChart.getAxisRight().setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        initXYInfo(lineChart.getXAxis(), lineChart.getAxisLeft());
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

        // The Y range is fixed at 0 to 30 with about five labels, so the scale stays the same
        // between reloads whatever the data.
        leftAxis.setLabelCount(5, false);
        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMinValue(0);
        leftAxis.setAxisMaxValue(30);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
        leftAxis.setTextSize(14f);
        leftAxis.setXOffset(10f);
    }

    protected LineDataSet getLineDataSet(ArrayList<Entry> data, String name, int lineColour, int fillColour) {
        LineDataSet lineDataSet = new LineDataSet(data, name);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(2.5f);
        // A colour argument of 0 skips that setter and keeps the library default.
        if (lineColour != 0)
            lineDataSet.setHighLightColor(ContextCompat.getColor(this, lineColour));
        if (fillColour != 0)
            lineDataSet.setFillColor(ContextCompat.getColor(this, fillColour));
        lineDataSet.setDrawFilled(true);
        // The fill alpha is 30 out of 255, a faint fill under each line.
        lineDataSet.setFillAlpha(30);
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }

    private void resetChart(List<ZyHealthDiaryResult> glucoses) {
        // e1 takes data1 and e2 takes data2, each using the record index as x. Every label list
        // gets one entry per record even when a value is null, so label k always belongs to record
        // k. For example, records {"5.6", null} and {"6.1", "8.0"} give e1 points (0, 5.6) and (1,
        // 6.1), e2 only (1, 8.0), and two labels.
        ArrayList<Entry> e1 = new ArrayList<Entry>();
        ArrayList<Entry> e2 = new ArrayList<Entry>();
        ArrayList<String> monthList = new ArrayList<>();
        ArrayList<String> dayList = new ArrayList<>();
        ArrayList<String> weekList = new ArrayList<>();

        for (int i = 0; i < glucoses.size(); i++) {
            if (glucoses.get(i).getData1() != null)
                e1.add(new Entry(Float.parseFloat(glucoses.get(i).getData1()), i));
            if (glucoses.get(i).getData2() != null)
                e2.add(new Entry(Float.parseFloat(glucoses.get(i).getData2()), i));

            weekList.add(DateUtil.getWeekOfDay(glucoses.get(i).getRegDate()));
            monthList.add(glucoses.get(i).getRegDate().getMonth() + 1 + "月");
            dayList.add(DateUtil.getDay(glucoses.get(i).getRegDate()) + "号");
        }
        LineDataSet lineSmall = getLineDataSet(e1, "餐前", R.color.no_eat_line_color, R.color.no_eat_line_color);
        LineDataSet lineBig = getLineDataSet(e2, "餐后", R.color.after_meal_line_color, R.color.after_meal_line_color);
        // Only the after-meal set gets explicit line and circle colours; the before-meal set keeps
        // the defaults for both.
        lineBig.setColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
        lineBig.setCircleColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(lineSmall);
        sets.add(lineBig);
        LineData lineData = new LineData(parseData(weekList, dayList, monthList), sets);

        drawChart(lineData);
    }

    private List<String> parseData(List<String> weekList, List<String> dayList, List<String> monthList) {

        // RECENT_WEEK selects weekday labels, RECENT_MONTH day-of-month labels and RECENT_DAY
        // month labels; any other value returns null.
        List<String> dataList = null;
        if (queryDay.equals(RECENT_WEEK))
            dataList = weekList;
        else if (queryDay.equals(RECENT_MONTH))
            dataList = dayList;
        else if (queryDay.equals(RECENT_DAY))
            dataList = monthList;
        return dataList;
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {

            case AddHealthDataRequest.onRequestSuccessCode:
                // The server message is shown, then setReload re-queries so the new reading
                // appears in the chart and list.
                BaseResult baseResult = (BaseResult) response.body();
                ToastUtils.showToast(baseResult.getMsg());
                //更新数据
                setReload();
                break;
            case QueryChartDataRequest.onRequestSuccessCode:
                dialog.dismiss();
                ZyHealthDiaryListResult resultList = (ZyHealthDiaryListResult) response.body();
                // The same record list drives both the chart and the list adapter, keeping chart
                // index k and list row k on the same record.
                resetChart(resultList.getList());
                mDetectionAdapter.setList(resultList.getList());

                break;
        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Dismissing covers a failure of either request, so the waiting dialog from onCreate never
        // stays up after a failed query.
        dialog.dismiss();
        ToastUtils.showToast(message);
    }

    /**
     * Each of the three queryDay cases adds the record, so the local copy holds every record when
     * queryDay is one of them and none otherwise.
     */
    public void filterList(List<ZyHealthDiaryResult> listResults) {
        List<ZyHealthDiaryResult> list = new ArrayList<ZyHealthDiaryResult>();
        for (ZyHealthDiaryResult listResult : listResults) {
            switch (queryDay) {
                case RECENT_WEEK: {
                    list.add(listResult);
                    break;
                }
                case RECENT_MONTH: {
                    list.add(listResult);
                    break;
                }
                case RECENT_DAY: {
                    list.add(listResult);
                    break;
                }
            }
        }
    }
}
