/*
 * Volley POST request that sends the amount and phone as a form body under the keys num and
 * mobile, skips the cache, and delivers the response body as a string.
 */
package com.norvarex.essousuojp.model;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class VipOrderRequest extends StringRequest {
    final String num;
    final String phone;

    VipOrderRequest(String url, String num, String phone, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.num = num;
        this.phone = phone;
        setShouldCache(false);
    }

    /**
     * Volley calls this when it builds the body, so num and phone must already be set by the
     * constructor.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("num", num);
        params.put("mobile", phone);
        return params;
    }
}
