/*
 * Per-cell click handler that reports its fixed position to the adapter's listener, which must be
 * set before any cell is clicked.
 */
package com.norvarex.essousuojp.adapter;

import android.view.View;

class VipGridItemClickListener implements View.OnClickListener {
    final VipGridAdapter adapter;
    final int position;

    VipGridItemClickListener(VipGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
