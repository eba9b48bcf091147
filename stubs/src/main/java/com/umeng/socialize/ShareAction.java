package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share SDK's (Umeng) share request. share() hands the title, text, link and
 * image to the platform's app as a system share intent, for a result that UMShareAPI passes to the
 * listener; when that app is not installed, the listener gets onError at once.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String title;
    private String text;
    private UMImage media;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public void setCallback(UMShareListener listener) {
        this.listener = listener;
    }

    public void withTitle(String title) {
        this.title = title;
    }

    public void withText(String text) {
        this.text = text;
    }

    public void withMedia(UMImage media) {
        this.media = media;
    }

    public void withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(platform.getAppPackage());
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, targetUrl == null ? text : text + "\n" + targetUrl);
        if (media != null && media.toString() != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(media.toString()));
        }
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            if (listener != null) {
                listener.onError(platform, new ActivityNotFoundException(platform.getAppPackage() + " is not installed"));
            }
            return;
        }
        UMShareAPI.get(activity).await(platform, listener);
        activity.startActivityForResult(intent, UMShareAPI.REQUEST_SHARE);
    }
}
