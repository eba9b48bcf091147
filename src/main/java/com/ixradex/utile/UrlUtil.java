package com.ixradex.utile;

import com.common.piicmgr.parser.InputStreamParser;
import com.common.piicmgr.thread.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plain GET of an address (the pay-order addresses).
 */
public class UrlUtil {

    /** The body of the reply as UTF-8 text, or "" when the address can't be read. */
    public static String getUrlResult(String url) {
        String result = HttpUtil.get(url, new InputStreamParser<String>() {
            @Override
            public String parser(InputStream inputStream) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = inputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    return out.toString("UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
        return result == null ? "" : result;
    }
}
