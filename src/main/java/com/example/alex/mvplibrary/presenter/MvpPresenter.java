/*
 * Empty marker interface implemented by MvpBaseAct; it declares no methods.
 */
package com.example.alex.mvplibrary.presenter;

public interface MvpPresenter
{
}
