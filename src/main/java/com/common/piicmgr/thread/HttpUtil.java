/*
 * Opens a GET connection with a 15 s connect timeout and a 20 s read timeout, and passes the body
 * stream to the parser only on HTTP 200. Any other status, or any exception (including one the
 * parser throws), returns null.
 */
package com.common.piicmgr.thread;

import com.common.piicmgr.parser.InputStreamParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET whose body goes to a parser.
 */
public class HttpUtil {

    /** The parser's value, or null when the address can't be read. */
    public static <T> T get(String url, InputStreamParser<T> parser) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return parser.parser(in);
            } finally {
                // The body stream is closed even when the parser throws, and the outer finally
                // disconnects the connection on every path.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
