/*
 * User-center view: initViews binds the profile widgets, and loadData makes the UserCenterActivity
 * presenter the click listener for the buy, get, avatar, avatar-rights and customer-service views.
 * setMobile and showVipLevel fill them. showVipLevel maps a user type to a badge, rights texts and
 * a set of visible views, and type 3 also reloads the avatar from the assets.
 */
package com.norvarex.essousuojp.view;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easou.search.R;
import com.example.alex.mvplibrary.view.MvpBaseView;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.customviews.CircleImageView;
import com.norvarex.essousuojp.presenter.UserCenterActivity;

public class UserCenterNewView extends MvpBaseView<UserCenterActivity> {

    private Toolbar toolbar;

    // 手机号码
    private AppCompatTextView mobileText;

    // 购买vip
    private AppCompatTextView buyVipText;

    // vip标志
    private AppCompatImageView roleImg;

    // 领取vip
    private TextView getVipText;

    // 头像
    private CircleImageView avatarImg;

    // 权益
    private AppCompatTextView rightsText;

    // 权益描述
    private AppCompatTextView equityText;

    // 头像权益
    private AppCompatTextView rightsAtvrText;

    // 客服
    private AppCompatTextView customerServiceText;

    // 详细权益区域
    private LinearLayout rightsLayout;

    /**
     * Loads img/<type>.png from the assets, with the type read from the application; e.g. 3 gives
     * img/3.png. The user icon shows while loading and for a missing file.
     */
    public void loadAvatar() {
        // 使用glide加载assets中的头像图片
        int type = MyApplication.getInstance().getUserType();
        Glide.with(presenter)
                .load("file:///android_asset/img/" + type + ".png")
                .placeholder(R.drawable.icon_user_people)
                .error(R.drawable.icon_user_people)
                .dontAnimate()
                .into(avatarImg);
    }

    @Override
    public void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.left_back_24dp);
    }

    public void setMobile(String mobile) {
        mobileText.setText(mobile);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    /**
     * -1 and any unlisted type show the buy text and no badge. 1, 2 and 3 show badges vip1 to
     * vip3, with gold, platinum and diamond rights texts. Only 2, 3 and the default show the
     * detailed rights area.
     */
    public void showVipLevel(int type) {
        switch (type) {
            // -1 uses the gold texts, while the default uses the diamond ones.
            case -1:
                buyVipText.setVisibility(View.VISIBLE);
                roleImg.setVisibility(View.GONE);
                rightsText.setText(presenter.getString(R.string.vip_name_gold) + "权益");
                equityText.setText(presenter.getString(R.string.dredge_vip_equity_str));
                rightsLayout.setVisibility(View.GONE);
                rightsAtvrText.setVisibility(View.VISIBLE);
                customerServiceText.setVisibility(View.VISIBLE);
                break;
            // Case 1 leaves rightsAtvrText and customerServiceText as an earlier call set them, so
            // their state depends on call order.
            case 1:
                // INVISIBLE keeps the buy text's space in the layout, unlike GONE in -1 and the
                // default.
                buyVipText.setVisibility(View.INVISIBLE);
                roleImg.setVisibility(View.VISIBLE);
                roleImg.setBackgroundResource(R.drawable.icon_vip1);
                rightsText.setText(presenter.getString(R.string.vip_name_gold) + "权益");
                equityText.setText(presenter.getString(R.string.dredge_vip_equity_str));
                rightsLayout.setVisibility(View.GONE);
                break;
            case 2:
                buyVipText.setVisibility(View.INVISIBLE);
                roleImg.setVisibility(View.VISIBLE);
                roleImg.setBackgroundResource(R.drawable.icon_vip2);
                rightsText.setText(presenter.getString(R.string.vip_name_platinum) + "权益");
                equityText.setText(presenter.getString(R.string.dredge_vip_equity_str_platinum));
                rightsLayout.setVisibility(View.VISIBLE);
                rightsAtvrText.setVisibility(View.VISIBLE);
                // Platinum hides the customer-service entry but keeps its space.
                customerServiceText.setVisibility(View.INVISIBLE);
                break;
            case 3:
                // Only this level reloads the avatar, picking up the image for the stored type.
                loadAvatar();
                buyVipText.setVisibility(View.INVISIBLE);
                roleImg.setVisibility(View.VISIBLE);
                roleImg.setBackgroundResource(R.drawable.icon_vip3);
                rightsText.setText(presenter.getString(R.string.vip_name_diamonds) + "权益");
                equityText.setText(presenter.getString(R.string.dredge_vip_equity_str_diamonds));
                rightsLayout.setVisibility(View.VISIBLE);
                rightsAtvrText.setVisibility(View.VISIBLE);
                customerServiceText.setVisibility(View.VISIBLE);
                break;
            // Covers 0 and every other unlisted value: diamond texts, with the buy text shown and
            // no badge.
            default:
                buyVipText.setVisibility(View.VISIBLE);
                roleImg.setVisibility(View.GONE);
                rightsText.setText(presenter.getString(R.string.vip_name_diamonds) + "权益");
                equityText.setText(presenter.getString(R.string.dredge_vip_equity_str_diamonds));
                rightsLayout.setVisibility(View.VISIBLE);
                rightsAtvrText.setVisibility(View.VISIBLE);
                customerServiceText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only these five views get the presenter as click listener.
     */
    @Override
    public void loadData() {
        super.loadData();
        buyVipText.setOnClickListener(presenter);
        getVipText.setOnClickListener(presenter);
        avatarImg.setOnClickListener(presenter);
        rightsAtvrText.setOnClickListener(presenter);
        customerServiceText.setOnClickListener(presenter);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_center;
    }

    /**
     * Must run before setMobile, showVipLevel and loadData, which use these fields.
     */
    @Override
    public void initViews() {
        toolbar = findViewById(R.id.user_center_toolbar);
        mobileText = findViewById(R.id.tv_user_mobile);
        buyVipText = findViewById(R.id.vip_buy);
        roleImg = findViewById(R.id.img_user_role);
        getVipText = findViewById(R.id.dradge_vip_get);
        avatarImg = findViewById(R.id.icon_user_people);
        rightsText = findViewById(R.id.tv_rights);
        equityText = findViewById(R.id.dredge_vip_equity);
        rightsAtvrText = findViewById(R.id.vip_rights_atvr);
        customerServiceText = findViewById(R.id.vip_rights_customer_service);
        rightsLayout = findViewById(R.id.rights);
    }
}
