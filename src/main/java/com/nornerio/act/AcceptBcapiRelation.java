/*
 * Answers an incoming one-to-one video and audio call described by the acceptvideo extra. After
 * the native library starts, initData looks up the caller's default device and accepts at once
 * when one is known; otherwise the enter button accepts later. Accepting adds two surface views
 * whose holder callbacks drive the media: the local surface opens the camera preview and the
 * remote surface plays the caller's stream. The play field gates which button clicks count, and
 * quitConference removes the views and closes the chat, also when the screen is destroyed.
 */
package com.nornerio.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorveto.iverson.bcapiandroid.R;
import com.nornerio.jni.AudioRequest;
import com.nornerio.jni.VideoRequest;
import com.nornerio.library.ConferenceSurfaceView;
import com.nornerio.library.GlobalHolder;
import com.nornerio.library.Group.GroupType;
import com.nornerio.library.InitLibData;
import com.nornerio.library.UserDeviceConfig;
import com.nornerio.mbean.AcceptVideo;
import com.nornerio.mbean.LoginRequest;
import com.nornerio.videocore.VideoCaptureDevInfo;
import com.nornerio.videocore.VideoPlayer;
import com.nornerio.videocore.VideoRecorder;

import java.io.IOException;
import java.util.UUID;

public class AcceptBcapiRelation extends Activity implements OnClickListener{
	private RelativeLayout mRlLocalSurface, mRlRomoteSurface;
	private ConferenceSurfaceView mLocalSurface = null;
	private ConferenceSurfaceView mRomoteSurface =  null;
	private LocalSurfaceCallBack localCallback ;
	private RomoteCallback romoteCallback ;
	private ImageButton mBtEnter,mBtQuit,showList;
	private TextView wait;
	private Intent itt;
	private AcceptVideo mAv;
	/**
	 * Makes surfaceCreated open the camera only when it is closed, and surfaceDestroyed close it
	 * only when it is open.
	 */
	private boolean isOpenedLocal = false;
	private String mUserId,uuid,mFriUserId;
	/**
	 * 0 means idle and 1 means in a call; onClick reads it to decide which button does anything.
	 */
	private int play=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bcapi);
		initView();
		// initView finishes the screen when the library fails to start, and then no call is accepted.
		if (!isFinishing()) {
			initData();
		}
	}

	public void initView(){
		// finish() only schedules the close, so the view lookups below still run.
		if(!InitLibData.initlib(this)){
			this.finish();
		}
		mBtEnter = (ImageButton) findViewById(R.id.bt_enter);
		mBtQuit = (ImageButton) findViewById(R.id.bt_quit);
		showList = (ImageButton) findViewById(R.id.show_fri_list);
		wait = (TextView) findViewById(R.id.wait_video);
		mBtEnter.setOnClickListener(this);
		mBtQuit.setOnClickListener(this);
		showList.setVisibility(View.GONE);
		mRlLocalSurface = (RelativeLayout) findViewById(R.id.local_surface_view);
		mRlRomoteSurface = (RelativeLayout) findViewById(R.id.romote_surface_view);
	}
	
	public void initData(){
		itt = this.getIntent();
		uuid = UUID.randomUUID().toString();
		// The extra must be present: without it mAv is null and the next line throws.
		mAv = (AcceptVideo) itt.getSerializableExtra("acceptvideo");
		// 对方是来电的人
		mFriUserId = String.valueOf(mAv.nUserID);
		mUserId = itt.getStringExtra("userid");
		// friInfo is null when the library knows no default device for the caller, and friDeviceId
		// is then null too.
		friInfo = GlobalHolder.getInstance().getUserDefaultDevice(Long.parseLong(mFriUserId));
		
		if(friInfo==null){
			friDeviceId = null;
		}else{
			friDeviceId = friInfo.getDeviceID();
		}
		
		// When a device is known, the call is accepted right away and the waiting text stays
		// hidden, unlike the button path in onClick, which shows it.
		if(TextUtils.isEmpty(friDeviceId)){
			Log.e("好友未登录", "好友未登录");
		}else{
			Log.e("好友设备ID:", friDeviceId);
			quickEnterFri();
			mBtEnter.setVisibility(View.GONE);
			wait.setVisibility(View.GONE);
			mBtQuit.setVisibility(View.VISIBLE);
			play=1;
		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		// Enter works only while idle and quit only during a call; any other click is ignored.
		if(play==0 && vid == R.id.bt_enter){
			if(TextUtils.isEmpty(friDeviceId)){
				Log.e("好友未登录", "好友未登录");
			}else{
				Log.e("好友设备ID:", friDeviceId);
				quickEnterFri();
				mBtEnter.setVisibility(View.GONE);
				wait.setVisibility(View.VISIBLE);
				mBtQuit.setVisibility(View.VISIBLE);
				play=1;
			}
		}else if(play == 1 && vid ==R.id.bt_quit){
			play = 0;
			mBtQuit.setVisibility(View.GONE);
			wait.setVisibility(View.GONE);
			mBtEnter.setVisibility(View.VISIBLE);
			quitConference();
		}
	}
	
	private String friDeviceId ;
	private UserDeviceConfig friInfo;
	private void quickEnterFri(){
		Log.e("单人视频","单人视频开始了");
		if(friDeviceId == null){
			Toast.makeText(this, "好友未登录", Toast.LENGTH_SHORT).show();
			return;
		}else {
				// Accepts video and audio on the caller's session before any surface exists; the
				// devices are opened later, in the surface callbacks, once Android creates each
				// surface.
				VideoRequest.getInstance().VideoAcceptChat(mAv.szSessionID, mAv.nUserID, mAv.szDeviceID);
				AudioRequest.getInstance().AudioAcceptChat(mAv.szSessionID, mAv.nUserID);
				mRomoteSurface  = new ConferenceSurfaceView(AcceptBcapiRelation.this);
				if(romoteCallback==null){
					romoteCallback = new RomoteCallback();
				}
				mRomoteSurface.getHolder().addCallback(romoteCallback);
				mRlRomoteSurface.addView(mRomoteSurface);
				mLocalSurface = new ConferenceSurfaceView(AcceptBcapiRelation.this);
				// Keeps the local preview above the remote surface so it stays visible where the
				// two overlap.
				mLocalSurface .setZOrderMediaOverlay(true);
				if(localCallback==null){
					localCallback = new LocalSurfaceCallBack();
				}
				mLocalSurface.getHolder().addCallback(localCallback);
				mRlLocalSurface.addView(mLocalSurface);
			}
	}
	
    /**
     * Ties remote playback to the remote surface's lifetime: creating the surface opens the
     * caller's stream and destroying it closes that stream.
     */
    private  class RomoteCallback implements Callback{
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			
		}
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			openRomoteVideo();
		}
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			closeRomoteVideo();
		}
    }
	
    private void quitConference(){
    	if(mRomoteSurface!=null){
            // runOnUiThread runs the block at once on the UI thread and posts it otherwise; the
            // lines that follow clear the same views and fields directly.
            runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mRlRomoteSurface.removeAllViews();
					mRomoteSurface = null;
					romoteCallback = null;
				}
			});
    	}
    	// Removing the views detaches their surfaces, which lets the holders report
    	// surfaceDestroyed, where the camera and the remote player are closed.
    	mRlLocalSurface.removeAllViews();
    	mRlRomoteSurface.removeAllViews();
    	mLocalSurface = null;
    	mRomoteSurface = null;
    	romoteCallback = null;
    	localCallback =null;
    	// Closes the chat with the same session, user and device ids that were used to accept it.
    	VideoRequest.getInstance().VideoCloseChat(mAv.szSessionID, mAv.nUserID, mAv.szDeviceID);
    	AudioRequest.getInstance().AudioCloseChat(mAv.szSessionID, mAv.nUserID);
    	Log.e("关闭视频参数:", mAv.szSessionID +"-----" + mAv.nUserID+"-----" + mAv.szDeviceID);
    }

	
	private class LocalSurfaceCallBack implements Callback{
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			
		}
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// Closes the device first so the reopen starts fresh, then, if the recorder is already
			// previewing, points it at the new holder.
			if(!isOpenedLocal){
			closeLocalVideo();
			openLocalVideo(holder);
			if(VideoRecorder.g_VideoRecorder!=null && VideoRecorder.g_VideoRecorder.isStratPreview){
				try {
					VideoRecorder.g_VideoRecorder.setPreviewVideoHolder();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			}
		}
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if(isOpenedLocal){
			VideoRecorder.VideoPreviewSurfaceHolder = null;
			closeLocalVideo();
			}
		}
		
	}

	private void closeLocalVideo(){
		VideoRecorder.VideoPreviewSurfaceHolder =null;
		VideoRequest.getInstance().VideoCloseDevice(GroupType.CHATING.intValue(),0, 1, GlobalHolder.mCurrentUserId, "", null);
		// Resetting the flag lets the next surfaceCreated open the camera again.
		isOpenedLocal=false;
	}
	
	public void openLocalVideo(SurfaceHolder holder){
		// 设置预览旋转角度（屏幕角度）
		VideoRecorder.DisplayRotation=getDisplayRotation();
		VideoRecorder.VideoPreviewSurfaceHolder = holder;
		// Older Android versions need the push-buffer type for camera preview.
		VideoRecorder.VideoPreviewSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		int videoHeight = 240;
		int videoWidth = 320;
		int videoBitrate = 150000;
		int frameRate = 20;
		// Capture is fixed at 320x240, 150000 bits per second and 20 frames per second in NV21,
		// and these values are set before VideoOpenDevice is called.
		VideoCaptureDevInfo.CreateVideoCaptureDevInfo().SetCapParams(videoWidth, videoHeight, videoBitrate,
				frameRate, ImageFormat.NV21);
		// 打开视频
		VideoRequest.getInstance().VideoOpenDevice(GroupType.CHATING.intValue(), 0, 0, GlobalHolder.mCurrentUserId, "",null);
		isOpenedLocal=true;
	}
	private void openRomoteVideo(){
		// With no known device for the caller there is nothing to play, so only a toast is shown.
		if(friInfo==null){
			Toast.makeText(this, "对方未在线", Toast.LENGTH_SHORT).show();
			return;
		}
		VideoPlayer.DisplayRotation = getDisplayRotation(); 
		// 远端的视频
		VideoPlayer vp = new VideoPlayer();
		// A new VideoPlayer bound to the remote holder is passed into the open call together with
		// the caller's device type, user id and device id.
		vp.SetSurface(mRomoteSurface.getHolder()); 

		VideoRequest.getInstance().VideoOpenDevice(GroupType.CHATING.intValue(), 0, friInfo.getType(), Long.valueOf(mFriUserId), friDeviceId,vp);
		Log.e("打开远端视频:", friInfo.getType()+","+ Long.valueOf(mFriUserId)+","+ friDeviceId);
	}

	// 关闭对方摄像头
	private void closeRomoteVideo() {
		if(friInfo!=null){
			VideoPlayer.DisplayRotation = getDisplayRotation(); 
			// Builds a new player on the same remote holder, as openRomoteVideo does; nothing
			// happens when the caller had no known device.
			VideoPlayer vp = new VideoPlayer();
			vp.SetSurface(mRomoteSurface.getHolder()); 
			VideoRequest.getInstance().VideoCloseDevice(GroupType.CONFERENCE.intValue(),0, friInfo.getType(), Long.parseLong(mFriUserId), friDeviceId, vp);
		}
	}
	
	/**
	 * Converts the display's rotation constant to degrees, e.g. ROTATION_270 gives 270; up to
	 * ECLAIR_MR1 (API 7) it returns 0, because getRotation is not available there.
	 */
	private int getDisplayRotation(){
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.ECLAIR_MR1){
			WindowManager windowManager = getWindowManager();
			int rotation = windowManager.getDefaultDisplay().getRotation();
			switch (rotation) {
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
			case Surface.ROTATION_0:
			default:
				return 0;
			}
		}else{
			return 0;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mAv is null only when initData never ran, as when library start-up failed, and then
		// there is no chat to close.
		if(mAv!=null ){
			quitConference();
		}
	}

}
