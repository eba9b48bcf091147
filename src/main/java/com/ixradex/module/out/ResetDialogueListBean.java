package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 消息列表.
 */
public class ResetDialogueListBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appmessagelist";
}
