/*
 * Shows an accept-or-refuse dialog for the pending call stored in LoginRequest.acceptVideo, then
 * closes itself. Accepting starts AcceptBcapiRelation with the stored user IDs and the call event.
 * Refusing sends VideoRefuseChat for that session. No layout is set, so the dialog is the only
 * content.
 */
package com.nornerio.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nornerio.jni.VideoRequest;
import com.nornerio.mbean.AcceptVideo;
import com.nornerio.mbean.LoginRequest;

public class VideoChatActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once at creation. If it is null, either button throws when it reads the session
		// fields.
		final AcceptVideo av = LoginRequest.acceptVideo;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(VideoChatActivity.this).setTitle("医生向您发起视频").setMessage("点击确定接受视频请求").setPositiveButton("接受", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("自身接受视频回调参数:", av.szSessionID + "-----" + av.nUserID + "-----" + av.szDeviceID);
						Intent intent = new Intent(VideoChatActivity.this, AcceptBcapiRelation.class);
						intent.putExtra("userid", LoginRequest.myID);
						intent.putExtra("friuserid", LoginRequest.friID);
						intent.putExtra("acceptvideo", av);
						startActivity(intent);
						// Both buttons finish the activity, so it does not remain on the back
						// stack after the choice.
						finish();
					}
				}).setNegativeButton("返回", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("自身拒绝视频回调参数:", av.szSessionID + "-----" + av.nUserID + "-----" + av.szDeviceID);
						VideoRequest.getInstance().VideoRefuseChat(av.szSessionID, av.nUserID, av.szDeviceID);
						finish();
					}
				}).show();
			}
		});

	}
}
