/*
 * Shows the first conference group and the friend list that arrive over EventBus, and launches the
 * call screens. The group and friend handlers keep the first entry's ID and name, and the buttons
 * later pass these as intent extras to MainActivity or FriBcapiRelation. An incoming AcceptVideo
 * event opens a dialog that either starts AcceptBcapiRelation with that event or refuses the call.
 * Logout runs on the out button and again in onDestroy.
 */
package com.nornerio.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorveto.iverson.bcapiandroid.R;
import com.nornerio.jni.GroupRequest;
import com.nornerio.jni.ImRequest;
import com.nornerio.jni.VideoRequest;
import com.nornerio.library.BoUserInfoBase;
import com.nornerio.library.BoUserInfoGroup;
import com.nornerio.library.GlobalHolder;
import com.nornerio.library.PviewGroup;
import com.nornerio.mbean.AcceptVideo;
import com.nornerio.mbean.LoginRequest;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class ShowBcapiRelation extends Activity implements View.OnClickListener {

	private GroupRequest mGroupRequest;

	private ImRequest mImRequest;
	private VideoRequest mVideoRequest;

	private Intent itt;
	private Button out;
	private Button getVideo;
	private Button getVideoOne;
	private Button getUserInfo;
	private TextView listinfo;
	private TextView userinfo;
	private String fUserName;
	private String fUserid;
	private String confID;
	private String confName;
	private String mTeamName;
	private String mUserID;
	private String videoID;
	private BoUserInfoBase mBoUserInfoBase;
	private PviewGroup mPviewGroup;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showrelation);
		initView();
		initData();
		
	}

	public void initView() {
		EventBus.getDefault().register(this);
		out = (Button) findViewById(R.id.out);
        out.setOnClickListener(this);
		getVideo = (Button) findViewById(R.id.get_video);
		getVideo.setOnClickListener(this);		
		getVideoOne = (Button) findViewById(R.id.get_video_one);
		getVideoOne.setOnClickListener(this);
		getUserInfo = (Button) findViewById(R.id.get_user_info);
		getUserInfo.setOnClickListener(this);
		listinfo = (TextView) findViewById(R.id.listinfo);
		userinfo = (TextView) findViewById(R.id.userinfo);

		
	}

	public void initData() {
		Log.e("登录之后回调信息:","自身ID:"+LoginRequest.myID+",好友ID:"+LoginRequest.friID+
				",好友名称:"+LoginRequest.friName+",会议ID:"+LoginRequest.confID+
				",会议名称:"+LoginRequest.confName);
		
		
		
		
		
		
	}

    @Subscribe(threadMode = ThreadMode.MainThread)
	public void getGroupList(List<PviewGroup> list) {
		// EventBus matches events by runtime class, and generic types are erased, so every List
		// reaches both list handlers. Checking the first element's type skips lists meant for the
		// other handler. Empty lists pass the check.
		if (!list.isEmpty() && !(((List<?>) list).get(0) instanceof PviewGroup)) return;
	
		for(int i=0;i<list.size();i++){
			Log.e("conferenceId", "conferenceId :"+list.get(i).getName()+"  ----"+list.get(i).id);
		}
		
		 // Only the first group is kept for the video button. An empty list leaves confID and
		 // confName unchanged.
		 if (!list.isEmpty()) {
		 confID=String.valueOf(list.get(0).id);
		 confName = list.get(0).getName();
		listinfo.setText(list.get(0).getName()+"  ----"+list.get(0).id);		
		 }
		GlobalHolder.getInstance();
		// The current user ID is refreshed on every list event and stored as a string for intent
		// extras.
		mUserID = String.valueOf(GlobalHolder.mCurrentUserId);
		
	}

    @Subscribe(threadMode = ThreadMode.MainThread)
	public void getFriList(List<BoUserInfoGroup> list) {
		if (!list.isEmpty() && !(((List<?>) list).get(0) instanceof BoUserInfoGroup)) return;
		String info = "";
        for(int i=0;i<list.size();i++){
			Log.e("friendId", "friendId :"+list.get(i).mId+"  ----"+list.get(i).mNickName);
			// Builds one line per friend, ID then nickname, for the userinfo text.
			info += list.get(i).mId + "  ----" + list.get(i).mNickName;
			info += "\n";
		}
       userinfo.setText(info);  
		// The first friend becomes the target of the one-to-one button. An empty list leaves the
		// previous values in place.
		if (!list.isEmpty()) {
		fUserid=String.valueOf(list.get(0).mId);
		fUserName = list.get(0).mNickName;
		}
		GlobalHolder.getInstance();
		mUserID = String.valueOf(GlobalHolder.mCurrentUserId);
	}
  
    /**
     * The handler name is overloaded, and EventBus picks a handler by event type, so this one runs
     * only for AcceptVideo events.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
	public void getGroupList(final AcceptVideo av) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(ShowBcapiRelation.this)
				.setTitle("医生向您发起视频")
				.setMessage("点击确定接受视频请求")
				.setPositiveButton("接受",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
								 Log.e("自身接受视频回调参数:",av.szSessionID+"-----"+av.nUserID+"-----"+av.szDeviceID);
								 Intent intent = new Intent(ShowBcapiRelation.this,AcceptBcapiRelation.class);
								 intent.putExtra("userid", mUserID);
								 intent.putExtra("friuserid", fUserid);
								 // The whole event is passed on, so the accepting screen receives
								 // its session, user and device.
								 intent.putExtra("acceptvideo", av);
								 startActivity(intent);									
						}
				})
				.setNegativeButton(
						"返回",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
								
								Log.e("自身拒绝视频回调参数:",av.szSessionID+"-----"+av.nUserID+"-----"+av.szDeviceID);
								// Refusing sends the session, user and device back and starts no
								// activity.
								VideoRequest.getInstance().VideoRefuseChat(av.szSessionID, av.nUserID, av.szDeviceID);
							}
						}).show();
			}
		});
		
	}
    

    @Subscribe(threadMode = ThreadMode.MainThread)
	public void getGroupList(Long nUserId) {
		
		// Long events are only logged.
		Log.e("当前登录好友ID:",nUserId + "");
		
	}
    
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.out) {
			ImRequest.getInstance().ImLogout();
			finish();
		} else if (v.getId() == R.id.get_video) {
			Log.e("用户ID：",mUserID+"");
			// confID, confName and mUserID stay null if no group event has arrived yet.
			itt = new Intent(this, MainActivity.class);
			itt.putExtra("userid", mUserID);
			itt.putExtra("confid", confID);
			itt.putExtra("confname", confName);
			startActivity(itt);
		} else if (v.getId() == R.id.get_video_one) {

			itt = new Intent(this, FriBcapiRelation.class);
			itt.putExtra("userid", mUserID);
			itt.putExtra("friuserid", fUserid);
			startActivity(itt);
		} else if (v.getId() == R.id.get_user_info) {
			
			// Sends a user search with a fixed name and the arguments 0 and 1; nothing is read
			// back here.
			ImRequest.getInstance().ImSearchUsers("user01", 0, 1);
		}
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering first stops events reaching the destroyed activity; the logout that
		// follows repeats the out button's logout.
		EventBus.getDefault().unregister(this);
		ImRequest.getInstance().ImLogout();
		
	}
	
	
}
