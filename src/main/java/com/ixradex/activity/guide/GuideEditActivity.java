/*
 * Collects a remark, a body part and symptom, a date and an optional uploaded image, then sends
 * them together with the doctor data from the "bean" extra as one SubmitJZRequest. onCreate
 * finishes the screen at once when that extra is missing; otherwise findView wires the clicks and
 * the upload views, and initData builds the waiting dialog. OnItemClick routes every tap: the
 * image, the part picker, the date picker and the submit button. The part pick returns through
 * onNewIntent, and the two request callbacks close the dialog that submit opened.
 */
package com.ixradex.activity.guide;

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
import com.ixradex.activity.dialog.SelectPartActivity;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.DzSymptomResult;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.out.DocAllBean;
import com.ixradex.net.SubmitJZRequest;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.DateUtil;

import retrofit2.Response;

public class GuideEditActivity extends GetImageBaseActivity {
	/**
	 * Waiting dialog built in initData; submit shows it and both request callbacks dismiss it.
	 */
	private Dialog dialog;
	/**
	 * Doctor data from the "bean" extra; non-null past onCreate's checks, and it supplies the
	 * hospital and doctor fields of the submit.
	 */
	private GhDocTeamResult ghDocTeamResult;
	private ImageView add_case_image_iv;
	private EditText guide_edit_add_et;
	private TextView guide_doc_choose_tv,guide_doc_time_tv,add_case_mantle_tv;
	private DocAllBean docAllBean;
	/**
	 * Null until onNewIntent delivers a pick, and while null the submit stops with a toast.
	 */
	private DzSymptomResult dzSymptomResult;
	private SubmitJZRequest request;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_edit);
		Intent intent = getIntent();
		if (intent==null) {
			finish();
		}else {
			ghDocTeamResult = ((GhDocTeamResult)intent.getSerializableExtra("bean"));
			if (ghDocTeamResult==null) {
				finish();
			}else {
				showBack();
				setActionTtitle(R.string.guide_doc);
				findView();
				initData();
				setReload();
			}
		}
	}

	
	private void findView() {
		add_case_image_iv = (ImageView) findViewById(R.id.add_case_image_iv);
		guide_edit_add_et = (EditText) findViewById(R.id.guide_edit_add_et);
		guide_doc_choose_tv = (TextView) findViewById(R.id.guide_doc_choose_tv);
		guide_doc_time_tv = (TextView) findViewById(R.id.guide_doc_time_tv);
		add_case_mantle_tv = (TextView) findViewById(R.id.add_case_mantle_tv);
		findViewById(R.id.guide_edit_btn).setOnClickListener(this);
		findViewById(R.id.guide_doc_choose_layout).setOnClickListener(this);
		findViewById(R.id.guide_doc_time_layout).setOnClickListener(this);
		add_case_image_iv.setOnClickListener(this);
		initSeteleView(findViewById(R.id.guide_layout), false, null , "3", "appuploadfile");
		// add_case_mantle_tv is the view whose visibility the submit check reads to tell whether
		// an upload is still running.
		setView( add_case_image_iv, add_case_mantle_tv);
	  }

	private void initData() {
	  	dialog = DialogUtils.createWaitingDialog(this);
	  }

	@Override
	protected void OnItemClick(int id) {
		switch (id){
		case R.id.add_case_image_iv:
			show();
			hideInput(guide_edit_add_et);
			break;
			case R.id.guide_edit_btn:
				String addString=guide_edit_add_et.getText().toString();
				String timeString = guide_doc_time_tv.getText().toString();
				// Checks run in this order: a running upload, part and symptom, then date. The remark may be
				// empty.
				if (add_case_mantle_tv.getVisibility() == View.VISIBLE) {
					ToastUtils.showToast(R.string.toast_upload_in);
				}else if (dzSymptomResult==null) {
					ToastUtils.showToast("请选择部位和症状");
				}else if (TextUtils.isEmpty(timeString)) {
					ToastUtils.showToast("请选择时间");
				}else {
					docAllBean = new DocAllBean();
					docAllBean.setService("appaddyyghguide");
					docAllBean.setPatId(mainApplication.getUser_2().getYhid());
					docAllBean.setGuidRemark(addString);
					docAllBean.setPartId(dzSymptomResult.getPartId());
					docAllBean.setPartName(dzSymptomResult.getPartName());
					docAllBean.setSymId(dzSymptomResult.getSymId());
					docAllBean.setSymName(dzSymptomResult.getSymName());
					docAllBean.setHosId(ghDocTeamResult.getHosId());
					docAllBean.setHosName(ghDocTeamResult.getYymc());
					// Concatenating with "" sends the doctor id in its string form.
					docAllBean.setDocId(ghDocTeamResult.getYsid()+"");
					docAllBean.setDocName(ghDocTeamResult.getYsxm());
					// Removes every dash, so a date written as yyyy-MM-dd is sent as yyyyMMdd.
					timeString =timeString.replace("-", "") ;
					docAllBean.setSymDate(timeString);
					// The team id comes from the application's stored GhDocTeamResult, not from
					// the "bean" extra.
					docAllBean.setTeamId(mainApplication.getGhDocTeamResult().getTeamId());
					// imageUrl is the base class's upload result and is sent as it stands, even
					// when no image was added.
					docAllBean.setSymImage(imageUrl);
					request = new SubmitJZRequest(this, docAllBean);
					// The dialog is shown right after the request starts; each of the two
					// callbacks below dismisses it.
					request.doRequest();
					dialog.show();
				}
				break;
			case R.id.guide_doc_choose_layout:
				// SelectPartActivity receives the "guide" string.
				ActivityUtile.startActivityString(SelectPartActivity.class, "guide");
				break;
			case R.id.guide_doc_time_layout:
				// DateUtil writes the chosen date into guide_doc_time_tv, which the submit then
				// reads back as text.
				DateUtil.getTime(this, guide_doc_time_tv, null);
				break;
		  
		  }
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The part/symptom picker delivers its selection here
		if (intent != null) {
			// Each new pick replaces the earlier one, so only the latest part and symptom are
			// sent.
			dzSymptomResult = ((DzSymptomResult)intent.getSerializableExtra("result"));
			// The label joins the two names with a dash, in the form part-symptom.
			guide_doc_choose_tv.setText(dzSymptomResult.getPartName()+"-"+dzSymptomResult.getSymName());
		}
	}
	@Override
	public void onRequestSuccessTwo(int onSuccessCode, Response response) {
		dialog.dismiss();
		ToastUtils.showToast("提交就诊信息成功");
		// Opens GuideDetailActivity and finishes this form, so going back does not return to the
		// filled form.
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
