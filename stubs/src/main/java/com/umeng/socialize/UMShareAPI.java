package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the share SDK's (Umeng) result hub. ShareAction starts the platform's app for a
 * result; the activity forwards that result here, which tells the share's listener: OK is shared,
 * anything else is cancelled.
 */
public class UMShareAPI {
    static final int REQUEST_SHARE = 0x5348;
    private static UMShareAPI instance;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void await(SHARE_MEDIA platform, UMShareListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || platform == null) {
            return;
        }
        SHARE_MEDIA shared = platform;
        UMShareListener told = listener;
        await(null, null);
        if (told == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            told.onResult(shared);
        } else {
            told.onCancel(shared);
        }
    }
}
