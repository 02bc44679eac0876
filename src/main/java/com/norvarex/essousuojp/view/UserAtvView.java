/*
 * Screen with a toolbar and a three-column grid of VIP options. initViews builds the grid adapter
 * from the user type stored in the application and makes the UserAtvAct presenter the listener for
 * grid items and the change text. updateSelection passes a chosen position to that adapter, and
 * showChangeText reveals the change text.
 */
package com.norvarex.essousuojp.view;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.easou.search.R;
import com.example.alex.mvplibrary.view.MvpBaseView;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.adapter.VipGridAdapter;
import com.norvarex.essousuojp.presenter.UserAtvAct;

public class UserAtvView extends MvpBaseView<UserAtvAct> {

    private Toolbar toolbar;
    private VipGridAdapter gridAdapter;
    private RecyclerView recyclerView;

    private AppCompatTextView changeText;

    public void showChangeText() {
        changeText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    public void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.left_back_24dp);
    }

    public void updateSelection(int selection) {
        // The adapter exists only after initViews; before that the call does nothing.
        if (gridAdapter != null) {
            gridAdapter.setSelectedPosition(selection);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_atv;
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.dredge_vip_toolbar);
        changeText = findViewById(R.id.tv_change);
        recyclerView = findViewById(R.id.list);
        changeText.setOnClickListener(presenter);
        int type = MyApplication.getInstance().getUserType();
        // The presenter serves as the Context for the layout manager and the adapter, and the grid
        // always has three columns.
        GridLayoutManager manager = new GridLayoutManager(presenter, 3);
        gridAdapter = new VipGridAdapter(presenter, type);
        gridAdapter.setOnItemClickListener(presenter);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(gridAdapter);
    }
}
