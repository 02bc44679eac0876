/*
 * Pairs a name string with a Detail, and exposes both read-only through getters.
 */
package com.norvarex.essousuojp.bean;

public class ItemWrapper {

    private Detail detail;
    private String name;

    public Detail getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }
}
