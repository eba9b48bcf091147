/*
 * Shows one user's body-temperature records as a line chart plus a list, and lets the user add a
 * reading. onCreate binds the views, styles the chart, shows a waiting dialog and fires a chart
 * query for the logged-in user. onRequestSuccess sorts the returned records by date, turns them
 * into chart points for the range held in queryDay, then re-sorts them by health id for the list
 * adapter. The four range segments only change queryDay and repeat the same query, so range
 * filtering happens on the device. The floating menu opens DialogKeyActivity, and its result is
 * sent with AddHealthDataRequest, whose success triggers another reload.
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

public class BodyTempertureActivity extends ActionBarCommonrTitle
		implements INotificationDataCallBack, View.OnClickListener {

	@BindView(R.id.graph)
	LineChart mChart;
	@BindView(R.id.item_detail_lv)
	ListView mItemDetailLv;
	/**
	 * Taken from the application in onCreate; its yhid is passed to both requests, so it must be
	 * set before either request's setData is called.
	 */
	private LoginUserResult mLogininVo;

	private QueryChartDataRequest mChartDataRequest;
	private DetectionAdapter mDetectionAdapter;
	private AddHealthDataRequest mAddHealthDataRequest;
	private Dialog dialog;

	/**
	 * Range keys. onClick assigns the same literal values, and parseData and resetChart compare
	 * queryDay against these constants.
	 */
	final static String RECENT_DAY = "day";
	final static String RECENT_WEEK = "week";
	final static String RECENT_MONTH = "month";
	final static String RECENT_YEAR = "year";
	/**
	 * Starts at week, so the first load after onCreate draws the weekly view.
	 */
	private String queryDay = RECENT_WEEK;
	private LinearLayout left, middle_left, middle_right, right;
	/**
	 * Set when the input screen is launched and cleared in onActivityResult, so repeated taps on
	 * the floating menu cannot launch a second input screen while one is open.
	 */
	private boolean isShowDialog = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_temperture);
		ButterKnife.bind(this);
		showBack();
		setActionTtitle("体温管理");
		initLineChart(mChart);
		initView();
		// Created before any request runs because both failure and chart-query success dismiss it;
		// an add-data success does not dismiss it.
		dialog = DialogUtils.createWaitingDialog(this);
		dialog.show();
		mLogininVo = mainApplication.getUser_2();
		mChartDataRequest = new QueryChartDataRequest(this);
		mAddHealthDataRequest = new AddHealthDataRequest(this);
		mDetectionAdapter = new DetectionAdapter(new ArrayList<ZyHealthDiaryResult>());
		mItemDetailLv.setAdapter(mDetectionAdapter);
		// Parameters are set once, and every later reload reuses them. Type 8 is the same value
		// the add request writes in onActivityResult.
		mChartDataRequest.setData(8, mLogininVo.getYhid());
		setReload();
	}

	@Override
	public void onClick(View v) {
		// 对应点击事件
		switch (v.getId()) {
		case R.id.bar_back_tv:
			back();
			break;
		// Each segment resets all four backgrounds, highlights itself, stores its range key and
		// reloads. A key matching no RECENT_ constant would give resetChart no points and
		// parseData no labels.
		case R.id.left_shape:
			defaultDrawable();
			Drawable leftD = getResources().getDrawable(R.drawable.left_shape_click);
			left.setBackgroundDrawable(leftD);
			queryDay = "day";
			setReload();
			break;
		case R.id.middle_shape_left:
			defaultDrawable();
			Drawable middle_leftD = getResources().getDrawable(R.drawable.no_corners_shape_click);
			middle_left.setBackgroundDrawable(middle_leftD);
			queryDay = "week";
			setReload();
			break;
		case R.id.middle_shape_right:
			defaultDrawable();
			Drawable middle_rightD = getResources().getDrawable(R.drawable.no_corners_shape_click);
			middle_right.setBackgroundDrawable(middle_rightD);
			queryDay = "month";
			setReload();
			break;
		case R.id.right_shape:
			defaultDrawable();
			Drawable rightD = getResources().getDrawable(R.drawable.right_shape_click);
			right.setBackgroundDrawable(rightD);
			queryDay = "year";
			setReload();
			break;
		default:
			break;
		}
	}

	/**
	 * Must run before any click reaches onClick or defaultDrawable, which use these four fields
	 * without null checks.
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
		if (!isShowDialog) {
			Intent it = new Intent();
			it.setClass(this, DialogKeyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt(DialogKeyActivity.TYPE, DialogKeyActivity.BODY_TEMPERATURE_TYPE);
			it.putExtras(bundle);
			isShowDialog = true;
			startActivityForResult(it, 100);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cleared before the null check so the floating menu works again even when the entry
		// screen returns no intent.
		isShowDialog = false;
		// With no result intent, nothing is sent.
		if (data != null) {
			String resultData = data.getStringExtra("data");
			String time = data.getStringExtra("time");
			ToastUtils.showToast(resultData + time);
			// Only code 100 sets the add request's parameters: type 8, the user id, the returned
			// time and value strings, and 0.
			switch (requestCode) {
			case 100:
				mAddHealthDataRequest.setData(8, mLogininVo.getYhid(), time, resultData, 0);
				break;
			}
			mAddHealthDataRequest.doRequest();
		}
	}

	@Override
	protected void setReload() {
		mChartDataRequest.doRequest();
	}

	/**
	 * The left axis is fixed to 0–50, the same bounds resetChart clamps week, month and year
	 * averages to. The right axis and the legend are hidden.
	 */
	protected void initLineChart(LineChart lineChart) {
		mChart = lineChart;
		lineChart.setDrawGridBackground(false);
		lineChart.setDescription(" ");
		lineChart.setNoDataTextDescription("图表暂时没有数据");
		lineChart.setTouchEnabled(false);
		lineChart.setDragEnabled(false);
		lineChart.setScaleEnabled(false);
		lineChart.setPinchZoom(true);
		lineChart.getAxisRight().setEnabled(false); // 右边的坐标轴不显示
		Legend legend = lineChart.getLegend();
		legend.setEnabled(false);
		initXYInfo(lineChart.getXAxis(), lineChart.getAxisLeft());
	}

	private void initXYInfo(XAxis xAxis, YAxis leftAxis) {
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawAxisLine(true);
		xAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
		xAxis.setYOffset(8f);
		leftAxis.setLabelCount(5, false);
		leftAxis.removeAllLimitLines();
		leftAxis.setAxisMinValue(0f);
		leftAxis.setAxisMaxValue(50f);
		leftAxis.setDrawLimitLinesBehindData(false);
		leftAxis.setGridColor(ContextCompat.getColor(this, R.color.back_9));
		leftAxis.setTextSize(14f);
		leftAxis.setXOffset(10f);
	}

	/**
	 * lineColour sets the highlight colour and fillColour the fill; a resource id of 0 skips that
	 * setting. Fill is drawn at alpha 30 of 255, and point values are not printed.
	 */
	protected LineDataSet getLineDataSet(ArrayList<Entry> data, String name, int lineColour, int fillColour) {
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
	 * Returns the label list for the current range, the only one resetChart filled; an unknown key
	 * yields null.
	 */
	private List<String> parseData(List<String> weekList, List<String> dayList, List<String> monthList,
			List<String> yearList) {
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
		case QueryChartDataRequest.onRequestSuccessCode:
			dialog.dismiss();
			ZyHealthDiaryListResult resultList = (ZyHealthDiaryListResult) response.body();
			// 将list集合中的数据按regDate排序
			Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {
				@Override
				public int compare(ZyHealthDiaryResult lhs, ZyHealthDiaryResult rhs) {
					return lhs.getRegDate().compareTo(rhs.getRegDate());
				}
			});
			// resetChart must run while the list is in date order, because the month and year
			// views build label 0 from element 0 and add day and month labels in list order.
			resetChart(resultList.getList());
			// The same list is re-sorted in place by health id, largest first, before the adapter
			// gets it, so the list view's order can differ from the chart's.
			Collections.sort(resultList.getList(), new Comparator<ZyHealthDiaryResult>() {
				@Override
				public int compare(ZyHealthDiaryResult lhs, ZyHealthDiaryResult rhs) {
					return rhs.getHealthId().compareTo(lhs.getHealthId());
				}
			});
			mDetectionAdapter.setList(resultList.getList());
			break;
		case AddHealthDataRequest.onRequestSuccessCode:
			// After a successful add, shows the server's message and repeats the chart query to
			// refresh chart and list.
			BaseResult baseResult = (BaseResult) response.body();
			ToastUtils.showToast(baseResult.getMsg());
			setReload();
			break;
		}
	}

	/**
	 * Builds one series of points and the x labels for queryDay, using the value-then-x-index form
	 * of Entry. Records with null data1 are skipped in every range.
	 */
	private void resetChart(List<ZyHealthDiaryResult> glucoses) {
		ArrayList<Entry> e1 = new ArrayList<>();
		ArrayList<String> monthList = new ArrayList<>();
		ArrayList<String> dayList = new ArrayList<>();
		ArrayList<String> weekList = new ArrayList<>();
		ArrayList<String> yearList = new ArrayList<>();
		List<ZyHealthDiaryResult> dayGlucoses = new ArrayList<ZyHealthDiaryResult>();
		List<ZyHealthDiaryResult> monthGlucoses = new ArrayList<ZyHealthDiaryResult>();
		List<ZyHealthDiaryResult> yearGlucoses = new ArrayList<>();
		switch (queryDay) {
		case RECENT_DAY:
			// A placeholder label "0" and a null slot at index 0, then today's readings, then a
			// trailing "0", so readings sit between two zero points. Example: two readings of 36.5
			// and 37.0 whose formatDate is 今天 give labels 0, t1, t2, 0 and points (0,0), (36.5,1),
			// (37.0,2), (0,3).
			dayList.add("0");
			dayGlucoses.add(null);
			for (int i = 0; i < glucoses.size(); i++) {
				if (glucoses.get(i).getData1() != null)
					if (DateUtil.formatDate(glucoses.get(i).getRegDate()).trim().equals("今天")) {
						dayGlucoses.add(glucoses.get(i));
						dayList.add(DateUtil.getTimeHM(glucoses.get(i).getRegDate()));
					}
			}
			dayList.add("0");
			e1.add(new Entry(0f, 0));
			for (int i = 0; i < dayGlucoses.size(); i++) {
				// The null check skips the placeholder at index 0, so the first real reading lands
				// at x 1.
				if (dayGlucoses.get(i) != null && queryDay == RECENT_DAY) {
					e1.add(new Entry(Float.parseFloat(dayGlucoses.get(i).getData1()), i));
				}
			}
			e1.add(new Entry(0f, dayGlucoses.size()));
			break;
		case RECENT_WEEK:
			// Per-bucket sums and counts, indexed by the "0" to "6" code from findWeek; any other
			// code leaves the reading out.
			float[] weeks = new float[7];
			int[] nos = { 0, 0, 0, 0, 0, 0, 0 };
			Date[] xWeeks = DateUtil.getWeek(new Date());
			for (int i = 0; i < glucoses.size(); i++) {
				String data1 = glucoses.get(i).getData1();
				try {
					if (data1 != null)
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
						default:
							break;
						}
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
			for (int i = 0; i < 7; i++) {
				// An empty bucket divides 0 by 0, which gives NaN, and convertToString turns that
				// into "0", so the point sits at 0. Example: 36.5 and 37.1 in one bucket give 73.6
				// / 2, formatted "36.80".
				String str = convertToString(weeks[i] / nos[i], "0");
				float avg = Float.parseFloat(str);
				// Label i comes from xWeeks[i]: the first as a month and day, the last through
				// formatDate, and the rest as day numbers. Bucket i's point is added at x index 6
				// - i.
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
				if (avg > 50) {
					e1.add(new Entry(50, 6 - i));
				} else if (avg < 0) {
					e1.add(new Entry(0, 6 - i));
				} else {
					e1.add(new Entry(avg, 6 - i));
				}
			}
			// The buckets were added from x 6 down to 0; the chart wants them in x order.
			Collections.reverse(e1);
			break;
		case RECENT_MONTH:
			// Keeps readings for which getDayDiffIgnoreHHMISS against now is below 28, still in
			// date order. Label 0 is built through getYesterday from the oldest kept reading, or
			// from now when none is kept.
			float[] month = new float[28];
			int monthnos[] = new int[28];
			for (int i = 0; i < glucoses.size(); i++) {
				if (glucoses.get(i).getData1() != null) {
					try {
						if (DateUtil.getDayDiffIgnoreHHMISS(new Date(), glucoses.get(i).getRegDate()) < 28) {
							monthGlucoses.add(glucoses.get(i));
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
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
			// Dedup leaves one label per distinct day, in date order. The loop starts at 1, so
			// label 0 gets no point, and day label i averages into slot i - 1. That fits the 28
			// slots only while at most 28 distinct day labels remain.
			removeDuplicateWithOrder(monthList);
			for (int i = 1; i < monthList.size(); i++) {
				try {
					for (int j = 0; j < monthGlucoses.size(); j++) {
						if (monthList.get(i)
								.equals((DateUtil.formatDateDay(monthGlucoses.get(j).getRegDate())))) {
							month[i - 1] += Float.parseFloat(monthGlucoses.get(j).getData1());
							monthnos[i - 1]++;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Example: 36.6 and 37.0 on one day give 73.6 / 2, formatted "36.80", and plotted
				// at x i.
				String str = convertToString(month[i - 1] / monthnos[i - 1], "0");
				float avg = Float.parseFloat(str);
				if (avg > 50) {
					e1.add(new Entry(50, i));
				} else if (avg < 0) {
					e1.add(new Entry(0, i));
				} else {
					e1.add(new Entry(avg, i));
				}
			}
			break;
		case RECENT_YEAR:
			// Follows the month scheme, keyed by labels such as 3月 built from Date.getMonth() + 1,
			// where getMonth counts from 0. It covers readings with getMonthDiff below 12, so the
			// labels fit the 12 slots.
			float[] year = new float[12];
			int[] yearnos = new int[12];
			for (int i = 0; i < glucoses.size(); i++) {
				if (glucoses.get(i).getData1() != null) {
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
			for (int i = 0; i < yearGlucoses.size(); i++) {

				yearList.add((yearGlucoses.get(i).getRegDate().getMonth() + 1) + "月");
			}
			removeDuplicateWithOrder(yearList);
			for (int i = 1; i < yearList.size(); i++) {
				for (int j = 0; j < yearGlucoses.size(); j++) {
					if (yearList.get(i)
							.equals(((yearGlucoses.get(j).getRegDate().getMonth() + 1) + "月"))) {
						year[i - 1] += Float.parseFloat(yearGlucoses.get(j).getData1());
						yearnos[i - 1]++;
					}
				}
				String str = convertToString(year[i - 1] / yearnos[i - 1], "0");
				float avg = Float.parseFloat(str);
				if (avg > 50) {
					e1.add(new Entry(50, i));
				} else if (avg < 0) {
					e1.add(new Entry(0, i));
				} else {
					e1.add(new Entry(avg, i));
				}
			}
			break;
		default:
			break;
		}

		// The line, circles, highlight and fill share one colour. The labels come from parseData,
		// so they match the range the points were built for.
		LineDataSet lineSmall = getLineDataSet(e1, "体温", R.color.after_meal_line_color,
				R.color.after_meal_line_color);
		lineSmall.setColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
		lineSmall.setCircleColor(ContextCompat.getColor(this, R.color.after_meal_line_color));
		List<ILineDataSet> sets = new ArrayList<>();
		sets.add(lineSmall);
		LineData lineData = new LineData(parseData(weekList, dayList, monthList, yearList), sets);
		drawChart(lineData);
	}

	/**
	 * 保留两位小数
	 */
	public static final String convertToString(float value, String defaultValue) {
		// US symbols keep '.' as the separator so Float.parseFloat can read the result back.
		// "#.00" drops a leading zero, so 0.5f gives ".50", which still parses. NaN returns
		// defaultValue unchanged.
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		try {
			if (!Float.isNaN(value)) {
				defaultValue = df.format(value);
			}
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 删除ArrayList中重复元素，保持顺序
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void removeDuplicateWithOrder(List arlList) {
		// First occurrences win, judged by equals and hashCode. The caller's list is refilled in
		// place, so it must allow clear and addAll.
		Set set = new HashSet();
		List newList = new ArrayList();
		for (Iterator iter = arlList.iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (set.add(element))
				newList.add(element);
		}
		arlList.clear();
		arlList.addAll(newList);
	}

	protected void drawChart(LineData ld) {
		// Clearing first drops the previous range's data; the 1500 ms animation replays on every
		// reload.
		mChart.clear();
		mChart.setData(ld);
		mChart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
		mChart.invalidate();
	}

	@Override
	public void onRequestFailure(int onFailureCode, String message) {
		// Runs for a failure from either request, dismissing the waiting dialog and showing the
		// message.
		dialog.dismiss();
		ToastUtils.showToast(message);
	}

	/**
	 * Puts all four segments back in their unselected shapes. onClick calls it before highlighting
	 * one, so only the tapped segment stays highlighted.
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
