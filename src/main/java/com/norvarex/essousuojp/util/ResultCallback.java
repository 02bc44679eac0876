/*
 * Receives a single result of type O from an asynchronous operation.
 */
package com.norvarex.essousuojp.util;

/**
 * 结果回调类
 */
public interface ResultCallback<O> {

    public void onResult(O result);

}
