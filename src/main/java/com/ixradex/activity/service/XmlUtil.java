package com.ixradex.activity.service;

import cz.msebera.android.httpclient.NameValuePair;

import java.util.List;

/**
 * Writes pay parameters as the flat XML the WeChat unified order takes: each pair becomes
 * &lt;name&gt;value&lt;/name&gt; inside &lt;xml&gt;.
 */
public class XmlUtil {

    public static String toXml(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (NameValuePair pair : params) {
            sb.append('<').append(pair.getName()).append('>');
            sb.append(pair.getValue());
            sb.append("</").append(pair.getName()).append('>');
        }
        sb.append("</xml>");
        return sb.toString();
    }
}
