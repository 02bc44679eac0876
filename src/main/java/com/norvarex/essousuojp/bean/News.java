/*
 * Gson model of a news feed in which "stories" and "top_stories" fill two lists. setNewBeans
 * appends the top stories onto the main list, which getNewBeans then returns.
 */
package com.norvarex.essousuojp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class News implements Serializable {

    @SerializedName("stories")
    private List<NewBean> newBean = new ArrayList<>();
    @SerializedName("top_stories")
    private List<NewBean> topBean = new ArrayList<>();

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Appends in place, so a second call adds the top stories a second time.
     */
    public void setNewBeans() {
        newBean.addAll(topBean);
    }

    public List<NewBean> getNewBeans(){
        return newBean ;
    }

}
