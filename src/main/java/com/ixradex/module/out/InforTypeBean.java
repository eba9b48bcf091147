package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 资讯列表, of one forum when forumId is set.
 */
public class InforTypeBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appnewslist";
    private String forumId;

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }
}
