/*
 * Describes one news item as a Gson-bound bean: each field carries @Expose and a @SerializedName
 * key, the accessors pass values through unchanged, and toString prints every field in a fixed
 * order.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class HosNewsResult implements Serializable{
    @Expose
    @SerializedName("forumId")
    private Integer forumId;
    @Expose
    @SerializedName("newsCoverImg")
    private String newsCoverImg;
    @Expose
    @SerializedName("newsTitle")
    private String newsTitle;
    @Expose
    @SerializedName("newsContent")
    private String newsContent;
    /**
     * Gson parses these dates when it reads the response, so the JSON value must match that Gson
     * instance's date format or parsing fails.
     */
    @Expose
    @SerializedName("newsTime")
    private Date newsTime;
    @Expose
    @SerializedName("newsStauts")
    private String newsStauts;
    /**
     * newsCount is a nullable Integer; unboxing it without a null check throws
     * NullPointerException when the key was absent.
     */
    @Expose
    @SerializedName("newsCount")
    private Integer newsCount;
    /**
     * newsId is a String while forumId and userId are Integer, so comparing ids across these
     * fields needs a conversion.
     */
    @Expose
    @SerializedName("newsId")
    private String newsId;
    @Expose
    @SerializedName("userId")
    private Integer userId;
    @Expose
    @SerializedName("hosId")
    private String hosId;
    /**
     * isHot is kept as a String rather than a boolean, so callers compare its text; hotTime is a
     * separate nullable Date.
     */
    @Expose
    @SerializedName("isHot")
    private String isHot;
    @Expose
    @SerializedName("hotTime")
    private Date hotTime;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public Integer getForumId() {
        return forumId;
    }

    public void setForumId(Integer forumId) {
        this.forumId = forumId;
    }


    public String getNewsCoverImg() {
        return newsCoverImg;
    }

    public void setNewsCoverImg(String newsCoverImg) {
        this.newsCoverImg = newsCoverImg;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public Date getNewsTime() {
        return newsTime;
    }

    public void setNewsTime(Date newsTime) {
        this.newsTime = newsTime;
    }

    public String getNewsStauts() {
        return newsStauts;
    }

    public void setNewsStauts(String newsStauts) {
        this.newsStauts = newsStauts;
    }

    public Integer getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(Integer newsCount) {
        this.newsCount = newsCount;
    }

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public Date getHotTime() {
		return hotTime;
	}

	public void setHotTime(Date hotTime) {
		this.hotTime = hotTime;
	}

	/**
	 * Includes the full newsContent text, calls toString on both Date fields, and prints null for
	 * any unset field.
	 */
	@Override
	public String toString() {
		return "HosNewsResult{" +
				"newsId='" + newsId + '\'' +
				", forumId=" + forumId +
				", newsCoverImg='" + newsCoverImg + '\'' +
				", newsTitle='" + newsTitle + '\'' +
				", newsContent='" + newsContent + '\'' +
				", newsTime=" + newsTime +
				", newsStauts='" + newsStauts + '\'' +
				", newsCount=" + newsCount +
				", userId=" + userId +
				", hosId='" + hosId + '\'' +
				", isHot='" + isHot + '\'' +
				", hotTime=" + hotTime +
				'}';
	}
}
