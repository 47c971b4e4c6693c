package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.meteor.Meteor;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向商品搜索结果：每行一个商品，点一行勾选或取消。已选商品按编码记录（含进入本页前已选的），
 * 勾选变化回调 OnGoodsSelectListener。
 */
public class IntentionGoodsAdapter extends RecyclerView.Adapter<IntentionGoodsAdapter.GoodsHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnGoodsSelectListener {
        /** 全部已选编码（勾选或取消后） */
        void onCodesChanged(List<String> intentionGoods);

        void onGoodsChecked(ProductListBean intentionGoodsItem);

        void onGoodsUnchecked(ProductListBean intentionGoodsItem);
    }

    private final Context context;
    private final List<ProductListBean> goods = new ArrayList<>();
    private final List<String> selectedCodes = new ArrayList<>();
    private OnGoodsSelectListener listener;

    public IntentionGoodsAdapter(Context context, List<String> selectedCodes) {
        this.context = context;
        if (selectedCodes != null) {
            this.selectedCodes.addAll(selectedCodes);
        }
    }

    public void setOnGoodsSelectListener(OnGoodsSelectListener listener) {
        this.listener = listener;
    }

    public void clearData() {
        goods.clear();
        notifyDataSetChanged();
    }

    public void setData(List<ProductListBean> list, List<String> codes) {
        goods.clear();
        appendData(list, codes);
    }

    public void appendData(List<ProductListBean> list, List<String> codes) {
        if (codes != null) {
            selectedCodes.clear();
            selectedCodes.addAll(codes);
        }
        if (list != null) {
            goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_intention_goods_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        final ProductListBean bean = goods.get(position);
        holder.name.setText(bean.getCmmdtyName());
        holder.code.setText(bean.getPartNumber());
        holder.price.setText(bean.getRetailPrice() == null ? "" : "¥" + bean.getRetailPrice());
        String image = bean.getImageUrlList() != null && !bean.getImageUrlList().isEmpty() ? bean.getImageUrlList().get(0) : null;
        Meteor.with(context).loadImage(image, holder.image, R.mipmap.default_backgroud);
        holder.check.setChecked(selectedCodes.contains(bean.getPartNumber()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = bean.getPartNumber();
                boolean checked = selectedCodes.contains(code);
                if (checked) {
                    selectedCodes.remove(code);
                } else {
                    selectedCodes.add(code);
                }
                holder.check.setChecked(!checked);
                if (listener != null) {
                    if (checked) {
                        listener.onGoodsUnchecked(bean);
                    } else {
                        listener.onGoodsChecked(bean);
                    }
                    listener.onCodesChanged(new ArrayList<>(selectedCodes));
                }
            }
        });
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView image;
        final TextView name, code, price;

        GoodsHolder(View v) {
            super(v);
            check = v.findViewById(R.id.cb_goods_select);
            image = v.findViewById(R.id.iv_goods_image);
            name = v.findViewById(R.id.tv_goods_name);
            code = v.findViewById(R.id.tv_goods_code);
            price = v.findViewById(R.id.tv_goods_price);
        }
    }
}
