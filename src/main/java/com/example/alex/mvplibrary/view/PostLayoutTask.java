/*
 * Runnable posted by MvpBaseView.createView that calls the view's onViewReady hook when the UI
 * thread runs it.
 */
package com.example.alex.mvplibrary.view;

class PostLayoutTask implements Runnable
{
    final MvpBaseView view;

    PostLayoutTask(MvpBaseView view)
    {
        this.view = view;
    }

    @Override public void run()
    {
        view.onViewReady();
    }
}
