/*
 * Base for a presenter-backed view object that owns an inflated layout rather than being an
 * Android View itself. createView inflates getLayoutId() without attaching it to the container,
 * then posts a PostLayoutTask so that onViewReady runs later on the UI thread, after createView
 * has returned. It then calls initViews, initData, loadData and initListeners in that order and
 * returns the root. findViewById and getActivity both read rootView, so they work only after
 * createView has run. The remaining hooks are empty defaults.
 */
package com.example.alex.mvplibrary.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.alex.mvplibrary.presenter.MvpPresenter;

public abstract class MvpBaseView<P extends MvpPresenter> implements MvpView<P>
{

    protected View rootView;
    public P presenter;

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id)
    {
        // Unchecked cast to whatever type the caller assigns to, so a wrong type fails with
        // ClassCastException at the call site.
        return (V) rootView.findViewById(id);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(getLayoutId(), container, false);
        rootView.post(new PostLayoutTask(this));

        initViews();
        initData(savedInstanceState);
        loadData();
        initListeners();

        return rootView;
    }

    protected void initData(Bundle savedInstanceState)
    {

    }

    /**
     * 子类设置参数
     *
     * @param mActionBar
     */
    @Override
    public void setupActionBar(ActionBar mActionBar)
    {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPresenter(P presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public Toolbar getToolbar()
    {
        return null;
    }

    @Override
    public int getMenuResId()
    {
        return 0;
    }

    protected void initListeners()
    {

    }

    @Override
    public void onRestoreState(Bundle savedState)
    {

    }

    public void loadData()
    {

    }

    public void onViewReady()
    {

    }

    @Override
    public void onDestroyView()
    {

    }

    @SuppressWarnings("unchecked")
    protected <T extends FragmentActivity> T getActivity()
    {
        // Assumes the inflater's context was a FragmentActivity; any other context makes this cast
        // throw.
        return (T) (rootView.getContext());
    }
}
