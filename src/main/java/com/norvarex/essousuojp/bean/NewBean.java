/*
 * Serializable news item with an id and a title; NewsPageAdapter displays only the title.
 */
package com.norvarex.essousuojp.bean;

import java.io.Serializable;

public class NewBean implements Serializable {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
