/*
 * Shows order channels as a single-choice list, with each row's tv_text holding the channel name.
 * The row at mCurPosition gets highlight colors and every other row gets dark text on white.
 * setCurPosition changes the selection and calls notifyDataSetChanged so rows are bound again with
 * the new colors.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.customer.adapter.CommonListAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderSearchBean;

import java.util.List;

public class OrderSourceAdapter extends CommonListAdapter<OrderSearchBean.OrderChannel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0, so the first channel is highlighted until setCurPosition is called. There is no
     * range check, so a value outside the list highlights no row.
     */
    private int mCurPosition = 0;

    public OrderSourceAdapter(Context context, List<OrderSearchBean.OrderChannel> dataList) {
        super(context, dataList);
    }


    public void setCurPosition(int curPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(curPosition)}, this, changeQuickRedirect, false, 27944, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        mCurPosition = curPosition;
        notifyDataSetChanged();
    }

    public int getCurPosition() {
        return mCurPosition;
    }

    @Override
    public int getItemLayoutResID(int viewType, int position) {
        return R.layout.item_order_source;
    }

    @Override
    public void convert(CommonListAdapter.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 27945, new Class[]{CommonListAdapter.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvAddress = (TextView) holder.getView(R.id.tv_text);
        // If the row layout has no tv_text view, the row is left unbound.
        if (tvAddress != null) {
            // dataList is the list inherited from CommonListAdapter and filled through the
            // constructor.
            tvAddress.setText(dataList.get(position).getOrderChannelName());
            // Both branches set both the text color and the background, so a row that was selected
            // before returns to the plain colors.
            if (position == mCurPosition) {
                tvAddress.setTextColor(Color.parseColor("#FF7B2B"));
                tvAddress.setBackgroundColor(Color.parseColor("#FFF1E9"));
            } else {
                tvAddress.setTextColor(Color.parseColor("#333333"));
                tvAddress.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }
}
