/*
 * Builds the share payload for recommending the app: each call returns a new ShareModel filled
 * with a fixed icon image, description message, title and download page URL.
 */
package com.ixradex.utile;

import com.ixradex.module.ShareModel;

public class UiHelper {

    public static ShareModel getShareModel(){
        ShareModel mShareModel = new ShareModel();
        mShareModel.setImg("http://shp.qpic.cn/ma_icon/0/icon_42328940_1471424591/96");
        mShareModel.setMessage("为社区居民提供基于o2o的健康服务移动应用软件，主要服务内容有在线健康咨询，预约挂号，慢病管理，导诊转诊服务，体检检验报告查询，健康咨询，健康服务购买等等");
        mShareModel.setTitle("推荐一个便民的健康服务移动应用软件！");
        mShareModel.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=cn.ixradex.framework");
        return mShareModel;
    }

}
