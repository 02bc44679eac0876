package com.norvarex.essousuojp.data;

public class IconIds {
    public static final int[] iconIds = new int[]{
            2130837659,
            2130837660,
            2130837661,
            2130837662,
            2130837663};
}
