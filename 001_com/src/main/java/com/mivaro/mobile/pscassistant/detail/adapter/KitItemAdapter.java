package com.mivaro.mobile.pscassistant.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 套装商品的组成：横排的商品图，图间以“+”相连
 */
public class KitItemAdapter extends RecyclerView.Adapter<KitItemAdapter.KitHolder> {
    private final Activity activity;
    private List<KitItem> items = new ArrayList<>();

    public static class KitItem {
        public String image;
        /**
         * 最后一项后面不再接“+”
         */
        public boolean last;
    }

    public KitItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<KitItem> items) {
        this.items = items == null ? new ArrayList<KitItem>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public KitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.public_space_116px);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView plus = new TextView(activity);
        plus.setText("+");
        plus.setGravity(Gravity.CENTER);
        plus.setTextColor(activity.getResources().getColor(R.color.pub_color_999999));
        row.addView(plus, new LinearLayout.LayoutParams(size / 3, size));
        return new KitHolder(row, image, plus);
    }

    @Override
    public void onBindViewHolder(KitHolder holder, int position) {
        KitItem item = items.get(position);
        if (!TextUtils.isEmpty(item.image)) {
            ImageLoader.getInstance().loadImageWithPlaceholder(activity, item.image, holder.image, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            holder.image.setImageResource(R.mipmap.default_backgroud);
        }
        holder.plus.setVisibility(item.last ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    static class KitHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView plus;

        KitHolder(LinearLayout row, ImageView image, TextView plus) {
            super(row);
            this.image = image;
            this.plus = plus;
        }
    }
}
