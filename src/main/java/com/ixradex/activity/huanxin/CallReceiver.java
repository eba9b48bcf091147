/*
 * Receives the call broadcast and does nothing with it; no screen opens and no state changes.
 */
package com.ixradex.activity.huanxin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 环信来电广播的接收者，由 MainApplication 注册。
 * 应用没有环信的音视频通话界面（视频问诊走 com.nornerio 的视频模块），所以来电不打开任何界面。
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
