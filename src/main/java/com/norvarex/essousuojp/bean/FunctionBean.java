/*
 * Serializable, read-only entry of the list that SearchApi.getFunctionList returns; Gson fills its
 * fields.
 */
package com.norvarex.essousuojp.bean;

import java.io.Serializable;

public class FunctionBean implements Serializable {
    private String name;//功能名称
    private String url; //点击地址
    private String img;//图标地址

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
