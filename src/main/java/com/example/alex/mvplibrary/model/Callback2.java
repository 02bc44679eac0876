package com.example.alex.mvplibrary.model;

/**
 * What a model hands its result to
 */
public interface Callback2<T>
{
    void onResult(T result);
}
