package com.ixradex.activity;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//微信回调Activity，继承于WXCallbackActivity
public class WXEntryActivity extends WXCallbackActivity {
}
