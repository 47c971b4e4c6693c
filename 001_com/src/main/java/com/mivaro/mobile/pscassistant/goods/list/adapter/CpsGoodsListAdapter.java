/*
 * Binds CPS goods beans to list rows. getView inflates a row or reuses one, keeps its views in a
 * holder stored as the row's tag, and fills the name, price, monthly sales and image from the bean
 * at that position. The image loads asynchronously, and the image view is tagged with its URL so
 * that a late callback meant for a recycled row is ignored. Tapping a row builds a detail
 * parameter from the bean and navigates to the detail page. setDataList swaps in the caller's list
 * and addDataList appends to the current list; both refresh the view.
 */
package com.mivaro.mobile.pscassistant.goods.list.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.GoodsDetailNavigator;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsGoodsDetailParam;
import com.mivaro.mobile.pscassistant.goods.list.helper.PriceToastHelper;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * CPS商品列表适配器
 */
public class CpsGoodsListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Starts empty, but setDataList can replace it with whatever the caller passes, including
     * null, which is why the count, item and append paths check for null.
     */
    private List<CpsGoodsBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<>();
    private ImageLoader imageLoader;

    public CpsGoodsListAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        int size = 0;
        // A null list counts as zero rows.
        size = goodsBeanList == null ? 0 : goodsBeanList.size();
        return size;
    }

    @Override
    public Object getItem(int position) {
        return goodsBeanList == null ? null : goodsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CpsGoodsViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cps_goods_list, null);
            viewHolder = new CpsGoodsViewHolder();
            viewHolder.goodsName = convertView.findViewById(R.id.tv_goods_name);
            viewHolder.price = convertView.findViewById(R.id.tv_goods_price);
            viewHolder.salesVolume = convertView.findViewById(R.id.tv_sales_volume);
            viewHolder.icon = convertView.findViewById(R.id.iv_gooods_icon);

            // The holder is kept in the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((CpsGoodsViewHolder) convertView.getTag());
        }
        if (GeneralUtils.isNotNullOrZeroSize(goodsBeanList)) {
            final CpsGoodsBean.DataBean.GoodsBean bean = goodsBeanList.get(position);
            if (GeneralUtils.isNotNull(bean)) {
                // Only beans whose supplier code equals this exact literal get the icon before
                // their name; all others show the plain name.
                if ("0000000000".equals(bean.getSupplierCode())) {
                    // The span below covers only index 0 to 1, so the icon replaces the first of
                    // the three spaces and the other two act as a gap before the name.
                    SpannableString spannableString = new SpannableString("   " + bean.getGoodsName());
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zi_ying);
                    // ImageSpan draws the drawable at its bounds, so these are set explicitly to
                    // 30 x 16 dp converted to pixels.
                    drawable.setBounds(0, 0, PriceToastHelper.dpToPx(context, 30), PriceToastHelper.dpToPx(context, 16));
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.goodsName.setText(spannableString);
                } else {
                    if (bean.getGoodsName() != null) {
                        viewHolder.goodsName.setText(bean.getGoodsName());
                    }
                }

                // A non-empty price is shown after the currency string, and an empty or null price
                // shows the no-price text.
                if (!TextUtils.isEmpty(bean.getPrice())) {
                    viewHolder.price.setText(context.getString(R.string.global_yuan) + bean.getPrice());
                } else {
                    viewHolder.price.setText(context.getString(R.string.havent_price));
                }

                if (!TextUtils.isEmpty(bean.getRealTotalCount())) {
                    int totalCount = 0;
                    try {
                        // A negative count is clamped to 0, and a non-numeric value is caught and
                        // leaves 0. For example, "120" shows 120, while "-5" and "abc" both show
                        // 0.
                        totalCount = Integer.parseInt(bean.getRealTotalCount());
                        if (totalCount < 0) {
                            totalCount = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewHolder.salesVolume.setText(context.getString(R.string.months_sales_volume) + totalCount + context.getString(R.string.piece));
                } else {
                    viewHolder.salesVolume.setText(context.getString(R.string.months_sales_volume) + "0" + context.getString(R.string.piece));
                }

                String imageUrl = bean.getImageUrl();
                if (GeneralUtils.isNotNullOrZeroLenght(imageUrl)) {
                    // Requests the 400 x 400 variant of the image. The view is tagged with this
                    // final URL, which the load callback compares against.
                    imageUrl = ImageURIBuilder.getImageUrl(imageUrl, "400", "400");
                    viewHolder.icon.setTag(imageUrl);
                    final CpsGoodsViewHolder holder = viewHolder;
                    imageLoader.loadImage(imageUrl, viewHolder.icon, R.mipmap.default_backgroud, new ImageLoader.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(Bitmap bitmap, View v, String imageUrl, ImageLoadedParams imageLoadParams) {
                            // When the row has been recycled for another item since the request,
                            // the tag holds a different URL and the result is dropped.
                            if (imageUrl.equals((String) v.getTag())) {
                                if (bitmap != null) {
                                    holder.icon.setImageBitmap(bitmap);
                                } else {
                                    holder.icon.setImageResource(R.mipmap.default_backgroud);
                                }
                            }
                        }
                    });
                } else {
                    // Clearing the tag means no pending callback for an older URL can match, so
                    // the placeholder stays.
                    viewHolder.icon.setTag(null);
                    viewHolder.icon.setImageResource(R.mipmap.default_backgroud);
                }
            }
            // The listener is set again on every bind so that it captures the bean for the current
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetailPage(bean);
                }
            });
        }
        return convertView;
    }

    /**
     * 进入CPS商品详情页面
     */
    private void toGoodsDetailPage(CpsGoodsBean.DataBean.GoodsBean bean) {
        // Copies the goods code, goods type and supplier code into the param, with the setters
        // chained, and hands it to the navigator.
        CpsGoodsDetailParam cpsGoodsDetailParam = new CpsGoodsDetailParam();
        cpsGoodsDetailParam.setGoodsCode(bean.getGoodsCode()).setGoodsType(bean.getGoodsType())
                .setSupplierCode(bean.getSupplierCode());
        GoodsDetailNavigator navigator = new GoodsDetailNavigator(context);
        navigator.navigateTo(cpsGoodsDetailParam);
    }

    /**
     * Recreates the list if it is null before appending; the argument must be non-null, because
     * addAll throws on null.
     */
    public void addDataList(List<CpsGoodsBean.DataBean.GoodsBean> goodsBeanDataList) {
        if (goodsBeanList == null) {
            goodsBeanList = new ArrayList<>();
        }
        goodsBeanList.addAll(goodsBeanDataList);
        notifyDataSetChanged();
    }

    public void setDataList(List<CpsGoodsBean.DataBean.GoodsBean> goodsBeanDataList) {
        // Stores the caller's list reference itself, so any later addDataList appends into that
        // same list.
        goodsBeanList = goodsBeanDataList;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's four views.
     */
    class CpsGoodsViewHolder {
        TextView goodsName;
        TextView price;
        TextView salesVolume;
        ImageView icon;
    }
}
