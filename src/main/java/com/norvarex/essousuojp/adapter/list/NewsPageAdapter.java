/*
 * ListView adapter that shows one page of news titles from a shared list. It maps a row to list
 * index pageIndex * pageSize + position, so several instances over the same list can cover
 * consecutive pages.
 */
package com.norvarex.essousuojp.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easou.search.R;
import com.norvarex.essousuojp.bean.NewBean;

import java.util.List;

/**
 * 一页新闻标题：第 pageIndex 页，每页 pageSize 条
 */
public class NewsPageAdapter extends BaseAdapter {

    private final Context context;
    private final int pageSize;
    private final int pageCount;
    private final int pageIndex;
    private final List<NewBean> list;

    public NewsPageAdapter(Context context, int pageSize, int pageCount, int pageIndex, List<NewBean> list) {
        this.context = context;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.pageIndex = pageIndex;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Every page is full except the last, which holds the rest.
        if (pageIndex < pageCount - 1) {
            return pageSize;
        }
        // For example, with 23 items, pageSize 10 and pageCount 3, page 2 gets 23 - 20 = 3 rows;
        // pageCount is expected to equal the number of pages the list fills.
        return list.size() - pageIndex * pageSize;
    }

    @Override
    public Object getItem(int position) {
        // Uses the same offset as getView: on page 1, row 4 with pageSize 10 reads list index 14.
        return list.get(pageIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions within the page, not list indexes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view that ListView hands back is reused, so inflation happens only on first use.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        }
        TextView titleText = convertView.findViewById(R.id.item_news_title);
        titleText.setText(list.get(pageIndex * pageSize + position).getTitle());
        return convertView;
    }
}
