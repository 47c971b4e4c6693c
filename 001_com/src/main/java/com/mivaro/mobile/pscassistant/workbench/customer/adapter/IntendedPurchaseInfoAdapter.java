package com.mivaro.mobile.pscassistant.workbench.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾客的购买意向：意向品类（品类、品牌、预算）或意向商品（名称、价格），按 setData 给出的那一种显示
 */
public class IntendedPurchaseInfoAdapter extends CommonListAdapter<Object> {

    public IntendedPurchaseInfoAdapter(Context context, List<CustomerInfoResp.IntentionCategoryVO> categories,
                                       List<CustomerInfoResp.IntentionGoodsVO> goods) {
        super(context, null);
        setData(categories, goods);
    }

    public void setData(List<CustomerInfoResp.IntentionCategoryVO> categories, List<CustomerInfoResp.IntentionGoodsVO> goods) {
        List<Object> rows = new ArrayList<>();
        if (categories != null) {
            rows.addAll(categories);
        }
        if (goods != null) {
            rows.addAll(goods);
        }
        this.dataList = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutResID(int viewType, int position) {
        return R.layout.item_intended_purchase;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        Object row = getItem(position);
        TextView name = (TextView) holder.getView(R.id.tv_intended_name);
        TextView value = (TextView) holder.getView(R.id.tv_intended_value);
        if (row instanceof CustomerInfoResp.IntentionCategoryVO) {
            CustomerInfoResp.IntentionCategoryVO category = (CustomerInfoResp.IntentionCategoryVO) row;
            name.setText(category.getIntentionCategoryText() + " " + category.getIntentionBrand());
            value.setText(category.getExpectedPurchaseAmount());
        } else {
            CustomerInfoResp.IntentionGoodsVO goods = (CustomerInfoResp.IntentionGoodsVO) row;
            name.setText(goods.getGoodsName());
            value.setText("¥" + goods.getSellingPrice());
        }
    }
}
