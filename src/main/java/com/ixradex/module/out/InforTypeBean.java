package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 资讯列表, of one forum when forumId is set; pageNo is the page asked for, from 1.
 */
public class InforTypeBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appnewslist";
    private String forumId;
    private int pageNo = 1;

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
