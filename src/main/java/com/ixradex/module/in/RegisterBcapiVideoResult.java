/*
 * Holds one user record as a plain serializable bean. Each of its forty private fields is read and
 * written through a matching getter and setter, with no checks, conversions or defaults beyond
 * Java's own. Fields depend on each other in only two places: getFaceUrl and getYhtp read the same
 * field, and toString renders every field in declaration order. Unlike the list wrappers in this
 * package, it carries no JSON annotations, so how it gets filled is up to the caller.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.Date;

public class RegisterBcapiVideoResult implements Serializable {
    /**
     * The UID is fixed, so Java serialization still reads older serialized copies after fields are
     * added or removed. Fields missing from the stream come back as null, 0 or false, and fields
     * the class no longer has are dropped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These are boxed types, so null means the value was never set. The int fields below behave
     * differently: they read 0 until set, and 0 can't be told apart from "not given".
     */
    private Long yhid;
    private Long parentHzid;
    private Long teamId;
    private String teamName;


    /**
     * As a boxed Short, a record that never received a status returns null here rather than any of
     * the four listed codes.
     */
    private Short signStatue;//医生个人信息状态（1-未申请，2-未审核，3-已通过，4-未通过）
    private String yhxm;// 用户姓名
    private String zjlx;// 证件类型
    private String zjhm;// 证件号码
    private String yhxb;// 用户性别
    private String ybklx;// 医保卡类型
    private String ybkh;// 医保卡号
    /**
     * Primitive int: a fresh bean reads 0 here, and so do yhzt, ghzt and xyd.
     */
    private int ybkjy;// 医保卡校验
    private String sjhm;// 手机号码
    private String lxdh;//联系电话号码
    private String lxdz;//联系地址
    private String yzbm;//邮政编码
    /**
     * The registration and update times are kept as text, and no format is enforced here. The
     * login time and birthday further down are java.util.Date objects instead.
     */
    private String zcsj;// 注册时间
    private String gxsj;// 更新时间
    private String zcly;// 注册来源
    private int yhzt;// 用户状态
    private int ghzt;// 个性化标志
    private String sfrz;// 是否认证
    private String szmm;// 设置密码
    private int xyd;// 新用户标志位
    /**
     * Being an int, this starts at 0, not -1. A bean whose setSdsj is never called therefore does
     * not hold the -1 value described in the trailing comment.
     */
    private int sdsj;// 有序号时间，-1:无序号, 其他:有序号时间
    private String bind;// 绑定服务标志位
    /**
     * getDlsj and setDlsj hand over the same Date instance, and so do the birthday accessors.
     * Mutating a returned Date therefore changes this bean as well.
     */
    private Date dlsj;// 登录时间
    private String dlip;// 登录IP
    private String yhtp;// 用户头像
    private String openid;
    private Date birthday;//就诊人生日
    private String password;
    private String pushId;
    private String pushType;
    private String cityAreaId;
    private String regClient;//注册客户端IOS/Android
    private String loginName;//登录名
    private String nickName;//昵称
    private String tempMobile;
    /**
     * Stored separately from yhtp. Neither setter updates the other, so the two can disagree.
     */
    private String mediaId;//头像mediaId

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Short getSignStatue() {
        return signStatue;
    }

    public void setSignStatue(Short signStatue) {
        this.signStatue = signStatue;
    }

    public Long getParentHzid() {
        return parentHzid;
    }

    public void setParentHzid(Long parentHzid) {
        this.parentHzid = parentHzid;
    }


    /**
     * 使用用户头像 {@link #getYhtp()}
     */
    @Deprecated
    public String getFaceUrl() {
        // Returns the same field as getYhtp, so after setYhtp("a.png") both methods return
        // "a.png". There is no separate face URL field to keep in sync.
        return yhtp;
    }

    public String getYhtp() {
        return yhtp;
    }

    public void setYhtp(String yhtp) {
        this.yhtp = yhtp;
    }

    public Long getYhid() {
        return yhid;
    }

    public void setYhid(Long yhid) {
        this.yhid = yhid;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getYhxb() {
        return yhxb;
    }

    public void setYhxb(String yhxb) {
        this.yhxb = yhxb;
    }

    public String getYbklx() {
        return ybklx;
    }

    public void setYbklx(String ybklx) {
        this.ybklx = ybklx;
    }

    public String getYbkh() {
        return ybkh;
    }

    public void setYbkh(String ybkh) {
        this.ybkh = ybkh;
    }

    public int getYbkjy() {
        return ybkjy;
    }

    public void setYbkjy(int ybkjy) {
        this.ybkjy = ybkjy;
    }

    public String getSjhm() {
        return sjhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getLxdz() {
        return lxdz;
    }

    public void setLxdz(String lxdz) {
        this.lxdz = lxdz;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public String getZcsj() {
        return zcsj;
    }

    public void setZcsj(String zcsj) {
        this.zcsj = zcsj;
    }

    public int getYhzt() {
        return yhzt;
    }

    public void setYhzt(int yhzt) {
        this.yhzt = yhzt;
    }

    public String getSfrz() {
        return sfrz;
    }

    public void setSfrz(String sfrz) {
        this.sfrz = sfrz;
    }

    public String getZcly() {
        return zcly;
    }

    public void setZcly(String zcly) {
        this.zcly = zcly;
    }

    public String getSzmm() {
        return szmm;
    }

    public void setSzmm(String szmm) {
        this.szmm = szmm;
    }

    public int getXyd() {
        return xyd;
    }

    public void setXyd(int xyd) {
        this.xyd = xyd;
    }

    public int getSdsj() {
        return sdsj;
    }

    public void setSdsj(int sdsj) {
        this.sdsj = sdsj;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public Date getDlsj() {
        return dlsj;
    }

    public void setDlsj(Date dlsj) {
        this.dlsj = dlsj;
    }

    public String getDlip() {
        return dlip;
    }

    public void setDlip(String dlip) {
        this.dlip = dlip;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getGxsj() {
        return gxsj;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public int getGhzt() {
        return ghzt;
    }

    public void setGhzt(int ghzt) {
        this.ghzt = ghzt;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getCityAreaId() {
        return cityAreaId;
    }

    public void setCityAreaId(String cityAreaId) {
        this.cityAreaId = cityAreaId;
    }

    public String getRegClient() {
        return regClient;
    }

    public void setRegClient(String regClient) {
        this.regClient = regClient;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTempMobile() {
        return tempMobile;
    }

    public void setTempMobile(String tempMobile) {
        this.tempMobile = tempMobile;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public String toString() {
        // Concatenates all forty fields in declaration order. Strings are wrapped in single
        // quotes, while numbers and Dates are not, so a null name prints as yhxm='null' but a null
        // id prints as yhid=null. Dates appear through Date.toString. A field added to the class
        // shows up here only if it is also added to this chain.
        return "CeshiResult{" +
                "yhid=" + yhid +
                ", parentHzid=" + parentHzid +
                ", teamId=" + teamId +
                ", teamName='" + teamName + '\'' +
                ", signStatue=" + signStatue +
                ", yhxm='" + yhxm + '\'' +
                ", zjlx='" + zjlx + '\'' +
                ", zjhm='" + zjhm + '\'' +
                ", yhxb='" + yhxb + '\'' +
                ", ybklx='" + ybklx + '\'' +
                ", ybkh='" + ybkh + '\'' +
                ", ybkjy=" + ybkjy +
                ", sjhm='" + sjhm + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", lxdz='" + lxdz + '\'' +
                ", yzbm='" + yzbm + '\'' +
                ", zcsj='" + zcsj + '\'' +
                ", gxsj='" + gxsj + '\'' +
                ", zcly='" + zcly + '\'' +
                ", yhzt=" + yhzt +
                ", ghzt=" + ghzt +
                ", sfrz='" + sfrz + '\'' +
                ", szmm='" + szmm + '\'' +
                ", xyd=" + xyd +
                ", sdsj=" + sdsj +
                ", bind='" + bind + '\'' +
                ", dlsj=" + dlsj +
                ", dlip='" + dlip + '\'' +
                ", yhtp='" + yhtp + '\'' +
                ", openid='" + openid + '\'' +
                ", birthday=" + birthday +
                ", password='" + password + '\'' +
                ", pushId='" + pushId + '\'' +
                ", pushType='" + pushType + '\'' +
                ", cityAreaId='" + cityAreaId + '\'' +
                ", regClient='" + regClient + '\'' +
                ", loginName='" + loginName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", tempMobile='" + tempMobile + '\'' +
                ", mediaId='" + mediaId + '\'' +
                '}';
    }
}
