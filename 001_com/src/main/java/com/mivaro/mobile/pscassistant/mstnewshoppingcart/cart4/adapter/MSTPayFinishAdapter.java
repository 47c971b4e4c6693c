/*
 * Feeds a list view with one row per ordered item after payment, showing the product name and an
 * expected-arrival line. The adapter holds the list by reference, and the constructor,
 * updateShowList and clearData all act on that same list object. updateShowList and
 * updateShowPayWaySelect redraw through notifyDataSetChanged, but clearData does not. Rows are
 * recycled: getView inflates a layout only when no convertView is given, otherwise reuses the
 * ViewHolder stored in its tag, and then setItemData fills the two text views. Each method except
 * getItemId first asks the Robust PatchProxy whether a patch handles the call, and if one does,
 * returns that patch's result instead.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;

import java.util.List;

/**
 * 支付完成界面适配器
 *
 */
public class MSTPayFinishAdapter extends BaseAdapter {
    /**
     * Static Robust hook shared by all instances; while it holds no redirect, the PatchProxy
     * checks report unsupported and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<PaymentValidateResult.ResultDataBean.OrderItemBean> orderItemBeans;
    /**
     * Starts at -1 and is changed only through updateShowPayWaySelect.
     */
    private int selectPosition = -1;

    public MSTPayFinishAdapter(Context context, List<PaymentValidateResult.ResultDataBean.OrderItemBean> orderItemBeans) {
        this.context = context;
        this.orderItemBeans = orderItemBeans;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24851, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as empty, so the list view asks for no rows and getView is not
        // reached.
        return orderItemBeans == null ? 0 : orderItemBeans.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24852, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // A null list yields null; otherwise a position outside 0..size-1 throws
        // IndexOutOfBoundsException from List.get.
        return orderItemBeans == null ? null : orderItemBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so the same id can name a different item after
        // updateShowList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24853, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // Inflates against the parent with attachToRoot false, so the layout params fit the parent
        // while the list view adds the row itself; the holder goes into the tag so that recycled
        // rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_list_item_cart4_pay_success, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Mirrors the null guard in getCount; a null entry inside the list returns early in
        // setItemData, which leaves the recycled row's old texts in place.
        if (orderItemBeans != null) {
            setItemData(holder, orderItemBeans.get(position));
        }

        return convertView;
    }

    private void setItemData(ViewHolder holder, PaymentValidateResult.ResultDataBean.OrderItemBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24854, new Class[]{ViewHolder.class, PaymentValidateResult.ResultDataBean.OrderItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bean == null) {
            return;
        }
        holder.goodsName.setText(bean.getCmmdtyName());
        // With an arrival time T, the text becomes the expect_time string, then T wrapped in an
        // orange font tag, then the sended string, and Html.fromHtml parses it so only T is
        // coloured. A null or empty time shows the arrival_time_no string instead.
        if (GeneralUtils.isNotNullOrZeroLenght(bean.getArrivalTime())) {
            holder.estimateTime.setText(Html.fromHtml(
                    context.getResources().getString(R.string.expect_time)
                            + "<font color='#ff7b2b'>" + bean.getArrivalTime() + "</font>"
                            + context.getResources().getString(R.string.sended)));
        } else {
            holder.estimateTime.setText(context.getResources().getString(R.string.arrival_time_no));
        }
    }

    /**
     * Caches a row's two text views; one is created per inflated row and kept in that row's tag.
     */
    private class ViewHolder {
        TextView goodsName;
        TextView estimateTime;

        public ViewHolder(View view) {
            goodsName = view.findViewById(R.id.tv_goods_name);
            estimateTime = view.findViewById(R.id.tv_estimate_data);
        }
    }

    /**
     * Swaps in the caller's list reference and redraws; null is allowed and shows zero rows.
     */
    public void updateShowList(List<PaymentValidateResult.ResultDataBean.OrderItemBean> orderItemBeanList) {
        if (PatchProxy.proxy(new Object[]{orderItemBeanList}, this, changeQuickRedirect, false, 24855, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        orderItemBeans = orderItemBeanList;
        notifyDataSetChanged();
    }

    public void updateShowPayWaySelect(int selectPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectPosition)}, this, changeQuickRedirect, false, 24856, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which also empties the caller's list object because no copy
     * is kept. Nothing is redrawn here, and a null or empty list is left untouched.
     */
    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(orderItemBeans)) {
            orderItemBeans.clear();
        }
    }
}
