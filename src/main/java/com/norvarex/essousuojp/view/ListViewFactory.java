/*
 * Supplies the ViewSwitcher with list views inflated from the list layout, and wires each one so
 * item taps reach the main view's presenter.
 */
package com.norvarex.essousuojp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.easou.search.R;

/**
 * 切换视图条目factory
 *
 */
class ListViewFactory implements ViewSwitcher.ViewFactory {

    final MainView mainView;

    ListViewFactory(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public View makeView() {
        // The layout is inflated without a parent, and the list found by its id is what the
        // switcher receives.
        ListView lv = LayoutInflater.from(mainView.presenter)
                .inflate(R.layout.list_layout, null, false)
                .findViewById(R.id.list);
        // Every list the switcher creates routes item clicks to the presenter, so the presenter
        // must implement the item click listener.
        lv.setOnItemClickListener(mainView.presenter);
        return lv;
    }
}
