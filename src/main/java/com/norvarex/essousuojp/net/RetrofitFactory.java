/*
 * Builds a new Retrofit for a given base URL and converter on each call. Every instance posts its
 * callbacks to the main looper through one shared executor.
 */
package com.norvarex.essousuojp.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitFactory {

    // 回调在主线程执行
    private static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // A new Handler for each callback still posts to the same main looper, so callbacks
            // run in posting order.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static Retrofit getRetrofit(String baseUrl, Converter.Factory converterFactory) {
        // Retrofit rejects a base URL whose path does not end with "/", and relative paths such as
        // "functions" resolve against it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .callbackExecutor(MAIN_EXECUTOR)
                .build();
    }
}
