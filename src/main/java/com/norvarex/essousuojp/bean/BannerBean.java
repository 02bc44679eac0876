/*
 * Holds one banner entry (an image address, a click address and a description) alongside the
 * result code, info and data fields it inherits from BaseResult.
 */
package com.norvarex.essousuojp.bean;

public class BannerBean extends BaseResult {
    private String img;//图片地址
    private String url; //点击地址
    private String describe;//图片描述

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
