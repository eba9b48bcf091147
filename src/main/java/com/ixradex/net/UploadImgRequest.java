package com.ixradex.net;

import com.ixradex.module.out.UpLoadBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * 上传文件 (picture or voice): setData names the file, doRequest sends it. Success is reported as
 * 101 (the reply's filePath is the file's address), failure as 102.
 */
public class UploadImgRequest extends BaseRequest {
    public static final int onRequestSuccessCode = 101;
    public static final int onRequestFailedCode = 102;

    public UploadImgRequest(INotificationDataCallBack callBack) {
        super(callBack);
    }

    public void setData(String path, UpLoadBean bean) {
        RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
        call = RetrofitSingleton.getInstance().getApiService().uploadImg(file, bean.getService(), bean.getType(),
                null, null, null, null, Constraint.getToken(), null, null);
    }

    @Override
    public void doRequest() {
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(onRequestFailedCode, errorInfo);
            }
        });
    }
}
