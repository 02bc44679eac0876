/*
 * Contract between a presenter and a view object. The presenter is injected through setPresenter.
 * The view supplies its layout id, menu id, toolbar and action-bar setup, builds its widget tree
 * in createView, and receives restore and destroy callbacks.
 */
package com.example.alex.mvplibrary.view;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.alex.mvplibrary.presenter.MvpPresenter;

public interface MvpView<P extends MvpPresenter>
{
    void setPresenter(P presenter);

    void onDestroyView();

    int getLayoutId();

    int getMenuResId();

    void setupActionBar(ActionBar mActionBar);

    void onRestoreState(Bundle savedState);

    Toolbar getToolbar();

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initViews();
}
