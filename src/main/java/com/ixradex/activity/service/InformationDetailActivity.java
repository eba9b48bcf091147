/*
 * Shows one news item passed in as the "bean" extra: title and time come from that bean at once,
 * while the body is fetched by a detail request and loaded into a WebView. onCreate also asks the
 * server whether the current user has favorited the item, and the favorite icon then sends
 * favorite or unfavorite requests, with flag tracking the state. All four requests report back to
 * this activity, which tells them apart by their success and failure codes. The share icon opens a
 * share popup built from the bean, and onActivityResult passes results on to the share SDK.
 */
package com.ixradex.activity.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.ShareModel;
import com.ixradex.module.base.BaseResult;
import com.ixradex.module.in.HosNewsInfoListResult;
import com.ixradex.module.in.HosNewsResult;
import com.ixradex.module.in.HospitalListResult;
import com.ixradex.module.out.NewsCanceCollectbean;
import com.ixradex.module.out.NewsCollectbean;
import com.ixradex.module.out.NewsIsCollectbean;
import com.ixradex.net.HosNewsInfoRequest;
import com.ixradex.net.NewsCanceCollecRequest;
import com.ixradex.net.NewsCollecRequest;
import com.ixradex.net.NewsIsCollecRequest;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.DateUtil;
import com.ixradex.utile.SharePopupWindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import retrofit2.Response;

/**
 * 资讯详情界面
 */

public class InformationDetailActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
    private TextView information_title_tv;//标题
    private TextView information_date_tv;//时间
    private TextView information_source_tv;//来源
    private WebView information_webview;//网页

    /**
     * The logged-in user's id, sent as text as the patient id in each favorite request; if it is
     * null, String.valueOf gives "null".
     */
    private Long patid;
    private HosNewsResult bean;//资讯bean
    private BaseResult id;
    private HosNewsInfoRequest hosNewsInfoRequest;
    /**
     * 0 means not favorited and 1 means favorited. It changes only on a successful reply, so it
     * always matches the icon.
     */
    private int flag = 0;//收藏按钮的标记
    private int code = 0;
    private HospitalListResult hosbean;
    private Activity mTempActivity;

    /**
     * Each outcome clears mTempActivity and shows a toast for success, failure or cancel;
     * initShare gives this listener to the share popup.
     */
    private UMShareListener mUmShareListener = new UMShareListener() {
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            mTempActivity = null;
            Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            mTempActivity = null;
            Toast.makeText(getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            mTempActivity = null;
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_SHORT).show();
        }

    };
    private UMShareAPI mShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already in place while the base class's onCreate
        // runs.
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        showBack();//显示返回按键
        showRightIv(R.drawable.share);
        showRightIv1();
        setActionTtitle("资讯详情");
        initData();
        // initData has already called finish when there is no intent or bean; returning here skips
        // the view setup and the status query, which both read bean.
        if (bean == null) {
            return;
        }
        findView();
        initView();
        //查询收藏状态
        NewsIsCollectbean isCollectbean = new NewsIsCollectbean();
        isCollectbean.setPatId(String.valueOf(patid));
        isCollectbean.setNewsId(bean.getNewsId());
        NewsIsCollecRequest isCollecRequest = new NewsIsCollecRequest(this, isCollectbean);
        isCollecRequest.doRequest();

    }

    //取出接口数据
    private void initData() {
        // Read before the intent check, so it is taken even when the activity then finishes.
        patid = mainApplication.getUser_2().getYhid();
        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            bean = (HosNewsResult) it.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                // The detail request starts here, before findView runs, and its reply is what
                // fills the WebView.
                hosNewsInfoRequest = new HosNewsInfoRequest(this, bean.getNewsId());//资讯详情接口
                hosNewsInfoRequest.doRequest();
            }
        }
    }

    //控件初始化
    private void findView() {
        information_title_tv = (TextView) findViewById(R.id.information_title_tv);
        information_date_tv = (TextView) findViewById(R.id.information_date_tv);
        information_source_tv = (TextView) findViewById(R.id.information_source_tv);
        information_webview = (WebView) findViewById(R.id.information_webview);
    }

    //显示数据
    private void initView() {
        information_title_tv.setText(bean.getNewsTitle());
        if (bean.getHotTime() != null) {
            information_date_tv.setText(DateUtil.getTimeYMDHM(bean.getHotTime()));
        } else {
            information_date_tv.setText("未知时间");
        }
        // The source label always shows fixed text; no field of the bean is used for it.
        information_source_tv.setText("未知来源");
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Each success code is a compile-time constant and switch labels cannot repeat, so each
        // case matches exactly one of the four requests.
        switch (onSuccessCode) {
            case NewsCanceCollecRequest.onRequestSuccessCode://取消收藏
                ToastUtils.showToast("您已取消收藏");
                rightiv1.setImageResource(R.drawable.ic_action_favor_normal);
                flag = 0;
                break;
            case NewsCollecRequest.onRequestSuccessCode://收藏成功
                ToastUtils.showToast("您已成功收藏");
                rightiv1.setImageResource(R.drawable.ic_action_favor_on_normal);
                flag = 1;
                break;
            case HosNewsInfoRequest.onRequestSuccessCode://资讯详情
                HosNewsInfoListResult data = ((HosNewsInfoListResult) (response.body()));
                HosNewsResult hosNewsResult = data.getObj();
                // The HTML body is loaded as a string with about:blank as the base URL, UTF-8
                // encoding and no history URL, so a relative link in the body has no real page to
                // resolve against.
                information_webview.loadDataWithBaseURL("about:blank", hosNewsResult.getNewsContent(),"text/html","utf-8", null);
                break;
            // Any success reply to the status query counts as favorited; the reply body is not
            // read.
            case NewsIsCollecRequest.onRequestSuccessCode://查询收藏状态
                rightiv1.setImageResource(R.drawable.ic_action_favor_on_normal);
                flag = 1;
                break;
        }

    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // The four known failure codes all go to failuer(); any other code only shows a
        // network-check toast.
        switch (onFailureCode) {
            case NewsCanceCollecRequest.onFailureCode:
                failuer();
                break;
            case NewsCollecRequest.onFailureCode:
                failuer();
                break;
            case HosNewsInfoRequest.onFailureCode:
                failuer();
                break;
            case NewsIsCollecRequest.onFailureCode:
                failuer();
                break;
            default:
                ToastUtils.showToast("请检查你的网络");
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the bar's back, share and favorite views; ids not listed here are ignored.
        int id = view.getId();
        switch (id) {
            case R.id.bar_back_tv:
                back();
                break;
            case R.id.bar_RightView_iv://分享
                initShare();
                break;
            case R.id.bar_RightView1_iv://收藏
                // The request sent depends on flag: 0 sends a favorite request, 1 an unfavorite
                // request; the icon and flag change only in onRequestSuccess.
                if (flag == 0) {
                    NewsCollectbean collectbean = new NewsCollectbean();
                    collectbean.setPatId(String.valueOf(patid));
                    collectbean.setNewsId(bean.getNewsId());
                    NewsCollecRequest request = new NewsCollecRequest(InformationDetailActivity.this, collectbean);
                    request.doRequest();
                } else if (flag == 1) {
                    NewsCanceCollectbean newsCanceCollectbean = new NewsCanceCollectbean();
                    newsCanceCollectbean.setPatId(String.valueOf(patid));
                    newsCanceCollectbean.setNewsId(bean.getNewsId());
                    NewsCanceCollecRequest newsCanceCollecRequest = new NewsCanceCollecRequest(InformationDetailActivity.this, newsCanceCollectbean);
                    newsCanceCollecRequest.doRequest();
                }
                break;

        }

    }

    private void initShare() {
        // The popup is built from getShare() and anchored to the view with id main1, and
        // mUmShareListener receives the outcome.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(InformationDetailActivity.this, getShare());
        sharePopupWindow.setListener(mUmShareListener);
        sharePopupWindow.show(findViewById(R.id.main1));
    }

    /**
     * 将分享结果交给友盟分享处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    public ShareModel getShare(){
        // The message is the bean's full news content, and the image is its cover image.
        ShareModel shareModel = new ShareModel();
        shareModel.setImg(bean.getNewsCoverImg());
        shareModel.setMessage(bean.getNewsContent());
        shareModel.setTitle(bean.getNewsTitle());
        // The share link is HZ_SERVICE_SHOUCANG on the server setting followed by the news id,
        // e.g. id 42 gives that address plus "42".
        shareModel.setUrl(Constraint.serverUrl(Constraint.HZ_SERVICE_SHOUCANG) + bean.getNewsId());
        return shareModel;
    }
}
