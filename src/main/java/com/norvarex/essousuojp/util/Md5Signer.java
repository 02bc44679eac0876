/*
 * Produces lowercase hex MD5 digests of UTF-8 text and signs a parameter map. The map is turned
 * into a query string sorted by key, the extra word is appended, and the result is hashed.
 */
package com.norvarex.essousuojp.util;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * md5签名工具
 */
public class Md5Signer {

    public static String md5(String sourceStr) {
        String result = null;
        try {
            byte[] bytes = sourceStr.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] digestBytes = md.digest();
            StringBuffer buffer = new StringBuffer();
            int digest;
            for (byte b : digestBytes) {
                // Masking with 0xFF turns the signed byte into 0..255, e.g. -1 becomes 255, giving
                // "ff".
                digest = b & 0xFF;
                // Values below 16 get a leading zero, e.g. 10 gives "0a", so each byte is always
                // two characters and the result is 32 long.
                if (digest < 16) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(digest));
            }
            result = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when hashing throws.
        return result;
    }

    public static String md5Concat(String sourceStr, String extendWord) {
        return md5(sourceStr + extendWord);
    }

    public static String buildQueryString(Map<String, String> params) {

        StringBuilder sb = new StringBuilder();

        // Copying into a TreeMap orders the pairs by key, so the same map always gives the same
        // string and signature.
        Map<String, String> treeMap = new TreeMap<>(params);

        Set<Map.Entry<String, String>> entries = treeMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            // Pairs with a null value are dropped. For example, {b=2, a=1, c=null} gives
            // "a=1&b=2".
            if (entry.getKey() != null && entry.getValue() != null) {
                sb.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue())).append("&");
            }
        }

        // Removes the trailing "&". An empty map gives an empty string.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    public static String signParams(Map<String, String> params, String extendWord) {
        return md5Concat(buildQueryString(params), extendWord);
    }

}
