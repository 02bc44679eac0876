/*
 * Login screen actions. The phone is read once per click for every button. The get-code button
 * needs a phone, the login button needs both phone and code, and an empty field stops the click
 * with a toast before any request is sent. The announcement button only shows an explanatory
 * dialog.
 */
package com.norvarex.essousuojp.presenter;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.easou.search.R;
import com.example.alex.mvplibrary.presenter.MvpBaseAct;
import com.norvarex.essousuojp.model.UserModel;
import com.norvarex.essousuojp.util.ToastUtil;
import com.norvarex.essousuojp.view.UserLoginView;

/**
 * Login screen: a code is asked for the phone, then phone and code log in.
 */
public class UserLoginAct extends MvpBaseAct<UserLoginView, UserModel> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        String phone = view.getPhone();
        switch (v.getId()) {
            case R.id.get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(this, "请输入手机号");
                    break;
                }
                // LoginCodeCallback only reports the outcome, and no state here records that a
                // code was sent, so login can be tried without requesting one.
                model.getCode(phone, new LoginCodeCallback(this));
                break;
            case R.id.btn_login:
                String code = view.getCode();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(this, "请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(this, "请输入验证码");
                    break;
                }
                // The phone also goes to the callback, which stores it as the account on success.
                model.login(phone, code, new LoginResultCallback(this, phone));
                break;
            case R.id.g_announce:
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setTitle("公告");
                ad.setMessage("验证码将以短信发送到您的手机，登录后即可开通会员、更换头像。");
                ad.setPositiveButton("知道了", null);
                ad.create().show();
                break;
        }
    }
}
