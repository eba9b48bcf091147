package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the share SDK's (Umeng) image: the address of an image to share.
 */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    /** The image's address. */
    @Override
    public String toString() {
        return url;
    }
}
