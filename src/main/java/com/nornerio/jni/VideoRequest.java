/*
 * Connects Java to the native video engine. getInstance creates and registers the singleton, and
 * the native methods open devices and drive one-to-one calls. The engine's replies come back
 * through the private On... methods. Each callback first does the app's own work, such as caching
 * the device list, posting an EventBus event or starting the call screen. It then hands the event
 * to the weak-held listeners. An incoming invite needs LoginRequest.context to be set, because the
 * call screen is started from it.
 */
package com.nornerio.jni;

import android.content.Intent;

import com.nornerio.act.VideoChatActivity;
import com.nornerio.library.GlobalHolder;
import com.nornerio.library.PviewConferenceRequest;
import com.nornerio.library.UserDeviceConfig;
import com.nornerio.mbean.AcceptVideo;
import com.nornerio.mbean.FriVideoBean;
import com.nornerio.mbean.LoginRequest;
import com.nornerio.mbean.RefusedVideo;
import com.nornerio.videocore.VideoPlayer;

import de.greenrobot.event.EventBus;

/**
 * Process-wide bridge to the native video functions: devices and one-to-one video calls. The call
 * events also reach the call screens.
 */
public class VideoRequest extends CallbackRequest {

	private static VideoRequest mVideoRequest = null;

	private VideoRequest() {

	}

	public static synchronized VideoRequest getInstance() {
		if (mVideoRequest == null) {
			mVideoRequest = new VideoRequest();
			if (!mVideoRequest.initialize(mVideoRequest)) {
				throw new RuntimeException("can't initilaize VideoRequest");
			}
		}
		return mVideoRequest;
	}

	// 用户的视频设备 (XML)
	// Kept here too, for the one-to-one calls, which have no listener registered.
	private void OnRemoteUserVideoDevice(long nUserID, String szXmlData) {
		// Null XML leaves the cached devices unchanged. Otherwise the parsed list replaces the old
		// one, and GlobalHolder treats its first entry as the default device.
		if (szXmlData != null) {
			GlobalHolder.getInstance().updateUserDevice(nUserID,
					UserDeviceConfig.parseFromXml(nUserID, szXmlData));
		}
		for (PviewConferenceRequest callBack : callBacks()) {
			callBack.OnRemoteUserVideoDevice(nUserID, szXmlData);
		}
	}

	// 收到视频邀请: 弹出接听提示
	private void OnVideoChatInviteCallback(String szSessionID, long nFromUserID, String szDeviceID) {
		// The invite is kept in LoginRequest as well as posted, so it can still be read after the
		// event has been delivered; a later invite overwrites it.
		LoginRequest.acceptVideo = new AcceptVideo(szSessionID, nFromUserID, szDeviceID);
		EventBus.getDefault().post(LoginRequest.acceptVideo);
		Intent intent = new Intent(LoginRequest.context, VideoChatActivity.class);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		LoginRequest.context.startActivity(intent);
		for (PviewConferenceRequest callBack : callBacks()) {
			callBack.OnVideoChatInviteCallback(szSessionID, nFromUserID, szDeviceID);
		}
	}

	// 对方接受了视频邀请
	private void OnVideoChatAccepted(String szSessionID, long nFromUserID, String szDeviceID) {
		// Accepted and refused calls are posted as different event classes, so EventBus
		// subscribers choose between them by parameter type.
		EventBus.getDefault().post(new FriVideoBean(szSessionID, nFromUserID, szDeviceID));
		for (PviewConferenceRequest callBack : callBacks()) {
			callBack.OnVideoChatAccepted(szSessionID, nFromUserID, szDeviceID);
		}
	}

	// 对方拒绝了视频邀请
	private void OnVideoChatRefused(String szSessionID, long nFromUserID, String szDeviceID) {
		EventBus.getDefault().post(new RefusedVideo(szSessionID, nFromUserID, szDeviceID));
		for (PviewConferenceRequest callBack : callBacks()) {
			callBack.OnVideoChatRefused(szSessionID, nFromUserID, szDeviceID);
		}
	}

	// 启用或停用视频设备 bInuse : 1 = 启用
	public native void EnableVideoDev(String szDevID, int bInuse);

	// 打开设备 : 本地摄像头 (vp == null) 或把对方的视频画到 vp 上
	public native void VideoOpenDevice(int nGroupType, long nGroupID, int nDevType,
			long nUserID, String szDevID, VideoPlayer vp);

	public native void VideoCloseDevice(int nGroupType, long nGroupID, int nDevType,
			long nUserID, String szDevID, VideoPlayer vp);

	// 一对一视频 : 邀请、接受、拒绝、挂断
	public native void VideoInviteChat(String szSessionID, long nToUserID, String szDeviceID);

	public native void VideoAcceptChat(String szSessionID, long nToUserID, String szDeviceID);

	public native void VideoRefuseChat(String szSessionID, long nToUserID, String szDeviceID);

	public native void VideoCloseChat(String szSessionID, long nToUserID, String szDeviceID);

	public native boolean initialize(VideoRequest request);
}
