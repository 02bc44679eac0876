/*
 * Feeds an AdapterView with FunctionBean rows, each showing the bean's image (loaded by Glide,
 * with the launcher icon as placeholder) and its name. The list given to the constructor is held
 * as is, so count, items and rows all read it live. getData hands out that same list, and a caller
 * that changes it has to call notifyDataSetChanged for the widget to redraw.
 */
package com.norvarex.essousuojp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easou.search.R;
import com.norvarex.essousuojp.bean.FunctionBean;

import java.util.List;

/**
 * 首页功能列表
 */
public class FunctionAdapter extends BaseAdapter {

    private final Context context;
    private final List<FunctionBean> data;

    public FunctionAdapter(Context context, List<FunctionBean> data) {
        this.context = context;
        this.data = data;
    }

    public List<FunctionBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when the list is reordered or items are
        // inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Only a fresh row is inflated, taking the parent's layout
        // params without being attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_function, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.item_function_img);
        TextView nameText = convertView.findViewById(R.id.item_function_name);
        FunctionBean bean = data.get(position);
        Glide.with(context)
                .load(bean.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
        nameText.setText(bean.getName());
        return convertView;
    }
}
