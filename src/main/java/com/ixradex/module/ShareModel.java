/*
 * Holds a share's four strings with getters and setters and no checks. Fields that are never set
 * stay null.
 */
package com.ixradex.module;

/**
 * What a share shows: title, message, picture and link.
 */
public class ShareModel {
    private String img;
    private String message;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
