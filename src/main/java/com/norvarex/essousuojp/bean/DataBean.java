/*
 * Serializable holder of a user's city, member level and user type. Gson fills the fields by their
 * names, and only getters expose them.
 */
package com.norvarex.essousuojp.bean;

import java.io.Serializable;

public class DataBean implements Serializable {
    private String city;
    private int member_level;
    private int user_type;

    public String getCity() {
        return city;
    }

    public int getMember_level() {
        return member_level;
    }

    public int getUser_type() {
        return user_type;
    }
}
