package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.meteor.Meteor;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增顾客表单里的意向商品：图片、名称、价格和删除按钮（删除回调 OnItemDeleteListener，由外面确认后删）
 */
public class MSTIntentionGoodsListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    private final Context context;
    private final List<CustomerInfoResp.IntentionGoodsVO> goods = new ArrayList<>();
    private OnItemDeleteListener onItemDeleteListener;

    public MSTIntentionGoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.onItemDeleteListener = listener;
    }

    public void setData(List<CustomerInfoResp.IntentionGoodsVO> list) {
        goods.clear();
        if (list != null) {
            goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public CustomerInfoResp.IntentionGoodsVO getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_intention_goods_selected, parent, false);
        }
        CustomerInfoResp.IntentionGoodsVO vo = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(vo.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText(vo.getSellingPrice() == null ? "" : "¥" + vo.getSellingPrice());
        Meteor.with(context).loadImage(vo.getImageUrl(), (ImageView) convertView.findViewById(R.id.iv_goods_image), R.mipmap.default_backgroud);
        convertView.findViewById(R.id.iv_goods_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemDelete(position);
                }
            }
        });
        return convertView;
    }
}
