/*
 * A clickable span that carries a URL and, when its text is tapped, passes the URL to
 * TextLinkHelper's listener instead of opening it itself.
 */
package com.norvarex.essousuojp.util.text;

import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {
    final String url;
    final TextLinkHelper.OnLinkClickListener listener;

    LinkSpan(String url, TextLinkHelper.OnLinkClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onLinkClick(url);
    }
}
