/*
 * Binds return items to an expandable list. Each entry of returnItems is a group, and that entry's
 * combination list, when present, supplies its children. A group whose combination flag is "1"
 * shows only a title row with its name. Any other group renders as one product row, and children
 * always render as product rows. Group and child rows inflate the same layout and share one
 * ViewHolder shape, so each bind sets which parts are visible. Every patchable method first defers
 * to the PatchProxy redirect.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnMealQureyBean;

import java.util.List;

/**
 * 退换货-要退货商品列表adapter
 */
public class ReturnMealExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Static hot-patch redirect consulted at the start of each proxied method; all instances share
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    /**
     * Held by reference as passed in. It must not be null, because getGroupCount and getGroup
     * index it without a check.
     */
    private List<ReturnMealQureyBean.DataBean.ReturnItemsBean> returnItems;
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public ReturnMealExpandableAdapter(List<ReturnMealQureyBean.DataBean.ReturnItemsBean> returnItems, Context context) {
        this.returnItems = returnItems;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 27913, new Class[]{Integer.TYPE, Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // A group with no combination list yields null. Otherwise childPosition must lie within
        // that list, or get throws.
        return returnItems.get(groupPosition).getCombinationItemInfo() == null ? null
                : returnItems.get(groupPosition).getCombinationItemInfo().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so children of different groups share ids; hasStableIds returns
        // false, so the list does not keep them across data changes.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 27914, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null combination list counts as 0 children. Then ExpandableListView never asks
        // getChildView for that group, and getChildView relies on this because it reads the list
        // without a null check.
        return returnItems.get(groupPosition).getCombinationItemInfo() == null ? 0
                : returnItems.get(groupPosition).getCombinationItemInfo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 27915, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return returnItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27916, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return returnItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean expandable, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Byte(expandable ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 27917, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ViewHolder holder;
        // Recycled rows carry their holder in the tag. New rows inflate the shared layout and look
        // up every view once, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_list_item_returnchange_product_bundle_item, parent, false);
            holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
            holder.productLayout = (RelativeLayout) convertView.findViewById(R.id.rl_product_layout);
            holder.bundleName = (TextView) convertView.findViewById(R.id.tv_cart1_bundle_name);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_cart1_item_img);
            holder.verticalLine1 = convertView.findViewById(R.id.vd_line_1);
            holder.horizontalLine1 = convertView.findViewById(R.id.hd_line1);
            holder.verticalLine2 = convertView.findViewById(R.id.vd_line_2);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_cart1_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.bundle_item_price);
            holder.quantity = (TextView) convertView.findViewById(R.id.product_numb);
            holder.spec = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_1);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ReturnMealQureyBean.DataBean.ReturnItemsBean bean = returnItems.get(groupPosition);
        // Combination flag "1" turns the group into a header: the title block shows the name, and
        // the product block is hidden.
        if ("1".equals(returnItems.get(groupPosition).getCombinationFlag())) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.productLayout.setVisibility(View.GONE);

            //主商品套餐名称
            holder.bundleName.setText(bean.getSnCmmdtyName());
        } else {
            //非套餐组合，只显示一个商品
            holder.titleLayout.setVisibility(View.GONE);
            // A standalone product hides vd_line_1, hd_line1 and vd_line_2, so no line views
            // appear around its single row.
            holder.verticalLine1.setVisibility(View.GONE);
            holder.horizontalLine1.setVisibility(View.GONE);
            holder.verticalLine2.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.VISIBLE);

            //主商品图片
            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                // The image is loaded through ActivityStack with the default image as placeholder.
                ActivityStack.getInstance().loadImage(context,
                        ImageURIBuilder.getSpellImageUrl(bean.getImageUrl(), "400", "400"),
                        holder.productImage, R.mipmap.default_backgroud);
            } else {
                // TextUtils.isEmpty also covers null. Setting the default image directly replaces
                // any picture a recycled row still showed.
                holder.productImage.setImageResource(R.mipmap.default_backgroud);
            }
            //主商品名称
            holder.productName.setText(bean.getSnCmmdtyName());
            //主商品价格
            holder.price.setText(SuningTextUtil.getTwoDecimal(bean.getSellPrice()));
            //主商品数量
            holder.quantity.setText("x" + bean.getCanReturnNum());
            //商品规格
            List<ReturnMealQureyBean.DataBean.ReturnItemsBean.CmmdtyPropertyNameAndValueVO> property = bean.getProperty();
            // With flag "1" and at least one property, all property values are joined with " | ".
            // For example, values "Red" and "128G" give "Red | 128G". Flag "2" shows the IMEI
            // instead. Any other value clears the spec text on this view.
            if ("1".equals(bean.getSunPackageFlag()) && GeneralUtils.isNotNullOrZeroSize(property)) {
                // Starts from the first value and appends the rest in order. With a single
                // property the loop body never runs, and that one value is shown alone.
                String productSpec1 = property.get(0).value;
                for (int i = 1; i < property.size(); i++) {
                    productSpec1 = productSpec1 + " | " + property.get(i).value;
                }
                holder.spec.setText(productSpec1);
            } else if ("2".equals(bean.getSunPackageFlag())) {
                holder.spec.setText(bean.getImei());
            } else {
                // Clearing matters because a recycled row may still show another item's spec text.
                holder.spec.setText("");
            }
        }
        // Keeping the row non-clickable lets the touch reach the ExpandableListView, which handles
        // expand and collapse.
        convertView.setClickable(false);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean lastChild, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(lastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 27918, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_list_item_returnchange_product_bundle_item, parent, false);
            holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
            holder.productLayout = (RelativeLayout) convertView.findViewById(R.id.rl_product_layout);
            holder.bundleName = (TextView) convertView.findViewById(R.id.tv_cart1_bundle_name);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_cart1_item_img);
            holder.verticalLine1 = convertView.findViewById(R.id.vd_line_1);
            holder.horizontalLine1 = convertView.findViewById(R.id.hd_line1);
            holder.verticalLine2 = convertView.findViewById(R.id.vd_line_2);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_cart1_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.bundle_item_price);
            holder.quantity = (TextView) convertView.findViewById(R.id.product_numb);
            holder.spec = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_1);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Indexing without a null check relies on getChildrenCount having reported this list's
        // size, which keeps childPosition in range.
        final ReturnMealQureyBean.DataBean.ReturnItemsBean.CombinationItemInfoBean bean = returnItems.get(groupPosition).getCombinationItemInfo().get(childPosition);
        // Only the last child hides vd_line_2. With three children, size minus 1 is 2, so position
        // 2 hides it and positions 0 and 1 show it. Both branches set the visibility because rows
        // are recycled.
        if (childPosition == returnItems.get(groupPosition).getCombinationItemInfo().size() - 1) {
            holder.verticalLine2.setVisibility(View.GONE);
        } else {
            holder.verticalLine2.setVisibility(View.VISIBLE);
        }

        //套餐内的单个商品
        holder.titleLayout.setVisibility(View.GONE);
        // Child rows reuse the group layout, so each bind hides the title block and shows the
        // product block.
        holder.productLayout.setVisibility(View.VISIBLE);

        //商品图片
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            // Same image handling as a standalone group row: load through ActivityStack when a URL
            // exists, otherwise set the default image.
            ActivityStack.getInstance().loadImage(context,
                    ImageURIBuilder.getSpellImageUrl(bean.getImageUrl(), "400", "400"),
                    holder.productImage, R.mipmap.default_backgroud);
        } else {
            holder.productImage.setImageResource(R.mipmap.default_backgroud);
        }
        //商品名称
        holder.productName.setText(bean.getSnCmmdtyName());
        //商品价格
        holder.price.setText(SuningTextUtil.getTwoDecimal(bean.getSellPrice()));
        //商品数量
        holder.quantity.setText("x" + bean.getCanReturnNum());
        //商品规格
        List<ReturnMealQureyBean.DataBean.ReturnItemsBean.CmmdtyPropertyNameAndValueVO> property = bean.getProperty();
        // Same spec rules as the group row. Under flag "1", three values "A", "B" and "C" become
        // "A | B | C", and flag "2" shows the IMEI.
        if ("1".equals(bean.getSunPackageFlag()) && GeneralUtils.isNotNullOrZeroSize(property)) {
            String productSpec1 = property.get(0).value;
            for (int i = 1; i < property.size(); i++) {
                productSpec1 = productSpec1 + " | " + property.get(i).value;
            }
            holder.spec.setText(productSpec1);
        } else if ("2".equals(bean.getSunPackageFlag())) {
            holder.spec.setText(bean.getImei());
        } else {
            // Clears text a recycled row may still hold from another child.
            holder.spec.setText("");
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child click events for every child.
        return true;
    }

    /**
     * Per-row cache of view lookups, stored in the row's tag. One field set serves group and child
     * rows because both inflate the same layout.
     */
    private class ViewHolder {
        public TextView bundleName;
        public TextView productName;
        public ImageView productImage;
        public RelativeLayout productLayout;
        public RelativeLayout titleLayout;
        public View verticalLine1;
        public View horizontalLine1;
        public View verticalLine2;
        public TextView price;
        public TextView quantity;
        public TextView spec;
    }
}
