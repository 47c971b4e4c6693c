/*
 * Shows the confirm-order cart as an expandable list: each group is a store or distributor
 * heading, and each child is one product row with its price, quantity, specs, shipping text,
 * insurance list and list of linked serial codes. setGroupList copies the caller's groups into the
 * one internal list that every count and lookup method reads, then asks the list view to redraw.
 * The group and child views go through buildGroupView and buildChildView, which reuse recycled
 * rows through holder objects stored as view tags. Most methods first ask PatchProxy whether a
 * replacement is registered and, if so, return its result instead of running the body. Taps on
 * codes and on the manual-entry button are passed back to the hosting activity.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.manager.LoginInfoManager;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.adapter.MSTCartOneInsuranceAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoGroupList;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoItemBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTImeiInfoBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewConfirmOrderInfoActivity;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.MSTInputCodeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups come from setGroupList only; positions passed in by the list view index straight into
 * that list, so they must be in range for the data last set.
 */
public class MSTCartTwoExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; the anonymous listeners below
     * declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 商品数据
     */
    private List<MSTCartTwoGroupList> groupList = new ArrayList<>();

    /**
     * Hosting screen, used to inflate layouts, read strings, start the code-entry screen and
     * receive code taps.
     */
    private SuningActivity activity;

    /**
     * Delegates to getChildItem, so any replacement registered for that method also applies here.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    /**
     * Delegates to getGroupItem, so the same replacement lookup applies.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    /**
     * Only stores the activity; the list stays empty until setGroupList is called.
     */
    public MSTCartTwoExpandableAdapter(SuningActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the whole data set rather than appending to it.
     */
    public void setGroupList(List<MSTCartTwoGroupList> groupList) {
        // A null argument returns early and keeps the current groups, so null cannot be used to
        // clear the list.
        if (PatchProxy.proxy(new Object[]{groupList}, this, changeQuickRedirect, false, 24390, new Class[]{List.class},
                Void.TYPE).isSupported || groupList == null) {
            return;
        }

        // Clearing and then adding copies the caller's elements into this adapter's own list, so
        // later changes to the caller's list object do not change what is shown.
        this.groupList.clear();
        this.groupList.addAll(groupList);

        // Without this the expandable list keeps drawing the old counts and rows.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // The same pattern runs in each proxied method: if PatchProxy reports isSupported, its
        // result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24391, new Class[0],
                Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the child count from the group's cart item list, with the same replacement check
        // first.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect,
                false, 24392, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null group or a null item list counts as zero children, so such a group draws only its
        // heading.
        return groupList != null && groupList.get(groupPosition) != null
                && groupList.get(groupPosition).getCartItemList() != null
                ? groupList.get(groupPosition).getCartItemList().size() : 0;
    }

    public MSTCartTwoGroupList getGroupItem(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect,
                false, 24393, new Class[]{Integer.TYPE}, MSTCartTwoGroupList.class);
        // No bounds check is made here; an index past the list end throws from List.get.
        return result.isSupported ? (MSTCartTwoGroupList) result.result : groupList.get(groupPosition);
    }

    public MSTCartTwoItemBean getChildItem(int groupPosition, int childPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition)},
                this, changeQuickRedirect, false, 24394, new Class[]{Integer.TYPE, Integer.TYPE}, MSTCartTwoItemBean.class);
        // Assumes the group and its item list are non-null; getChildrenCount returns 0 for those
        // cases, so the list view should not ask for their children.
        return result.isSupported ? (MSTCartTwoItemBean) result.result
                : groupList.get(groupPosition).getCartItemList().get(childPosition);
    }

    /**
     * Ids are positions and hasStableIds is false, so the list view cannot track a row across data
     * changes by id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The child id is only the index within its group, so children of different groups share ids.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The boolean is boxed as a Byte of 1 or 0 for the proxy call, while the declared parameter
     * type stays Boolean.TYPE.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition),
                new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 24395,
                new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        return result.isSupported ? (View) result.result : buildGroupView(groupPosition, isExpanded,
                convertView, parent);
    }

    /**
     * Same boxing and replacement check as getGroupView, then the normal path builds the row in
     * buildChildView.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
            parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition),
                new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent},
                this, changeQuickRedirect, false, 24396, new Class[]{
                        Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        return result.isSupported ? (View) result.result : buildChildView(groupPosition, childPosition, isLastChild,
                convertView, parent);
    }

    /**
     * Child rows report themselves selectable, which lets the list view pass clicks through to
     * them.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Builds or reuses the store heading row, then fills its two text views from the group's type.
     */
    private View buildGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition),
                new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 24397,
                new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Holder pattern: a fresh inflate caches its views in a tag, and a recycled view gives
        // back the same holder, so findViewById runs only once per row view.
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.mst_list_item_cart2_product_group, null,
                    false);
            holder.shopName = (TextView) convertView.findViewById(R.id.tv_cart2_shop_name);
            holder.deliveryType = (TextView) convertView.findViewById(R.id.iv_delivery_type);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // If the group is null the recycled view is returned unchanged, still showing whatever it
        // last held.
        MSTCartTwoGroupList group = getGroupItem(groupPosition);
        if (group != null) {
            // Type "0" means the store's own stock: the heading shows the logged-in store's name,
            // set only when LoginInfoManager has store info.
            if ("0".equals(group.getGroupType())) {
                holder.deliveryType.setVisibility(View.VISIBLE);
                holder.deliveryType.setText(activity.getResources().getString(R.string.order_shop_stock));
                if (LoginInfoManager.getStoreInfo() != null) {
                    holder.shopName.setText(LoginInfoManager.getStoreInfo().getStoreName());
                }
            } else if ("1".equals(group.getGroupType())) {
                holder.shopName.setText(group.getDistributorName());
                holder.deliveryType.setVisibility(View.VISIBLE);
                holder.deliveryType.setText(activity.getResources().getString(R.string.order_suning_reserved));
            } else {
                holder.deliveryType.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * 构建二级条目
     */
    private View buildChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                ViewGroup parent) {
        // Builds or reuses one product row and passes the holder and item to bindChildItem.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition),
                new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent},
                this, changeQuickRedirect, false, 24398, new Class[]{
                        Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ChildViewHolder holder;
        // All the sub-views that bindChildItem and its helpers change are looked up once here and
        // kept in the holder.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.mst_new_list_item_cart2_product_child, null,
                    false);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_cart2_product_name);
            holder.productPrice = (TextView) convertView.findViewById(R.id.tv_cart2_product_price);
            holder.productNum = (TextView) convertView.findViewById(R.id.tv_cart2_product_num);
            holder.bottomLine = (ImageView) convertView.findViewById(R.id.iv_bottom_line);
            holder.spec1 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_1);
            holder.spec2 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_2);
            holder.spec3 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_3);
            holder.line1 = (ImageView) convertView.findViewById(R.id.tv_cart2_product_line_1);
            holder.line2 = (ImageView) convertView.findViewById(R.id.tv_cart2_product_line_2);
            holder.specLayout = (LinearLayout) convertView.findViewById(R.id.ll_spec_layout);
            holder.shippingTime = (TextView) convertView.findViewById(R.id.tv_shipping_time);
            holder.line3 = convertView.findViewById(R.id.line_3);
            holder.line4 = convertView.findViewById(R.id.line_4);
            holder.line5 = convertView.findViewById(R.id.line_5);
            holder.insuranceList = (ListViewForScrollView) convertView.findViewById(R.id.lv_insurance);
            holder.codeList = (ListViewForScrollView) convertView.findViewById(R.id.lv_code_list);
            holder.inputCodeLayout = (LinearLayout) convertView.findViewById(R.id.ll_input_code);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // getChildItem is read again here, so a replacement registered for it also decides what is
        // bound.
        bindChildItem(holder, getChildItem(groupPosition, childPosition), groupPosition, childPosition);
        return convertView;
    }

    /**
     * 绑定二级子项
     */
    private void bindChildItem(final ChildViewHolder holder, final MSTCartTwoItemBean childItem, int groupPosition,
                               int
                                       childPosition) {
        // A null item returns before any binding, so a reused row keeps the previous item's
        // contents.
        if (PatchProxy.proxy(new Object[]{holder, childItem, new Integer(groupPosition), new Integer(childPosition)},
                this, changeQuickRedirect, false, 24399, new Class[]{
                        ChildViewHolder.class, MSTCartTwoItemBean.class, Integer.TYPE, Integer.TYPE},
                Void.TYPE).isSupported ||
                childItem == null) {
            return;
        }
        //控制分割线显示
        if (childPosition < groupList.get(groupPosition).getCartItemList().size() - 1) {
            // The divider shows under each item but the group's last; with 3 items, positions 0
            // and 1 show it and position 2 hides it.
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }
        // The price goes through SuningTextUtil.formatPriceString and is then put into the
        // psc_cart_price_flag string resource.
        holder.productPrice.setText(activity.getString(R.string.psc_cart_price_flag,
                SuningTextUtil.formatPriceString(childItem.getOrderPrice())));
        // The quantity string is shown as is after an "x", e.g. "2" becomes "x2".
        holder.productNum.setText("x" + childItem.getQuantity());
        holder.productName.setText(childItem.getGoodsName());
        // Binding then runs in a fixed order: specs, shipping time, then insurance and serial
        // codes.
        bindSpecs(holder, childItem);
        bindShippingTime(holder, childItem);
        bindInsuranceAndCodes(holder, childItem);
    }

    /**
     * 绑定产品保障和串码列表
     */
    private void bindInsuranceAndCodes(final ChildViewHolder holder, final MSTCartTwoItemBean childItem) {
        // Shows the insurance list and the serial-code list, each with its dividers, and decides
        // whether the manual code-entry button appears.
        if (PatchProxy.proxy(new Object[]{holder, childItem}, this, changeQuickRedirect, false, 24400, new
                Class[]{ChildViewHolder.class, MSTCartTwoItemBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Quantity stays 0 when parsing throws NumberFormatException, and a zero quantity keeps
        // the entry button hidden below.
        int quantity = 0;
        try {
            quantity = GeneralUtils.parseInt(childItem.getQuantity());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Every visibility is set on both branches, so a recycled row never keeps lines or lists
        // from an earlier item.
        if (GeneralUtils.isNotNullOrZeroSize(childItem.getSpItemList())) {
            holder.line3.setVisibility(View.VISIBLE);
            holder.line4.setVisibility(View.VISIBLE);
            holder.insuranceList.setVisibility(View.VISIBLE);
            // A new insurance adapter is built on each bind and is handed the raw quantity string
            // as well as the item's insurance list.
            MSTCartOneInsuranceAdapter oneInsuranceAdapter = new MSTCartOneInsuranceAdapter(activity, childItem
                    .getSpItemList(), childItem.getQuantity());
            holder.insuranceList.setAdapter(oneInsuranceAdapter);
        } else {
            holder.insuranceList.setVisibility(View.GONE);
            holder.line3.setVisibility(View.GONE);
            holder.line4.setVisibility(View.GONE);
        }

        //绑定串码列表，显示关联串码
        final List<MSTImeiInfoBean> imeiList = childItem.getImeiList();
        // imeiSize stays 0 when the code list is null or empty, so the entry button check compares
        // quantity with 0 in that case.
        int imeiSize = 0;
        if (GeneralUtils.isNotNullOrZeroSize(imeiList)) {
            imeiSize = imeiList.size();
            holder.line5.setVisibility(View.VISIBLE);
            holder.codeList.setVisibility(View.VISIBLE);
            MSTCartTwoCodeAdapter codeListAdapter = new MSTCartTwoCodeAdapter(activity, imeiList);
            holder.codeList.setAdapter(codeListAdapter);
            // The listener closes over this bind's imeiList and childItem; binding again replaces
            // it, so a reused row reports the current item.
            holder.codeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position indexes imeiList directly, the same list given to
                    // MSTCartTwoCodeAdapter.
                    if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                            changeQuickRedirect, false, 24403, new Class[]{AdapterView.class, View.class, int.class,
                            long.class}, Void.TYPE).isSupported ||
                            imeiList.get(position) == null) {
                        return;
                    }
                    // Tapping a listed code passes that code's id and this item's cart code to the
                    // activity. A null entry at the tapped position is ignored, and so is the tap
                    // on a confirm page other than MSTNewConfirmOrderInfoActivity.
                    if (activity instanceof MSTNewConfirmOrderInfoActivity) {
                        ((MSTNewConfirmOrderInfoActivity) activity).submitImeiBinding(imeiList.get(position).getImeiId(), childItem.getCartItemCode());
                    }
                    // The click event is recorded on every tap that gets past the null check, even
                    // when the host is not MSTNewConfirmOrderInfoActivity.
                    StatisticsToolsUtil.setClickEvent("点击删除串码", "1081302");
                }
            });
        } else {
            // Hiding both the list and its divider keeps an item without codes from showing an
            // empty block.
            holder.codeList.setVisibility(View.GONE);
            holder.line5.setVisibility(View.GONE);
        }

        //控制手动录入串码按钮显示
        if ("1".equals(childItem.getImeiFlag()) && quantity > imeiSize) {
            // The button shows only for items flagged "1" that still have fewer linked codes than
            // units; with quantity 3 and 2 codes it shows, and with 3 codes it hides.
            holder.inputCodeLayout.setVisibility(View.VISIBLE);
            // The listener is set again on each bind so it captures the current item's cart code.
            holder.inputCodeLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    // The same replacement check runs inside the listener, using its own
                    // changeQuickRedirect field.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                            false, 24404, new Class[]{
                                    View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    //埋点统计
                    StatisticsToolsUtil.setClickEvent("点击录入串码", "1081301");
                    //跳转到输入串码界面
                    Intent intent = new Intent(activity, MSTInputCodeActivity.class);
                    // MSTInputCodeActivity receives the item's cart code under the key
                    // "cartItemCode".
                    intent.putExtra("cartItemCode", childItem.getCartItemCode());
                    // The result comes back to the host activity's onActivityResult with request
                    // code 6, not to this adapter.
                    activity.startActivityForResult(intent, 6);
                }
            });
        } else {
            holder.inputCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定颜色、版本信息
     */
    private void bindSpecs(ChildViewHolder holder, MSTCartTwoItemBean childItem) {
        // Splits a comma-separated color and version text into up to three spec labels, with
        // divider images between the shown labels.
        String colorVersion = "";
        if (PatchProxy.proxy(new Object[]{holder, childItem}, this, changeQuickRedirect, false, 24401, new Class[]{
                ChildViewHolder.class, MSTCartTwoItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the text is empty the whole spec layout is hidden and the individual labels are
        // left unchanged.
        if (GeneralUtils.isNotNullOrZeroLenght(colorVersion)) {
            holder.specLayout.setVisibility(View.VISIBLE);
            // Example: "Red,128G" splits into 2 parts, showing spec1 and spec2 with line1 between
            // them.
            String[] colorVersionArr = colorVersion.split(",");
            // A single part shows only spec1 and hides both dividers.
            if (colorVersionArr.length == 1) {
                holder.spec1.setVisibility(View.VISIBLE);
                holder.spec2.setVisibility(View.GONE);
                holder.spec3.setVisibility(View.GONE);
                holder.line1.setVisibility(View.GONE);
                holder.line2.setVisibility(View.GONE);
                holder.spec1.setText(colorVersionArr[0]);
            } else if (colorVersionArr.length == 2) {
                holder.spec1.setVisibility(View.VISIBLE);
                holder.spec2.setVisibility(View.VISIBLE);
                holder.spec3.setVisibility(View.GONE);
                holder.line1.setVisibility(View.VISIBLE);
                holder.line2.setVisibility(View.GONE);
                holder.spec1.setText(colorVersionArr[0]);
                holder.spec2.setText(colorVersionArr[1]);
            } else {
                holder.spec1.setVisibility(View.VISIBLE);
                holder.spec2.setVisibility(View.VISIBLE);
                holder.spec3.setVisibility(View.VISIBLE);
                holder.line1.setVisibility(View.VISIBLE);
                holder.line2.setVisibility(View.VISIBLE);
                holder.spec1.setText(colorVersionArr[0]);
                holder.spec2.setText(colorVersionArr[1]);
                holder.spec3.setText(colorVersionArr[2]);
            }
        } else {
            // Three or more parts fill all three labels and both dividers, and any fourth or later
            // part is not shown.
            holder.specLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定配送时间
     */
    private void bindShippingTime(ChildViewHolder holder, MSTCartTwoItemBean childItem) {
        // Shows the delivery-time text only for goods of type "1".
        if (PatchProxy.proxy(new Object[]{holder, childItem}, this, changeQuickRedirect, false, 24402, new Class[]{
                ChildViewHolder.class, MSTCartTwoItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // For type "1" the text view is made visible before its content is chosen.
        if ("1".equals(childItem.getGoodsType())) {
            holder.shippingTime.setVisibility(View.VISIBLE);
            // When the item has logistic text, the text is shown as is, and the highlight flag
            // picks its color.
            if (GeneralUtils.isNotNullOrZeroLenght(childItem.getLogisticText())) {
                String shippingTime = childItem.getLogisticText();

                //控制实际配送时间文本显示
                holder.shippingTime.setText(shippingTime);
                //控制实际配送时间显示颜色
                if ("1".equals(childItem.getLogisticTextHighLightFlag())) {
                    // Flag "1" draws the text in the highlight color; any other value uses the
                    // grey.
                    holder.shippingTime.setTextColor(Color.parseColor("#FF7B2B"));
                } else {
                    holder.shippingTime.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                // Without logistic text the default shipping message is used and the text color is
                // not reset, so a reused row keeps its last color.
                holder.shippingTime.setText(activity.getString(R.string.default_shipping_msg));
            }
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so rows of different goods types
            // keep the same layout.
            holder.shippingTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Caches the two text views of a group heading row; stored as the row view's tag.
     */
    public class GroupViewHolder {
        public TextView shopName;
        public TextView deliveryType;
    }

    /**
     * Caches every sub-view of a product row that the bind helpers change; stored as the row
     * view's tag and read back on reuse.
     */
    public class ChildViewHolder {
        public TextView productName;
        public TextView productPrice;
        /**
         * The private fields are still readable by the outer adapter, since Java gives an outer
         * class access to an inner class's private members.
         */
        private TextView productNum;
        private ImageView bottomLine;
        private TextView spec1;
        private TextView spec2;
        private TextView spec3;
        private ImageView line1;
        private ImageView line2;
        private LinearLayout specLayout;
        private TextView shippingTime;
        private View line3;
        private View line4;
        private View line5;
        /**
         * ListViewForScrollView is used for both nested lists inside the expandable row.
         */
        public ListViewForScrollView insuranceList;
        public ListViewForScrollView codeList;
        private LinearLayout inputCodeLayout;
    }
}
