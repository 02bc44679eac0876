/*
 * RecyclerView adapter that shows each search result's title, abstract and URL, one row per list
 * entry. Each holder gets a reference to this adapter, so its click handler can report the clicked
 * view and position to the listener set with setOnItemClickListener.
 */
package com.norvarex.essousuojp.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easou.search.R;
import com.norvarex.essousuojp.bean.SearchBean;

import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultHolder> {
    private Context context;
    private List<SearchBean.RootBean.ResultBean> data;
    OnItemClickListener onItemClickListener;

    public SearchResultAdapter(Context context, List<SearchBean.RootBean.ResultBean> data) {
        this.context = context;
        // The list is held by reference, not copied, so later changes to it appear only after the
        // caller notifies the adapter.
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        // Passing this adapter lets the holder look up the current listener at click time, not at
        // creation.
        return new SearchResultHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        SearchBean.RootBean.ResultBean bean = data.get(position);
        holder.titleText.setText(bean.getTitle());
        holder.abstractionText.setText(bean.getAbstraction());
        holder.urlText.setText(bean.getUrl());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
