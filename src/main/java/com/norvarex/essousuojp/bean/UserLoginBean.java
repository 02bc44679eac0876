/*
 * Gson model of a login response whose envelope payload is itself a UserLoginBean. The outer
 * object carries resultCode, resultInfo and data from BaseResult, and data carries the user's
 * fields. None of these fields has a SerializedName, so under Gson's default naming each one maps
 * to a JSON key spelled like the field, such as "user_type" or "city_name".
 */
package com.norvarex.essousuojp.bean;

/**
 * The self-referencing type argument types getData() as UserLoginBean, so the nested data object
 * is parsed into these same fields.
 */
public class UserLoginBean extends BaseResult<UserLoginBean>{
    /**
     * Int fields stay 0 and String fields stay null when their keys are absent from the JSON.
     */
    private int id;
    private int user_type;
    private int pic_id;
    private int user_fee;
    private int member_level;
    private int login_count;
    private String mobile;
    private String regist_date;
    private String lastlogin_date;
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getId() {
        return id;
    }

    public String getLastlogin_date() {
        return lastlogin_date;
    }

    public int getLogin_count() {
        return login_count;
    }

    public int getMember_level() {
        return member_level;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPic_id() {
        return pic_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getRegist_date() {
        return regist_date;
    }

    public int getUser_fee() {
        return user_fee;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastlogin_date(String lastlogin_date) {
        this.lastlogin_date = lastlogin_date;
    }

    public void setLogin_count(int login_count) {
        this.login_count = login_count;
    }

    public void setMember_level(int member_level) {
        this.member_level = member_level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPic_id(int pic_id) {
        this.pic_id = pic_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setRegist_date(String regist_date) {
        this.regist_date = regist_date;
    }

    public void setUser_fee(int user_fee) {
        this.user_fee = user_fee;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
