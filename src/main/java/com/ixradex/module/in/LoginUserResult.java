/*
 * Holds one user record as read from JSON by Gson, with @SerializedName pinning each key to its
 * field. A few getters normalize on read: four string getters turn null into "", and getSignStatue
 * turns null or empty into "3". Each stores the substitute back in the field, so later reads and
 * toString see it too. The other accessors pass values through unchanged.
 */
package com.ixradex.module.in;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class LoginUserResult implements Serializable {

	/**
	 * The fixed value keeps the stream identity stable, so fields can be added without breaking
	 * older serialized copies as long as it stays 1L.
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("yhid")
	private Long			yhid;
	@Expose
	@SerializedName("yhxm")
	private String			yhxm;
	@Expose
	@SerializedName("zjlx")
	private String			zjlx;
	@SerializedName("zjhm")
	private String			zjhm;
	@Expose
	@SerializedName("yhxb")
	private String			yhxb;
	@Expose
	@SerializedName("ybklx")
	private String			ybklx;
	@Expose
	@SerializedName("ybkh")
	private String			ybkh;
	/**
	 * The int fields such as ybkjy, yhzt, ghzt and sdsj stay 0 when the key is missing or null, so
	 * 0 cannot be told apart from an absent value.
	 */
	@Expose
	@SerializedName("ybkjy")
	private int			ybkjy;
	@Expose
	@SerializedName("sjhm")
	private String			sjhm;
	@Expose
	@SerializedName("lxdh")
	private String			lxdh;
	@Expose
	@SerializedName("lxdz")
	private String			lxdz;
	@Expose
	@SerializedName("yzbm")
	private String			yzbm;
	@Expose
	@SerializedName("zcsj")
	private String	zcsj;
	@Expose
	@SerializedName("gxsj")
	private String			gxsj;
	@SerializedName("zcly")
	private String			zcly;
	@Expose
	@SerializedName("yhzt")
	private int			yhzt;
	@Expose
	@SerializedName("ghzt")
	private int			ghzt;
	@Expose
	@SerializedName("sfrz")
	private String			sfrz;
	@Expose
	@SerializedName("szmm")
	private String			szmm;
	@SerializedName("xyd")
	private int			xyd;
	@Expose
	@SerializedName("sdsj")
	private int			sdsj;
	@Expose
	@SerializedName("bind")
	private String			bind;//1未绑定0 已绑定

	/**
	 * Date fields are parsed by Gson's date handling, so the JSON text must be in a format that
	 * Gson instance accepts, or parsing fails with JsonSyntaxException.
	 */
	@SerializedName("dlsj")
	@Expose
	private Date		dlsj;

	@SerializedName("dlip")
	private String			dlip;
	@Expose
	@SerializedName("yhtp")
	private String			yhtp;

	@Expose
	@SerializedName("openid")
	private String			openid;
	@Expose
	@SerializedName("birthday")
	private Date		birthday;
	@Expose
	@SerializedName("password")
	private String			password;

	/**
	 * isPush, signStatue and mediaId are public, so direct field reads bypass the getters. Reading
	 * signStatue directly can yield null or "" where getSignStatue would give "3".
	 */
	@Expose
	@SerializedName("isPush")
	public boolean	isPush;
	@Expose
	@SerializedName("signStatue")
	public String	signStatue;
	@Expose
	@SerializedName("mediaId")
	public String	mediaId;//入库医生的ID

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}
	public Long getYhid() {
		return yhid;
	}
	public void setYhid(Long yhid) {
		this.yhid = yhid;
	}
	public String getYhxm() {
		// The null check writes "" back into yhxm, so this getter mutates state: after one call,
		// toString prints yhxm='' instead of yhxm='null'.
		if(yhxm == null){
			yhxm = "";
		}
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
		// Same null-to-"" write-back as getYhxm; zjhm then stays "" for later reads.
		if(zjhm == null){
			zjhm = "";
		}
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public String getYhxb() {
		// Same write-back: a null yhxb becomes "" and stays so.
		if(yhxb == null){
			yhxb = "";
		}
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
		// Same write-back: a null sjhm becomes "" and stays so.
		if(sjhm == null){
			sjhm = "";
		}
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

	public String getGxsj() {
		return gxsj;
	}

	public void setGxsj(String gxsj) {
		this.gxsj = gxsj;
	}

	public String getZcly() {
		return zcly;
	}

	public void setZcly(String zcly) {
		this.zcly = zcly;
	}

	public int getYhzt() {
		return yhzt;
	}

	public void setYhzt(int yhzt) {
		this.yhzt = yhzt;
	}

	public int getGhzt() {
		return ghzt;
	}

	public void setGhzt(int ghzt) {
		this.ghzt = ghzt;
	}

	public String getSfrz() {
		return sfrz;
	}

	public void setSfrz(String sfrz) {
		this.sfrz = sfrz;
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

	public String getYhtp() {
		return yhtp;
	}

	public void setYhtp(String yhtp) {
		this.yhtp = yhtp;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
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

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getSignStatue() {
		// TextUtils.isEmpty is true for both null and "", so either becomes "3" and is stored. A
		// value such as " " is not empty and passes through unchanged.
		if(TextUtils.isEmpty(signStatue)){
			signStatue = "3";
		}
		return signStatue;
	}

	public void setSignStatue(String signStatue) {
		this.signStatue = signStatue;
	}

	public boolean isPush() {
		return isPush;
	}

	public void setPush(boolean push) {
		isPush = push;
	}

	@Override
	public String toString() {
		// Builds a one-line dump of every field except mediaId. It reads the fields directly, so
		// the getter substitutes appear only if the matching getter has already run.
		return "LoginUserResult{" +
				"yhid=" + yhid +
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
				", isPush=" + isPush +
				", signStatue='" + signStatue + '\'' +
				'}';
	}
}
