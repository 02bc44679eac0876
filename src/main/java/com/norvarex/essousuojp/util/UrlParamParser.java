/*
 * Returns the named query parameter of a URL, decoded, or null when the URL has no such parameter.
 */
package com.norvarex.essousuojp.util;

import android.net.Uri;

/**
 * 读取url中的参数
 */
public class UrlParamParser {

    public static String getParam(String url, String name) {
        return Uri.parse(url).getQueryParameter(name);
    }
}
