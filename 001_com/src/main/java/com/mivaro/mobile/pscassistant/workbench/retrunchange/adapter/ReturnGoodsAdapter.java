/*
 * Feeds a RecyclerView with one goods row per OrderItemBean in the list given to the constructor.
 * onCreateViewHolder inflates item_return_details_goods into a GoodsViewHolder, which looks up its
 * five views once. onBindViewHolder casts the holder back, and fillGoodsView writes the item's
 * image, name, price, quantity and joined properties into those views. The list is stored without
 * copying, so binding and getItemCount read whatever it holds at that moment, and a null list
 * gives zero rows. createGoodsViewHolder, bindGoodsViewHolder, fillGoodsView and getItemCount
 * first ask PatchProxy whether a replacement is supported, and if it is they return its result
 * instead of running their own body.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.stockstatus.StockStatusUtils;

import java.util.List;

/**
 * 退货／换货详情适配器
 */
public class ReturnGoodsAdapter extends RecyclerView.Adapter {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; each method runs its own
     * body whenever the proxy reports the call as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /* 待填充的数据源 */
    private List<OrderItemBean> items;
    /* 上下文 */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out is produced by
        // createGoodsViewHolder, which is typed to return GoodsViewHolder.
        bindGoodsViewHolder((GoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but never used to pick a layout, so all rows share one layout.
        return createGoodsViewHolder(parent, viewType);
    }

    /**
     * Both arguments are kept as given; context is only used to load images, and items may be
     * null, which getItemCount treats as an empty list.
     */
    public ReturnGoodsAdapter(List<OrderItemBean> items, Context c) {
        this.items = items;
        this.context = c;
    }

    /**
     * 创建ViewHolder
     */
    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // A supported result from the proxy is returned as the holder, and no view is inflated.
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 29505, new Class[]{ViewGroup.class, Integer.TYPE}, GoodsViewHolder.class);
        if (result.isSupported) {
            return (GoodsViewHolder) result.result;
        }
        // Inflating with attachToRoot false applies the parent's layout params but leaves the
        // RecyclerView to attach the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_return_details_goods, parent, false);
        GoodsViewHolder holder = new GoodsViewHolder(view);
        return holder;
    }

    /**
     * 绑定ViewHolder并填充数据
     */
    public void bindGoodsViewHolder(GoodsViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 29506, new Class[]{GoodsViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no list there is nothing to bind; getItemCount also reports 0 in that case.
        if (items == null) {
            return;
        }
        // position must be a valid index into items, or List.get throws.
        fillGoodsView(holder, items.get(position));
    }

    /**
     * 填充数据
     */
    private void fillGoodsView(GoodsViewHolder goodsViewHolder, OrderItemBean itemBean) {
        if (PatchProxy.proxy(new Object[]{goodsViewHolder, itemBean}, this, changeQuickRedirect, false, 29507, new Class[]{GoodsViewHolder.class, OrderItemBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // A missing or empty URL skips the loader and sets the default background, so a recycled
        // row never keeps the previous item's picture.
        if (GeneralUtils.isNotNullOrZeroLenght(itemBean.getImageUrl())) {
            /** URL格式转换 */
            String imgUrl = ImageURIBuilder.getSpellImageUrl(itemBean.getImageUrl(), "400", "400");
            ActivityStack.getInstance().loadImage(context, imgUrl,
                    goodsViewHolder.goodsImage, R.mipmap.default_backgroud);
        } else {
            goodsViewHolder.goodsImage.setImageResource(R.mipmap.default_backgroud);
        }

        goodsViewHolder.goodsName.setText(StockStatusUtils.nullToEmpty(itemBean.cmmdtyName));
        goodsViewHolder.goodsPrice.setText(SuningTextUtil.getTwoDecimal(StockStatusUtils.nullToEmpty(itemBean.getSellPrice())));
        // The quantity becomes text by string concatenation, e.g. a quantity of 2 is shown as "2".
        goodsViewHolder.goodsCount.setText(StockStatusUtils.nullToEmpty(itemBean.getQuantity() + ""));

        if (GeneralUtils.isNotNullOrZeroSize(itemBean.getProperty())) {
            goodsViewHolder.salesTip.setText(ReturnTextFormatter.joinProductValues(itemBean.getProperty()));
        } else {
            goodsViewHolder.salesTip.setText("");
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29508, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as zero rows instead of throwing.
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    /**
     * 商品ViewHolder
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsCount;
        TextView salesTip;


        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_return_details);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
            goodsCount = (TextView) itemView.findViewById(R.id.goods_count);
            salesTip = (TextView) itemView.findViewById(R.id.sales_tip);
        }
    }
}
