/*
 * Decodes a Base64 string with Android's default flags and turns the bytes back into text using
 * the platform charset.
 */
package com.norvarex.essousuojp.util;

import android.util.Base64;

public class Base64Decoder {

    public static String decodeBase64(String encodedStr) {
        // 将待解密的字符串转换成字节数组
        byte[] encoded = encodedStr.getBytes();
        // 解码
        byte[] asBytes = Base64.decode(encoded, Base64.DEFAULT);
        return new String(asBytes);
    }

}
