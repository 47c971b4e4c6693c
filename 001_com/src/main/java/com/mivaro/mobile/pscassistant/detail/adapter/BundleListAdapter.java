package com.mivaro.mobile.pscassistant.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 套装里的商品清单：图、名称与数量
 */
public class BundleListAdapter extends BaseAdapter {
    private final Context context;
    private final List<BundleItem> items;

    public static class BundleItem {
        public String num;
        public String productCode;
        public String supplierCode;
        public String name;
        public String image;
    }

    public BundleListAdapter(Context context, List<BundleItem> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<BundleItem>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BundleItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.public_space_20px);
            row.setPadding(padding, padding, padding, padding);
            holder = new Holder();
            int size = context.getResources().getDimensionPixelSize(R.dimen.public_space_116px);
            holder.image = new ImageView(context);
            row.addView(holder.image, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(context);
            holder.name.setPadding(padding, 0, padding, 0);
            holder.name.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.public_text_size_26px));
            row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.num = new TextView(context);
            holder.num.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            row.addView(holder.num);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        BundleItem item = getItem(position);
        if (item != null) {
            if (!TextUtils.isEmpty(item.image)) {
                ImageLoader.getInstance().loadImageWithPlaceholder(context, item.image, holder.image, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
            } else {
                holder.image.setImageResource(R.mipmap.default_backgroud);
            }
            holder.name.setText(item.name);
            holder.num.setText("×" + (TextUtils.isEmpty(item.num) ? "1" : item.num));
        }
        return convertView;
    }

    static class Holder {
        ImageView image;
        TextView name;
        TextView num;
    }
}
