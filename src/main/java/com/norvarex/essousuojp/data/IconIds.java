/*
 * Lists the drawable ids of five top background images, indexed 0 to 4.
 */
package com.norvarex.essousuojp.data;

import com.easou.search.R;

public class IconIds {
    public static final int[] iconIds = new int[]{
            R.drawable.top_bg_1,
            R.drawable.top_bg_2,
            R.drawable.top_bg_3,
            R.drawable.top_bg_4,
            R.drawable.top_bg_5};
}
