/*
 * Wraps chosen words of a text in LinkSpans so that taps report a URL to a listener, then sets the
 * text on a TextView with link movement turned on.
 */
package com.norvarex.essousuojp.util.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 给文字中的部分词语加上可点击的链接
 */
public class TextLinkHelper {

    /**
     * @param links 每组为 {url, 显示的文字}
     */
    public static void linkify(TextView tv, String text, String[][] links, OnLinkClickListener l) {
        SpannableString ss = new SpannableString(text);
        for (String[] link : links) {
            // Each link text has to occur in text, and only its last occurrence is linked: in "a b
            // a", the word "a" is linked from index 4 to 5.
            int start = text.lastIndexOf(link[1]);
            ss.setSpan(new LinkSpan(link[0], l), start, start + link[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
        // Without LinkMovementMethod, the TextView would not pass taps on to the spans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }
}
