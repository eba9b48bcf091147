/*
 * Shows the share title and message, and on the button opens SharePopupWindow with the same
 * ShareModel and a listener that toasts the result.
 */
package com.ixradex.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.ShareModel;
import com.ixradex.utile.SharePopupWindow;
import com.ixradex.utile.UiHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 推荐应用：把本应用（UiHelper.getShareModel）分享给微信好友或朋友圈。
 */
public class RecommendAppActivity extends ActionBarCommonrTitle {

    /**
     * Fetched when the activity object is constructed, before onCreate, and reused for both the
     * texts and the popup.
     */
    private ShareModel shareModel = UiHelper.getShareModel();

    /**
     * Each share outcome ends in exactly one toast: success, failure or cancellation.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_app);
        setActionTtitle("推荐应用");
        showBack();
        ((TextView) findViewById(R.id.recommend_title_tv)).setText(shareModel.getTitle());
        ((TextView) findViewById(R.id.recommend_message_tv)).setText(shareModel.getMessage());
        findViewById(R.id.recommend_share_btn).setOnClickListener(this);
    }

    @Override
    protected void OnItemClick(int id) {
        if (id == R.id.recommend_share_btn) {
            SharePopupWindow sharePopupWindow = new SharePopupWindow(this, shareModel);
            sharePopupWindow.setListener(shareListener);
            // The popup is anchored to the share button itself.
            sharePopupWindow.show(findViewById(R.id.recommend_share_btn));
        }
    }

    /**
     * super.onActivityResult is not called, so results arriving here go only to the share SDK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 分享结果交给友盟处理，才会回调 shareListener
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
