/*
 * Screen half of the membership page, paired with the DredgeVipAct presenter. initViews finds the
 * views. loadData then labels the open button from the app's member level and makes the presenter
 * the listener for the radio group and the three clickable views. The presenter feeds radio
 * changes back through onPayTypeChecked and reads getPayType when opening, and it can call
 * showOpenButton again after the level changes. loadData needs initViews to have run first, or the
 * fields are still null.
 */
package com.norvarex.essousuojp.view;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easou.search.R;
import com.example.alex.mvplibrary.view.MvpBaseView;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.presenter.DredgeVipAct;

/**
 * Membership view: pay-type radios (0 phone bill, 1 fifteen, 2 twenty), the open button, cancel
 * and the VIP download entry. The open button reads "立即退订" for members.
 */
public class DredgeVipNewView extends MvpBaseView<DredgeVipAct> {

    private Toolbar toolbar;
    private RadioGroup payGroup;
    private Button okButton;
    private TextView cancelText, getVipText;

    /**
     * Stays 0 until one of the three listed radios is checked. Any other id leaves it unchanged.
     */
    private int payType = 0;

    public void onPayTypeChecked(int checkedId) {
        switch (checkedId) {
            case R.id.dredge_vip_pay_sp:
                payType = 0;
                break;
            case R.id.dredge_vip_pay_15:
                payType = 1;
                break;
            case R.id.dredge_vip_pay_20:
                payType = 2;
                break;
        }
    }

    public int getPayType() {
        return payType;
    }

    public void showOpenButton(int level) {
        // Any level of 1 or more counts as a member, so level 3 also gets the unsubscribe label.
        okButton.setText(level >= 1 ? "立即退订" : "立即开通");
    }

    @Override
    public void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.left_back_24dp);
    }

    @Override
    public void loadData() {
        super.loadData();
        showOpenButton(MyApplication.getInstance().getMemberLevel());
        payGroup.setOnCheckedChangeListener(presenter);
        okButton.setOnClickListener(presenter);
        cancelText.setOnClickListener(presenter);
        getVipText.setOnClickListener(presenter);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dredge_vip;
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.dredge_vip_toolbar);
        payGroup = findViewById(R.id.dredge_vip_pay_group);
        okButton = findViewById(R.id.dredge_vip_ok);
        cancelText = findViewById(R.id.dredge_vip_cancel);
        getVipText = findViewById(R.id.dradge_vip_get);
    }
}
