/*
 * Request body for appmessagelist; patId is public and boxed, so it stays null until assigned.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 消息列表.
 */
public class ResetDialogueListBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appmessagelist";
    /**
     * 就诊人 id（ChatActivity 读取与客服的对话）
     */
    public Long patId;
}
