package com.mivaro.mobile.pscassistant.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.detail.bean.PackageUIBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 套装里可选的商品：横排图片，选中的带边框；点了交给 OnPackageClickListener
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageHolder> {
    private final Context context;
    private List<PackageUIBean> beans = new ArrayList<>();
    private OnPackageClickListener listener;

    public interface OnPackageClickListener {
        void onPackageClick(PackageUIBean bean, int position);
    }

    public PackageAdapter(Context context) {
        this.context = context;
    }

    public void setOnPackageClickListener(OnPackageClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<PackageUIBean> beans) {
        this.beans = beans == null ? new ArrayList<PackageUIBean>() : beans;
        notifyDataSetChanged();
    }

    /**
     * 只选中 position 这一项
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public PackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.public_space_116px);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.public_space_4px);
        image.setPadding(padding, padding, padding, padding);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        image.setLayoutParams(params);
        return new PackageHolder(image);
    }

    @Override
    public void onBindViewHolder(PackageHolder holder, final int position) {
        final PackageUIBean bean = beans.get(position);
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            ImageLoader.getInstance().loadImageWithPlaceholder(context, bean.getImageUrl(), holder.image, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            holder.image.setImageResource(R.mipmap.default_backgroud);
        }
        holder.image.setBackgroundResource(bean.isSelected() ? R.drawable.bg_ff7b2b_stroke_with_2px_radius : 0);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPackageClick(bean, position);
                }
            }
        });
    }

    static class PackageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PackageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
