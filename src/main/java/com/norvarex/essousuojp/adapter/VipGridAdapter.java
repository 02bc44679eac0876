/*
 * RecyclerView adapter for a fixed grid of six cells, each loaded by Glide from an asset image
 * named by its position. Clicks are forwarded by position through VipGridItemClickListener to the
 * registered listener, and setSelectedPosition rebinds every cell so the highlight moves.
 */
package com.norvarex.essousuojp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.easou.search.R;

/**
 * The six avatars img/0..5.png of assets; the selected one is shown opaque, the others faded.
 */
public class VipGridAdapter extends RecyclerView.Adapter<VipGridHolder> {

    private final Context ctx;
    private int selectedPosition;
    OnItemClickListener listener;

    public VipGridAdapter(Context ctx, int type) {
        this.ctx = ctx;
        // The constructor's type argument becomes the initial selection, so a value from 0 to 5
        // highlights one cell and any other value highlights none.
        this.selectedPosition = type;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind updates the alpha of both the old and the new selection.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VipGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_vip_grid, parent, false);
        return new VipGridHolder(v);
    }

    @Override
    public void onBindViewHolder(VipGridHolder holder, int position) {
        Glide.with(ctx).load("file:///android_asset/img/" + position + ".png").into(holder.img);
        holder.img.setAlpha(position == selectedPosition ? 1.0f : 0.4f);
        holder.itemView.setOnClickListener(new VipGridItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
