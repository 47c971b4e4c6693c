/*
 * Binds ProductListBean items to rows of the search-goods layout. getView reuses rows through a
 * holder kept in the tag and hides all four corner labels first. It then fills the name, the
 * text-tag chips, the corner labels picked by display style, the first image, a feature line, the
 * store name with delivery text, and a price and stock area whose form depends on the stock-status
 * code. There are three click handlers. The price text logs an event and forwards to
 * OnPriceShowListener, the add-cart button forwards to CallBackForCheck, and the row opens the
 * detail page using the host activity's keyword. The data list is shared with the constructor's
 * caller and is changed in place.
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
import android.widget.TextView;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.TimesUtils;
import com.mivaro.mobile.pscassistant.GoodsDetailNavigator;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp.DataBean.TagListBean.ExplosiveTagsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;
import com.mivaro.mobile.pscassistant.goods.list.model.TagListBean;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp.DataBean.TagListBean.TextTagsBean;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.GoodsListCallbacks;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.LabelFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台商品列表适配器
 */
public class PlatformGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    /**
     * The constructor replaces this initial list with the caller's list, so setDataList and
     * addDataList mutate the caller's list directly.
     */
    private List<ProductListBean> mDataList = new ArrayList<>();
    private GoodsListCallbacks.CallBackForCheck callBackForCheck;
    private OnPriceShowListener onPriceShowListener;

    public PlatformGoodsListAdapter(Context mContext, ImageLoader mImageLoader, List<ProductListBean> mDataList, GoodsListCallbacks.CallBackForCheck callBackForCheck) {
        this.mContext = mContext;
        this.mImageLoader = mImageLoader;
        this.mDataList = mDataList;
        this.callBackForCheck = callBackForCheck;
        // The inflater serves both whole rows and the tag chips that are added on each bind.
        mInflater = LayoutInflater.from(mContext);
    }

    public void setDataList(List<ProductListBean> list) {
        // Clears the existing list and then copies in, keeping the same list object rather than
        // swapping references.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataList(List<ProductListBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows.
        return mDataList == null || mDataList.size() <= 0 ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check, so the list must exist whenever rows are bound.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PlatformGoodsViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PlatformGoodsViewHolder();
            convertView = mInflater.inflate(R.layout.item_search_goods, null);
            viewHolder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_goods);
            viewHolder.label1 = (ImageView) convertView.findViewById(R.id.iv_label1);
            viewHolder.label2 = (ImageView) convertView.findViewById(R.id.iv_label2);
            viewHolder.label3 = (ImageView) convertView.findViewById(R.id.iv_label3);
            viewHolder.label4 = (ImageView) convertView.findViewById(R.id.iv_label4);
            viewHolder.statusLayout = (LinearLayout) convertView.findViewById(R.id.ll_status);
            viewHolder.stockStatusText = (TextView) convertView.findViewById(R.id.tv_goods_status);
            viewHolder.goodsNameText = (TextView) convertView.findViewById(R.id.tv_goods_name);
            viewHolder.featureText = (TextView) convertView.findViewById(R.id.tv_goods_feature);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_list_view);
            viewHolder.storeNameText = (TextView) convertView.findViewById(R.id.tv_store_name);
            viewHolder.labelLayout = (LabelFlowLayout) convertView.findViewById(R.id.fl_label);
            viewHolder.addCartButton = (ImageView) convertView.findViewById(R.id.iv_add_cart);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlatformGoodsViewHolder) convertView.getTag();
        }

        // 更新数据
        final ProductListBean product = (ProductListBean) getItem(position);
        // 先隐藏所有角标
        goneAllLabel(viewHolder);

        // All binding and listener setup below runs only for a non-null item.
        if (product != null) {

            // 商品名称
            if (!TextUtils.isEmpty(product.getCmmdtyName())) {
                viewHolder.goodsNameText.setText(product.getCmmdtyName());
            } else {
                viewHolder.goodsNameText.setText("");
            }

            TagListBean tagList = product.getTagList();
            // 清空文字标签区域
            viewHolder.labelLayout.removeAllViews();

            // The chips were removed just above, so a recycled row never keeps chips from its
            // previous item.
            if (tagList != null) {
                List<TextTagsBean> textTags = tagList.getTextTags();
                List<ExplosiveTagsBean> explosiveTags = tagList.getExplosiveTags();

                //文字标签
                if (GeneralUtils.isNotNullOrZeroSize(textTags)) {
                    // The chip area is shown only when the text-tag list is non-empty. INVISIBLE
                    // in the other branches keeps its space in the layout, whereas GONE would
                    // collapse it.
                    viewHolder.labelLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < textTags.size(); i++) {
                        TextTagsBean textTag = textTags.get(i);
                        if (GeneralUtils.isNotNull(textTag)) {
                            // Each non-null tag gets a freshly inflated label view whose text is
                            // the tag content; null entries are skipped.
                            View view = mInflater.inflate(R.layout.layout_label, null);
                            TextView tv = (TextView) view.findViewById(R.id.tv);
                            tv.setText(textTag.getTagContent());
                            viewHolder.labelLayout.addView(view);
                        }
                    }
                } else {
                    viewHolder.labelLayout.setVisibility(View.INVISIBLE);
                }

                //爆点标签
                if (GeneralUtils.isNotNullOrZeroSize(explosiveTags)) {
                    for (int i = 0; i < explosiveTags.size(); i++) {
                        ExplosiveTagsBean explosiveTag = explosiveTags.get(i);
                        if (GeneralUtils.isNotNull(explosiveTag)) {
                            String displayStyle = explosiveTag.getDisplayStyle();
                            String tagContent = explosiveTag.getTagContent();
                            // The display style picks one of the four corner slots, and any value
                            // other than "1" to "4" is ignored. If two tags share a style, the
                            // later one wins. For example, styles "1" and "3" show label1 and
                            // label3, while label2 and label4 stay hidden from goneAllLabel.
                            if ("1".equals(displayStyle)) {
                                isShowLabel(viewHolder.label1, tagContent);
                            } else if ("2".equals(displayStyle)) {
                                isShowLabel(viewHolder.label2, tagContent);
                            } else if ("3".equals(displayStyle)) {
                                isShowLabel(viewHolder.label3, tagContent);
                            } else if ("4".equals(displayStyle)) {
                                isShowLabel(viewHolder.label4, tagContent);
                            }
                        }
                    }
                }
            } else {
                viewHolder.labelLayout.setVisibility(View.INVISIBLE);
            }

            // 商品图像
            if (product.getImageUrlList() != null && product.getImageUrlList().size() > 0) {
                // Only the first URL is used, requested as a 200 x 200 variant, and the view is
                // tagged with it so the callback can detect a recycled row.
                String imageUrl = ImageURIBuilder.getImageUrl(product.getImageUrlList().get(0), "200", "200");
                viewHolder.goodsImage.setTag(imageUrl);
                final PlatformGoodsViewHolder mholder = viewHolder;
                mImageLoader.loadImage(imageUrl, viewHolder.goodsImage, R.mipmap.default_backgroud, new ImageLoader.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap, View v, String imageUrl, ImageLoadedParams imageLoadParams) {
                        // Drops the result when the view now belongs to another item whose URL
                        // differs.
                        if (imageUrl.equals((String) v.getTag())) {
                            if (bitmap != null) {
                                mholder.goodsImage.setImageBitmap(bitmap);
                            } else {
                                mholder.goodsImage.setImageResource(R.mipmap.default_backgroud);
                            }
                        }
                    }
                });

            } else {
                // A null tag means no earlier request's callback can match, so the placeholder
                // stays.
                viewHolder.goodsImage.setTag(null);
                viewHolder.goodsImage.setImageResource(R.mipmap.default_backgroud);
            }

            // 特色描述
            if (GeneralUtils.isNotNullOrZeroSize(product.getCharacteristicList())) {
                // Joins the entries with " | " and puts no separator after the last one. For
                // example, ["A", "B", "C"] becomes "A | B | C".
                String feature = "";
                for (int i = 0; i < product.getCharacteristicList().size(); i++) {
                    if (i == (product.getCharacteristicList().size() - 1)) {
                        feature += product.getCharacteristicList().get(i);
                    } else {
                        feature += product.getCharacteristicList().get(i) + " | ";
                    }
                }
                viewHolder.featureText.setText(feature);
            } else {
                viewHolder.featureText.setText("");
            }

            // 预计送达时间
            String deliveryService = "";
            // 确定店铺名字，如果名字过长要做长度缩减
            // 店铺名字后接送达信息，形如“名字 送达时间”
            if (!TextUtils.isEmpty(product.getShippingTime())) {
                // The shipping time is formatted by TimesUtils and wrapped between the two service
                // strings; with no shipping time, the default estimate text is used.
                deliveryService = mContext.getString(R.string.mst_service_expect) + TimesUtils.getTimeFormater1(product.getShippingTime()) + mContext.getString(R.string.mst_service);
            } else {
                deliveryService = mContext.getString(R.string.mst_service_estimate_default);
            }
            if (!TextUtils.isEmpty(product.getSupplierName())) {
                String shopName = product.getSupplierName();
                // Names longer than 7 characters are cut to their first 6 plus "...". An
                // 8-character name therefore shows 6 characters then "... " and the delivery text,
                // while a 7-character name is shown whole.
                if (shopName.length() > 7) {
                    String shopNameFormat = shopName.substring(0, 6);
                    viewHolder.storeNameText.setText(shopNameFormat + "... " + deliveryService);
                } else {
                    viewHolder.storeNameText.setText(shopName + " " + deliveryService);
                }
            } else {
                viewHolder.storeNameText.setText(deliveryService);
            }


            if (!TextUtils.isEmpty(product.getStockStatus())) {
                // The listed status codes go to priceViewStatus, which shows the status message
                // and no add-cart button. Any other code, or an empty one, goes to
                // addCartViewStatus.
                switch (product.getStockStatus()) {
                    case "01":
                    case "02":
                    case "04":
                    case "06":
                    case "07":
                    case "08":
                    case "09":
                    case "10":
                        priceViewStatus(viewHolder, product);
                        break;
                    default:
                        addCartViewStatus(viewHolder, product);
                        break;
                }
            } else {
                addCartViewStatus(viewHolder, product);
            }

            /** 查底价*/
            viewHolder.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the click, then forwards only when a listener has been registered; with
                    // none set, the tap just logs.
                    StatisticsToolsUtil.setClickEvent("点击查底价", "1030701");
                    if (null != onPriceShowListener) {
                        onPriceShowListener.onPriceShow(product.getPartNumber(), product.getSupplierCode(), product.getRetailPriceLowest(), product.getShowFreight());
                    }
                }
            });

            /** 加购*/
            viewHolder.addCartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event label uses the 1-based position, so the first row logs as item 1.
                    StatisticsToolsUtil.setClickEvent("商品" + (position + 1), "1030401");
                    callBackForCheck.onAddCartClick(product, viewHolder.goodsImage);
                }
            });

            /**跳转详情*/
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailNavigator navigator = new GoodsDetailNavigator(mContext);
                    // This requires the adapter's context to be an MSTGoodsListActivity, because
                    // any other context type makes the cast throw ClassCastException. The null
                    // check only covers a null context, and the activity's keyword is passed as
                    // the last navigation argument.
                    MSTGoodsListActivity activity = (MSTGoodsListActivity) mContext;
                    String couponNo = activity != null ? activity.getKeyword() : "";
                    navigator.navigateToGoodsDetail("B2b", product.getPartNumber(), product.getSupplierCode(), couponNo);
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the row's views, including the four corner label slots addressed by display style.
     */
    class PlatformGoodsViewHolder {
        LinearLayout statusLayout;
        ImageView goodsImage;
        ImageView addCartButton;
        ImageView label1;
        ImageView label2;
        ImageView label3;
        ImageView label4;
        TextView stockStatusText;
        TextView goodsNameText;
        TextView featureText;
        TextView priceText;
        TextView storeNameText;
        LinearLayout itemLayout;
        LabelFlowLayout labelLayout;
    }

    /**
     * Runs before each bind so corner labels from a recycled row never linger; only the current
     * item's explosive tags make them visible again.
     */
    private void goneAllLabel(PlatformGoodsViewHolder viewHolder) {
        viewHolder.label1.setVisibility(View.GONE);
        viewHolder.label2.setVisibility(View.GONE);
        viewHolder.label3.setVisibility(View.GONE);
        viewHolder.label4.setVisibility(View.GONE);
    }

    /**
     * 显示单个角标
     */
    private void isShowLabel(ImageView image, String tagUrl) {
        // An empty tag URL hides the slot. Otherwise the slot is shown and the 200 x 200 variant
        // is loaded straight into the view, without the tag check used for the main image.
        if (!TextUtils.isEmpty(tagUrl)) {
            image.setVisibility(View.VISIBLE);
            String imageUrl = ImageURIBuilder.getImageUrl(tagUrl, "200", "200");
            mImageLoader.loadImage(imageUrl, image);
        } else {
            image.setVisibility(View.GONE);
        }
    }


    // 有价格时显示价格和加购按钮，不显示状态信息；无价格时显示“暂无价格”状态
    private void addCartViewStatus(final PlatformGoodsViewHolder viewHolder, final ProductListBean product) {
        // With a retail price, the price and add-cart button are shown in the normal colours.
        // Without one, the status area shows the no-price text, the name and price turn grey, the
        // price view is hidden and the add-cart button is removed.
        if (!TextUtils.isEmpty(product.getRetailPrice())) {
            viewHolder.statusLayout.setVisibility(View.GONE);
            viewHolder.addCartButton.setVisibility(View.VISIBLE);
            viewHolder.priceText.setVisibility(View.VISIBLE);
            viewHolder.goodsNameText.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
            viewHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.pub_color_F23800));
            viewHolder.priceText.setText(mContext.getResources().getString(R.string.global_yuan) + StringUtil.formatPrice(product.getRetailPrice()));
        } else {
            viewHolder.statusLayout.setVisibility(View.VISIBLE);
            viewHolder.addCartButton.setVisibility(View.GONE);
            viewHolder.stockStatusText.setText(mContext.getString(R.string.havent_price));
            viewHolder.goodsNameText.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
            viewHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
            viewHolder.priceText.setVisibility(View.GONE);
            viewHolder.priceText.setText(mContext.getResources().getString(R.string.global_yuan) + StringUtil.formatPrice(product.getRetailPrice()));
        }
    }

    /**
     * Always shows the item's own stock-status message, greys the name and price, and hides
     * add-cart. The price is still shown when one exists, and is hidden and emptied when it does
     * not.
     */
    private void priceViewStatus(PlatformGoodsViewHolder viewHolder, final ProductListBean product) {
        viewHolder.statusLayout.setVisibility(View.VISIBLE);
        viewHolder.addCartButton.setVisibility(View.GONE);
        viewHolder.stockStatusText.setText(product.getStockStatusMsg());
        viewHolder.goodsNameText.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
        viewHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
        if (!TextUtils.isEmpty(product.getRetailPrice())) {
            viewHolder.priceText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setText(mContext.getResources().getString(R.string.global_yuan) + StringUtil.formatPrice(product.getRetailPrice()));
        } else {
            viewHolder.priceText.setVisibility(View.GONE);
            viewHolder.priceText.setText("");
        }
    }

    /**
     * Optional, because a null listener makes the price tap only log its event.
     */
    public void setOnPriceShowListener(OnPriceShowListener onPriceShowListener) {
        this.onPriceShowListener = onPriceShowListener;
    }

    /**
     * Receives the part number, supplier code, lowest retail price and freight flag of the tapped
     * product, in that order.
     */
    public interface OnPriceShowListener {
        void onPriceShow(String goodsCode, String supplierCode, String lowestRetailPrice, String showFreight);
    }

}
