/*
 * Parses the Volley order reply as a raw JSON object. On resultCode 1 it stores the returned token
 * in the app and opens WebPayAct with the payUrl and the ordered type num; otherwise it toasts
 * resultInfo.
 */
package com.norvarex.essousuojp.presenter;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.act.WebPayAct;
import com.norvarex.essousuojp.util.ToastUtil;

class VipOrderListener implements Response.Listener<String> {
    final DredgeVipAct activity;
    final int num;

    VipOrderListener(DredgeVipAct activity, int num) {
        this.activity = activity;
        this.num = num;
    }

    @Override
    public void onResponse(String response) {
        JsonObject json = new Gson().fromJson(response, JsonObject.class);
        if (json.get("resultCode").getAsInt() == 1) {
            MyApplication.getInstance().setToken(json.get("token").getAsString());
            Intent it = new Intent(activity, WebPayAct.class);
            it.putExtra("originalUrl", json.get("payUrl").getAsString());
            it.putExtra("type", num);
            // The pay page is started for a result, so DredgeVipAct gets control back with request
            // code 10101 when WebPayAct finishes.
            activity.startActivityForResult(it, 10101);
        } else {
            ToastUtil.showShort(activity, json.get("resultInfo").getAsString());
        }
    }
}
