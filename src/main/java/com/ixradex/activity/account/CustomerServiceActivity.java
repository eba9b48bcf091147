/*
 * Lists customer service agents in a grid and opens a chat with the one tapped, and offers a phone
 * call behind a confirm dialog. setReload, called from onCreate, sends a CustomerServiceRequest
 * whose result comes back to onRequestSuccess. That callback keeps only the agents whose
 * getDocOnlineState is "0" and only then attaches the grid adapter. The grid's click handler
 * indexes listCustomerService by position, so the list and the adapter must be built from the same
 * data.
 */
package com.ixradex.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import cn.ixradex.framework.R;

import com.hyphenate.chat.EMMessage;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.huanxin.LiaotianActivity2;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.dialog.NormalDialog2;
import com.ixradex.module.in.CustomerServiceListResult;
import com.ixradex.module.in.CustomerServiceResult;
import com.ixradex.net.CustomerServiceRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class CustomerServiceActivity extends ActionBarCommonrTitle implements DialogInterface,INotificationDataCallBack{

	private String[] itemTexts = {"客服1", "客服2", "客服3", "客服4",
			"客服5", "客服6"};
	/**
	 * Eleven entries, all the same drawable; getAdapter cycles through them with a modulo, so any
	 * number of agents still gets an image.
	 */
	private int[] itemImages = {R.drawable.default_head_pat,R.drawable.default_head_pat,R.drawable.default_head_pat,R.drawable.default_head_pat,R.drawable.default_head_pat,R.drawable.default_head_pat,
	R.drawable.default_head_pat,R.drawable.default_head_pat,R.drawable.default_head_pat,R.drawable.default_head_pat,R.drawable.default_head_pat};
	private GridView gridView;
	private List<CustomerServiceResult> listCustomerService;
	private NormalDialog2 normalDialog;
	private ImageView itemImage_item;
	private List<CustomerServiceResult> allCustomerServices;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_service_1);
		showBack();
		setActionTtitle(R.string.doc_my_call);
		setReload();
		// Created once with this activity as its DialogInterface, so the dialog's buttons land in
		// onConfirm and onCancel.
		normalDialog = DialogUtils.normalDialog2(CustomerServiceActivity.this,"400-123-4567", this);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));  
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				Intent intent = new Intent();
				//bundle传参数
				Bundle bundle = new Bundle();
				// position equals the index in listCustomerService, because getAdapter adds one
				// map per entry in the same order.
				bundle.putString("userId", listCustomerService.get(position).getCsId().toString());
				bundle.putString("chatType", EMMessage.ChatType.Chat.toString());
				bundle.putString("docName", listCustomerService.get(position).getCsName());
				bundle.putString("customerPhone", listCustomerService.get(position).getCsMobile());
				//跳转
				ActivityUtile.startActivityCommon(LiaotianActivity2.class,bundle);
			}
		});
		//拨打电话
		findViewById(R.id.my_call).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//弹出对话框
				normalDialog.show();
			}
		});
	}
	/**
	 * Builds one grid cell per online agent. Cell i takes its name from entry i and its image from
	 * itemImages[i % itemImages.length].
	 */
	private ListAdapter getAdapter() {
		System.out.println("ssssssss"+listCustomerService.size());
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String,Object>>();
        for (int i = 0; i < listCustomerService.size(); i++) {
        	if(listCustomerService.get(i).getCsHeadImg() == null){
        	}
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("itemText", listCustomerService.get(i).getCsName());//客服名称
            // Worked example: agent i = 11 wraps to itemImages[0].
            map.put("itemImage", itemImages[i % itemImages.length]);//客服头像
            list.add(map);
        }
        //将list转换为GridView,需要一系列适配器SimpleAdapter
        return new SimpleAdapter(CustomerServiceActivity.this,
                											list,
                											R.layout.activity_customer_service_item,
                											new String[]{"itemText", "itemImage"},
                											new int[]{R.id.tv_item, R.id.ItemImage_item});
    }

	@Override
	public void onConfirm(Object obj) {
		// "android.intent.action.CALL" is Intent.ACTION_CALL, which places the call directly
		// rather than opening the dialer and needs the CALL_PHONE permission.
		Intent intent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:400-1234-567"));
		startActivity(intent);
	}

	
	@Override
	public void onCancel(Object obj) {
	}

	@Override
	public void onRequestSuccess(int onSuccessCode, Response response) {
		//获取客服信息
		response.body();
		listCustomerService = new ArrayList<CustomerServiceResult>();
		// The body is cast to CustomerServiceListResult. listCustomerService is rebuilt above, so
		// agents from an earlier response are dropped.
		allCustomerServices = ((CustomerServiceListResult)response.body()).getList();
			for (int i = 0; i < allCustomerServices.size(); i++) {
				// Example: five agents with states "0", "1", "0", "1", "1" give a grid of two
				// cells.
				if(allCustomerServices.get(i).getDocOnlineState().equals("0")){
					listCustomerService.add(allCustomerServices.get(i));
				}
			}
		//将gridview和数据绑定
		gridView.setAdapter(getAdapter());
	}

	@Override
	public void onRequestFailure(int onFailureCode, String message) {
	}

	 
	@Override
	public void setReload() {
		//进入页面时执行
		CustomerServiceRequest mCustomerServiceRequest = new CustomerServiceRequest(CustomerServiceActivity.this);
		mCustomerServiceRequest.doRequest();
		return;
	}
    
}
