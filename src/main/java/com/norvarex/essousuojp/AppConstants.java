/*
 * Holds the base URLs for the search and payment services; each one is read from a JVM system
 * property, falling back to the literal default.
 */
package com.norvarex.essousuojp;

public final class AppConstants {
    public static final String ROOT_URL = System.getProperty("search.root.url", "http://203.0.113.10:8099/search/");
    public static final String PAY_SERVICE_URL = System.getProperty("pay.service.url", "http://service.pay.easou.com/");
}
