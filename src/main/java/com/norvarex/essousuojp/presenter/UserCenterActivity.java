/*
 * User center screen whose buttons open other screens: membership purchase, a fixed web page in
 * WebTestActivity, avatar choice from either the avatar icon or the avatar-rights row, and the
 * customer-service dialer.
 */
package com.norvarex.essousuojp.presenter;

import android.content.Intent;
import android.view.View;

import com.easou.search.R;
import com.example.alex.mvplibrary.presenter.MvpBaseAct;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.act.WebTestActivity;
import com.norvarex.essousuojp.model.MJpModel;
import com.norvarex.essousuojp.view.UserCenterNewView;

/**
 * User center. The stored mobile, member level and avatar are shown again on every resume, so
 * changes made on the screens it opens appear on return.
 */
public class UserCenterActivity extends MvpBaseAct<UserCenterNewView, MJpModel> implements View.OnClickListener {

    @Override
    protected void onResume() {
        super.onResume();
        view.setMobile(MyApplication.getInstance().getAccount());
        view.showVipLevel(MyApplication.getInstance().getMemberLevel());
        view.loadAvatar();
    }

    @Override
    public void onClick(View v) {
        Intent it;
        switch (v.getId()) {
            case R.id.vip_buy:
                it = new Intent(this, DredgeVipAct.class);
                startActivity(it);
                break;
            case R.id.dradge_vip_get:
                // Opens the fixed page in WebTestActivity rather than WebAct, passing it under the
                // same originalUrl extra.
                it = new Intent(this, WebTestActivity.class);
                it.putExtra("originalUrl", "http://g.10086.cn/miguplay/html/vipdownload/index.html?channel=40309033819");
                startActivity(it);
                break;
            // Both the avatar icon and the rights row lead to the same avatar screen;
            // UserTypeCallback stores the choice made there, and loadAvatar shows it on the next
            // resume.
            case R.id.icon_user_people:
            case R.id.vip_rights_atvr:
                it = new Intent(this, UserAtvAct.class);
                startActivity(it);
                break;
            case R.id.vip_rights_customer_service:
                it = new Intent(this, CallServiceActivity.class);
                startActivity(it);
                break;
        }
    }
}
