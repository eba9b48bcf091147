/*
 * Shows the user's daily tasks, a check-in and a chat reward, and lets the user claim them.
 * initData requests the task record for the logged-in user, and onRequestSuccess dispatches on the
 * success code. The record result sets the counts, button states and reward amount and builds the
 * claim dialog. The check-in result marks check-in done and adds one day, and the chat reward
 * result marks the claim button done. checkInHDType and talkHDType hold 1, 2 or 3, taken from task
 * status strings, and decide what a click does.
 */
package com.ixradex.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.dialog.DailyTasksDialog;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.DailyTaskResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.PatRewardResult;
import com.ixradex.module.in.SelectMyCheckInRecordListResult;
import com.ixradex.net.ChatRewardRequest;
import com.ixradex.net.InsertMyCheckInRequest;
import com.ixradex.net.SelectMyCheckInRecordRequest;
import com.ixradex.net.base.INotificationDataCallBack;

import java.util.List;

import retrofit2.Response;

public class DailyTasksActivity extends ActionBarCommonrTitle implements DialogInterface,INotificationDataCallBack {

	/**
	 * Boxed Long from getMonthCount; the check-in success path unboxes and increments it.
	 */
	private Long checkInTimes;
	private int talkTimesDoc,talkTimesMe;
	private TextView talkDoc;
	private TextView talkPat;
	private Button btnReceive,checkIn,receive1;
	private TextView checkInDays;
	//签到
	private InsertMyCheckInRequest insertMyCheckInRequest;
	//查询任务记录
	private SelectMyCheckInRecordRequest selectMyCheckInRecordRequest;
	//领取聊天奖励
	private ChatRewardRequest chatRewardRequest;
	private DailyTasksDialog normalDialog;
	/**
	 * diogJF is the reward shown and claimed. It stays 0 unless both received and sent chat counts
	 * are above zero, and onConfirm treats 0 as the condition not being met.
	 */
	private int diogJF = 0,jfSum;
	/**
	 * receiveTF means the chat reward is already claimed; booReceive is passed to the dialog
	 * builder and is true only when a reward tier applies.
	 */
	private boolean receiveTF = false,booReceive = false;
	/**
	 * Both start at 1, so a check-in click made before the record arrives still sends a request.
	 */
	private int checkInHDType = 1,talkHDType = 1;
	private List<DailyTaskResult> dailyTaskResults;
	private List<PatRewardResult> patRewardResults;
	private PatRewardResult patRewardResult;
	private DailyTaskResult dailyTaskResult;
	private String dialogTS;
	private LinearLayout tasksLL;
	private LoginUserResult user;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_tasks);
		setActionTtitle("每日任务");
		initView();
		initData();
	}
	
	public void initData() {
		// user must be non-null here and for every later request, since its id is joined into each
		// request's arguments.
		user = mainApplication.getUser_2();
		selectMyCheckInRecordRequest = new SelectMyCheckInRecordRequest(this,
				"" + user.getYhid());
		selectMyCheckInRecordRequest.doRequest();
	}

	public void initView() {
		showBack();
		context = DailyTasksActivity.this;
		checkInDays = (TextView) findViewById(R.id.daily_check_in_days);
		talkDoc = (TextView) findViewById(R.id.daily_talk_doc);
		talkPat = (TextView) findViewById(R.id.daily_talk_pat);
		checkIn = (Button) findViewById(R.id.daily_check_in);
		receive1 = (Button) findViewById(R.id.daily_receive_btn_1);
		tasksLL = (LinearLayout) findViewById(R.id.daily_tasks_show_or_hide_ll);
		// Hidden until the record response arrives; the end of that handling makes it visible.
		tasksLL.setVisibility(View.INVISIBLE);
		//签到按钮
		checkIn.setOnClickListener(this);
		//领取奖励1
		receive1.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.daily_check_in:
			//签到任务
			if(checkInHDType == 1){
			insertMyCheckInRequest = new InsertMyCheckInRequest(this,
					"" + user.getYhid());
			insertMyCheckInRequest.doRequest();
			}else if(checkInHDType == 2){
				ToastUtils.showToast("未开始");
			}else if(checkInHDType == 3){
				ToastUtils.showToast("已结束");
			}
			break;
		case R.id.daily_receive_btn_1:
			//聊天奖励
			if(talkHDType == 1){
			jfSum = 100;
			btnReceive = receive1;
			normalDialog.show();
			}
			break;
		}
	}
	@Override
	public void onConfirm(Object obj) {
		if(talkHDType == 1){
		// Zero means no reward tier was reached, so no request is sent.
		if (diogJF == 0) {
			ToastUtils.showToast("条件未满足");
		} else {
			chatRewardRequest = new ChatRewardRequest(DailyTasksActivity.this, "" + user.getYhid());
			chatRewardRequest.doRequest();
		}
		}else if(talkHDType == 2){
			ToastUtils.showToast("未开始");
		}else if(talkHDType == 3){
			ToastUtils.showToast("已结束");
		}
		
	}

	@Override
	public void onCancel(Object obj) {

	}

	@Override
	public void onRequestSuccess(int onSuccessCode, Response response) {
		switch (onSuccessCode) {
		//返回任务记录request
		case SelectMyCheckInRecordRequest.onRequestSuccessCode:
			SelectMyCheckInRecordListResult selectMyCheckInRecordListResult = (SelectMyCheckInRecordListResult) response
					.body();
			checkInTimes = selectMyCheckInRecordListResult.getMonthCount();
			talkTimesDoc = selectMyCheckInRecordListResult.getPatRecCount();
			talkTimesMe = selectMyCheckInRecordListResult.getPatSendCount();
			dailyTaskResults = selectMyCheckInRecordListResult.getDailyTask();
			patRewardResults = selectMyCheckInRecordListResult.getPatReward();
			for (int j = 0; j < patRewardResults.size(); j++) {
				patRewardResult = patRewardResults.get(j);
				for (int i = 0; i < dailyTaskResults.size(); i++) {
					dailyTaskResult = dailyTaskResults.get(i);
					// A reward entry matches a task when its getRewardWay equals the task id as
					// text; for example, id 7 matches "7". A matched check-in task with status "1"
					// disables the check-in button, and a matched interaction task with status "1"
					// marks the chat reward as already claimed.
					if (patRewardResult.getRewardWay().equals(
							"" + dailyTaskResult.getId())
							&& dailyTaskResult.getTaskName().equals("签到")
							&& dailyTaskResult.getTaskStatus().equals("1")) {
						checkInHDType = 1;
						checkIn.setEnabled(false);
						checkIn.setText(R.string.my_account_check_in_ok);
						checkIn.setBackgroundResource(R.drawable.wallet_check_in_no_shape_all);
					} else if (patRewardResult.getRewardWay().equals(
							"" + dailyTaskResult.getId())
							&& dailyTaskResult.getTaskName().equals("互动")
							&& dailyTaskResult.getTaskStatus().equals("1")) {
						talkHDType = 1;
						receiveTF = true;
					}
				}
			}
			// Tiers by sent count, given at least one received message: 1 to 3 gives 100, 4 to 20
			// gives 200, and more than 20 gives 500. For example, 5 sent gives 200, while 0 sent
			// leaves diogJF at 0.
			if (talkTimesDoc > 0) {
				if (talkTimesMe > 0 && talkTimesMe <= 3) {
					booReceive = true;
					diogJF = 100;
				} else if (talkTimesMe > 3 && talkTimesMe <= 20) {
					booReceive = true;
					diogJF = 200;
				} else if (talkTimesMe > 20) {
					booReceive = true;
					diogJF = 500;
				}
				// The claim button is enabled only while the reward is unclaimed.
				if (receiveTF) {
					setBtnEnableReceiveOK(receive1);
				} else {
					setBtnEnableReceiveTrue(receive1);
				}
				dialogTS = getResources().getString(R.string.my_account_talk_dialog_2);
				// The dialog text gets the sent count, the received count and the reward; the
				// other branch formats only the sent count and the reward.
				dialogTS = String.format(dialogTS, talkTimesMe, talkTimesDoc,
						diogJF);
			} else {
				dialogTS = getResources().getString(R.string.my_account_talk_dialog_1);
				dialogTS = String.format(dialogTS, talkTimesMe, diogJF);
			}
			// Built only after diogJF is known, so the button text reads, for example, "领取(200)".
			normalDialog = DialogUtils.dailyTasksDialog(context, dialogTS, "领取("
					+ diogJF + ")", "取消", "left", booReceive, this);

			// This second pass relabels the buttons of tasks whose status is "2" or "3". Any other
			// status apart from "1" changes only the background and leaves the type as it was.
			for (int i = 0; i < dailyTaskResults.size(); i++) {
				dailyTaskResult = dailyTaskResults.get(i);
				if (!dailyTaskResult.getTaskStatus().equals("1")
						&& dailyTaskResult.getTaskName().equals("签到")) {
					if (dailyTaskResult.getTaskStatus().equals("2")) {
						checkInHDType = 2;
						checkIn.setText("未开始");
					} else if (dailyTaskResult.getTaskStatus().equals("3")) {
						checkInHDType = 3;
						checkIn.setText("已结束");
					}
					checkIn.setBackgroundResource(R.drawable.wallet_check_in_no_shape_all);
				} else if (!dailyTaskResult.getTaskStatus().equals("1")
						&& dailyTaskResult.getTaskName().equals("互动")) {
					if (dailyTaskResult.getTaskStatus().equals("2")) {
						talkHDType = 2;
						receive1.setText("未开始");
					} else if (dailyTaskResult.getTaskStatus().equals("3")) {
						talkHDType = 3;
						receive1.setText("已结束");
					}
					receive1.setBackgroundResource(R.drawable.wallet_check_in_no_shape_all);
				}
			}
			// Each format string takes two colour strings and then the count.
			talkDoc.setText(Html.fromHtml(String.format(this.getString(R.string.my_account_talk_times_html_doc), "#999999", "#1B89CD",talkTimesDoc)));
			talkPat.setText(Html.fromHtml(String.format(this.getString(R.string.my_account_talk_times_html_me), "#999999", "#1B89CD",talkTimesMe)));
			checkInDays.setText(Html.fromHtml(String.format(this.getString(R.string.my_account_check_in_days_html), "#999999", "#1B89CD", checkInTimes)));
			tasksLL.setVisibility(View.VISIBLE);
			Log.e("每日任务模块", "签到:" + checkInHDType + ",聊天:" + talkHDType);
			break;
		//返回签到request
		case InsertMyCheckInRequest.onRequestSuccessCode:
			// The toast's points value is fixed text and does not come from the response.
			ToastUtils.showToast("签到成功,积分+100");
			checkIn.setEnabled(false);
			checkIn.setBackgroundResource(R.drawable.wallet_check_in_no_shape_all);
			checkIn.setText(R.string.my_account_check_in_ok);
			checkInDays.setText(Html.fromHtml(String.format(this
					.getString(R.string.my_account_check_in_days_html),
					"#999999", "#1B89CD", ++checkInTimes)));
			break;
		//返回领取奖励request
		case ChatRewardRequest.onRequestSuccessCode:
			receiveTF = true;
			// btnReceive is the button stored when the dialog was opened.
			setBtnEnableReceiveOK(btnReceive);
			ToastUtils.showToast("领取成功,积分+"+diogJF);
			break;
		}
	}

	@Override
	public void onRequestFailure(int onFailureCode, String message) {
		Log.e("每日任务模块", message);
		// Only this exact message text produces a toast; any other failure is only logged.
		if (message.equals("Failed to connect to /203.0.113.10:8080")) {
			ToastUtils.showToast("网络不给力");
		}
	}

	/**
	 * Marks a button as claimed: it is disabled, relabelled and given the inactive background.
	 */
	public void setBtnEnableReceiveOK(Button btn) {
		btn.setEnabled(false);
		btn.setText(R.string.my_account_receive_ok);
		btn.setBackgroundResource(R.drawable.wallet_check_in_no_shape_all);
	}

	/**
	 * Re-enables a button with the active background and leaves its text unchanged.
	 */
	public void setBtnEnableReceiveTrue(Button btn) {
		btn.setEnabled(true);
		btn.setBackgroundResource(R.drawable.wallet_check_in_ok_shape_all);
	}
}
