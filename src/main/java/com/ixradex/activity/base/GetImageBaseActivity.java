/*
 * Lets a screen pick an image from the gallery or take one with the camera, optionally crop it,
 * show it in a preview and upload it. A click on the preview opens a bottom popup, whose choice
 * starts a system activity; its result is routed by request code through onActivityResultImage
 * into one of the handleCrop methods, which start the upload. Upload and profile-picture responses
 * come back through onRequestSuccess and onRequestFailure, and codes this class does not handle go
 * to the overridable Two methods. initSeteleView must run before setView, show or any result
 * handling, because it creates the popup, the upload bean and the upload request.
 */
package com.ixradex.activity.base;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.piicmgr.ImageUtils;
import com.common.utile.FileUtil;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.base.BaseResult;
import com.ixradex.module.out.UpLoadBean;
import com.ixradex.module.out.UpdateTpBean;
import com.ixradex.net.UpdatePatTpRequest;
import com.ixradex.net.UploadImgRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.view.ModelPopup;

import java.io.File;

import retrofit2.Response;

/** 
 * 选择系统图片Action 
 *  
 */
public class GetImageBaseActivity extends ActionBarCommonrTitle implements ModelPopup.OnDialogListener, INotificationDataCallBack {
	/**
	 * Server file path from the most recent successful upload. It stays null until an upload
	 * succeeds, and subclasses read it when they build their own requests.
	 */
	protected String imageUrl;
	/**
	 * These request codes are passed to startActivityForResult and matched in
	 * onActivityResultImage, so a subclass's own request codes must not reuse 100 to 104.
	 */
	public static final int GET_PHOTO = 100;// 相册获取照片crop=false
	public static final int GET_PHOTO_CROP = 101;// 相册获取照片crop=true
	public static final int GET_CAMERA = 102;// 拍照
	public static final int GET_CAMERA_CROP = 103;
	public static final int GET_CAMERA_CROP_OK = 104;// 裁剪结果
	private ModelPopup mPopup;
	private ImageView imageIv;
	public TextView imageTv;
	public String type;
	protected View view;
	public UpdatePatTpRequest updateTpRequest;
	public UpdateTpBean updateTPBean;
	/**
	 * Chooses between launching the crop activity and uploading the picked file directly.
	 */
	private boolean isCrop;
	/**
	 * MediaStore row that takePhoto creates for the camera to write into. It is read back when the
	 * GET_CAMERA result arrives, because that result carries no data URI here.
	 */
	private Uri photoUri;
	/**
	 * File URI for crop output. It is set only when cropping is enabled and stays null otherwise.
	 */
	public Uri cropPath;
	/**
	 * Width and height for photoImagesCrop. Callers that disable cropping may pass null.
	 */
	private int[] cropXY;// 裁剪大小(X,Y)
	private UpLoadBean upLoadBean;
	private UploadImgRequest uploadImgRequest;

	/**
	 * 设置头像
	 * 
	 * @param view
	 * @param isCrop
	 *            是否裁剪
	 * @param cropXY
	 *            裁剪大小[]{x,x}
	 * @param type
	 *            图片类型
	 * @param service
	 *            上传图片时候所需的service值
	 */
	public void initSeteleView(View view,
			boolean isCrop, int[] cropXY, String type, String service) {
		this.type = type;
		this.view = view;
		this.isCrop = isCrop;
		this.cropXY = cropXY;
		mPopup = new ModelPopup(this, this, false);
		// Without cropping, no crop file is prepared and cropPath keeps its previous value, which
		// is null on a fresh activity.
		if (isCrop) {
			String path = FileUtil.getImageCachePathPrivate() + File.separator + "hend_crop.png";
			System.out.println("This is GetImageBaseActivity.java line 81 path is " + path);
			cropPath = Uri.fromFile(new File(path));
		}
		// The bean and request are built once and reused by every later handleCrop call.
		upLoadBean = new UpLoadBean(service, type);
		uploadImgRequest = new UploadImgRequest(this);
	}

	/**
	 * 需要上传图片时，请调用此方法
	 * 
	 * @param imageView
	 * @param tempTv
	 *            显示正在上传的提示
	 */
	public void setView(ImageView imageView, TextView tempTv) {
		imageIv = imageView;
		imageTv = tempTv;
		imageIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A visible mask text means an upload is running. handleCrop shows it, and it is
				// hidden on upload success or on failure code 102, so a second upload cannot start
				// meanwhile.
				if (imageTv.getVisibility() == View.VISIBLE) {
					ToastUtils.showToast(R.string.toast_upload_in);
				} else {
					show();
				}

			}
		});
	}

	// 显示下拉
	public void show() {
		mPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onChoosePhoto() {
		photoImages();
	}

	@Override
	public void onTakePhoto() {
		takePhoto(GET_CAMERA);
	}

	@Override
	public void onCancel() {
	}

	/**
	 * 在子类重写onActivityResult后，需要调用此代码
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	protected void onActivityResultImage(int requestCode, int resultCode, Intent data) {
		// Cancelled picks are ignored. They can arrive with a null Intent, so data must not be
		// touched before this check.
		if (resultCode != RESULT_OK) {
			return;
		}
		Uri url = null;
		switch (requestCode) {
		// There is no break here on purpose: a gallery pick falls through and shares the
		// crop-or-upload handling with the camera case.
		case GET_PHOTO:
			url = data.getData();
			System.out.println("This is GetImageBaseActivity.java line 130 url is " + url);
		case GET_CAMERA:
			// For GET_CAMERA, url is still null at this point, so the photoUri saved by takePhoto
			// is used. A gallery pick that returned no URI also ends up here.
			if (url == null) {
				System.out.println("This is GetImageBaseActivity.java line 134 url is " + url);
				url = photoUri;
			}
			if (isCrop) {
				System.out.println("This is GetImageBaseActivity.java line 138");
				beginCrop(url);
			} else {
				String path = "";
				// A URI whose text ends in .png or .jpg, such as a file URI to photo.jpg, is used
				// as a file path directly. Any other URI is resolved through MediaStore.
				if (("" + url).endsWith(".png") || ("" + url).endsWith(".jpg")) {
					path = url.getPath();
					System.out.println("This is GetImageBaseActivity.java line 148");
				} else {
					System.out.println("This is GetImageBaseActivity.java line 151");
					String[] filePathColumns = { MediaStore.Images.Media.DATA };
					Cursor c = getContentResolver().query(url,
							filePathColumns, null, null, null);
					if (c != null) {
						System.out.println("This is GetImageBaseActivity.java line 155");
						int columnIndex = c.getColumnIndex(filePathColumns[0]);
						// If the cursor has no row or no DATA column, path stays empty and the
						// upload below is skipped without any message.
						if (c.moveToFirst() && columnIndex >= 0) {
							path = c.getString(columnIndex);
						}
						c.close();
					}
				}
				if (!TextUtils.isEmpty(path)) {
					System.out.println("This is GetImageBaseActivity.java line 163");
					handleCrop(path, null);
				}

			}
			break;

		// Results for photoImagesCrop are accepted but not processed.
		case GET_PHOTO_CROP:
			break;
		case GET_CAMERA_CROP_OK:
			// beginCrop sets return-data to true, so the cropped bitmap comes back in the "data"
			// extra.
			Bundle extras = data.getExtras();
			if (extras != null) {
				System.out.println("This is GetImageBaseActivity.java line 171 uri is");
				Bitmap photo = extras.getParcelable("data");
				handleCrop(photo);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		onActivityResultImage(requestCode, resultCode, data);
	}

	/**
	 * Handles an in-memory bitmap from the crop activity: a null bitmap shows an error toast.
	 * Otherwise the crop output file at cropPath is preferred, and the bitmap is saved under the
	 * name "hend" only when that file does not exist.
	 */
	public void handleCrop(Bitmap photo) {
		if (photo == null) {
			ToastUtils.showToast(R.string.toast_upload_image_error);
		} else {
			String path = cropPath.getPath();
			System.out.println("This is GetImageBaseActivity.java line 193 the photo path is " + path);
			File file = new File(path);
			if (!file.exists()) {
				path = FileUtil.saveBitmap(photo, "hend");
				System.out.println("This is GetImageBaseActivity.java line 197 the photo path is " + path);

			}
			handleCrop(path, photo);
		}
	}

	/**
	 * Local path of the image most recently sent for upload. It is passed back to OnSendData with
	 * both success and failure results.
	 */
	public String spath;

	/**
	 * 经过裁剪的图片处理逻辑
	 * 
	 * @param path
	 *            图片路径
	 * @param photo
	 *            要处理的图片，是否要处理
	 */
	public void handleCrop(String path, Bitmap photo) {
		// With no bitmap, the file at path is loaded through ImageUtils.getSmallBitmap and
		// re-saved under a timestamp name, and that new path is the one uploaded. With a bitmap,
		// the given path is uploaded as is.
		Bitmap myPhoto;
		if (photo == null) {
			myPhoto = ImageUtils.getSmallBitmap(path);
			path = FileUtil.saveBitmap(myPhoto, "" + System.currentTimeMillis());
		} else {
			myPhoto = photo;
		}
		// An empty path, for example after a failed save, means no preview and no upload.
		if (!TextUtils.isEmpty(path)) {
			if (this.imageIv != null) {
				this.imageIv.setImageBitmap(myPhoto);
				// Showing the mask text marks the upload as running. setView's click listener and
				// CheckEditActivity's submit check both test this.
				this.imageTv.setVisibility(View.VISIBLE);
			}
			uploadImgRequest.setData(path, upLoadBean);
			uploadImgRequest.doRequest();
			spath=path;
		}
	}

	/** 开始裁切 */
	public void beginCrop(Uri uri) {
		// The crop uses a fixed 1:1 ratio and 300x300 output, independent of cropXY. The result
		// returns as GET_CAMERA_CROP_OK.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX,aspectY是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY是剪裁图片的宽高
		intent.putExtra("output", cropPath);// 输出到文件
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, GET_CAMERA_CROP_OK);
	}

	/**
	 * 剪切图片
	 */
	public void photoImagesCrop() {
		// cropXY must be non-null with at least two elements, or this throws. The values serve as
		// both the aspect ratio and the output size.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");// 相片类型
		intent.putExtra("output", cropPath);// 输出到文件
		intent.putExtra("crop", "true");// 显示VIEW
		intent.putExtra("aspectX", cropXY[0]);// X方向上的比例
		intent.putExtra("aspectY", cropXY[1]);// Y方向上的比例
		intent.putExtra("outputX", cropXY[0]);// 裁剪区的宽
		intent.putExtra("outputY", cropXY[1]);// 裁剪区的高
		startActivityForResult(Intent.createChooser(intent, getString(R.string.photo_change_select_icon)), GET_PHOTO_CROP);
	}

	/**
	 * 选择图片系统
	 */
	public void photoImages() {
		// A plain gallery pick through a chooser. The result returns as GET_PHOTO.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");// 相片类型
		System.out.println("This is GetImageBaseActivity.java line 254");
		startActivityForResult(Intent.createChooser(intent, getString(R.string.photo_change_select_icon)), GET_PHOTO);
	}

	/**
	 * 打开相机照相
	 */
	private void takePhoto(int type) {
		// 执行拍照前，应该先判断SD卡是否存在
		String SDState = Environment.getExternalStorageState();
		// The camera is not launched unless external storage is mounted.
		if (!SDState.equals(Environment.MEDIA_MOUNTED)) {
			ToastUtils.showToast("内存卡不存在");
		} else {
			try {
				/** 指定拍照图片保存到SDcard */
				ContentValues values = new ContentValues();
				// 设置拍照图片保存文件路径
				photoUri = getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				// 判断图片路径是否存在，成功打开相机
				if (photoUri != null) {
					Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// 指定拍照图片文件名之后需要加上此行代码
					it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
					// 启动拍照Activity
					startActivityForResult(it, type);
				} else {
					ToastUtils.showToast("发生意外，无法写入相册");
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showToast("发生意外，无法写入相册");
			}
		}
	}

	/**
	 * Hook for subclasses. It receives the server path and true after an upload succeeds, or an
	 * empty string and false after failure code 102, together with spath.
	 */
	public void OnSendData(String data, boolean isSuc, String file) {

	}

	@Override
	public void onRequestSuccess(int onSuccessCode, Response response) {
		// After an upload succeeds, the server path is stored, the subclass is notified and the
		// mask is hidden. A profile-picture update is then sent only when type is "5".
		switch (onSuccessCode) {
		case UploadImgRequest.onRequestSuccessCode:
			BaseResult imageResult = (BaseResult) response.body();
			imageUrl = imageResult.getFilePath();
			System.out.println("This is GetImageBaseActivity.java line 308 response imageurl is " + imageUrl);
			OnSendData(imageUrl, true,spath);
			if (imageTv != null) {
				imageTv.setVisibility(View.GONE);
			}
			// The update bean pairs the current user's id with the new image path.
			updateTPBean = new UpdateTpBean(String.valueOf(mainApplication.getUser_2().getYhid()), imageUrl);
			updateTpRequest = new UpdatePatTpRequest(updateTPBean, this);
			if ("5".equals(type)) {
				updateTpRequest.doRequest();
			}
			mainApplication.headIsChange = true;
			break;
		case UpdatePatTpRequest.onRequestSuccessCode:
			break;
		default:
			// Success codes from requests this class does not know, such as a subclass's own
			// requests, reach onRequestSuccessTwo.
			onRequestSuccessTwo(onSuccessCode, response);
			break;
		}
	}

	public void onRequestSuccessTwo(int onSuccessCode, Response response) {

	}

	@Override
	public void onRequestFailure(int onFailureCode, String errorMsg) {
		switch (onFailureCode) {
		// Only failure code 102 is handled here: it shows the error, reports failure to OnSendData
		// and hides the mask.
		case 102:
			ToastUtils.showToast(errorMsg);
			OnSendData("", false,spath);
			if (imageTv != null) {
				imageTv.setVisibility(View.GONE);
			}
			break;
		default:
			// Every other failure code is left to onRequestFailureTwo.
			onRequestFailureTwo(onFailureCode, errorMsg);
			break;
		}
	}

	public void onRequestFailureTwo(int onFailureCode, String errorMsg) {

	}
}
