/*
 * Serializable holder for a user's id, display name and avatar string, so it can be written whole
 * through DataSave's object-file methods; all three fields are public and also have getters and
 * setters.
 */
package com.hyphenate.easeui.bean;

import java.io.Serializable;

public class Hxuserbean implements Serializable{
    public String hxuserId;
    public String hxuserName;
    public String getHxuserId() {
        return hxuserId;
    }

    public void setHxuserId(String hxuserId) {
        this.hxuserId = hxuserId;
    }

    public String getHxuserName() {
        return hxuserName;
    }

    public void setHxuserName(String hxuserName) {
        this.hxuserName = hxuserName;
    }

    public String avatar;

    public Hxuserbean(String hxuserId, String hxuserName, String avatar) {
        this.hxuserId = hxuserId;
        this.hxuserName = hxuserName;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        // Renders each field in quotes, e.g. Hxuserbean{hxuserId='7', hxuserName='a', avatar='x'};
        // a null field prints as 'null'.
        return "Hxuserbean{" +
                "hxuserId='" + hxuserId + '\'' +
                ", hxuserName='" + hxuserName + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
