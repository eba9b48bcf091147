/*
 * Loads the physical examination list and opens the booking payment screen for the tapped item.
 * The constructor turns on the loading overlay, and onCreateView finds the views, then creates and
 * sends the request directly. Success fills the adapter and hides the overlay. Failure only logs
 * and hides the overlay, so no reload view is shown and no retry is offered.
 */
package com.ixradex.pager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.ixradex.framework.R;

import com.google.gson.Gson;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.activity.medicalinsurance.PayTijianYuyueActivity;
import com.ixradex.adapter.TijianYuyueAdapter;
import com.ixradex.module.in.PhysicalExaminationListResult;
import com.ixradex.module.in.PhysicalExaminationResult;
import com.ixradex.net.PhysicalExaminationRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.RefreshList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

/**
 * 体检项目
 */
public class OrderTijianYuyue extends BasePager implements AdapterView.OnItemClickListener, INotificationDataCallBack {
	private String json;
	private RefreshList listLv;
	private TijianYuyueAdapter adapter;
	private List dblist = new ArrayList();
	private JSONArray jsonArray;
	Gson gson = new Gson();
	/**
	 * Created with only this callback and no parameter bean.
	 */
	private PhysicalExaminationRequest request;

	public OrderTijianYuyue(BaseActivity activity) {
		super(activity);
		setShowLoading(true);
	}


	@Override
	public View onCreateView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.activity_reservation, null);
		findView(view);

		// The request is sent once here; this class keeps the base setReload.
		request = new PhysicalExaminationRequest(this);
		request.doRequest();
		return view;
	}

	private void findView(View mBaseView) {

		listLv = (RefreshList) mBaseView.findViewById(R.id.list_lv);
		adapter = new TijianYuyueAdapter(activity);
		listLv.setAdapter(adapter);

		listLv.setStart(null, (SwipeRefreshLayout) mBaseView.findViewById(R.id.swipe_refresh_layout), false);

		listLv.setOnItemClickListener(this);
	}


	@Override
	public void onRequestSuccess(int onSuccessCode, Response response) {

		PhysicalExaminationListResult results = (PhysicalExaminationListResult) response.body();//获取体检预约的集合

		List<PhysicalExaminationResult> physicalExaminationResults = results.getList();
		adapter.setData(physicalExaminationResults);
		setShowLoading(false);
	}

	@Override
	public void onRequestFailure(int onFailureCode, String message) {
		// Only logs and hides the overlay: there is no toast and failuer is not called.
		Log.e("体检预约列表", message);
		setShowLoading(false);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped item is passed to PayTijianYuyueActivity under the key "bean".
		PhysicalExaminationResult bean = adapter.messages.get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);

		ActivityUtile.startActivityCommon(PayTijianYuyueActivity.class, bundle);
	}

}
