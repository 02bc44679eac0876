package com.norvarex.essousuojp;

public final class AppConstants {
    public static final String ROOT_URL = "http://203.0.113.10:8099/search/";
}
