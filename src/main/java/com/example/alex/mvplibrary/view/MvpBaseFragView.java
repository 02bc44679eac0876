/*
 * Adds an empty onVisible hook to the shared view base, for subclasses to override when they need
 * it.
 */
package com.example.alex.mvplibrary.view;

import com.example.alex.mvplibrary.presenter.MvpPresenter;

/**
 * Implementation of the MvpView
 */
public abstract class MvpBaseFragView<P extends MvpPresenter> extends MvpBaseView<P>
{
    public void onVisible()
    {

    }
}
