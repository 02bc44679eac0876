/*
 * Sliding menu fragment. showAccount uses MyApplication's logged-in flag to switch the views found
 * in onCreateView between the login entry and the user layout. Its clicks open the login, user
 * center and membership screens, and logout clears the login in the app and redraws the menu at
 * once.
 */
package com.norvarex.essousuojp.presenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easou.search.R;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.presenter.DredgeVipAct;
import com.norvarex.essousuojp.presenter.UserCenterActivity;
import com.norvarex.essousuojp.presenter.UserLoginAct;

/**
 * Sliding menu: the login entry when logged out; the account, user center, membership and logout
 * when logged in. Refreshed on every resume.
 */
public class FgMainLeft extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; showAccount and the click handler depend on them, so neither may run
     * before the view exists.
     */
    private TextView loginText, accountText;
    private View userLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_left, container, false);
        loginText = root.findViewById(R.id.fg_left_login);
        accountText = root.findViewById(R.id.fg_left_account);
        userLayout = root.findViewById(R.id.fg_left_user_layout);
        loginText.setOnClickListener(this);
        root.findViewById(R.id.fg_left_user_center).setOnClickListener(this);
        root.findViewById(R.id.fg_left_vip).setOnClickListener(this);
        root.findViewById(R.id.fg_left_logout).setOnClickListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up a login completed in UserLoginAct, which only updates
        // MyApplication before it closes.
        showAccount();
    }

    private void showAccount() {
        if (MyApplication.getInstance().isLoggedIn()) {
            // When logged out, the account text is not cleared; only the user layout is hidden.
            accountText.setText(MyApplication.getInstance().getAccount());
            loginText.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);
        } else {
            loginText.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fg_left_login:
                startActivity(new Intent(getActivity(), UserLoginAct.class));
                break;
            case R.id.fg_left_user_center:
                startActivity(new Intent(getActivity(), UserCenterActivity.class));
                break;
            case R.id.fg_left_vip:
                startActivity(new Intent(getActivity(), DredgeVipAct.class));
                break;
            case R.id.fg_left_logout:
                MyApplication.getInstance().logout();
                // Redrawn here because a click inside the fragment is not followed by a resume.
                showAccount();
                break;
        }
    }
}
