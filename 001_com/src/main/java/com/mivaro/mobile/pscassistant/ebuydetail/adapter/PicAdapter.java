package com.mivaro.mobile.pscassistant.ebuydetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.PicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成分享图页的商品图选择：横排小图，选中的一张带勾；点图预览，点勾选中
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicHolder> {
    private final Context context;
    private List<PicBean> pics = new ArrayList<>();
    private int selectedIndex;
    private PicAdapterListener listener;

    public interface PicAdapterListener {
        void onPicClick(List<PicBean> picList, int index);

        void onPicSelected(int index);
    }

    public PicAdapter(Context context) {
        this.context = context;
    }

    public void setPicAdapterListener(PicAdapterListener listener) {
        this.listener = listener;
    }

    public void setData(List<PicBean> pics) {
        this.pics = pics == null ? new ArrayList<PicBean>() : pics;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.public_space_160px);
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        cell.setLayoutParams(params);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView check = new TextView(context);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(context.getResources().getColor(R.color.pub_color_FFFFFF));
        int checkSize = context.getResources().getDimensionPixelSize(R.dimen.public_space_56px);
        cell.addView(check, new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.RIGHT));
        return new PicHolder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, final int position) {
        PicBean pic = pics.get(position);
        if (!TextUtils.isEmpty(pic.getUrl())) {
            ImageLoader.getInstance().loadImageWithPlaceholder(context, pic.getUrl(), holder.image, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            holder.image.setImageResource(R.mipmap.default_backgroud);
        }
        boolean selected = position == selectedIndex;
        holder.check.setText(selected ? "✓" : "");
        holder.check.setBackgroundColor(context.getResources().getColor(selected ? R.color.pub_color_ff7b2b : R.color.pub_color_66FFFFFF));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicClick(pics, position);
                }
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicSelected(position);
                }
            }
        });
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        PicHolder(View cell, ImageView image, TextView check) {
            super(cell);
            this.image = image;
            this.check = check;
        }
    }
}
