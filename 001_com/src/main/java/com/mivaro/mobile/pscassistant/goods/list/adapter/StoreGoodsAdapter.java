package com.mivaro.mobile.pscassistant.goods.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.StoreGoodsListFragment;

import java.util.List;

/**
 * 门店现货列表（item_search_goods_store）：名称、卖点、库存与价格；有价可售时可加购物车，
 * 点价格查底价，点商品进详情
 */
public class StoreGoodsAdapter extends RecyclerView.Adapter<StoreGoodsAdapter.GoodsHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final List<StoreCommdtyModel.ResultDataBean.DataListBean> goodsList;
    private final StoreGoodsListFragment.AddToCartHandler cartHandler;
    private final String funcKey;
    private OnPriceClickListener priceClickListener;

    public interface OnPriceClickListener {
        /**
         * @param price 零售价：底价弹窗里没有限价时显示它
         */
        void onPriceClick(String goodsCode, String storeCode, String price);
    }

    /**
     * goodsList 为列表页持有的同一列表
     */
    public StoreGoodsAdapter(Context context, List<StoreCommdtyModel.ResultDataBean.DataListBean> goodsList,
                             StoreGoodsListFragment.AddToCartHandler cartHandler, String funcKey) {
        this.context = context;
        this.goodsList = goodsList;
        this.cartHandler = cartHandler;
        this.funcKey = funcKey;
    }

    public void setOnPriceClickListener(OnPriceClickListener listener) {
        this.priceClickListener = listener;
    }

    public void setData(List<StoreCommdtyModel.ResultDataBean.DataListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 55121, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list != goodsList) {
            goodsList.clear();
            if (list != null) {
                goodsList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(List<StoreCommdtyModel.ResultDataBean.DataListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 55122, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list != null) {
            goodsList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        goodsList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_search_goods_store, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 55123, new Class[]{GoodsHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final StoreCommdtyModel.ResultDataBean.DataListBean goods = goodsList.get(position);
        holder.nameText.setText(TextUtils.isEmpty(goods.getGoodsName()) ? "" : goods.getGoodsName());
        if (!TextUtils.isEmpty(goods.getImageUrl())) {
            ImageLoader.getInstance().loadImageWithPlaceholder(context, goods.getImageUrl(), holder.goodsPic, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            holder.goodsPic.setImageResource(R.mipmap.default_backgroud);
        }
        holder.featureText.setText(GeneralUtils.isNotNullOrZeroSize(goods.getCharacteristicList())
                ? TextUtils.join(" | ", goods.getCharacteristicList()) : "");
        boolean onSale = TextUtils.isEmpty(goods.getSaleStatus()) && !TextUtils.isEmpty(goods.getRetailPrice());
        if (onSale) {
            holder.statusLayout.setVisibility(View.GONE);
            holder.cartIcon.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.pub_color_F23800));
        } else {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.cartIcon.setVisibility(View.GONE);
            holder.statusText.setText(TextUtils.isEmpty(goods.getSaleStatusMsg()) ? context.getString(R.string.havent_price) : goods.getSaleStatusMsg());
            holder.nameText.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
        }
        if (!TextUtils.isEmpty(goods.getRetailPrice())) {
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(context.getString(R.string.global_yuan) + StringUtil.formatPrice(goods.getRetailPrice()));
        } else {
            holder.priceText.setVisibility(View.GONE);
            holder.priceText.setText("");
        }
        if (goods.getSellInventory() < 100) {
            holder.stockText.setText(context.getString(R.string.mst_stock) + " " + goods.getSellInventory());
        } else {
            holder.stockText.setText(context.getString(R.string.mst_stock_ample));
        }
        holder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceClickListener != null) {
                    priceClickListener.onPriceClick(goods.getMerchantGoodsCode(), "", goods.getRetailPrice());
                }
            }
        });
        holder.cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartHandler != null) {
                    cartHandler.onAddToCartClick(goods, holder.goodsPic);
                }
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = !TextUtils.isEmpty(goods.getFuncKey()) ? goods.getFuncKey() : (TextUtils.isEmpty(funcKey) ? "B2c" : funcKey);
                String keyword = context instanceof MSTGoodsListActivity ? ((MSTGoodsListActivity) context).getKeyword() : "";
                new IntentNavigator(context).openProductDetail(key, goods.getMerchantGoodsCode(), "", keyword);
            }
        });
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView goodsPic;
        LinearLayout statusLayout;
        TextView statusText;
        TextView nameText;
        TextView featureText;
        TextView stockText;
        TextView priceText;
        ImageView cartIcon;
        RelativeLayout itemLayout;

        GoodsHolder(View view) {
            super(view);
            goodsPic = (ImageView) view.findViewById(R.id.goods_pic);
            statusLayout = (LinearLayout) view.findViewById(R.id.ll_status);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            featureText = (TextView) view.findViewById(R.id.tv_feature);
            stockText = (TextView) view.findViewById(R.id.tv_stock);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            cartIcon = (ImageView) view.findViewById(R.id.iv_cart);
            itemLayout = (RelativeLayout) view.findViewById(R.id.item_list_view);
        }
    }
}
