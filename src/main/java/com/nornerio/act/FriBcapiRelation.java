/*
 * Runs a one-to-one video call with the friend whose ID was stored in LoginRequest at login. Setup
 * loads the native library, registers with EventBus and looks up the friend's default device. The
 * enter button sends a video invite and adds a local preview surface, and that surface's callback
 * opens the camera. When an accepted-video event arrives while play is 1, the code sends an audio
 * invite, keeps the session in mFvb and adds a remote surface whose callback starts playback of
 * the friend's device. The quit button, or onDestroy once a session exists, removes both surfaces
 * and closes the session's video and audio.
 */
package com.nornerio.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorveto.iverson.bcapiandroid.R;
import com.nornerio.jni.AudioRequest;
import com.nornerio.jni.VideoRequest;
import com.nornerio.library.ConferenceSurfaceView;
import com.nornerio.library.GlobalHolder;
import com.nornerio.library.Group;
import com.nornerio.library.InitLibData;
import com.nornerio.library.UserDeviceConfig;
import com.nornerio.mbean.FriVideoBean;
import com.nornerio.mbean.LoginRequest;
import com.nornerio.mbean.RefusedVideo;
import com.nornerio.videocore.VideoCaptureDevInfo;
import com.nornerio.videocore.VideoPlayer;
import com.nornerio.videocore.VideoRecorder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.UUID;

public class FriBcapiRelation extends Activity implements View.OnClickListener{
	private ImageButton mBtEnter;
	private ImageButton mBtQuit;
	private TextView wait;
	private ImageButton userListsIB;
	private RelativeLayout mRlLocalSurface;
	private RelativeLayout mRlRomoteSurface;
	private ConferenceSurfaceView mLocalSurface = null;
	private ConferenceSurfaceView mRomoteSurface = null;
	private RomoteCallback romoteCallback;
	private LocalSurfaceCallBack localCallback;
	/**
	 * Session, user and device of the accepted call. It is null until getAcceptVideo runs and is
	 * reset by quitConference, so it marks whether there is a session to close.
	 */
	private FriVideoBean mFvb;
	/**
	 * True between openLocalVideo and closeLocalVideo. The local surface callback checks it so the
	 * camera is opened and closed once per surface lifetime.
	 */
	private boolean isOpenedLocal = false;
	private UserDeviceConfig friInfo;
	private 	String friDeviceId;
	private 	String mFriUserId;
	private 	String mUserId;
	private Intent itt;
	/**
	 * Random session ID created once per activity and reused for both the video invite and the
	 * audio invite.
	 */
	private 	String uuid;
	/**
	 * Call state: 0 when idle, 1 after an invite was sent. onClick and getAcceptVideo branch on
	 * it, so each button acts only in its matching state and an accept event is ignored when no
	 * invite is pending.
	 */
	private  int play=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bcapi);
		initView();
		initData();
	}

	public void initView() {
		
		// On failure finish only schedules the teardown, so the registration and view lookups
		// below still run.
		if (!InitLibData.initlib(this)) {
			finish();
		}
		// Unregistered in onDestroy; the accept and refuse handlers below receive events only
		// while registered.
		EventBus.getDefault().register(this);	
		mBtEnter = (ImageButton) findViewById(R.id.bt_enter);
		mBtQuit = (ImageButton) findViewById(R.id.bt_quit);
		userListsIB=(ImageButton) findViewById(R.id.show_fri_list);
		wait=(TextView) findViewById(R.id.wait_video);
        mBtEnter.setOnClickListener(this);
		mBtQuit.setOnClickListener(this);
		userListsIB.setVisibility(View.GONE);
		mRlLocalSurface=(RelativeLayout) findViewById(R.id.local_surface_view);
		mRlRomoteSurface=(RelativeLayout) findViewById(R.id.romote_surface_view);
	}
	 
	public void initData() {
		 itt = getIntent();
		 uuid=UUID.randomUUID().toString();
		 mFriUserId=LoginRequest.friID;
		 mUserId=LoginRequest.myID;
		 // The friend ID is parsed as a long, so a null or non-numeric LoginRequest.friID throws
		 // here. A null device leaves friDeviceId null, and the enter button then only shows a
		 // toast.
		 friInfo = GlobalHolder.getInstance().getUserDefaultDevice(Long.parseLong(mFriUserId));
		if (friInfo == null) {
			friDeviceId = null;
		}else{
			friDeviceId = friInfo.getDeviceID();
		}
		
		 
		 Log.e("单人视频:","好友ID::"+mFriUserId+",自身ID:"+mUserId+",好友视频设备ID:"+friDeviceId);
	}
	@Override
	public void onClick(View v) {
		int viewId=v.getId();
		// Enter acts only when idle and a friend device is known. It sends the invite, swaps the
		// enter button for the wait text and quit button, and sets play to 1.
		if(play==0&&viewId == R.id.bt_enter){
			
			if (TextUtils.isEmpty(friDeviceId)) {
				Toast.makeText(this, "好友未登录", Toast.LENGTH_SHORT).show();
			} else {
				Log.e("好友设备ID:",friDeviceId);
				quickEnterFri();
				mBtEnter.setVisibility(View.GONE);
				wait.setVisibility(View.VISIBLE);
				mBtQuit.setVisibility(View.VISIBLE);
				play=1;
			}
		}else if(play==1&&viewId == R.id.bt_quit){
			
			// The UI is reset to idle before quitConference removes the surfaces and closes any
			// accepted session.
			play=0;
			mBtQuit.setVisibility(View.GONE);
			wait.setVisibility(View.GONE);
			mBtEnter.setVisibility(View.VISIBLE);
			quitConference();
		}
		
		
	}
	/**
	 * EventBus already delivers this on the main thread, and runOnUiThread runs the body at once
	 * when it is called on that thread.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void getAcceptVideo(final FriVideoBean fvb){
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (play != 1) {
					return;
				}
				// Audio is invited only after the friend accepts video, under the same uuid as the
				// video invite.
				AudioRequest.getInstance().AudioInviteChat(uuid, Long.parseLong(mFriUserId));
				 // A copy of the accepted session is kept so quitConference and onDestroy can
				 // close it later.
				 mFvb=new FriVideoBean(fvb.szSessionID, fvb.nUserID, fvb.szDeviceID);
				 wait.setVisibility(View.GONE);
				 // mRomoteSurface is assigned before the callback is attached, because
				 // RomoteCallback reads its holder when the surface is created.
				 mRomoteSurface=new ConferenceSurfaceView(FriBcapiRelation.this);
					if(romoteCallback==null){
						romoteCallback=new RomoteCallback();
					}	
				mRomoteSurface.getHolder().addCallback(romoteCallback);
			    mRlRomoteSurface.addView(mRomoteSurface);
				Log.e("对方接受视频回调参数:",mFvb.szSessionID+"-----"+mFvb.nUserID+"-----"+mFvb.szDeviceID);
			}
		});
		
	}
	
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void getRefuseVideo(RefusedVideo mRefusedVideo){
		// Only a toast and a log; play stays 1, so the user presses quit to return to idle.
		Toast.makeText(this, "对方拒绝了视频请求", Toast.LENGTH_SHORT).show();
		 Log.e("对方接受视频回调参数:",mRefusedVideo+"-----"+mRefusedVideo.nUserID+"-----"+mRefusedVideo.szDeviceID);
	}
	
	
	
	
	
	
	/**
	 * Sends the video invite and attaches the local preview surface. The camera is opened later by
	 * LocalSurfaceCallBack when the surface exists, not here.
	 */
	private void quickEnterFri() {
		Log.e("单人视频","单人视频开始了");
				if (friDeviceId == null) {
				Toast.makeText(this, "好友未登录", Toast.LENGTH_SHORT).show();
				} else {

			VideoRequest.getInstance().VideoInviteChat(uuid, Long.parseLong(mFriUserId), friDeviceId);
			mLocalSurface=new ConferenceSurfaceView(FriBcapiRelation.this);
			if(localCallback==null){
				localCallback=new LocalSurfaceCallBack();
			}
			mLocalSurface.getHolder().addCallback(localCallback);
			 mRlLocalSurface.addView(mLocalSurface);
			
			
		  }
	}
	
	private class LocalSurfaceCallBack implements SurfaceHolder.Callback {
		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder) {

			// 打开摄像头
			if (!isOpenedLocal) {
				// Closing first clears the shared holder and isOpenedLocal, so the open below
				// starts from a known state.
				closeLocalVideo();// 先关闭
				openLocalVideo(surfaceHolder);// 在打开

				// 预览已开始时重新设置预览Holder
				if (VideoRecorder.g_VideoRecorder != null
						&& VideoRecorder.g_VideoRecorder.isStratPreview) {
					try {
						// A preview that is already running is pointed at the holder that
						// openLocalVideo just stored.
						VideoRecorder.g_VideoRecorder.setPreviewVideoHolder();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder surfaceHolder, int arg1, int arg2, int arg3) {

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {

			// 关闭摄像头
			if (isOpenedLocal) {
				VideoRecorder.VideoPreviewSurfaceHolder = null;
				closeLocalVideo();
			}
		}
	}


	
	/**
	 * 远端视频画面的回调
	 */
	private class RomoteCallback implements SurfaceHolder.Callback {

		
		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder) {
			// 打开远端视频
			openRomoteVideo();
		}

		@Override
		public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder arg0) {

			// 关闭远端视频
			closeRomoteVideo();
		}
	}
	
	
	/**
	 * Removes both surfaces and drops their callbacks. If the friend accepted, it then closes
	 * video and audio for that session. Removing a SurfaceView destroys its surface, which fires
	 * the surfaceDestroyed callbacks that close the camera and remote playback.
	 */
	private void quitConference() {
		if (mRomoteSurface != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mRlRomoteSurface.removeAllViews();				
					mRomoteSurface = null;
					romoteCallback = null;
				}
					
			});
			
		}
		mRlLocalSurface.removeAllViews();
		mRlRomoteSurface.removeAllViews();
		mLocalSurface = null;
		mRomoteSurface = null;
		romoteCallback = null;
		localCallback = null;
		// 对方尚未接受视频时没有会话可关闭
		if (mFvb != null) {
			// The close calls use the session, user and device from the accept event, not the
			// local uuid.
			VideoRequest.getInstance().VideoCloseChat(mFvb.szSessionID, mFvb.nUserID, mFvb.szDeviceID);
			AudioRequest.getInstance().AudioCloseChat(mFvb.szSessionID, mFvb.nUserID);
			
			Log.e("关闭视频参数:",mFvb.szSessionID+"-----"+mFvb.nUserID+"-----"+mFvb.szDeviceID);
			// Cleared so onDestroy after a quit does not close the same session a second time.
			mFvb = null;
		}
	}
	
	
	
	
	/**
	 * Closes the local device for the current user with an empty device ID. It resets
	 * isOpenedLocal so the next surfaceCreated reopens the camera.
	 */
	private void closeLocalVideo() {
		
		
		VideoRecorder.VideoPreviewSurfaceHolder = null;
		
		VideoRequest.getInstance().VideoCloseDevice(Group.GroupType.CHATING.intValue(), 0L, 1, GlobalHolder.mCurrentUserId, "", null);
		isOpenedLocal = false;
	}
	
	
	/**
	 * Stores the rotation and the holder in VideoRecorder's static fields and sets the capture
	 * parameters. These are set first so they are in place when VideoOpenDevice runs.
	 */
	public void openLocalVideo(SurfaceHolder surfaceHolder) {
		
		VideoRecorder.DisplayRotation = getDisplayRotation();
		
            //存储surfaceHolder
			VideoRecorder.VideoPreviewSurfaceHolder = surfaceHolder;
			VideoRecorder.VideoPreviewSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			// For example, 320x240 NV21 uses 12 bits per pixel: 76800 pixels × 1.5 = 115200 bytes
			// per frame, at 20 frames per second.
			int c_nWidth = 320, c_nHeight = 240, m_nFPS = 20,c_nBitRate = 150000,
					eVideoOutputFormat = ImageFormat.NV21;
			VideoCaptureDevInfo.CreateVideoCaptureDevInfo().SetCapParams(c_nWidth,c_nHeight,c_nBitRate,m_nFPS,eVideoOutputFormat);
			
			VideoRequest.getInstance().VideoOpenDevice(Group.GroupType.CHATING.intValue(), 
					0L, 0, GlobalHolder.mCurrentUserId, "", null);
				
		
		isOpenedLocal = true;
       
   
	}
	

	/**
	 * Opens the friend's device with a VideoPlayer bound to the remote surface's holder. If the
	 * friend had no default device at setup, only a toast is shown.
	 */
	private void openRomoteVideo() {
		
		if (friInfo == null) {
			Toast.makeText(this, "对方未在线", Toast.LENGTH_SHORT).show();
		}else{
			VideoPlayer.DisplayRotation = getDisplayRotation();
			VideoPlayer vp = new VideoPlayer();
			vp.SetSurface(mRomoteSurface.getHolder());
			VideoRequest.getInstance().VideoOpenDevice(Group.GroupType.CHATING.intValue(), 
					0L, friInfo.getType(), Long.valueOf(mFriUserId), friDeviceId, vp);
			Log.e("打开远端视频:",friInfo.getType()+","+Long.valueOf(mFriUserId)+","+friDeviceId);
		}
	}
	

	
	private void closeRomoteVideo() {
		if (friInfo != null) {
		VideoPlayer.DisplayRotation = getDisplayRotation();
		VideoPlayer vp = new VideoPlayer();
		vp.SetSurface(mRomoteSurface.getHolder());
		VideoRequest.getInstance().VideoCloseDevice(Group.GroupType.CONFERENCE.intValue(), 0L,
				friInfo.getType(), Long.parseLong(mFriUserId), friDeviceId, vp);
		}
	}
	
	/**
	 * Converts the display rotation constant to degrees; for example, ROTATION_90 gives 90. On API
	 * level 7 or lower the method returns 0.
	 */
	private int getDisplayRotation() {
		int rotation = 0;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			Display display = getWindowManager().getDefaultDisplay();
			switch (display.getRotation()) {
			case Surface.ROTATION_0:
				rotation = 0;
				break;
			case Surface.ROTATION_90:
				rotation = 90;
				break;
			case Surface.ROTATION_180:
				rotation = 180;
				break;
			case Surface.ROTATION_270:
				rotation = 270;
				break;
			}
		}
		return rotation;
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		EventBus.getDefault().unregister(this);
		// Only an accepted session triggers cleanup here. When idle or while an invite is still
		// pending, quitConference is skipped.
		if(mFvb!=null){
			quitConference();
		}
		
	}
	

}
