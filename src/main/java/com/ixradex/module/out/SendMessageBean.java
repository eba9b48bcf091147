/*
 * Request body for appsendmessage: sender, receiver, type, content and source as text, plus send
 * and receive times, all public fields set directly.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;
import java.util.Date;

/**
 * 发送消息.
 */
public class SendMessageBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appsendmessage";
    public String msgFrom;
    public String msgTo;
    public String msgType;
    public String msgContent;
    public Date msgTime;
    public Date msgrecTime;
    public String msgSource;
}
