/*
 * Volley error listener for the membership order: every transport error, whatever its kind, ends
 * in the same order-failed toast on DredgeVipAct, and nothing else is reset.
 */
package com.norvarex.essousuojp.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvarex.essousuojp.util.ToastUtil;

class VipOrderErrorListener implements Response.ErrorListener {
    final DredgeVipAct activity;

    VipOrderErrorListener(DredgeVipAct activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity, "下单失败");
    }
}
