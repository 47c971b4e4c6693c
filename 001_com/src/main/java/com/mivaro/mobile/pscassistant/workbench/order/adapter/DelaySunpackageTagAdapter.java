/*
 * Builds one tag view for each insurance item shown in a flow layout of package items. Each call
 * to getView inflates a fresh view and styles it by the item's choiced flag. A chosen item gets
 * the selected background, white name and price, and a count "X" plus the package quantity when
 * that quantity is positive. An unchosen item gets the unselected style and no count. The
 * constructor also computes an item width from the display size, which requires the context to be
 * an Activity.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.FlowLayout;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;

import java.util.List;

public class DelaySunpackageTagAdapter extends TagAdapter<MSTInsuranceItemBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by computeItemWidth during construction.
     */
    private int itemWidth;
    private Context context;
    /**
     * Shown as the count on a chosen item, for example 3 gives "X3"; 0 or less leaves the count
     * empty.
     */
    private int quantity;//套餐份数

    public DelaySunpackageTagAdapter(Context context, List<MSTInsuranceItemBean> dataList, int quantity) {
        super(dataList);
        this.context = context;
        this.quantity = quantity;
        // Runs during construction, so creating this adapter with a non-Activity context fails at
        // the cast in computeItemWidth.
        computeItemWidth(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, final MSTInsuranceItemBean mstInsuranceItemBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), mstInsuranceItemBean}, this, changeQuickRedirect, false, 27820, new Class[]{FlowLayout.class, Integer.TYPE, MSTInsuranceItemBean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // The holder is only a local bundle of child views for this call; views are not recycled,
        // since each call inflates a new layout.
        final TagItemViewHolder viewHolder = new TagItemViewHolder();
        LinearLayout view = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.item_child_delay_salable_supackage_list, parent, false);
        viewHolder.name = (TextView) view.findViewById(R.id.delay_goods_name);
        viewHolder.price = (TextView) view.findViewById(R.id.delay_price);
        viewHolder.count = (TextView) view.findViewById(R.id.delay_count);
        viewHolder.divider = view.findViewById(R.id.line);

        // A null item gives a blank, non-activated tag instead of failing.
        if (mstInsuranceItemBean == null) {
            viewHolder.name.setText(null);
            viewHolder.price.setText(null);
            viewHolder.count.setText(null);
            view.setActivated(false);
        } else {
            // Every color and background is set in both branches, so the look depends only on this
            // flag.
            boolean selected = mstInsuranceItemBean.isChoiced();
            viewHolder.name.setText(mstInsuranceItemBean.getBxGoodsName());
            // The sale price is inserted into the sun_package_price string resource instead of
            // being shown raw.
            viewHolder.price.setText(this.context.getString(R.string.sun_package_price, mstInsuranceItemBean.getBxSalePrice()));
            if (selected) {
                view.setBackgroundResource(R.drawable.shape_delay_sunpackage_item_selected_background);
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.price.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.count.setTextColor(context.getResources().getColor(R.color.pub_color_FF7B2B));
                viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.count.setBackgroundResource(R.drawable.shape_delay_sunpackage_item_count_selected_background);
            } else {
                view.setBackgroundResource(R.drawable.shape_delay_sunpackage_item_unselected_background);
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
                viewHolder.price.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
                viewHolder.count.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
                viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.color_CCCCCC));
                viewHolder.count.setBackgroundResource(R.drawable.shape_delay_sunpackage_item_count_unselected_background);
            }
            // The count is cleared in every other case, so only a chosen item with a positive
            // quantity shows it.
            if (selected && quantity > 0) {
                viewHolder.count.setText("X" + quantity);
            } else {
                viewHolder.count.setText(null);
            }
        }
        return view;
    }

    /**
     * Holds the four child views found in getView.
     */
    class TagItemViewHolder {
        TextView name;
        TextView price;
        TextView count;
        View divider;
    }

    private int computeItemWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27821, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Casts the context to Activity to reach the window manager; any other context type throws
        // here.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Half the display width minus two dimension resources; for example, on a 1080-pixel-wide
        // display with those resources at 200 and 10 pixels, the result is 540 − 200 − 10 = 330.
        itemWidth = size.x / 2 -
                context.getResources().getDimensionPixelSize(R.dimen.public_space_200px) -
                context.getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        return itemWidth;
    }
}
