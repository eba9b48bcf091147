package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's answer of the WeChat app to a request: the request's type
 * and errCode, 0 when it was done. IWXAPI.handleIntent makes it from the answering Intent.
 */
public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
