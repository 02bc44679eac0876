package com.norvarex.essousuojp.presenter;

import android.os.Bundle;
import android.view.View;

import com.easou.search.R;
import com.example.alex.mvplibrary.presenter.MvpBaseAct;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.adapter.VipGridAdapter;
import com.norvarex.essousuojp.model.MJpModel;
import com.norvarex.essousuojp.view.UserAtvView;

/**
 * Avatar choice. The selection starts at the stored user type; the change text stores the
 * selected one on the server and then as the app's user type.
 */
public class UserAtvAct extends MvpBaseAct<UserAtvView, MJpModel> implements View.OnClickListener, VipGridAdapter.OnItemClickListener {

    int selectedType;

    @Override
    public void initBeforeView(Bundle savedInstanceState) {
        super.initBeforeView(savedInstanceState);
        selectedType = MyApplication.getInstance().getUserType();
    }

    @Override
    public void onItemClick(int position) {
        if (position != selectedType) {
            selectedType = position;
            view.updateSelection(position);
            view.showChangeText();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change:
                model.updateUserType(MyApplication.getInstance().getAccount(), selectedType, new UserTypeCallback(this, selectedType));
                break;
        }
    }
}
