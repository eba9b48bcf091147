package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's request to the WeChat app; see IWXAPI.sendReq.
 */
public abstract class BaseReq {
    public abstract int getType();
}
