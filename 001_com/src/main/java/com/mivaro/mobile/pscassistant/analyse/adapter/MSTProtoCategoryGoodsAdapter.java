/*
 * Backs a category's goods list: setData replaces the rows with DataListBean items and addData
 * appends to them. Each row shows a name and a sales count, and a tap sends the goods code to the
 * GoodsListBottomClickListener. showEmptyView stores a non-zero emptyType and leaves one blank
 * bean in the list, so getCount returns 1 and getView builds a single PSCCart1ErrorView.
 * hideEmptyView must be called before setData or addData for goods rows to appear, because getView
 * checks emptyType first. Each public method first passes through Robust's PatchProxy.
 */
package com.mivaro.mobile.pscassistant.analyse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleGoodsListResp.DataBean.DataListBean;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.PSCCart1ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类-商品列表
 */
public class MSTProtoCategoryGoodsAdapter extends BaseAdapter {
    /**
     * Robust redirect slot read by PatchProxy.proxy at the start of each method; when it is set
     * and supports the method, the method returns the redirect's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * 0 shows goods rows; 1 shows the no-data view; any other value shows the load-failure view
     * with a retry button.
     */
    private int emptyType;
    private GoodsListBottomClickListener iGoodsListBottomClick;
    /**
     * Changed only through clear and addAll, so later changes to a list the caller passed in do
     * not reach this one.
     */
    private List<DataListBean> takeTheirGoodsInfoList = new ArrayList<>();
    /**
     * 商品的位置
     */
    private int clickPosition;

    /**
     * 商品View的点击事件
     * 1.点击商品
     * 2.加载商品列表失败后点击重试
     */
    public interface GoodsListBottomClickListener {
        /**
         * Receives the tapped row's commodity code, or an empty string when that row's bean is
         * null.
         */
        void onGoodsClick(String goodsCode);

        void onRetryClick();
    }

    public MSTProtoCategoryGoodsAdapter(Context context, GoodsListBottomClickListener iGoodsListBottomClick) {
        this.context = context;
        this.iGoodsListBottomClick = iGoodsListBottomClick;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setData(List<DataListBean> list) {
        if(PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16584, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        takeTheirGoodsInfoList.clear();
        // A null list makes addAll throw NullPointerException after the old rows have already been
        // cleared.
        takeTheirGoodsInfoList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<DataListBean> list) {
        if(PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16585, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Existing rows keep their positions; new rows are added after them in the given order.
        takeTheirGoodsInfoList.addAll(list);
        notifyDataSetChanged();
    }

    public void showEmptyView(int type) {
        if(PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 16586, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.emptyType = type;
        // The list is reduced to one empty bean so that getCount returns 1 and the ListView asks
        // getView for exactly one row, which becomes the error view.
        takeTheirGoodsInfoList.clear();
        takeTheirGoodsInfoList.add(new DataListBean());
        notifyDataSetChanged();
    }

    public void hideEmptyView() {
        // Only the flag is reset, with no notifyDataSetChanged; the change shows on the next
        // refresh, such as the one setData triggers.
        this.emptyType = 0;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16587, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return takeTheirGoodsInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16588, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 16589, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        //是否显示无数据/数据错误view
        if (emptyType != 0) {

            // An error view is built on each call rather than reused from convertView.
            PSCCart1ErrorView errorView = new PSCCart1ErrorView(context);
            // emptyType 1 gives the no-data image and text with the action button hidden; any
            // other non-zero value takes the else branch.
            if (1 == emptyType) {
                //无数据view
                errorView.setViewType(2);
                errorView.setErrorImage(R.drawable.chart_no_data);
                errorView.setErrorText("还未出样，请尽快选品出样");
                errorView.hideActionButton();
            } else {
                //数据错误view
                errorView.setViewType(3);
                errorView.setErrorText("数据获取失败");
                errorView.setButtonText("立即刷新");
                // The button is reached through the view's actionButton field; reloading is left
                // to the listener's onRetryClick.
                errorView.actionButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16590, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        iGoodsListBottomClick.onRetryClick();
                    }
                });
            }
            return errorView;
        }

        GoodsViewHolder viewHolder;
        // The instanceof test matters because convertView may be a recycled PSCCart1ErrorView,
        // which carries no GoodsViewHolder tag; such a view is replaced by a fresh inflation.
        if (convertView == null || !(convertView.getTag() instanceof GoodsViewHolder)) {
            convertView = View.inflate(context, R.layout.item_gs_proto_category_goods, null);
            viewHolder = new GoodsViewHolder();
            viewHolder.goodsNameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
            viewHolder.salesNumView = (TextView) convertView.findViewById(R.id.tv_sale_num);
            viewHolder.salesView = (TextView) convertView.findViewById(R.id.tv_sale);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }
        //赋值
        final DataListBean goods = takeTheirGoodsInfoList.get(position);
        // With a null bean, the holder's text views keep whatever a recycled row last showed.
        if (GeneralUtils.isNotNull(goods)) {
            viewHolder.goodsNameView.setText(goods.getCmmdtyName());
            viewHolder.salesNumView.setText(goods.getSalesNum());
        }
        // A new listener is set on each bind and replaces the one from the row's previous
        // position, so a recycled view reports the goods it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16591, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // goods is the final bean captured when this row was bound.
                    String cmmdtyCode;
                    if (GeneralUtils.isNotNull(goods)) {
                        cmmdtyCode = goods.getCmmdtyCode();
                    } else {
                        cmmdtyCode = "";
                    }
                    iGoodsListBottomClick.onGoodsClick(cmmdtyCode);
                }
            }
        );
        return convertView;
    }

    class GoodsViewHolder {
        private TextView goodsNameView;
        private TextView salesNumView;
        private TextView salesView;
    }
}
