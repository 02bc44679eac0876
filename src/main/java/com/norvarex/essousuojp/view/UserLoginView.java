/*
 * Presents the phone and code login screen. Widgets are bound from the login layout, and the
 * toolbar gets a back arrow without a title. The presenter receives clicks on the get-code text,
 * the login button and the announcement text, and reads the entered values through the two
 * getters.
 */
package com.norvarex.essousuojp.view;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.easou.search.R;
import com.example.alex.mvplibrary.view.MvpBaseView;
import com.norvarex.essousuojp.presenter.UserLoginAct;

public class UserLoginView extends MvpBaseView<UserLoginAct> {

    private Toolbar toolbar;
    private TextView getCodeText, announceText;
    private EditText phoneInput, codeInput;
    private Button loginButton;


    /**
     * Both getters trim surrounding whitespace, so an input of only spaces comes back as an empty
     * string.
     */
    public String getPhone(){
        return phoneInput.getText().toString().trim();
    }

    public String getCode(){
        return codeInput.getText().toString().trim();
    }

    @Override
    public void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);//显示返回按钮
        actionBar.setDisplayShowTitleEnabled(false);//不显示标题
        actionBar.setHomeAsUpIndicator(R.drawable.left_back_24dp);//修改返回按钮图标
    }

    /**
     * The presenter handles all three clicks through one listener. initViews must have bound these
     * fields before this runs.
     */
    @Override
    public void loadData() {
        super.loadData();
        getCodeText.setOnClickListener(presenter);
        loginButton.setOnClickListener(presenter);
        announceText.setOnClickListener(presenter);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    /**
     * The lookups assume these ids exist in the login layout.
     */
    @Override
    public void initViews() {
        toolbar = findViewById(R.id.user_login_toolbar);
        getCodeText = findViewById(R.id.get_code);
        phoneInput = findViewById(R.id.user_login_phone);
        codeInput = findViewById(R.id.user_login_code);
        loginButton = findViewById(R.id.btn_login);
        announceText = findViewById(R.id.g_announce);
    }
}
