/*
 * Base activity that creates its view and model by reflection from its two type arguments and
 * makes itself the view's presenter. onCreate runs a fixed sequence: build view and model,
 * initBeforeView, setPresenter, use the view's created layout as content, install the view's
 * toolbar if it returns one, then initAfterView. onDestroy lets the view tear down before the
 * activity does.
 */
package com.example.alex.mvplibrary.presenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.example.alex.mvplibrary.view.MvpView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity presenter: the view and the model are created from the type arguments
 */
public abstract class MvpBaseAct<V extends MvpView, M> extends AppCompatActivity implements MvpPresenter
{
    public V view;
    public M model;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Type arguments come from the direct superclass, so the concrete activity must extend
        // MvpBaseAct itself with real classes that have no-argument constructors for newInstance.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try
        {
            view = ((Class<V>) types[0]).newInstance();
            model = ((Class<M>) types[1]).newInstance();
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        initBeforeView(savedInstanceState);
        // The presenter is set before createView runs, so view code can reach it while building.
        view.setPresenter(this);
        setContentView(view.createView(getLayoutInflater(), null, savedInstanceState));
        Toolbar toolbar = view.getToolbar();
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            view.setupActionBar(getSupportActionBar());
        }
        initAfterView(savedInstanceState);
    }

    public void initBeforeView(Bundle savedInstanceState)
    {

    }

    public void initAfterView(Bundle savedInstanceState)
    {

    }

    /**
     * The toolbar's back arrow closes the screen
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy()
    {
        view.onDestroyView();
        super.onDestroy();
    }
}
