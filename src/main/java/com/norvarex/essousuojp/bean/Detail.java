/*
 * Wraps one text string, exposed read-only through getText.
 */
package com.norvarex.essousuojp.bean;

public class Detail {

    private String text;

    public String getText() {
        return text;
    }
}
