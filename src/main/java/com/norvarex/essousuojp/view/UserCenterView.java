/*
 * Builds the user center screen for its presenter activity. Widgets are bound from the user center
 * layout, and the toolbar gets a custom back arrow and no title. The presenter then receives
 * clicks on the VIP purchase text, the get-VIP text and the avatar. loadData relies on initViews
 * having run first, because it dereferences the fields set there.
 */
package com.norvarex.essousuojp.view;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easou.search.R;
import com.example.alex.mvplibrary.view.MvpBaseView;
import com.norvarex.essousuojp.customviews.CircleImageView;
import com.norvarex.essousuojp.presenter.UserCenterActivity;

public class UserCenterView extends MvpBaseView<UserCenterActivity> {

    private Toolbar toolbar;
    private AppCompatTextView mobileText,vipBuyText,rightsText,dredgeVipEquityText
            ,vipRightsAtvrText,customerServiceText;
    private AppCompatImageView roleImage;
    private TextView getVipText;
    private CircleImageView peopleIcon;
    private LinearLayout rightsLayout;


    /**
     * Runs the base setup first. It then shows the home-as-up button with the left back drawable
     * and hides the default title.
     */
    @Override
    public void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.left_back_24dp);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    /**
     * The presenter is the single click listener for all three views, so one onClick receives
     * every click. The fields must already be bound by initViews, or these calls fail on null.
     */
    @Override
    public void loadData() {
        super.loadData();
        vipBuyText.setOnClickListener(presenter);
        getVipText.setOnClickListener(presenter);
        peopleIcon.setOnClickListener(presenter);
    }

    /**
     * Returns the toolbar bound in initViews; before that it is null.
     */
    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_center;
    }

    /**
     * Each lookup expects its id in the user center layout; an id that is not found leaves its
     * field null.
     */
    @Override
    public void initViews() {
        toolbar = findViewById(R.id.user_center_toolbar);
        mobileText = findViewById(R.id.tv_user_mobile);
        vipBuyText = findViewById(R.id.vip_buy);
        roleImage = findViewById(R.id.img_user_role);
        getVipText = findViewById(R.id.dradge_vip_get);
        peopleIcon = findViewById(R.id.icon_user_people);
        rightsText = findViewById(R.id.tv_rights);
        dredgeVipEquityText = findViewById(R.id.dredge_vip_equity);
        vipRightsAtvrText = findViewById(R.id.vip_rights_atvr);
        customerServiceText = findViewById(R.id.vip_rights_customer_service);
        rightsLayout = findViewById(R.id.rights);
    }
}
