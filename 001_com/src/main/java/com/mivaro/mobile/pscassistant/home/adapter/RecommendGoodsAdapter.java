package com.mivaro.mobile.pscassistant.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.home.bean.RecommendResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 店长推荐商品：图片、名称与售价，睁眼时另显示佣金
 */
public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecommendGoodsAdapter.GoodsHolder> {
    private final Context context;
    private final List<RecommendResp.DataBean.PosPresidentRecommendGoodsFloorBean.DataListBean> goods = new ArrayList<>();
    private boolean openEye;

    public RecommendGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RecommendResp.DataBean.PosPresidentRecommendGoodsFloorBean.DataListBean> data, boolean openEye) {
        goods.clear();
        if (data != null) {
            goods.addAll(data);
        }
        this.openEye = openEye;
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        RecommendResp.DataBean.PosPresidentRecommendGoodsFloorBean.DataListBean item = goods.get(position);
        holder.name.setText(item.getCmmdtyName());
        holder.price.setText(context.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(item.getSellPrice())));
        holder.amount.setVisibility(openEye ? View.VISIBLE : View.GONE);
        holder.amount.setText(context.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(item.getCmmdtyAmt())));
        holder.share.setVisibility(View.GONE);
        String image = GeneralUtils.isNotNullOrZeroSize(item.getCmmdtyImage()) ? GeneralUtils.get400PixelsImage(item.getCmmdtyImage().get(0)) : "";
        ActivityStack.getInstance().loadImage(context, image, holder.image, R.mipmap.empty_bg);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;
        final TextView amount;
        final TextView share;

        GoodsHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_goods_image);
            name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            amount = (TextView) itemView.findViewById(R.id.tv_goods_amount);
            share = (TextView) itemView.findViewById(R.id.tv_goods_share);
        }
    }
}
