/*
 * Chat screen base that uploads picked images and recorded voice clips through one shared
 * UploadImgRequest and reports each stage through the message hook, which is empty here. Paths
 * awaiting a result sit in imagePath or voicePath; OnSendData removes them and reports success
 * with the server url, or failure. New voice clips and retries arrive as ChatHandler messages,
 * while cropped images come through handleCrop.
 */
package com.ixradex.activity.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.common.piicmgr.ImageUtils;
import com.common.utile.FileUtil;
import com.ixradex.module.out.UpLoadBean;
import com.ixradex.net.UploadImgRequest;
import com.ixradex.net.base.INotificationDataCallBack;

import java.util.ArrayList;

public class ChatMsgBase extends GetImageBaseActivity implements INotificationDataCallBack {
	public static final int UPLOADING_IMAGE = 1; // 上传图片
	public static final int UPLOADING_VOIC = 2; // 上传语音
	public static final int UPLOADING_IMAGE_RETRY = 3; // 重试图片
	public static final int UPLOADING_VOIC_RETRY = 4; // 重试语音
	public static final int UPLOADING_IMAGE_SERVE = 8; // 服务器地址和图片
	public static final int UPLOADING_VOIC_SERVE = 9; // 服务器地址和语音
	public static final int UPLOADING_ERROR = 10; // 上传失败

	/**
	 * Local paths whose upload result has not arrived yet; a path leaves its list when OnSendData
	 * sees it.
	 */
	private ArrayList<String> voicePath = new ArrayList<String>();
	private ArrayList<String> imagePath = new ArrayList<String>();

	private UploadImgRequest uploadImgRequest;
	private UpLoadBean upLoadBean;

	public void init(View view) {
		uploadImgRequest = new UploadImgRequest(this);
		initSeteleView(view, true, null, "6", "appuploadfile");
	}

	@Override
	public void OnSendData(String url, boolean isSuc, String path) {
		if (isSuc) {
			// A path present in both lists would be reported twice, once for each list.
			if (imagePath.contains(path)) {
				imagePath.remove(path);
				message(UPLOADING_IMAGE_SERVE, path, url);
			}
			if (voicePath.contains(path)) {
				voicePath.remove(path);
				message(UPLOADING_VOIC_SERVE, path, url);
			}
		} else {
			if (imagePath.contains(path)) {
				imagePath.remove(path);
				message(UPLOADING_ERROR, path, "");
			}
			if (voicePath.contains(path)) {
				voicePath.remove(path);
				message(UPLOADING_ERROR, path, "");
			}
		}
	}

	/**
	 * 图片裁剪处理
	 * 
	 * @param sdPath
	 * @param photo
	 */
	@Override
	public void handleCrop(String sdPath, Bitmap photo) {
		if (photo == null) {
			// Without a cropped bitmap, the file is reloaded downscaled and saved under a new name
			// from the current time in milliseconds, and that new path replaces sdPath for
			// tracking and upload.
			photo = ImageUtils.getSmallBitmap(sdPath);
			sdPath = FileUtil.saveBitmap(photo, "" + System.currentTimeMillis());
		}
		if (!imagePath.contains(sdPath)) {
			imagePath.add(sdPath);
		}
		// The pending image is reported before the upload starts, with no result object yet.
		message(UPLOADING_IMAGE, sdPath, null);
		upLoadBean = new UpLoadBean("appuploadfile", "6");
		uploadImgRequest.setData(sdPath, upLoadBean);
		uploadImgRequest.doRequest();
		spath = sdPath;
	}

	/**
	 * Empty here; callers pass a stage code, the local path, and a url, a voice duration, an empty
	 * string or null.
	 */
	public void message(int what, String path, Object resultObj) {

	}

	public class ChatHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UPLOADING_IMAGE:
				show();
				break;
			case UPLOADING_VOIC:
				String voicPath = (String) msg.obj;
				// arg1 carries the clip duration, which is passed on to message as the result
				// object.
				int voicTime = msg.arg1;
				if (!voicePath.contains(voicPath)) {
					voicePath.add(voicPath);
				}
				message(UPLOADING_VOIC, voicPath, voicTime);
				upLoadBean = new UpLoadBean("appuploadaudio", "11");
				uploadImgRequest.setData(voicPath, upLoadBean);
				uploadImgRequest.doRequest();
				spath = voicPath;
				break;
			// Retries re-add the path and upload again without calling message, so no new pending
			// notice is sent.
			case UPLOADING_IMAGE_RETRY:
				String retryImagePath = (String) msg.obj;
				if (!imagePath.contains(retryImagePath)) {
					imagePath.add(retryImagePath);
				}
				upLoadBean = new UpLoadBean("appuploadfile", "6");
				uploadImgRequest.setData(retryImagePath, upLoadBean);
				uploadImgRequest.doRequest();
				spath = retryImagePath;
				break;
			case UPLOADING_VOIC_RETRY:
				String retryPathVoic = (String) msg.obj;
				if (!voicePath.contains(retryPathVoic)) {
					voicePath.add(retryPathVoic);
				}
				upLoadBean = new UpLoadBean("appuploadaudio", "11");
				uploadImgRequest.setData(retryPathVoic, upLoadBean);
				uploadImgRequest.doRequest();
				spath = retryPathVoic;
				break;
			}
		}
	}
}
