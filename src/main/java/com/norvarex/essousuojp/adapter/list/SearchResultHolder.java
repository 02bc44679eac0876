/*
 * Row holder that finds the three result text views once and acts as the row's click listener. A
 * click reports getAdapterPosition, which follows moved items but can be NO_POSITION (-1) while a
 * layout update is pending. The adapter's listener must be set first.
 */
package com.norvarex.essousuojp.adapter.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.easou.search.R;

class SearchResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final TextView titleText, abstractionText, urlText;

    SearchResultHolder(SearchResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleText = itemView.findViewById(R.id.item_search_result_title);
        abstractionText = itemView.findViewById(R.id.item_search_result_abstraction);
        urlText = itemView.findViewById(R.id.item_search_result_url);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClickListener.onItemClick(v, getAdapterPosition());
    }
}
