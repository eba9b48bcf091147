/*
 * Bridges native conference, video and group callbacks to the app. An instance built with a
 * boolean or a ConferenceHelpe makes itself the static result handler. It also registers a
 * separate no-arg instance with the three native request singletons, so native callbacks run on
 * that second instance while sharing the static handler and helper. Most callbacks only log. The
 * member, kick, device, group-info and XML sync-open-video callbacks update GlobalHolder or call
 * the helper, and the enter result is posted to the handler as a Message. The helper must be set
 * before those callbacks arrive, since they call it without a null check.
 */
package com.nornerio.library;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nornerio.jni.ConfRequest;
import com.nornerio.jni.GroupRequest;
import com.nornerio.jni.VideoRequest;
import com.nornerio.mbean.JNIObjectInd;
import com.nornerio.mbean.PviewConfSyncVideoJNIObject;
import com.nornerio.utils.ConferenceHelpe;
import com.nornerio.utils.PviewLog;

import java.util.ArrayList;
import java.util.List;


public class PviewConferenceRequest extends PviewAbstractHandler {

	/**
	 * Used both as the what of the timeout set in requestEnterConference and as the what of the
	 * reply Message in OnEnterConfCallback, so the two refer to the same request.
	 */
	private static final int JNI_REQUEST_ENTER_CONF = 1;
	private static final int JNI_REQUEST_EXIT_CONF = 2;
	private static final int JNI_REQUEST_SPEAK = 5;
	private static final int JNI_REQUEST_RELEASE_SPEAK = 6;
	private static final int JNI_REQUEST_CREATE_CONFERENCE = 7;
	private static final int JNI_REQUEST_QUIT_CONFERENCE = 8;
	private static final int JNI_REQUEST_INVITE_ATTENDEES = 9;
	private static final int JNI_REQUEST_GRANT_PERMISSION = 10;
	private static final int JNI_REQUEST_SHARE_DOC = 11;
	private static final int JNI_UPDATE_CAMERA_PAR = 75;
	private PviewConferenceRequest Callback;

	/**
	 * Listener keys passed as what to notifyListenerWithPending; arg0, arg1 and obj carry the
	 * event data.
	 */
	private static final int KEY_KICKED_LISTNER = 100;

	private static final int KEY_ATTENDEE_DEVICE_LISTNER = 101;
	private static final int KEY_ATTENDEE_ENTER_OR_EXIT_LISTNER = 102;
	private static final int KEY_SYNC_STATE_LISTNER = 103;
	private static final int KEY_PERMISSION_CHANGED_LISTNER = 104;
	private static final int KEY_MIXED_VIDEO_LISTNER = 105;
	private static final int KEY_LECTURE_REQUEST_LISTNER = 106;
	private static final int KEY_CHAIRMAN_CHANGE_LISTNER = 107;
	private static final int KEY_VOICEACTIVATION_LISTNER = 207;
	private static final int KEY_INVITATION_STATE_LISTNER = 208;

	/**
	 * Static and overwritten by every boolean or helper constructor, so enter-conference replies
	 * from any registered callback go to the most recently constructed such instance.
	 */
	private static Handler mCallbackHandler;
	/**
	 * Static so the registered no-arg instance, which never sets it, can reach the helper; a later
	 * helper constructor replaces it for all instances.
	 */
	private static ConferenceHelpe help;
	private boolean mNotifyWithPending = false;

	/**
	 * Registers nothing and leaves mNotifyWithPending false. Used for the Callback object.
	 */
	public PviewConferenceRequest() {
	}

	/**
	 * Registers the inner Callback instance, not this one, so native events reach an object whose
	 * mNotifyWithPending is false whatever was passed here.
	 */
	public PviewConferenceRequest(boolean notifyWithPending) {
		mCallbackHandler = this;
		Callback = new PviewConferenceRequest();
		VideoRequest.getInstance().addCallback(Callback);
		ConfRequest.getInstance().addCallback(Callback);
		GroupRequest.getInstance().addCallback(Callback);
		mNotifyWithPending = notifyWithPending;
	}

	/**
	 * Runs the boolean constructor with false first, so registration happens before help is set.
	 */
	public PviewConferenceRequest(ConferenceHelpe h) {
		this(false);
		help = h;
	}

	/**
	 * The timeout is registered with the caller before ConfEnter is issued; the result comes back
	 * asynchronously through OnEnterConfCallback.
	 */
	public void requestEnterConference(Conference conference, HandlerWrap caller) {

		initTimeoutMessage(JNI_REQUEST_ENTER_CONF, 10L, caller);
		Log.e("正在进会", "正在进会.........");
		ConfRequest.getInstance().ConfEnter(conference.getId());
	}

	public void muteConf() {
		ConfRequest.getInstance().ConfMute();
	}

	public void notifyAllMessage(long nGroupID) {
		ConfRequest.getInstance().NotifyConfAllMessage(nGroupID);
	}

	/**
	 * The native call takes an int flag: true gives 1, false gives 0.
	 */
	public void enableVideoDev(String szDevID, boolean b) {
		int bInuse;

		if (b) {
			bInuse = 1;
		} else {
			bInuse = 0;
		}
		VideoRequest.getInstance().EnableVideoDev(szDevID, bInuse);
	}

	/**
	 * Undoes the three registrations made by the boolean constructor; on a no-arg instance
	 * Callback is null.
	 */
	@Override
	public void clearCalledBack() {
		VideoRequest.getInstance().removeCallback(Callback);
		ConfRequest.getInstance().removeCallback(Callback);
		GroupRequest.getInstance().removeCallback(Callback);
	}

	@Override
	protected void notifyListenerWithPending(int what, int arg0, int arg1,
			Object obj) {
		// On the instance made by the no-arg constructor, mNotifyWithPending is false, so it always
		// takes the direct notifyListener path.
		if (mNotifyWithPending) {
			super.notifyListenerWithPending(what, arg0, arg1, obj);
		} else {
			super.notifyListener(what, arg0, arg1, obj);
		}
	}



	/**
	 * A null XML is logged and ignored; otherwise the parsed device list is stored for that user
	 * in GlobalHolder before the helper is told a member device entered.
	 */
	public void OnRemoteUserVideoDevice(long nDstUserID, String szXmlData) {

		PviewLog.jniCall("OnRemoteUserVideoDevice", " uid: " + nDstUserID
				+ "| szXmlData: " + szXmlData);

		if (szXmlData == null) {
			PviewLog.e(" No avaiable user device configuration");
			return;
		}

		List<UserDeviceConfig> configs = UserDeviceConfig.parseFromXml(
				nDstUserID, szXmlData);
		GlobalHolder.getInstance().updateUserDevice(nDstUserID, configs);
		help.onMemberDeviceEnter();


	}

	/**
	 * This and the video chat, capture, device and bit-rate callbacks below only log or print
	 * their arguments and change no state.
	 */
	public void OnVideoChatInviteCallback(String szSessionID, long nFromUserID,
			String szDeviceID) {

		PviewLog.jniCall("OnVideoChatInviteCallback", " szSessionID: "
				+ szSessionID + "| nFromUserID: " + nFromUserID
				+ "| szDeviceID: " + szDeviceID);

	}

	public void OnSetCapParamDone(String szDevID, int nSizeIndex,
			int nFrameRate, int nBitRate) {
		PviewLog.jniCall("OnSetCapParamDone", " szDevID: " + szDevID
				+ "| nSizeIndex: " + nSizeIndex + "| nFrameRate: " + nFrameRate
				+ "| nBitRate: " + nBitRate);

	}

	public void OnVideoChatAccepted(String szSessionID, long nFromUserID,
			String szDeviceID) {
		PviewLog.jniCall("OnVideoChatAccepted", " szSessionID: " + szSessionID
				+ "| nFromUserID: " + nFromUserID + "| szDeviceID: "
				+ szDeviceID);

	}

	public void OnVideoChatRefused(String szSessionID, long nFromUserID,
			String szDeviceID) {
		PviewLog.jniCall("OnVideoChatRefused", " szSessionID: " + szSessionID
				+ "| nFromUserID: " + nFromUserID + "| szDeviceID: "
				+ szDeviceID);


	}

	public void OnVideoChatClosed(String szSessionID, long nFromUserID,
			String szDeviceID) {
		PviewLog.jniCall("v", " szSessionID: " + szSessionID
				+ "| nFromUserID: " + nFromUserID + "| szDeviceID: "
				+ szDeviceID);


	}

	public void OnVideoChating(String szSessionID, long nFromUserID,
			String szDeviceID) {
		PviewLog.jniCall("OnVideoChating", " szSessionID: " + szSessionID
				+ "| nFromUserID: " + nFromUserID + "| szDeviceID: "
				+ szDeviceID);


	}


	public void OnVideoBitRate(Object hwnd, int bps) {
		PviewLog.jniCall("OnVideoBitRate", " hwnd: " + hwnd + "| bps: " + bps);
		System.out.println("onvideoBitRate------------------ hwnd: " + hwnd
				+ "| bps: " + bps);

	}


	public void OnGetVideoDevice(String xml, long l) {
		PviewLog.jniCall("OnGetVideoDevice", " xml: " + xml + "| l: " + l);

	}

	public void OnVideoCaptureError(String szDevID, int nErr) {
		PviewLog.jniCall("OnVideoCaptureError", " szDevID: " + szDevID
				+ "| nErr: " + nErr);



	}


	public void OnEnterConfCallback(long nConfID, long nTime, String szConfData,
			int nErrID) {

		// nErrID becomes the response result and the conference is parsed from the XML before
		// anything is sent, so the handler receives both in one object.
		JNIResponse jniRes = new JNIResponse(JNIResponse.Result.fromInt(nErrID));
		jniRes.resObj = Conference.formConferenceConfigXml(szConfData);

		// Posting through a Message hands the response to the handler's looper thread instead of
		// processing it on the thread that made the native call.
		Message.obtain(mCallbackHandler, JNI_REQUEST_ENTER_CONF, jniRes)
				.sendToTarget();
	}


	public void OnConfMemberEnter(long nConfID, long nUserID, long nTime,
			String szUserInfos) {
		PviewLog.jniCall("OnConfMemberEnter", " nConfID = " + nConfID
				+ " | nUserID = " + nUserID + " | nTime = " + nTime
				+ " | szUserInfos = " + szUserInfos);

		User user;

		BoUserInfoShort boUserInfoShort;
		// Unparseable info, whether it yields null or throws, ends the callback before
		// GlobalHolder, the helper or any listener is touched.
		try {
			boUserInfoShort = BoUserInfoShort.parserXml(szUserInfos);

			if (boUserInfoShort == null) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		user = GlobalHolder.getInstance().putOrUpdateUser(boUserInfoShort);

		help.onMemberEnter(user);

		// The helper is notified before listeners; arg0 is set to 1 and obj carries the stored
		// user.
		notifyListenerWithPending(KEY_ATTENDEE_ENTER_OR_EXIT_LISTNER, 1, 0,
				user);
	}

	public void OnConfMemberExitCallback(long nConfID, long nTime, long nUserID) {
		PviewLog.jniCall("OnConfMemberExit", " nConfID = " + nConfID
				+ " | nTime = " + nTime + " | nUserID = " + nUserID);
		// The user is looked up by id and passed to the helper as returned; unlike member enter,
		// no listener is notified.
		User u = GlobalHolder.getInstance().getUser(nUserID);
		help.onMemberQuit(u);
	}

	public void OnKickConfCallback(int nReason) {
		PviewLog.jniCall("OnKickConf", " nReason = " + nReason);

		help.onKickConference(nReason);
		// The kick reason travels to listeners as arg0, after the helper has handled it.
		notifyListenerWithPending(KEY_KICKED_LISTNER, nReason, 0, null);
	}


	public void OnConfNotify(String confXml, String creatorXml) {
		PviewLog.jniCall("OnConfNotify", "confXml : " + confXml
				+ " | creatorXml: " + creatorXml);
	}

	public void OnNotifyChair(long userid, int type) {
		PviewLog.jniCall("OnNotifyChair", "userid : " + userid + " | type: "
				+ type);
	}

	public void OnGrantPermissionCallback(long userid, int type, int status) {
		PviewLog.jniCall("OnGrantPermission", "userid : " + userid + " | type: "
				+ type + " | status: " + status);
	}

	public void OnConfSyncOpenVideo(String sSyncVideoMsgXML) {
		PviewLog.jniCall("OnConfSyncOpenVideoToMobile", "sSyncVideoMsgXML : "
				+ sSyncVideoMsgXML);
		ArrayList<JNIObjectInd> objs = XmlParser.parseNormalXml(
				sSyncVideoMsgXML, PviewConfSyncVideoJNIObject.class);
		ArrayList<PviewConfSyncVideoJNIObject> syncVideoObj = new ArrayList<PviewConfSyncVideoJNIObject>();
		// Each parsed object is cast to PviewConfSyncVideoJNIObject, relying on the parser
		// building instances of the class passed to it; the typed list then goes to the helper.
		for (JNIObjectInd jniObjectInd : objs) {
			syncVideoObj.add((PviewConfSyncVideoJNIObject) jniObjectInd);
		}
		help.onConfSyncVideoOpened(syncVideoObj);
	}

	public void OnConfSyncCloseVideo(long gid, String sSyncVideoMsgXML) {
		PviewLog.jniCall("OnConfSyncCloseVideoToMobile", "gid : " + gid
				+ " | sSyncVideoMsgXML: " + sSyncVideoMsgXML);
	}

	public void OnModifyGroupInfo(int nGroupType, long nGroupID, String sXml) {
		// Group modification data is forwarded unchanged to the helper's close-video handler, with
		// no logging.
		help.OnConfSyncVideoCloseed(nGroupType, nGroupID, sXml);
	}

	public void OnConfSyncCloseVideoToMobile(long nDstUserID,
			String sDstMediaID) {
		PviewLog.jniCall("OnConfSyncCloseVideoToMobile", "nDstUserID : "
				+ nDstUserID + " | sDstMediaID: " + sDstMediaID);
		Log.e("取消同步回调", "回调+++++++++++++++++++++++++++++++++++++++++++++");

	}

	public void OnConfSyncOpenVideoToMobile(String sSyncVideoMsgXML) {
		PviewLog.jniCall("OnConfSyncOpenVideoToMobile", "sSyncVideoMsgXML : "
				+ sSyncVideoMsgXML);
	}

	public void OnConfChairChanged(long nConfID, long nChairID) {
		PviewLog.jniCall("OnConfChairChanged", "nConfID : " + nConfID
				+ " | nChairID : " + nChairID);
	}

	public void OnChangeSyncConfOpenVideoPos(long nDstUserID,
			String szDeviceID, String sPos) {
		PviewLog.jniCall("OnChangeSyncConfOpenVideoPos", "nDstUserID : "
				+ nDstUserID + " | szDeviceID: " + szDeviceID + " | sPos: "
				+ sPos);
	}

	public void OnConfMute() {
		PviewLog.jniCall("OnConfMute", "----");
	}

	public void OnGetConfVodList(long nGroupID, String sVodXmlList) {
		PviewLog.jniCall("OnGetConfVodList", "nGroupID : " + nGroupID
				+ " | sVodXmlList: " + sVodXmlList);
	}

	/**
	 * Overload of the two-string OnConfNotify with sender and conference details; it likewise only
	 * logs.
	 */
	public void OnConfNotify(long nSrcUserID, String srcNickName,
			long nConfID, String subject, long nTime) {
		PviewLog.jniCall("OnConfNotify", "nSrcUserID : " + nSrcUserID
				+ " | srcNickName: " + srcNickName + " | nConfID: " + nConfID
				+ " | subject: " + subject + " | nTime: " + nTime);
	}

	public void OnConfNotifyEnd(long nConfID) {
		PviewLog.jniCall("OnGetConfVodList", "nConfID : " + nConfID);
	}

	/**
	 * Unlike the XML overload above, this positional variant only logs and does not reach the
	 * helper.
	 */
	public void OnConfSyncOpenVideo(long nDstUserID, String sDstMediaID,
			int nPos) {
		PviewLog.jniCall("OnConfSyncOpenVideo", "nDstUserID : " + nDstUserID
				+ " | sDstMediaID: " + sDstMediaID + " | nPos: " + nPos);
	}

}
