/*
 * Bottom popup that shows a grid of share targets for one ShareModel and sends its title, text,
 * image and link through the social share SDK. Construction inflates the layout, makes the popup
 * focusable and dims the host window to 70% opacity; the dismiss listener restores full opacity.
 * Tapping grid position 0 shares to WEIXIN and position 1 to WEIXIN_CIRCLE; other positions do
 * nothing. share() reads the callback from setListener when it runs, so that callback must be set
 * before a tap.
 */
package com.ixradex.utile;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.ixradex.framework.R;

import com.ixradex.adapter.ShareAdapter;
import com.ixradex.module.ShareModel;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class SharePopupWindow extends PopupWindow {

    private Activity context;
    private View view;
    private GridView gridView;
    private ShareModel shareModel;
    private UMShareListener listener;
    private UMShareAPI mShareAPI;
    private Activity mTempActivity;
    public void setListener (UMShareListener listener){
        this.listener = listener;
    }

    public SharePopupWindow(Activity context,ShareModel shareModel) {
        this.context = context;
        this.shareModel = shareModel;
        initView();
    }

    public void initView() {
        // Inflating with a null root drops the XML root's layout params, which is why width and
        // height are set on the popup below.
        view = LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null);
        gridView = (GridView) view.findViewById(R.id.grid);
        ShareAdapter shareAdapter = new ShareAdapter(context);
        gridView.setAdapter(shareAdapter);
        // itemListener is a field initializer, which Java runs before the constructor body calls
        // initView, so it is already non-null here.
        gridView.setOnItemClickListener(itemListener);
        this.setContentView(view);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupBottomAnim);
        // A background drawable is set so the focusable popup can be dismissed by an outside touch
        // or back. Being transparent, it is not seen.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The params are written back with setAttributes because editing the returned object alone
        // does not update the window.
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });

    }

    public void show(View view) {
        // BOTTOM with CENTER_HORIZONTAL and zero offsets pins the popup to the bottom edge; view
        // only supplies the window to attach to.
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * 分享
     */
    public void share(SHARE_MEDIA platform) {
        ShareAction shareAction = new ShareAction(context);
        shareAction.setPlatform(platform);
        // dialogSwitch is a static SDK setting, so switching it off here holds for every later
        // share in the process.
        Config.dialogSwitch = false;
        shareAction.setCallback(listener);
        shareAction.withTitle(shareModel.getTitle());
        shareAction.withText(shareModel.getMessage());
        shareAction.withMedia(new UMImage(context, shareModel.getImg()));
        shareAction.withTargetUrl(shareModel.getUrl());
        shareAction.share();
    }

    /**
     * 判断应用是否安装
     * @param packageName
     * @return
     */
    public final boolean isApkInstalled(String packageName) {
        boolean installed = false;
        try {
            // NameNotFoundException means not installed, so the method returns false.
            // No flags are passed, so apps uninstalled with their data kept are not found.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            installed = true;

        }catch (PackageManager.NameNotFoundException e){
        }
        return installed;
    }

    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions are indices into ShareAdapter's items, so its order must match these
            // cases.
            switch (position) {
                case 0:
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case 1:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;

            }
        }
    };

    /**
     * Builds the same share as share() for whatever platform a share board passes in, but leaves
     * Config.dialogSwitch unchanged.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            ShareAction shareAction = new ShareAction(context);
            shareAction.setPlatform(share_media);
            shareAction.setCallback(listener);
            shareAction.withTitle(shareModel.getTitle());
            shareAction.withText(shareModel.getMessage());
            shareAction.withMedia(new UMImage(context,shareModel.getImg()));
            shareAction.withTargetUrl(shareModel.getUrl());
            shareAction.share();
        }
    };
}
