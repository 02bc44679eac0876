/*
 * Generic response envelope read by Gson, holding a result code, a result message, a
 * monthly-status flag and a payload of type T.
 */
package com.norvarex.essousuojp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResult<T> implements Serializable {
    /**
     * Stays 0 when the JSON has no isMonthlyStatus key.
     */
    @SerializedName("isMonthlyStatus")
    private int isMonthlyStatus =0;
    public int getIsMonthlyStatus() {
        return isMonthlyStatus;
    }

    public void setIsMonthlyStatus(int isMonthlyStatus) {
        this.isMonthlyStatus = isMonthlyStatus;
    }

    /**
     * Gson fills data from either the "data" or the "rows" key, so both response shapes land in
     * this one field; serialization writes it as "data".
     */
    @SerializedName(value="data",alternate={"rows"})
    private T data;//对象
    @SerializedName("resultCode")
    private int resultCode;
    @SerializedName("resultInfo")
    private String resultInfo;

    public T getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }
}
