package com.ixradex.module.in;

import java.io.Serializable;

/**
 * The address of an H5 page.
 */
public class HtmlResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String uri;

    public String getUri() {
        return uri;
    }
}
