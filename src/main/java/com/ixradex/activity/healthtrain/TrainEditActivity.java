/*
 * Collects a remark, a body part and symptom, a date-time, an address and an optional uploaded
 * image, then sends them with the doctor data from the "bean" extra as one SubmitCheckRequest.
 * onCreate finishes the screen when the intent or that extra is missing. The time comes from a
 * DateTimeButton dialog, while the part and the address come from two picker activities that both
 * return through onNewIntent, told apart by the "type" extra. Submit checks the inputs, fills a
 * DocAllBean and shows a waiting dialog, and both request callbacks dismiss it; success moves on
 * to GuideDetailActivity.
 */
package com.ixradex.activity.healthtrain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.activity.base.GetImageBaseActivity;
import com.ixradex.activity.dialog.SelectAreaAllDialogActivity;
import com.ixradex.activity.dialog.SelectPartActivity;
import com.ixradex.activity.guide.GuideDetailActivity;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.DzSymptomResult;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.out.DocAllBean;
import com.ixradex.net.SubmitCheckRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.DateTimeButton;

import retrofit2.Response;

public class TrainEditActivity extends GetImageBaseActivity implements INotificationDataCallBack{
	private Dialog dialog;
	private ImageView add_case_image_iv;
	private EditText train_edit_add_et;
	/**
	 * train_order_time_tv and train_address_tv are filled by the pickers and read back as text on
	 * submit; add_case_mantle_tv marks an upload in progress.
	 */
	private TextView train_order_choose_tv,train_order_time_tv,add_case_mantle_tv,train_address_tv;
	private DzSymptomResult dzSymptomResult;
	private DocAllBean docAllBean;
	/**
	 * Doctor data from the "bean" extra; non-null past onCreate's checks, and it supplies the
	 * hospital and doctor fields of the submit.
	 */
	private GhDocTeamResult ghDocTeamResult;
	/**
	 * Created in initData and tied to train_order_time_tv, into which it writes the chosen
	 * date-time.
	 */
	private DateTimeButton dateTimeButton;
	private SubmitCheckRequest request;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_edit);
		Intent intent = getIntent();
		if (intent==null) {
			finish();
		}else {
			ghDocTeamResult = ((GhDocTeamResult)intent.getSerializableExtra("bean"));
			if (ghDocTeamResult==null) {
				finish();
			}else {
				showBack();
				setActionTtitle("健康直通车");
				findView();
				// initData must run after findView, because DateTimeButton needs
				// train_order_time_tv to already be found.
				initData();
				setReload();
			}
		}
	}

	private void findView() {
		add_case_image_iv = (ImageView) findViewById(R.id.add_case_image_iv);
		train_edit_add_et = (EditText) findViewById(R.id.train_edit_add_et);
		train_order_choose_tv = (TextView) findViewById(R.id.train_order_choose_tv);
		train_address_tv = (TextView) findViewById(R.id.train_address_tv);
		add_case_mantle_tv = (TextView) findViewById(R.id.add_case_mantle_tv);
		train_order_time_tv = (TextView) findViewById(R.id.train_order_time_tv);
		findViewById(R.id.train_edit_btn).setOnClickListener(this);
		findViewById(R.id.train_order_choose_layout).setOnClickListener(this);
		findViewById(R.id.train_address_layout).setOnClickListener(this);
		findViewById(R.id.train_order_time_layout).setOnClickListener(this);
		add_case_image_iv.setOnClickListener(this);
		// Same upload setup as the guide form, but rooted at train_layout.
		initSeteleView(findViewById(R.id.train_layout), false, null, "3", "appuploadfile");
		setView( add_case_image_iv, add_case_mantle_tv);
	  }

	private void initData() {
		  dateTimeButton= new DateTimeButton(this, train_order_time_tv);
		  dialog = DialogUtils.createWaitingDialog(this);
		  }

	@Override
	protected void setReload() {

	}

	@Override
	protected void OnItemClick(int id) {
		switch (id){
		case R.id.add_case_image_iv:
			show();
			hideInput(train_edit_add_et);
			break;
			

		case R.id.train_edit_btn:
			String addString=train_edit_add_et.getText().toString();
			String timeString = train_order_time_tv.getText().toString();
			String addressString = train_address_tv.getText().toString();
			// Checks run in this order: a running upload, part and symptom, then time, then address. The remark may
			// be empty.
			if (add_case_mantle_tv.getVisibility() == View.VISIBLE) {
				ToastUtils.showToast(R.string.toast_upload_in);
			}else if (dzSymptomResult==null) {
				ToastUtils.showToast("请选择部位和症状");
			}else if (TextUtils.isEmpty(timeString)) {
				ToastUtils.showToast("请选择时间");
			}else if (TextUtils.isEmpty(addressString)) {
				ToastUtils.showToast("请选择安排地址");
			}else {
				docAllBean = new DocAllBean();
				// The service name is the only thing that sets this submit apart from the guide
				// form's on the same DocAllBean type.
				docAllBean.setService("appaddztcguide");
				docAllBean.setPatId(mainApplication.getUser_2().getYhid());
				docAllBean.setGuidRemark(addString);
				docAllBean.setPartId(dzSymptomResult.getPartId());
				docAllBean.setPartName(dzSymptomResult.getPartName());
				docAllBean.setSymId(dzSymptomResult.getSymId());
				docAllBean.setSymName(dzSymptomResult.getSymName());
				docAllBean.setPatAddress(addressString);
				// The date-time text is sent as shown, unlike the guide form, which strips the
				// dashes from its date.
				docAllBean.setPatDateTime(timeString);
				docAllBean.setHosId(ghDocTeamResult.getHosId());
				docAllBean.setHosName(ghDocTeamResult.getYymc());
				docAllBean.setDocId(ghDocTeamResult.getYsid()+"");
				docAllBean.setDocName(ghDocTeamResult.getYsxm());
				// The team id comes from the application's stored GhDocTeamResult, not from the
				// "bean" extra.
				docAllBean.setTeamId(mainApplication.getGhDocTeamResult().getTeamId());
				// imageUrl is the base class's upload result and is sent as it stands, even when
				// no image was added.
				docAllBean.setSymImage(imageUrl);
				request = new SubmitCheckRequest(this, docAllBean);
				// The dialog is shown right after the request starts; each of the two callbacks
				// below dismisses it.
				request.doRequest();
				dialog.show();
			}
			
			break;
		case R.id.train_order_choose_layout:
			// Both pickers receive the same "train" string; their replies are told apart by "type"
			// in onNewIntent.
			ActivityUtile.startActivityString(SelectPartActivity.class, "train");
			break;
		case R.id.train_order_time_layout:
			dateTimeButton.dateTimePickerDialog();
			break;
		case R.id.train_address_layout:
			ActivityUtile.startActivityString(SelectAreaAllDialogActivity.class, "train");
			break;
		  }
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The part and area pickers deliver their selections here, told apart by "type"
		if (intent != null) {
			String type = intent.getStringExtra("type");
			// "part" carries a DzSymptomResult and "area" carries a plain string, and any other
			// type leaves the form unchanged.
			if (type.equals("part")) {
				dzSymptomResult = ((DzSymptomResult)intent.getSerializableExtra("result"));
				// A new part pick replaces the earlier one, so only the latest part and symptom
				// are sent.
				train_order_choose_tv.setText(dzSymptomResult.getPartName()+"-"+dzSymptomResult.getSymName());
			}else if (type.equals("area")) {
				train_address_tv.setText(intent.getStringExtra("result"));
			}
		}
	}

	@Override
	public void onRequestSuccessTwo(int onSuccessCode, Response response) {
		dialog.dismiss();
		ToastUtils.showToast("提交直通车信息成功");
		// Opens GuideDetailActivity, the same screen the guide form opens on success, and finishes
		// this form.
		ActivityUtile.startActivityCommon(GuideDetailActivity.class);
		finish();
	}

	@Override
	public void onRequestFailureTwo(int onFailureCode, String message) {
		dialog.dismiss();
		// The form stays filled, so the user can submit again after reading the message.
		ToastUtils.showToast(message);
	}


}
