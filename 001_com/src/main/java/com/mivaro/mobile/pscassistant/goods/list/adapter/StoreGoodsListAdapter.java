/*
 * Binds store product search results to list rows. Each row shows the name, image, joined features
 * and a stock line, plus either a price with a cart button or a greyed status. The adapter works
 * on the list handed to its constructor: setDataList replaces its contents and addDataList appends
 * to them, and both then call notifyDataSetChanged so the list view binds rows again through
 * getView. getView reuses row views through a ViewHolder kept in the view tag, so each bind must
 * reset every text, color and visibility an earlier item may have changed. Clicks on the cart
 * icon, the price and the whole row go to the check callback, a price tip and the goods detail
 * screen.
 */
package com.mivaro.mobile.pscassistant.goods.list.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.pscassistant.GoodsDetailNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.click.ClickStatisticsHelper;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.goods.list.helper.PriceToastHelper;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;
import com.mivaro.mobile.pscassistant.goods.list.ui.GoodsListContract;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店搜索商品Adapter
 */

public class StoreGoodsListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list object, so the two set
     * methods below also change the caller's list.
     */
    private List<StoreCommdtyModel.ResultDataBean.DataListBean> mDataList = new ArrayList<>();
    private ImageLoader mImageLoader;
    private LayoutInflater mInflater;
    /**
     * Receives the item and its image view when the cart icon is tapped; it must be non-null
     * before a cart click.
     */
    private GoodsListContract.OnItemCheckListener callBackForCheck;
    /**
     * Passed unchanged to GoodsDetailNavigator.openGoodsDetail when a row is opened.
     */
    private String funcKey;

    public StoreGoodsListAdapter(Context context,
                                 ImageLoader imageLoader,
                                 List<StoreCommdtyModel.ResultDataBean.DataListBean> list,
                                 GoodsListContract.OnItemCheckListener callBack,
                                 String functionKey) {
        mContext = context;
        mImageLoader = imageLoader;
        mDataList = list;
        callBackForCheck = callBack;
        funcKey = functionKey;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Clears and refills the same list object rather than swapping references, so the adapter and
     * the caller keep sharing one list.
     */
    public void setDataList(List<StoreCommdtyModel.ResultDataBean.DataListBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of results after the ones already shown, then asks the list view to
     * redraw.
     */
    public void addDataList(List<StoreCommdtyModel.ResultDataBean.DataListBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 when the list is null, so the list view can be shown before any data arrives.
        return (null != mDataList && mDataList.size() > 0) ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the row position as the id, so ids follow positions and change when the list is
        // refilled.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available: inflate a new one and cache its
        // child views in a holder.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout params from the XML are not applied
            // here.
            convertView = mInflater.inflate(R.layout.item_search_goods_store, null);

            holder.goodsPic = (ImageView) convertView.findViewById(R.id.goods_pic);
            holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.ll_status);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.featureText = (TextView) convertView.findViewById(R.id.tv_feature);
            holder.stockText = (TextView) convertView.findViewById(R.id.tv_stock);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.cartIcon = (ImageView) convertView.findViewById(R.id.iv_cart);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_list_view);

            // Storing the holder in the tag lets later binds of this recycled view skip
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StoreCommdtyModel.ResultDataBean.DataListBean dataBean = (StoreCommdtyModel.ResultDataBean.DataListBean) getItem(position);

        // A null item leaves the recycled row showing whatever it last held.
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getGoodsName())) {
                holder.nameText.setText(dataBean.getGoodsName());
            } else {
                holder.nameText.setText("");
            }
            // The URL is stored in the image view's tag before loading; the callback compares
            // against it to find out whether the row still shows this item.
            if (!TextUtils.isEmpty(dataBean.getImageUrl())) {
                String imageUrl = ImageURIBuilder.getImageUrl(dataBean.getImageUrl(), "", "");
                holder.goodsPic.setTag(imageUrl);
                mImageLoader.loadImage(imageUrl, holder.goodsPic,
                        R.mipmap.default_backgroud, new ImageLoader.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(Bitmap bitmap, View view, String imgUrl, ImageLoadedParams params) {
                                // If the row was recycled for another item before the load
                                // finished, the tag holds a different URL and the result is
                                // dropped, so a late image never lands on the wrong row.
                                if (imgUrl.equals((String) view.getTag())) {
                                    if (bitmap != null) {
                                        holder.goodsPic.setImageBitmap(bitmap);
                                    } else {
                                        holder.goodsPic.setImageResource(R.mipmap.default_backgroud);
                                    }
                                }
                            }
                        });
            } else {
                // Clearing the tag makes any pending load for the row's previous item fail the URL
                // check in its callback.
                holder.goodsPic.setTag(null);
                holder.goodsPic.setImageResource(R.mipmap.default_backgroud);
            }

            // Joins the characteristic entries in list order with nothing between them, e.g. ["A",
            // "B"] gives "AB"; a null or empty list blanks the field.
            if (GeneralUtils.isNotNullOrZeroSize(dataBean.getCharacteristicList())) {
                String feature = "";
                for (int i = 0; i < dataBean.getCharacteristicList().size(); i++) {
                    if (i == dataBean.getCharacteristicList().size() - 1) {
                        feature = feature + dataBean.getCharacteristicList().get(i);
                    } else {
                        feature = feature + dataBean.getCharacteristicList().get(i) + "";
                    }
                }
                holder.featureText.setText(feature);
            } else {
                holder.featureText.setText("");
            }
            // A non-empty sale status shows the status message in place of the cart button and
            // greys the name and price.
            if (!TextUtils.isEmpty(dataBean.getSaleStatus())) {
                priceShowStatus(holder, dataBean);
                if ("".equals(dataBean.getSaleStatus())) {
                    holder.stockText.setText(dataBean.getSaleStatusMsg());
                } else {
                    // Below 100 the exact count is shown, e.g. 37 gives the stock label, a space
                    // and "37"; at 100 or more the "ample" text is shown.
                    if (dataBean.getSellInventory() < 100) {
                        holder.stockText.setText(mContext.getString(R.string.mst_stock) + " " + dataBean.getSellInventory());
                    } else {
                        holder.stockText.setText(mContext.getString(R.string.mst_stock_ample));
                    }
                }
            } else {
                // With no sale status, a retail price makes the row buyable: cart and price are
                // shown in normal colors. Without one, a "no price" status replaces them.
                if (!TextUtils.isEmpty(dataBean.getRetailPrice())) {
                    holder.statusLayout.setVisibility(View.GONE);
                    holder.cartIcon.setVisibility(View.VISIBLE);
                    holder.priceText.setVisibility(View.VISIBLE);
                    holder.statusText.setText("");
                    holder.nameText.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
                    holder.priceText.setTextColor(mContext.getResources().getColor(R.color.pub_color_F23800));
                    String realPrice = dataBean.getRetailPrice();
                    holder.priceText.setText(mContext.getString(R.string.global_yuan) + StringUtil.formatPrice(realPrice));
                } else {
                    holder.statusLayout.setVisibility(View.VISIBLE);
                    holder.cartIcon.setVisibility(View.GONE);
                    holder.priceText.setVisibility(View.GONE);
                    holder.statusText.setText(mContext.getString(R.string.havent_price));
                    holder.nameText.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
                    holder.priceText.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
                    holder.priceText.setText("");
                }
                // Same stock rule as above: exact count under 100, otherwise the "ample" text.
                if (dataBean.getSellInventory() < 100) {
                    holder.stockText.setText(mContext.getString(R.string.mst_stock) + " " + dataBean.getSellInventory());
                } else {
                    holder.stockText.setText(mContext.getString(R.string.mst_stock_ample));
                }
            }
            // Listeners are set again on every bind so that, in a recycled row, they capture this
            // bind's item and position.
            holder.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsToolsUtil.setClickEvent("",
                            "");
                    // The tip appears only when a lowest retail price is present; otherwise the
                    // tap only records the click event.
                    if (!TextUtils.isEmpty(dataBean.getRetailPriceLowest())) {
                        String tipPrice = mContext.getString(R.string.global_yuan) + StringUtil.formatPrice(dataBean.getRetailPriceLowest());

                        PriceToastHelper.showPriceTip(mContext, tipPrice, "");
                    }
                }
            });
            holder.cartIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickStatisticsHelper.recordClick(position, "", "", "");
                    // Hands the bound item and its image view to the caller, which decides what a
                    // cart tap does.
                    callBackForCheck.onItemCheck(dataBean, holder.goodsPic);
                }
            });
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsDetailNavigator navigator = new GoodsDetailNavigator(mContext);
                    // Assumes the context is an MSTGoodsListActivity; with any other context this
                    // cast throws.
                    MSTGoodsListActivity activity = (MSTGoodsListActivity) mContext;
                    // The activity's keyword is passed as the store code argument to the detail
                    // screen.
                    String storeCode = activity != null ? activity.getKeyword() : "";
                    navigator.openGoodsDetail(funcKey,
                            dataBean.getMerchantGoodsCode(), "", storeCode);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView goodsPic;
        LinearLayout statusLayout;
        TextView statusText;
        TextView nameText;
        TextView featureText;
        TextView stockText;
        TextView priceText;
        ImageView cartIcon;
        RelativeLayout itemLayout;
    }

    /**
     * Greys a row that has a sale status and hides its cart button. The price stays visible,
     * greyed, only when a retail price exists, and is hidden and blanked otherwise.
     */
    private void priceShowStatus(final ViewHolder holder,
                                 final StoreCommdtyModel.ResultDataBean.DataListBean dataBean) {
        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.cartIcon.setVisibility(View.GONE);
        holder.statusText.setText(dataBean.getSaleStatusMsg());
        holder.nameText.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
        holder.priceText.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
        if (!TextUtils.isEmpty(dataBean.getRetailPrice())) {
            String realPrice = dataBean.getRetailPrice();
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(mContext.getString(R.string.global_yuan) + StringUtil.formatPrice(realPrice));
        } else {
            holder.priceText.setVisibility(View.GONE);
            holder.priceText.setText("");
        }
    }
}
