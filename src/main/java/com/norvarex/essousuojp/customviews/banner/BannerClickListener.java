/*
 * Callback for a tap on a banner page; it receives that page's position in the adapter's data.
 */
package com.norvarex.essousuojp.customviews.banner;

public interface BannerClickListener {

    void onBannerClick(int position);
}
