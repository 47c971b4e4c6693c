/*
 * Supplies an expandable list of shopping-cart groups. Each group row is a shop, or the section of
 * invalid goods. Each child row is a plain product or a bundle, in a valid or an invalid form,
 * which gives four child view types. Data enters only through setGroupList, which copies it into
 * the adapter's own list, and every view builder reads it back through getGroup and getChild.
 * Apart from the checked flags, user actions are not applied to the data here: quantity changes,
 * deletions, price and blue A edits and clearing invalid goods are passed to the owning
 * MSTNewShopcartFragment, which also receives the selected count whenever selection changes. The
 * shared editMode flag shows checkboxes and blocks quantity and service edits, and nearly every
 * method first calls PatchProxy.proxy, returning the proxied result instead of running its body
 * when isSupported is true.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.HorizontalDashedLine;
import com.mivaro.mobile.pscassistant.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.pscassistant.common.custom.view.VerticalDashedLine;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;
import com.mivaro.mobile.pscassistant.common.custom.view.dialog.AlertDialogBuilder;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTBlueAInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartGroupList;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartItemBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTTagInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.MSTNewEditBlueAPriceDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.NumberInputDialogs;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui.MSTInsuranceActivity;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.ui.MSTEditBlueAAmountActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui.MSTNewEditPriceActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui.MSTNewShopcartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表Adapter
 */
public class CartGroupAdapter extends BaseExpandableListAdapter {
    /**
     * Static hook that every PatchProxy.proxy call in this class receives. While the proxy reports
     * isSupported as false, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives every cart action this adapter forwards: quantity updates, deletes, clearing
     * invalid goods and the selected count. It also supplies the activity and fragment manager
     * used for dialogs and for startActivityForResult.
     */
    private MSTNewShopcartFragment fragment;
    private Context context;
    /**
     * Owned list that setGroupList refills in place. The constructor creates it, so it is never
     * null and getGroupCount can read it without a check.
     */
    private List<MSTCartGroupList> groupList;
    /**
     * Starts false. While it is true, group and item checkboxes are shown, and the quantity
     * buttons, the quantity dialog and the service link return early on click.
     */
    private boolean editMode;

    /**
     * Child view type ids. They stay within 0 to TYPE_COUNT - 1, as the list view-type contract
     * requires, and getChildType picks one per child from the group's goodsStatus and the child's
     * combinationFlag.
     */
    private static int TYPE_PRODUCT = 0;
    private static int TYPE_INVALID_PRODUCT = 1;
    private static int TYPE_BUNDLE = 2;
    private static int TYPE_INVALID_BUNDLE = 3;
    private static int TYPE_COUNT = 4;

    /**
     * The list starts empty, so the adapter reports zero groups until setGroupList is called.
     */
    public CartGroupAdapter(MSTNewShopcartFragment fragment, Context context) {
        this.fragment = fragment;
        this.groupList = new ArrayList<>();
        this.context = context;
    }

    /**
     * 设置数据
     */
    public void setGroupList(List<MSTCartGroupList> groupList) {
        // When the proxy reports isSupported the body is skipped entirely. The same guard opens
        // almost every method below.
        if (PatchProxy.proxy(new Object[]{groupList}, this, changeQuickRedirect, false, 23938, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument is ignored and the current rows stay, while an empty list clears all
        // rows.
        if (groupList == null) {
            return;
        }
        // Copies the element references into the adapter's own list. Later adds or removes on the
        // caller's list do not reach the adapter until the next call.
        this.groupList.clear();
        this.groupList.addAll(groupList);
        notifyDataSetChanged();
    }

    /**
     * 设置编辑状态
     */
    public void setEditMode(boolean editMode) {
        if (!PatchProxy.proxy(new Object[]{new Byte(editMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23939, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Leaving edit mode first clears the checked flags through selectAll(false), so
            // returning to edit mode starts with nothing selected. The fragment is sent the
            // resulting count. Items in invalid groups are not touched, because selectAll skips
            // those groups.
            if (!editMode) {
                selectAll(false);
            }
            this.editMode = editMode;
            notifyDataSetChanged();
        }
    }

    /**
     * 全选
     */
    public void selectAll(boolean isChecked) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23940, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Groups whose goodsStatus is "1" are the invalid section and are skipped, so
            // select-all never checks invalid goods and leaves their flags as they were.
            for (MSTCartGroupList shop : groupList) {
                if ("1".equals(shop.getGoodsStatus())) {
                    continue;
                }
                for (MSTCartItemBean item : shop.getCartItemList()) {
                    item.setChecked(isChecked);
                }
            }
            // The new count goes to the fragment before the redraw. updateSelectedCount counts
            // checked items in every group, including any skipped here.
            updateSelectedCount();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getGroupCount() {
        // Same proxy guard; otherwise one group per entry in groupList.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23941, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 23942, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Returns 0 when the group or its item list is null. A position outside groupList still
        // throws from get, because the list itself is never null.
        if (groupList != null && groupList.get(groupPosition) != null && groupList.get(groupPosition).getCartItemList() != null) {
            return groupList.get(groupPosition).getCartItemList().size();
        }
        return 0;
    }

    @Override
    public int getChildTypeCount() {
        // Four recycling pools are kept, so getChildView is only handed a convertView that was
        // built for the same child type.
        return TYPE_COUNT;
    }

    @Override
    public MSTCartGroupList getGroup(int groupPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 23943, new Class[]{Integer.TYPE}, MSTCartGroupList.class);
        if (proxyResult.isSupported) {
            return (MSTCartGroupList) proxyResult.result;
        }
        // No range or null check; the list view only asks for positions below getGroupCount.
        return groupList.get(groupPosition);
    }

    @Override
    public MSTCartItemBean getChild(int groupPosition, int childPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 23944, new Class[]{Integer.TYPE, Integer.TYPE}, MSTCartItemBean.class);
        if (proxyResult.isSupported) {
            return (MSTCartItemBean) proxyResult.result;
        }
        // Assumes the group's item list is non-null. getChildrenCount returns 0 for a null list,
        // so no child of such a group is requested.
        return groupList.get(groupPosition).getCartItemList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. hasStableIds returns false, so the list does not try to follow
        // rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 23945, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return buildShopView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 23946, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Decision table. goodsStatus "1" with combinationFlag "1" gives TYPE_INVALID_BUNDLE;
        // goodsStatus "1" alone gives TYPE_INVALID_PRODUCT; combinationFlag "1" alone gives
        // TYPE_BUNDLE; any other mix, including null flags, gives TYPE_PRODUCT.
        if ("1".equals(getGroup(groupPosition).getGoodsStatus())) {
            if (("1").equals(getChild(groupPosition, childPosition).getCombinationFlag())) {
                return TYPE_INVALID_BUNDLE;
            } else {
                return TYPE_INVALID_PRODUCT;
            }
        } else {
            if (("1").equals(getChild(groupPosition, childPosition).getCombinationFlag())) {
                return TYPE_BUNDLE;
            } else {
                return TYPE_PRODUCT;
            }
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 23947, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // getChildType is called again in each branch. Any type other than the first three falls
        // through to the invalid product builder.
        if (getChildType(groupPosition, childPosition) == TYPE_PRODUCT) {
            return buildProductView(groupPosition, childPosition, isLastChild, convertView, parent);
        } else if (getChildType(groupPosition, childPosition) == TYPE_BUNDLE) {
            return buildBundleView(groupPosition, childPosition, isLastChild, convertView, parent);
        } else if (getChildType(groupPosition, childPosition) == TYPE_INVALID_BUNDLE) {
            return buildInvalidBundleView(groupPosition, childPosition, isLastChild, convertView, parent);
        } else {
            return buildInvalidProductView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
    }


    /**
     * Builds or reuses the row for a plain item in an invalid group. It looks up only the image,
     * the name, the price and the two layouts that bindClickListeners and the price text need.
     */
    private View buildInvalidProductView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 23948, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ProductHolder viewHolder;
        // This builder stores its holder with the untagged setTag, unlike the other child
        // builders. Reuse relies on the per-type recycling pool handing back only views inflated
        // from this layout.
        if (convertView == null) {
            viewHolder = new ProductHolder();
            // Inflated with a null parent, so the list view supplies the layout params when it
            // adds the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_list_item_cart1_product_invalid, null, false);

            viewHolder.rootLayout = convertView.findViewById(R.id.rl_product_layout);
            viewHolder.image = convertView.findViewById(R.id.iv_cart1_item_img);
            viewHolder.nameText = convertView.findViewById(R.id.tv_cart1_product_name);
            viewHolder.priceText = convertView.findViewById(R.id.tv_cart1_product_price);
            viewHolder.productLayout = convertView.findViewById(R.id.rl_cart1_product);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductHolder) convertView.getTag();
        }
        bindInvalidProduct(viewHolder, getChild(groupPosition, childPosition), groupPosition, childPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 店铺
     */
    private View buildShopView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group header. It reuses the ShopHolder kept in the view's tag and picks one of three
        // presentations from the group's goodsType.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 23949, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ShopHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ShopHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_list_item_cart1_shop_normal, null, false);

            viewHolder.deliveryTypeText = convertView.findViewById(R.id.iv_delivery_type);
            viewHolder.shopNameText = convertView.findViewById(R.id.tv_cart1_shop_name);
            viewHolder.clearInvalidText = convertView.findViewById(R.id.tv_cart1_shop_clear_invalid);
            viewHolder.clearInvalidIcon = convertView.findViewById(R.id.iv_cart1_shop_clear_invalid);
            viewHolder.checkBox = convertView.findViewById(R.id.cb_select);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShopHolder) convertView.getTag();
        }
        if (getGroup(groupPosition) != null) {
            final MSTCartGroupList groupListBean = getGroup(groupPosition);
            // goodsType "0": the delivery label shows the store-stock string, and the name is the
            // logged-in store's name from LoginSession. Without store info the name text is not
            // set in this branch.
            if ("0".equals(groupListBean.getGoodsType())) {
                viewHolder.deliveryTypeText.setVisibility(View.VISIBLE);
                viewHolder.clearInvalidText.setVisibility(View.GONE);
                viewHolder.clearInvalidIcon.setVisibility(View.GONE);
                viewHolder.deliveryTypeText.setText(context.getResources().getString(R.string.order_shop_stock));
                if (LoginSession.getStoreInfo() != null) {
                    viewHolder.shopNameText.setText(LoginSession.getStoreInfo().getStoreName());
                }
                bindShopCheckBox(viewHolder.checkBox, groupListBean, false);
            } else if ("1".equals(groupListBean.getGoodsType())) {
                // goodsType "1": the delivery label shows the reserved string and the name is the
                // group's distributor name. The clear controls are hidden, as in the first branch.
                viewHolder.deliveryTypeText.setVisibility(View.VISIBLE);
                viewHolder.clearInvalidText.setVisibility(View.GONE);
                viewHolder.clearInvalidIcon.setVisibility(View.GONE);
                viewHolder.deliveryTypeText.setText(context.getResources().getString(R.string.order_suning_reserved));
                viewHolder.shopNameText.setText(groupListBean.getDistributorName());
                bindShopCheckBox(viewHolder.checkBox, groupListBean, false);
            } else { // 失效商品
                // Any other goodsType is rendered as the invalid section: the delivery label is
                // hidden, the clear action is shown and the group name is used as the title.
                viewHolder.deliveryTypeText.setVisibility(View.GONE);
                viewHolder.clearInvalidText.setVisibility(View.VISIBLE);
                viewHolder.clearInvalidIcon.setVisibility(View.VISIBLE);
                viewHolder.shopNameText.setText(groupListBean.getGroupName());
                // Each bind sets a new listener, replacing the one left from whatever group this
                // recycled header showed before. The click only records an analytics event and
                // asks the fragment to clear invalid goods.
                viewHolder.clearInvalidText.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23980, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_CLEAR_INVALID);
                        fragment.clearInvalidGoods();
                    }
                });
                // invalid=true keeps the checkbox hidden for this section even in edit mode.
                bindShopCheckBox(viewHolder.checkBox, groupListBean, true);
            }

        }
        return convertView;
    }


    /**
     * 绑定店铺checkBox
     */
    private void bindShopCheckBox(CheckBox checkBox, final MSTCartGroupList cartGroup, boolean invalid) {
        if (PatchProxy.proxy(new Object[]{checkBox, cartGroup, new Byte(invalid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23950, new Class[]{CheckBox.class, MSTCartGroupList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The shop checkbox is shown only when edit mode is on and the group is valid; in every
        // other case it is hidden.
        if (editMode && !invalid) {
            checkBox.setVisibility(View.VISIBLE);
            // A click copies the box's new checked state to every item in this group, then redraws
            // and reports the new total to the fragment.
            checkBox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23989, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    boolean isChecked = ((CheckBox) v).isChecked();
                    for (MSTCartItemBean item : cartGroup.getCartItemList()) {
                        item.setChecked(isChecked);
                    }
                    notifyDataSetChanged();
                    updateSelectedCount();
                }
            });

            // The box shows checked only when every item is checked. For example, flags [true,
            // false, true] give unchecked and [true, true] give checked. An empty item list gives
            // checked, because the loop never clears the flag.
            boolean checked = true;
            for (MSTCartItemBean item : cartGroup.getCartItemList()) {
                if (!item.isChecked()) {
                    checked = false;
                    break;
                }
            }
            // Set after the listener is attached. setChecked does not raise onClick, so binding a
            // row never changes the item flags.
            checkBox.setChecked(checked);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定item checkBox
     */
    private void bindItemCheckBox(CheckBox checkBox, final MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{checkBox, item}, this, changeQuickRedirect, false, 23951, new Class[]{CheckBox.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Outside edit mode the box is hidden. Inside it, a click flips only this item, and the
        // full redraw lets the group header recompute its all-checked state.
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23990, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    boolean isChecked = ((CheckBox) v).isChecked();
                    item.setChecked(isChecked);
                    notifyDataSetChanged();
                    updateSelectedCount();
                }
            });

            checkBox.setChecked(item.isChecked());
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定选中商品数量
     */
    private void updateSelectedCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Counts every checked entry in every group, invalid ones included. A bundle entry counts
        // once, whatever its number of children. This is how the fragment learns the size of the
        // selection.
        int count = 0;
        for (MSTCartGroupList shop : groupList) {
            for (MSTCartItemBean item : shop.getCartItemList()) {
                if (item.isChecked()) {
                    count++;
                }
            }
        }
        fragment.updateSelectedCount(count);
    }

    /**
     * 组合商品
     */
    private View buildBundleView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 23976, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        BundleHolder viewHolder;
        // Reuses convertView only when it carries a BundleHolder under this layout's id as tag
        // key. Any other view is discarded and a new bundle row is inflated, so a view from
        // another layout is never bound as a bundle.
        if (convertView == null || convertView.getTag(R.layout.mst_list_item_cart1_product_bundle) == null) {
            viewHolder = new BundleHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_list_item_cart1_product_bundle, null, false);

            viewHolder.bundleNameText = convertView.findViewById(R.id.tv_cart1_bundle_name);
            viewHolder.bundlePriceText = convertView.findViewById(R.id.tv_cart1_bundle_price);
            viewHolder.quantityText = convertView.findViewById(R.id.tv_edit_product_num);
            viewHolder.subButton = convertView.findViewById(R.id.iv_edit_sub_bt);
            viewHolder.addButton = convertView.findViewById(R.id.iv_edit_add_bt);
            viewHolder.itemsContainer = convertView.findViewById(R.id.ll_bundle_items);
            viewHolder.checkBox = convertView.findViewById(R.id.cb_select);

            convertView.setTag(R.layout.mst_list_item_cart1_product_bundle, viewHolder);
        } else {
            viewHolder = (BundleHolder) convertView.getTag(R.layout.mst_list_item_cart1_product_bundle);
        }
        // The bundle entry itself is the child; its own item list holds the products inside it.
        bindBundle(viewHolder, getChild(groupPosition, childPosition), groupPosition, childPosition);
        return convertView;
    }

    /**
     * 添加标签
     */
    private void addGoodsTags(LinearLayout tagsLayout, int maxWidth, List<MSTTagInfo> tags) {
        if (PatchProxy.proxy(new Object[]{tagsLayout, new Integer(maxWidth), tags}, this, changeQuickRedirect, false, 23963, new Class[]{LinearLayout.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops tags added by earlier binds of a recycled row before new ones are added.
        tagsLayout.removeAllViews();
        for (MSTTagInfo tag : tags) {
            // Tags with null or empty content are skipped and use none of the width.
            if (GeneralUtils.isNullOrZeroLenght(tag.getTagContent())) {
                continue;
            }
            TextView textView = new TextView(context);
            textView.setText(tag.getTagContent());
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.shape_tags_1);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            int dp_5 = (int) context.getResources().getDimension(R.dimen.public_space_5px);
            textView.setPadding(dp_5, 0, dp_5, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.public_text_size_20px));
            textView.setGravity(Gravity.CENTER);

            // A tag's width is its measured text width plus the padding on both sides.
            int textWidth = dp_5 * 2 + (int) textView.getPaint().measureText(tag.getTagContent());
            int remainWidth = maxWidth - textWidth;
            LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);    //LinearLayout.LayoutParams:LinearLayout 专用的
            int marginLeft = (int) (context.getResources().getDimension(R.dimen.public_space_10px));

            LayoutParams.setMargins(0, 0, marginLeft, 0);
            textView.setLayoutParams(LayoutParams);
            // 剩余宽度随每个标签累减
            maxWidth = remainWidth - marginLeft;
            // The check runs before addView, so a tag whose width plus right margin overruns the
            // budget is dropped and the loop stops, even if later tags are shorter. Say maxWidth
            // is 300, the padding 5 and the margin 10: a tag with 80 px of text costs 90 + 10,
            // leaving 200, and is added. A next tag with 195 px of text costs 205 + 10, leaves
            // -15, and is dropped. The margin also counts for the last tag: maxWidth 100 and a tag
            // width of 95 leave -5, so it is hidden.
            if (maxWidth < 0) {
                break;
            }
            tagsLayout.addView(textView);
        }
    }

    /**
     * 添加标签
     */
    private void addActivityTags(LinearLayout tagsLayout, int maxWidth, List<MSTTagInfo> tags) {
        if (PatchProxy.proxy(new Object[]{tagsLayout, new Integer(maxWidth), tags}, this, changeQuickRedirect, false, 23964, new Class[]{LinearLayout.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same width-budget rule as addGoodsTags. Only the style differs: an orange-stroke
        // background with orange text instead of the filled background with white text.
        tagsLayout.removeAllViews();
        for (MSTTagInfo tag : tags) {
            if (GeneralUtils.isNullOrZeroLenght(tag.getTagContent())) {
                continue;
            }
            TextView textView = new TextView(context);
            textView.setText(tag.getTagContent());
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.shape_oranger_stroke_bg);

            textView.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
            int dp_5 = (int) context.getResources().getDimension(R.dimen.public_space_5px);
            textView.setPadding(dp_5, 0, dp_5, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.public_text_size_20px));
            textView.setGravity(Gravity.CENTER);

            int textWidth = dp_5 * 2 + (int) textView.getPaint().measureText(tag.getTagContent());
            int remainWidth = maxWidth - textWidth;
            LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);    //LinearLayout.LayoutParams:LinearLayout 专用的
            int marginLeft = (int) (context.getResources().getDimension(R.dimen.public_space_10px));

            LayoutParams.setMargins(0, 0, marginLeft, 0);
            textView.setLayoutParams(LayoutParams);
            // 剩余宽度随每个标签累减
            maxWidth = remainWidth - marginLeft;
            // As in addGoodsTags, the first tag that overruns ends the row, and it is not added.
            if (maxWidth < 0) {
                break;
            }
            tagsLayout.addView(textView);
        }
    }

    /**
     * 普通商品
     */
    private View buildProductView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 23953, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ProductHolder viewHolder;
        // Same keyed-tag reuse rule as the bundle builder. The holder looks up every view the bind
        // helpers touch. The insurance text and list are looked up only here, never for bundle
        // children.
        if (convertView == null || convertView.getTag(R.layout.mst_list_item_cart1_product_normal) == null) {
            viewHolder = new ProductHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_list_item_cart1_product_normal, null, false);
            viewHolder.rootLayout = convertView.findViewById(R.id.rl_product_layout);
            viewHolder.image = convertView.findViewById(R.id.iv_cart1_item_img);
            viewHolder.priceLayout = convertView.findViewById(R.id.rl_product_price);
            viewHolder.nameText = convertView.findViewById(R.id.tv_cart1_product_name);
            viewHolder.priceText = convertView.findViewById(R.id.tv_cart1_product_price);
            viewHolder.quantityText = convertView.findViewById(R.id.tv_edit_product_num);
            viewHolder.subButton = convertView.findViewById(R.id.iv_edit_sub_bt);
            viewHolder.addButton = convertView.findViewById(R.id.iv_edit_add_bt);
            viewHolder.productLayout = convertView.findViewById(R.id.rl_cart1_product);
            viewHolder.specText1 = convertView.findViewById(R.id.tv_cart2_product_spec_1);
            viewHolder.specText2 = convertView.findViewById(R.id.tv_cart2_product_spec_2);
            viewHolder.specText3 = convertView.findViewById(R.id.tv_cart2_product_spec_3);
            viewHolder.specLine1 = convertView.findViewById(R.id.tv_cart2_product_line_1);
            viewHolder.specLine2 = convertView.findViewById(R.id.tv_cart2_product_line_2);
            viewHolder.specLayout = convertView.findViewById(R.id.ll_spec_layout);
            viewHolder.arrivalText = convertView.findViewById(R.id.tv_cart1_quanity);
            viewHolder.blueARoot = convertView.findViewById(R.id.rl_blue);
            viewHolder.blueAIcon = convertView.findViewById(R.id.iv_blue_a_icon);
            viewHolder.blueAGoText = convertView.findViewById(R.id.tv_blue_a_go);
            viewHolder.blueAArrow = convertView.findViewById(R.id.iv_blue_a_arrow);
            viewHolder.authIcon = convertView.findViewById(R.id.iv_authType);
            viewHolder.blueAInfoText = convertView.findViewById(R.id.tv_blue_a_info);
            viewHolder.blueAWarningText = convertView.findViewById(R.id.tv_blue_warning);
            viewHolder.tagsLayout = convertView.findViewById(R.id.ll_tags);
            viewHolder.insuranceText = convertView.findViewById(R.id.tv_insurance);
            viewHolder.insuranceList = convertView.findViewById(R.id.lv_insurance);
            viewHolder.minBuyText = convertView.findViewById(R.id.tv_cart1_min);
            viewHolder.checkBox = convertView.findViewById(R.id.cb_select);
            viewHolder.tagsBottomLayout = convertView.findViewById(R.id.ll_tags_bottom);
            convertView.setTag(R.layout.mst_list_item_cart1_product_normal, viewHolder);
        } else {
            viewHolder = (ProductHolder) convertView.getTag(R.layout.mst_list_item_cart1_product_normal);
        }
        // Binding reads the child again through getChild, so it always reflects the adapter's
        // current list.
        bindProduct(viewHolder, getChild(groupPosition, childPosition), groupPosition, childPosition);
        return convertView;
    }

    /**
     * 绑定商品
     */
    private void bindProduct(final ProductHolder viewHolder, final MSTCartItemBean item, final int groupPosition, final int childPosition) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item, new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 23954, new Class[]{ProductHolder.class, MSTCartItemBean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        // The same helpers also draw bundle children through BundleItemHolder. Only this path
        // binds the quantity buttons, the insurance block and the item checkbox.
        bindBlueA(viewHolder, item);
        bindImageAndAuth(viewHolder, item);
        hideSpecLayout(viewHolder, item);
        bindArrivalQuantity(viewHolder, item);
        bindPriceClick(viewHolder, item);
        bindQuantityControls(viewHolder, item);
        bindTags(viewHolder, item);
        bindInsurance(viewHolder, item);
        bindClickListeners(viewHolder, item);
        bindItemCheckBox(viewHolder.checkBox, item);


    }

    /**
     * 组合商品
     */
    private void bindBundle(final BundleHolder viewHolder, final MSTCartItemBean item, final int groupPosition, final int childPosition) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item, new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 23955, new Class[]{BundleHolder.class, MSTCartItemBean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (item != null) {
            // The bundle price is the bundle entry's own orderPrice, formatted into the price-flag
            // string.
            viewHolder.bundleNameText.setText(item.getGoodsName());
            viewHolder.bundlePriceText.setText(context.getString(R.string.psc_cart_price_flag,
                    SuningTextUtil.formatPriceString(item.getOrderPrice())));
            viewHolder.quantityText.setText(item.getQuantity() + "");

            try {
                // Same enable rule as bindQuantityButtons. Minus is enabled above 1, and plus is
                // enabled while the quantity is below the smaller of arrivalQuantity and 99. For
                // example, quantity 3 with arrival 3 disables plus, while quantity 3 with arrival
                // 120 is capped at 99 and keeps plus enabled.
                final int qunatity = GeneralUtils.parseInt(item.getQuantity());
                String arrivalQuantityOriginal = item.getArrivalQuantity();
                viewHolder.subButton.setEnabled(qunatity > 1);
                viewHolder.subButton.setBackgroundResource(getQuantityIcon(qunatity > 1, false));
                if (GeneralUtils.isNotNullOrZeroLenght(arrivalQuantityOriginal)) {
                    final int arrivalQuantity = GeneralUtils.parseInt(arrivalQuantityOriginal);
                    if (arrivalQuantity <= 99) {
                        boolean enable = (qunatity - arrivalQuantity) < 0;
                        viewHolder.addButton.setBackgroundResource(getQuantityIcon(enable, true));
                        viewHolder.addButton.setEnabled((qunatity - arrivalQuantity) >= 0 ? false : true);
                    } else {
                        boolean enable = (qunatity - 99) < 0;
                        viewHolder.addButton.setBackgroundResource(getQuantityIcon(enable, true));
                        viewHolder.addButton.setEnabled((qunatity - 99) >= 0 ? false : true);
                    }

                } else {
                    boolean enable = (qunatity - 99) < 0;
                    viewHolder.addButton.setBackgroundResource(getQuantityIcon(enable, true));
                    viewHolder.addButton.setEnabled((qunatity - 99) >= 0 ? false : true);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Bundle quantity changes are sent under the cart item code of the first child in the
            // bundle's item list, the same code getSelectedCartItemCodes uses for bundles. The
            // click is ignored in edit mode, and the number on screen is not changed here.
            viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23991, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (editMode) {
                        return;
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_QUANTITY_ADD);
                    try {
                        int currentQuantity = GeneralUtils.parseInt(item.getQuantity());
                        currentQuantity += 1;
                        fragment.updateQuantity(item.getCartItemList().get(0).getCartItemCode(), String.valueOf(currentQuantity));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Sends the quantity minus one under the first child's code. A parsed "4" sends "3".
            // The button is disabled at 1, so an enabled button never sends 0.
            viewHolder.subButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23992, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (editMode) {
                        return;
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_QUANTITY_SUB);
                    try {
                        int currentQuantity = GeneralUtils.parseInt(item.getQuantity());
                        currentQuantity -= 1;
                        fragment.updateQuantity(item.getCartItemList().get(0).getCartItemCode(), String.valueOf(currentQuantity));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Tapping the number opens a number input dialog seeded with the text on screen. On
            // confirm, the text is updated at once and the value is sent to the fragment under the
            // first child's code. The click is recorded with the subtract event id.
            viewHolder.quantityText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23993, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (editMode) {
                        return;
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_QUANTITY_SUB);
                    NumberInputDialogs.OnNumberConfirmListener onPriceConfirmListener = new NumberInputDialogs.OnNumberConfirmListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onNumberConfirm(String number) {
                            if (PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 23994, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            viewHolder.quantityText.setText(number);
                            fragment.updateQuantity(item.getCartItemList().get(0).getCartItemCode(), number);
                        }
                    };
                    NumberInputDialogs.NumberInputDialog editQuantityDialog = new NumberInputDialogs.NumberInputDialog();
                    editQuantityDialog.setOnNumberConfirmListener(onPriceConfirmListener);
                    editQuantityDialog.setInitialNumber(viewHolder.quantityText.getText().toString());
                    editQuantityDialog.setFragmentManager(fragment.getActivity().getFragmentManager());
                    // The built dialog is handed to the fragment through setLoadingDialog rather
                    // than shown from here.
                    fragment.setLoadingDialog(editQuantityDialog.build());
                }
            });
        }
        // The checkbox and the child rows are bound after the header fields.
        bindItemCheckBox(viewHolder.checkBox, item);
        bindBundleItems(viewHolder, item.getCartItemList());

    }

    /**
     * 绑定失效bundle
     */
    private void bindInvalidBundle(final BundleHolder viewHolder, final MSTCartItemBean item, final int groupPosition, final int childPosition) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item, new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 23956, new Class[]{BundleHolder.class, MSTCartItemBean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An invalid bundle header gets only its name, price and child rows: no quantity controls,
        // checkbox or listeners.
        if (item != null) {
            viewHolder.bundleNameText.setText(item.getGoodsName());
            viewHolder.bundlePriceText.setText(context.getString(R.string.psc_cart_price_flag,
                    SuningTextUtil.formatPriceString(item.getOrderPrice())));
            bindInvalidBundleItems(viewHolder, item.getCartItemList());
        }

    }

    /**
     * 绑定组合商品item
     */
    private void bindBundleItems(BundleHolder viewHolder, List<MSTCartItemBean> children) {
        if (PatchProxy.proxy(new Object[]{viewHolder, children}, this, changeQuickRedirect, false, 23957, new Class[]{BundleHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty child list hides the container.
        if (GeneralUtils.isNotNullOrZeroSize(children)) {
            viewHolder.itemsContainer.setVisibility(View.VISIBLE);
            // Child views are removed and inflated again on every bind, one view per non-null
            // child. Null children are skipped but still count in size for placing dividers.
            viewHolder.itemsContainer.removeAllViews();
            for (int i = 0; i < children.size(); i++) {
                BundleItemHolder innerViewHolder = new BundleItemHolder();
                MSTCartItemBean innerItem = children.get(i);

                if (innerItem != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.mst_list_item_cart1_product_bundle_item, null);
                    // Fills a fresh BundleItemHolder from the child layout. BundleItemHolder
                    // extends ProductHolder, so the product bind helpers below accept it.
                    bindBundleItemViews(innerViewHolder, view);
                    bindBlueA(innerViewHolder, innerItem);
                    bindImageAndAuth(innerViewHolder, innerItem);
                    hideSpecLayout(innerViewHolder, innerItem);
                    bindArrivalQuantity(innerViewHolder, innerItem);
                    // Called after bindBlueA and bindArrivalQuantity because it reads the
                    // visibility those two have just set on the warning and arrival texts. Called
                    // earlier, it would see the layout defaults instead.
                    updateBundleDividers(i, children.size(), innerViewHolder);
                    bindPriceClick(innerViewHolder, innerItem);
                    // Bundle children show a read-only count prefixed with "x" instead of plus and
                    // minus controls. No checkbox or insurance is bound for them.
                    innerViewHolder.quantityText.setText("x" + innerItem.getQuantity());
                    //商品标签
                    bindTags(innerViewHolder, innerItem);
                    bindClickListeners(innerViewHolder, innerItem);
                    viewHolder.itemsContainer.addView(view);
                }
            }
        } else {
            viewHolder.itemsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定失效组合商品items
     */
    private void bindInvalidBundleItems(BundleHolder viewHolder, List<MSTCartItemBean> children) {
        if (PatchProxy.proxy(new Object[]{viewHolder, children}, this, changeQuickRedirect, false, 23958, new Class[]{BundleHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(children)) {
            viewHolder.itemsContainer.setVisibility(View.VISIBLE);
            viewHolder.itemsContainer.removeAllViews();
            for (int i = 0; i < children.size(); i++) {
                BundleItemHolder innerViewHolder = new BundleItemHolder();
                MSTCartItemBean innerItem = children.get(i);
                if (innerItem != null) {
                    // Invalid children use their own layout and look up only the image, name,
                    // price, product layout and dividers. Their warning and arrival texts stay
                    // null, so updateBundleDividers hides the third divider for every child except
                    // the last, which has it hidden anyway.
                    View view = LayoutInflater.from(context).inflate(R.layout.mst_list_item_cart1_product_bundle_item_invalid, null);
                    innerViewHolder.rootLayout = view.findViewById(R.id.rl_product_layout);
                    innerViewHolder.image = view.findViewById(R.id.iv_cart1_item_img);
                    innerViewHolder.nameText = view.findViewById(R.id.tv_cart1_product_name);
                    innerViewHolder.priceText = view.findViewById(R.id.tv_cart1_product_price);
                    innerViewHolder.productLayout = view.findViewById(R.id.rl_cart1_product);
                    innerViewHolder.dividerLine1 = view.findViewById(R.id.vd_line_1);
                    innerViewHolder.dividerLine2 = view.findViewById(R.id.vd_line_2);
                    innerViewHolder.dividerLine3 = view.findViewById(R.id.vd_line_3);
                    innerViewHolder.horizontalDivider = view.findViewById(R.id.hd_line);
                    updateBundleDividers(i, children.size(), innerViewHolder);
                    if (GeneralUtils.isNotNullOrZeroLenght(innerItem.getGoodsImgUrl())) {
                        innerViewHolder.image.setTag(innerItem.getGoodsImgUrl());
                        // Same image rule as bindImageAndAuth: the raw URL is set as tag, then a
                        // 400 by 400 URL built by ImageURIBuilder is loaded.
                        ActivityStack.getInstance().loadImage(context, ImageURIBuilder.getSpellImageUrl(innerItem.getGoodsImgUrl(), "400", "400"), innerViewHolder.image,
                                R.mipmap.default_backgroud, R.mipmap.default_backgroud);
                    } else {
                        innerViewHolder.image.setImageResource(R.mipmap.default_backgroud);
                    }
                    innerViewHolder.nameText.setText(innerItem.getGoodsName());
                    if (GeneralUtils.isNotNullOrZeroLenght(innerItem.getOrderPrice())) {
                        innerViewHolder.priceText.setText(context.getString(R.string.psc_cart_price_flag,
                                SuningTextUtil.formatPriceString(innerItem.getOrderPrice())));
                    }
                    // This holder has no blueARoot, so only the long-press delete and the image
                    // click are attached.
                    bindClickListeners(innerViewHolder, innerItem);
                    viewHolder.itemsContainer.addView(view);
                }
            }
        } else {
            viewHolder.itemsContainer.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新虚线显示
     */
    private void updateBundleDividers(int position, int count, BundleItemHolder innerViewHolder) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(count), innerViewHolder}, this, changeQuickRedirect, false, 23959, new Class[]{Integer.TYPE, Integer.TYPE, BundleItemHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (position == count - 1) {
            innerViewHolder.dividerLine2.setVisibility(View.GONE);
            if (innerViewHolder.dividerLine3 != null) {
                innerViewHolder.dividerLine3.setVisibility(View.GONE);
            }
        } else {
            innerViewHolder.dividerLine2.setVisibility(View.VISIBLE);
            if (innerViewHolder.dividerLine3 != null
                    && innerViewHolder.blueAWarningText != null
                    && innerViewHolder.arrivalText != null
                    && (innerViewHolder.blueAWarningText.getVisibility() == View.VISIBLE
                    || innerViewHolder.arrivalText.getVisibility() == View.VISIBLE)) {
                innerViewHolder.dividerLine3.setVisibility(View.VISIBLE);
            } else {
                innerViewHolder.dividerLine3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定组合商品item的view
     */
    private void bindBundleItemViews(BundleItemHolder viewHolder, View innerView) {
        if (PatchProxy.proxy(new Object[]{viewHolder, innerView}, this, changeQuickRedirect, false, 23960, new Class[]{BundleItemHolder.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Maps the child layout's views onto the holder. quantityText points at the read-only
        // count view. The insurance views, checkbox and quantity buttons stay null.
        viewHolder.rootLayout = innerView.findViewById(R.id.rl_product_layout);
        viewHolder.image = innerView.findViewById(R.id.iv_cart1_item_img);
        viewHolder.priceLayout = innerView.findViewById(R.id.rl_product_price);
        viewHolder.nameText = innerView.findViewById(R.id.tv_cart1_product_name);
        viewHolder.priceText = innerView.findViewById(R.id.tv_cart1_product_price);
        viewHolder.quantityText = innerView.findViewById(R.id.tv_num);
        viewHolder.productLayout = innerView.findViewById(R.id.rl_cart1_product);
        viewHolder.specText1 = innerView.findViewById(R.id.tv_cart2_product_spec_1);
        viewHolder.specText2 = innerView.findViewById(R.id.tv_cart2_product_spec_2);
        viewHolder.specText3 = innerView.findViewById(R.id.tv_cart2_product_spec_3);
        viewHolder.specLine1 = innerView.findViewById(R.id.tv_cart2_product_line_1);
        viewHolder.specLine2 = innerView.findViewById(R.id.tv_cart2_product_line_2);
        viewHolder.specLayout = innerView.findViewById(R.id.ll_spec_layout);
        viewHolder.arrivalText = innerView.findViewById(R.id.tv_cart1_quanity);
        viewHolder.blueARoot = innerView.findViewById(R.id.rl_blue);
        viewHolder.blueAIcon = innerView.findViewById(R.id.iv_blue_a_icon);
        viewHolder.blueAGoText = innerView.findViewById(R.id.tv_blue_a_go);
        viewHolder.blueAArrow = innerView.findViewById(R.id.iv_blue_a_arrow);
        viewHolder.authIcon = innerView.findViewById(R.id.iv_authType);
        viewHolder.blueAInfoText = innerView.findViewById(R.id.tv_blue_a_info);
        viewHolder.blueAWarningText = innerView.findViewById(R.id.tv_blue_warning);
        viewHolder.tagsLayout = innerView.findViewById(R.id.ll_tags);
        viewHolder.tagsBottomLayout = innerView.findViewById(R.id.ll_tags_bottom);
        viewHolder.dividerLine1 = innerView.findViewById(R.id.vd_line_1);
        viewHolder.dividerLine2 = innerView.findViewById(R.id.vd_line_2);
        viewHolder.dividerLine3 = innerView.findViewById(R.id.vd_line_3);
        viewHolder.horizontalDivider = innerView.findViewById(R.id.hd_line);
    }


    /**
     * 绑定保险服务信息
     */
    private void bindInsurance(ProductHolder viewHolder, MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23961, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // spBtnShowType "1" labels the link "购买服务" and "2" labels it "修改服务". Both show the service
        // list when sunpackage items exist, built with the item's quantity. Any other value hides
        // the link and the list. A new list adapter is created on every bind.
        if ("1".equals(item.getSpBtnShowType())) {
            viewHolder.insuranceText.setVisibility(View.VISIBLE);
            viewHolder.insuranceText.setText("购买服务");
            if (GeneralUtils.isNotNullOrZeroSize(item.getSunpackageList())) {
                viewHolder.insuranceList.setVisibility(View.VISIBLE);
                MSTCartOneInsuranceAdapter insuranceAdapter = new MSTCartOneInsuranceAdapter(context, item.getSunpackageList(), item.getQuantity());
                viewHolder.insuranceList.setAdapter(insuranceAdapter);
            } else {
                viewHolder.insuranceList.setVisibility(View.GONE);
            }
        } else if ("2".equals(item.getSpBtnShowType())) {
            viewHolder.insuranceText.setVisibility(View.VISIBLE);
            viewHolder.insuranceText.setText("修改服务");
            if (GeneralUtils.isNotNullOrZeroSize(item.getSunpackageList())) {
                viewHolder.insuranceList.setVisibility(View.VISIBLE);
                MSTCartOneInsuranceAdapter insuranceAdapter = new MSTCartOneInsuranceAdapter(context, item.getSunpackageList(), item.getQuantity());
                viewHolder.insuranceList.setAdapter(insuranceAdapter);
            } else {
                viewHolder.insuranceList.setVisibility(View.GONE);
            }
        } else {
            viewHolder.insuranceText.setVisibility(View.GONE);
            viewHolder.insuranceList.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定标签
     */
    private void bindTags(final ProductHolder viewHolder, final MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23962, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With both tag lists empty, both rows are hidden at once and no listener is registered.
        if (GeneralUtils.isNullOrZeroSize(item.getActivityTagInfoList()) && GeneralUtils.isNullOrZeroSize(item.getGoodsTagInfoList())) {
            viewHolder.tagsLayout.setVisibility(View.GONE);
            viewHolder.tagsBottomLayout.setVisibility(View.GONE);
        } else {
            // Tags are fitted into the name text's width, which is known only after layout, so the
            // work waits for a pre-draw callback on the name's view tree observer.
            final ViewTreeObserver vto = viewHolder.nameText.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onPreDraw() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23995, new Class[0], Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return (boolean) proxyResult.result;
                    }
                    // Until the name has a positive width the callback does nothing and stays
                    // registered. It always returns true, so the pending draw goes ahead.
                    if (viewHolder.nameText.getWidth() > 0) {

                        if (GeneralUtils.isNotNullOrZeroSize(item.getGoodsTagInfoList())) {
                            viewHolder.tagsLayout.setVisibility(View.VISIBLE);
                            addGoodsTags(viewHolder.tagsLayout, viewHolder.nameText.getWidth(), item.getGoodsTagInfoList());
                            //修改商品名称到组合套装等按钮的距离
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.priceLayout.getLayoutParams();

                            // With a goods-tag row, the price block's top margin becomes the
                            // public_space_48px dimension; without one, public_space_32px. The
                            // cast to RelativeLayout.LayoutParams requires priceLayout to sit in a
                            // RelativeLayout.
                            int marginTop = context.getResources().getDimensionPixelSize(R.dimen.public_space_48px);
                            int marginLeft = 0;
                            int marginRight = 0;
                            int marginBottom = 0;

                            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);//left，top，right，bottom
                            viewHolder.priceLayout.setLayoutParams(params);
                        } else {
                            viewHolder.tagsLayout.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.priceLayout.getLayoutParams();

                            int marginTop = context.getResources().getDimensionPixelSize(R.dimen.public_space_32px);
                            int marginLeft = 0;
                            int marginRight = 0;
                            int marginBottom = 0;

                            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);//left，top，right，bottom
                            viewHolder.priceLayout.setLayoutParams(params);
                        }
                        if (GeneralUtils.isNotNullOrZeroSize(item.getActivityTagInfoList())) {
                            viewHolder.tagsBottomLayout.setVisibility(View.VISIBLE);
                            // Activity tags get the same budget as goods tags: the full measured
                            // width of the name text.
                            addActivityTags(viewHolder.tagsBottomLayout, viewHolder.nameText.getWidth(), item.getActivityTagInfoList());
                        } else {
                            viewHolder.tagsBottomLayout.setVisibility(View.GONE);
                        }
                        //调用vto的移除这个监听对象的方法
                        if (viewHolder.nameText.getViewTreeObserver().isAlive()) {
                            // Removed after the first pass that had a width, so each registration
                            // lays out its tags once.
                            viewHolder.nameText.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                    }

                    return true;
                }
            });


        }


    }


    /**
     * 绑定蓝A
     */
    private void bindBlueA(ProductHolder viewHolder, MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23965, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        //蓝A
        MSTBlueAInfo info = item.getBlueAInfo();
        // The empty defaults mean a missing blue A info matches no type, so the block is hidden.
        String blueAType = "";
        String blueAMsg = "";
        //是否低于底价
        String deficitFlag = item.getOrderPriceDeficitFlag();
        if (info != null) {
            blueAType = info.getBlueADisplayType();
            blueAMsg = info.getBlueADisplayMsg();
        }
        // Types "1" and "4" use the FFF1E9 background, the warning icon, the use-amount text and
        // the go arrow. Types "2" and "3" use the F2F2F5 background, the plain icon, the detail
        // text and the plain arrow. The message is orange for "1", 333333 for "2", and FF3300 for
        // "3" and "4".
        if ("1".equals(blueAType)) {
            viewHolder.blueARoot.setVisibility(View.VISIBLE);
            //通过Java代码设置颜色时设置的是一个ARGB的值
            viewHolder.blueARoot.setBackgroundColor(context.getResources().getColor(R.color.pub_color_FFF1E9));
            viewHolder.blueAIcon.setImageResource(R.mipmap.blue_a_warning);
            viewHolder.blueAGoText.setVisibility(View.VISIBLE);
            viewHolder.blueAGoText.setText(R.string.use_blue_a_amount);
            viewHolder.blueAGoText.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
            viewHolder.blueAInfoText.setText(blueAMsg);
            viewHolder.blueAInfoText.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
            viewHolder.blueAArrow.setVisibility(View.VISIBLE);
            viewHolder.blueAArrow.setImageResource(R.mipmap.blue_a_go);
        } else if ("2".equals(blueAType)) {
            viewHolder.blueARoot.setVisibility(View.VISIBLE);
            //通过Java代码设置颜色时设置的是一个ARGB的值
            viewHolder.blueARoot.setBackgroundColor(context.getResources().getColor(R.color.pub_color_F2F2F5));
            viewHolder.blueAIcon.setImageResource(R.mipmap.blue_a_icon);
            viewHolder.blueAGoText.setVisibility(View.VISIBLE);
            viewHolder.blueAGoText.setText(R.string.blue_a_amount_detail);
            viewHolder.blueAGoText.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            viewHolder.blueAInfoText.setText(blueAMsg);
            viewHolder.blueAInfoText.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            viewHolder.blueAArrow.setVisibility(View.VISIBLE);
            viewHolder.blueAArrow.setImageResource(R.mipmap.blue_a_arrow);
        } else if ("3".equals(blueAType)) {
            viewHolder.blueARoot.setVisibility(View.VISIBLE);
            //通过Java代码设置颜色时设置的是一个ARGB的值
            viewHolder.blueARoot.setBackgroundColor(context.getResources().getColor(R.color.pub_color_F2F2F5));
            viewHolder.blueAIcon.setImageResource(R.mipmap.blue_a_icon);
            viewHolder.blueAGoText.setVisibility(View.VISIBLE);
            viewHolder.blueAGoText.setText(R.string.blue_a_amount_detail);
            viewHolder.blueAGoText.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            viewHolder.blueAInfoText.setText(blueAMsg);
            viewHolder.blueAInfoText.setTextColor(context.getResources().getColor(R.color.pub_color_FF3300));
            viewHolder.blueAArrow.setVisibility(View.VISIBLE);
            viewHolder.blueAArrow.setImageResource(R.mipmap.blue_a_arrow);
        } else if ("4".equals(blueAType)) {
            viewHolder.blueARoot.setVisibility(View.VISIBLE);
            //通过Java代码设置颜色时设置的是一个ARGB的值
            viewHolder.blueARoot.setBackgroundColor(context.getResources().getColor(R.color.pub_color_FFF1E9));
            viewHolder.blueAIcon.setImageResource(R.mipmap.blue_a_warning);
            viewHolder.blueAInfoText.setText(blueAMsg);
            viewHolder.blueAInfoText.setTextColor(context.getResources().getColor(R.color.pub_color_FF3300));
            viewHolder.blueAGoText.setVisibility(View.VISIBLE);
            viewHolder.blueAGoText.setText(R.string.use_blue_a_amount);
            viewHolder.blueAArrow.setVisibility(View.VISIBLE);
            viewHolder.blueAArrow.setImageResource(R.mipmap.blue_a_go);
        } else {
            // Any other type, including the empty default, hides the whole block.
            viewHolder.blueARoot.setVisibility(View.GONE);
        }
        // Independent of the blue A type, a deficit flag of "1" shows the below-floor warning
        // text.
        if ("1".equals(deficitFlag)) {
            //显示低于底线
            viewHolder.blueAWarningText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.blueAWarningText.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定商品图片和身份
     */
    private void bindImageAndAuth(ProductHolder viewHolder, MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23966, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // When a URL exists, it is set as the image's tag and a 400 by 400 URL from
        // ImageURIBuilder is loaded, with default_backgroud passed for both fallback resources.
        // With no URL, the default image is set directly.
        if (GeneralUtils.isNotNullOrZeroLenght(item.getGoodsImgUrl())) {
            viewHolder.image.setTag(item.getGoodsImgUrl());
            ActivityStack.getInstance().loadImage(context, ImageURIBuilder.getSpellImageUrl(item.getGoodsImgUrl(), "400", "400"), viewHolder.image, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            viewHolder.image.setImageResource(R.mipmap.default_backgroud);
        }
        // Then the auth icon: actualAuthType "0" shows the boss icon, "1" the leader icon, and
        // anything else clears the image so a recycled row does not keep an old icon.
        viewHolder.nameText.setText(item.getGoodsName());

        //身份标识
        if ("0".equals(item.getActualAuthType())) {
            viewHolder.authIcon.setImageResource(R.mipmap.boss_icon);
        } else if ("1".equals(item.getActualAuthType())) {
            viewHolder.authIcon.setImageResource(R.mipmap.leader_icon);
        } else {
            viewHolder.authIcon.setImageBitmap(null);
        }
    }


    /**
     * 绑定失效商品
     */
    private void bindInvalidProduct(ProductHolder viewHolder, MSTCartItemBean item, int groupPosition, int childPosition) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item, new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 23967, new Class[]{ProductHolder.class, MSTCartItemBean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (item == null) {
            // A null item leaves the recycled row unchanged.
            return;
        }
        if (GeneralUtils.isNotNullOrZeroLenght(item.getGoodsImgUrl())) {
            viewHolder.image.setTag(item.getGoodsImgUrl());
            ActivityStack.getInstance().loadImage(context, ImageURIBuilder.getSpellImageUrl(item.getGoodsImgUrl(), "400", "400"), viewHolder.image, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            viewHolder.image.setImageResource(R.mipmap.default_backgroud);
        }
        viewHolder.nameText.setText(item.getGoodsName());

        // The price text is set only when orderPrice is non-empty.
        if (GeneralUtils.isNotNullOrZeroLenght(item.getOrderPrice())) {
            viewHolder.priceText.setText(context.getString(R.string.psc_cart_price_flag,
                    SuningTextUtil.formatPriceString(item.getOrderPrice())));
        }

        // The invalid holder has no blueARoot, so only the delete long-press and the image click
        // are attached.
        bindClickListeners(viewHolder, item);
    }

    /**
     * 绑定共同的点击事件
     */
    private void bindClickListeners(ProductHolder viewHolder, final MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23968, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A long press asks for confirmation before deleting. The row turns E3E3E3 grey right
        // after the dialog is shown, and either button sets it back to white. Returning true
        // consumes the long press, so no click follows.
        viewHolder.productLayout.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23996, new Class[]{View.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                NamedDialogFragment dialogFragment = new AlertDialogBuilder().
                        setMessage(context.
                                getString(R.string.psc_cart1_clear)).
                        setPositiveButton(context.getString(R.string.btn_ok), new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23998, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_DELETE_CONFIRM);
                                viewHolder.rootLayout.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.white));
                                // Deletes by this entry's own cart item code. For a bundle child
                                // that is the child's code, not the bundle's.
                                fragment.deleteCartItem(item.getCartItemCode());
                            }
                        }).
                        setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23997, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                viewHolder.rootLayout.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.white));
                            }
                        }).setCancelable(false).build();
                // The dialog is shown through the fragment's activity fragment manager under the
                // name the dialog reports.
                dialogFragment.show(fragment.getActivity().getFragmentManager(), dialogFragment.getName());
                viewHolder.rootLayout.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.pub_color_E3E3E3));
                return true;
            }
        });

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23999, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // goodsType "0" opens the detail page as "B2c" and any other value as "B2b". The
                // starting value is overwritten in both branches.
                String goodsType = "B2c";
                if (item.getGoodsType().equals("0")) {
                    goodsType = "B2c";
                } else {
                    goodsType = "B2b";
                }
                new IntentNavigator(context).openProductDetail(goodsType, item.getGoodsCode(),
                        item.getDistributorCode(), "");
            }
        });

        // Holders from the invalid layouts leave blueARoot null, which skips both the blue A
        // listener and the insurance listener nested below. So the insurance link gets a listener
        // only when the holder also has a blue A block.
        if (viewHolder.blueARoot != null) {

            viewHolder.blueARoot.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23981, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_BLUE_A);
                    MSTBlueAInfo info = item.getBlueAInfo();
                    if (info != null) {
                        String blueAType = info.getBlueADisplayType();
                        // Types "1" and "4" go straight to MSTEditBlueAAmountActivity with the
                        // cart item code under "code". Types "2" and "3" open the price dialog
                        // first. A missing info or any other type does nothing. Request code 5 is
                        // also used by showBlueAPriceDialog, so both paths come back with the same
                        // result code.
                        if ("1".equals(blueAType)) {
                            Intent intent = new Intent();
                            intent.putExtra("code", item.getCartItemCode());
                            intent.putExtra("code", item.getCartItemCode());
                            intent.setClass(context, MSTEditBlueAAmountActivity.class);
                            fragment.startActivityForResult(intent, 5);
                        } else if ("2".equals(blueAType)) {
                            //显示底价dialog
                            showBlueAPriceDialog(item);
                        } else if ("3".equals(blueAType)) {
                            //显示底价dialog
                            showBlueAPriceDialog(item);
                        } else if ("4".equals(blueAType)) {
                            Intent intent = new Intent();
                            intent.putExtra("code", item.getCartItemCode());
                            intent.putExtra("code", item.getCartItemCode());
                            intent.setClass(context, MSTEditBlueAAmountActivity.class);
                            fragment.startActivityForResult(intent, 5);
                        }
                    }
                }
            });
            if (viewHolder.insuranceText != null) {
                viewHolder.insuranceText.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23982, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Ignored in edit mode. The analytics event depends on the button type,
                        // and other types record none.
                        if (editMode) {
                            return;
                        }
                        if ("1".equals(item.getSpBtnShowType())) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_BUY_SERVICE);

                        } else if ("2".equals(item.getSpBtnShowType())) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_MODIFY_SERVICE);
                        }
                        Intent intent = new Intent(context, MSTInsuranceActivity.class);
                        ArrayList<String> bxProductCodeList = new ArrayList<String>();
                        // "codeList" is added only when service items exist, so for an item
                        // without services the activity receives no list at all.
                        if (GeneralUtils.isNotNullOrZeroSize(item.getSunpackageList())) {
                            for (MSTInsuranceItemBean insuranceItem : item.getSunpackageList()) {
                                bxProductCodeList.add(insuranceItem.getBxGoodsCode());
                            }
                            intent.putStringArrayListExtra("codeList", bxProductCodeList);
                        }
                        intent.putExtra("goodsCode", item.getGoodsCode());
                        intent.putExtra("goodsType", item.getGoodsType());
                        intent.putExtra("distributorCode", item.getDistributorCode());
                        intent.putExtra("cartItemCode", item.getCartItemCode());
                        // Started through the context rather than the fragment, so no result comes
                        // back to the fragment.
                        context.startActivity(intent);

                    }
                });
            }
        }

    }

    /**
     * 绑定数量增减
     */
    private void bindQuantityControls(final ProductHolder viewHolder, final MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23969, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text shows the raw quantity string; the buttons' enabled state and icons are set
        // next, before the listeners.
        viewHolder.quantityText.setText(item.getQuantity() + "");

        bindQuantityButtons(viewHolder, item);

        // Plus sends the parsed quantity plus one under this item's own cart item code; "4" sends
        // "5". It is ignored in edit mode, and the number on screen is not changed here.
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23983, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (editMode) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_QUANTITY_ADD);
                try {
                    int currentQuantity = GeneralUtils.parseInt(item.getQuantity());
                    currentQuantity += 1;
                    fragment.updateQuantity(item.getCartItemCode(), String.valueOf(currentQuantity));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Minus sends the quantity minus one under the same code. bindQuantityButtons disables it
        // at 1 or below.
        viewHolder.subButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23984, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (editMode) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_QUANTITY_SUB);
                try {
                    int currentQuantity = GeneralUtils.parseInt(item.getQuantity());
                    currentQuantity -= 1;
                    fragment.updateQuantity(item.getCartItemCode(), String.valueOf(currentQuantity));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        viewHolder.quantityText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23985, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (editMode) {
                    return;
                }
                // Recorded with the subtract event id, the same as the minus button.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_QUANTITY_SUB);
                showQuantityDialog(viewHolder, item);
            }
        });


        // The minimum-purchase note shows only when buyMinNum parses above 1; "3" shows "3件起售",
        // while "1" hides it.
        int minBuy = GeneralUtils.parseInt(item.getBuyMinNum());
        if (minBuy > 1) {
            viewHolder.minBuyText.setVisibility(View.VISIBLE);
            viewHolder.minBuyText.setText(item.getBuyMinNum() + "件起售");

        } else {
            viewHolder.minBuyText.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定价格修改
     */
    private void bindPriceClick(ProductHolder viewHolder, final MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23970, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The price text is written only when orderPrice is non-empty.
        if (GeneralUtils.isNotNullOrZeroLenght(item.getOrderPrice())) {
            viewHolder.priceText.setText(context.getString(R.string.psc_cart_price_flag,
                    SuningTextUtil.formatPriceString(item.getOrderPrice())));
        }
        // Price edits are not blocked in edit mode. The click opens MSTNewEditPriceActivity with
        // the item's code under "CART_ITEM_CODE". It is started through the fragment with request
        // code 1, so the result returns to the fragment.
        viewHolder.priceLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23986, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_EDIT_PRICE);
                Intent intent = new Intent();
                intent.putExtra("CART_ITEM_CODE", item.getCartItemCode());
                intent.setClass(fragment.getActivity(), MSTNewEditPriceActivity.class);
                fragment.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 绑定限购库存量
     */
    private void bindArrivalQuantity(ProductHolder viewHolder, MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23971, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // failCode "03" shows the stock-remaining string and "05" shows the shop_cart_left string,
        // each only when the parsed quantity is zero or more. Any other failCode, or an empty
        // arrival quantity, hides the text.
        if (GeneralUtils.isNotNullOrZeroLenght(item.getArrivalQuantity())) {
            int number = GeneralUtils.parseInt(item.getArrivalQuantity());
            if ("03".equals(item.getFailCode())) {
                if (number >= 0) {
                    viewHolder.arrivalText.setVisibility(View.VISIBLE);
                    viewHolder.arrivalText.setText(context.getString(R.string.product_detail_stock_remain, item.getArrivalQuantity()));
                } else {
                    viewHolder.arrivalText.setVisibility(View.GONE);
                }

            } else if ("05".equals(item.getFailCode())) {
                if (number >= 0) {
                    viewHolder.arrivalText.setVisibility(View.VISIBLE);
                    viewHolder.arrivalText.setText(context.getString(R.string.shop_cart_left, item.getArrivalQuantity()));
                } else {
                    viewHolder.arrivalText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.arrivalText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.arrivalText.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏规格
     */
    private void hideSpecLayout(ProductHolder viewHolder, MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23972, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hides the spec block whatever the item holds. The spec views are looked up by the
        // builders but never filled.
        viewHolder.specLayout.setVisibility(View.GONE);
    }


    /**
     * 显示数量修改dialog
     */
    private void showQuantityDialog(final ProductHolder viewHolder, final MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23973, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The confirmed number is written to the quantity text at once, then sent to the fragment
        // under this item's cart item code.
        NumberInputDialogs.OnNumberConfirmListener onPriceConfirmListener = new NumberInputDialogs.OnNumberConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNumberConfirm(String number) {
                if (PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 23987, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                viewHolder.quantityText.setText(number);
                fragment.updateQuantity(item.getCartItemCode(), number);
            }
        };
        NumberInputDialogs.NumberInputDialog editQuantityDialog = new NumberInputDialogs.NumberInputDialog();
        editQuantityDialog.setOnNumberConfirmListener(onPriceConfirmListener);
        editQuantityDialog.setInitialNumber(viewHolder.quantityText.getText().toString());
        editQuantityDialog.setFragmentManager(fragment.getActivity().getFragmentManager());
        // The built dialog is handed to the fragment through setLoadingDialog instead of being
        // shown here.
        fragment.setLoadingDialog(editQuantityDialog.build());

    }

    /**
     * 显示蓝A价格dialog
     */
    private void showBlueAPriceDialog(final MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23974, new Class[]{MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is seeded with the current order price and the cart item code. Confirming
        // opens MSTEditBlueAAmountActivity with that code under "code" and the confirmed price
        // under "snPrice", using request code 5 like the direct blue A path.
        final MSTNewEditBlueAPriceDialog.PriceDialogBuilder priceDialogBuilder = new MSTNewEditBlueAPriceDialog.PriceDialogBuilder();
        priceDialogBuilder.setOrderPrice(item.getOrderPrice());
        priceDialogBuilder.setCartItemCode(item.getCartItemCode());
        priceDialogBuilder.setOnPriceConfirmListener(new MSTNewEditBlueAPriceDialog.OnPriceConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPriceConfirm(String price) {
                if (PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 23988, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                //该商品使用蓝A金额
                Intent intent = new Intent();
                intent.putExtra("code", item.getCartItemCode());
                intent.putExtra("snPrice", price);
                intent.setClass(context, MSTEditBlueAAmountActivity.class);
                fragment.startActivityForResult(intent, 5);
            }
        });

        priceDialogBuilder.setFragmentManager(fragment.getActivity().getFragmentManager());
        fragment.setEditPriceDialog(priceDialogBuilder.build());
    }


    /**
     * 获取quantity按钮图标
     */
    private int getQuantityIcon(boolean enable, boolean isAddButton) {
        // Maps the button kind and its enabled state to one of four icons. Callers pass the same
        // condition they pass to setEnabled, so the icon and the state agree.
        if (isAddButton) {
            if (enable) {
                return R.mipmap.btn_shoppingcart_add_enabled;
            } else {
                return R.mipmap.btn_shoppingcart_add_disabled;
            }

        } else {
            if (enable) {
                return R.mipmap.btn_shoppingcart_sub_enabled;
            } else {
                return R.mipmap.btn_shoppingcart_sub_disabled;
            }
        }

    }

    /**
     * 设置quantity解析按钮样式
     */
    private void bindQuantityButtons(ProductHolder viewHolder, MSTCartItemBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 23975, new Class[]{ProductHolder.class, MSTCartItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Minus is enabled only above 1. Plus is enabled while the quantity is below the smaller
        // of arrivalQuantity and 99. If parsing throws NumberFormatException, both buttons keep
        // the state from the row's previous bind.
        try {
            int quantity = GeneralUtils.parseInt(item.getQuantity());
            String arrivalQuantityOriginal = item.getArrivalQuantity();
            viewHolder.subButton.setEnabled(quantity > 1);
            viewHolder.subButton.setBackgroundResource(getQuantityIcon(quantity > 1, false));

            if (GeneralUtils.isNotNullOrZeroLenght(arrivalQuantityOriginal)) {
                final int arrivalQuantity = GeneralUtils.parseInt(arrivalQuantityOriginal);
                // Arrival quantities above 99 are capped at 99. Quantity 10 with arrival 10
                // disables plus; quantity 98 with arrival 500 keeps plus enabled, and quantity 99
                // disables it.
                if (arrivalQuantity <= 99) {
                    boolean enable = (quantity - arrivalQuantity) < 0;
                    viewHolder.addButton.setBackgroundResource(getQuantityIcon(enable, true));
                    viewHolder.addButton.setEnabled((quantity - arrivalQuantity) >= 0 ? false : true);
                } else {
                    boolean enable = (quantity - 99) < 0;
                    viewHolder.addButton.setBackgroundResource(getQuantityIcon(enable, true));
                    viewHolder.addButton.setEnabled((quantity - 99) >= 0 ? false : true);
                }

            } else {
                // Without an arrival quantity, 99 is the only limit.
                boolean enable = (quantity - 99) < 0;
                viewHolder.addButton.setBackgroundResource(getQuantityIcon(enable, true));
                viewHolder.addButton.setEnabled((quantity - 99) >= 0 ? false : true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * 失效组合商品
     */
    private View buildInvalidBundleView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 23977, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        BundleHolder viewHolder;
        // Same keyed-tag reuse rule as the other bundle builder, but only the name, price and
        // container are looked up, because the invalid bind touches nothing else.
        if (convertView == null || convertView.getTag(R.layout.mst_list_item_cart1_product_bundle_invalid) == null) {
            viewHolder = new BundleHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_list_item_cart1_product_bundle_invalid, null, false);

            viewHolder.bundleNameText = convertView.findViewById(R.id.tv_cart1_bundle_name);
            viewHolder.bundlePriceText = convertView.findViewById(R.id.tv_cart1_bundle_price);
            viewHolder.itemsContainer = convertView.findViewById(R.id.ll_bundle_items);

            convertView.setTag(R.layout.mst_list_item_cart1_product_bundle_invalid, viewHolder);
        } else {
            viewHolder = (BundleHolder) convertView.getTag(R.layout.mst_list_item_cart1_product_bundle_invalid);
        }
        bindInvalidBundle(viewHolder, getChild(groupPosition, childPosition), groupPosition, childPosition);
        return convertView;
    }


    /**
     * 普通商品
     */
    public class ProductHolder {
        /**
         * Views of a plain product row, filled by buildProductView. buildInvalidProductView fills
         * only a few and leaves the rest null, and bindClickListeners checks blueARoot for that.
         */
        public RelativeLayout rootLayout;
        public ImageView image;
        public RelativeLayout priceLayout;
        public TextView nameText;
        public TextView priceText;
        public TextView quantityText;
        public ImageView addButton;
        public ImageView subButton;
        public RelativeLayout productLayout;
        public TextView specText1;
        public TextView specText2;
        public TextView specText3;
        public ImageView specLine1;
        public ImageView specLine2;
        public LinearLayout specLayout;
        public TextView minBuyText;
        public TextView arrivalText;
        public CheckBox checkBox;
        public RelativeLayout blueARoot;
        public ImageView blueAIcon;
        public TextView blueAGoText;
        public ImageView blueAArrow;
        public ImageView authIcon;
        public TextView blueAInfoText;
        public TextView blueAWarningText;
        public LinearLayout tagsLayout;
        public LinearLayout tagsBottomLayout;
        public TextView insuranceText;
        public ListViewForScrollView insuranceList;
    }

    /**
     * 商品组合
     */
    public class BundleItemHolder extends ProductHolder {
        /**
         * Dashed dividers for bundle children. Extending ProductHolder lets the product bind
         * helpers draw child rows too.
         */
        public VerticalDashedLine dividerLine1;
        public VerticalDashedLine dividerLine2;
        public VerticalDashedLine dividerLine3;
        public HorizontalDashedLine horizontalDivider;


    }

    public class BundleHolder {
        /**
         * Header views of a bundle row. The invalid bundle row fills only the name, price and
         * container.
         */
        public TextView bundleNameText;
        public TextView bundlePriceText;
        public TextView quantityText;
        public ImageView addButton;
        public ImageView subButton;
        public LinearLayout itemsContainer;
        public CheckBox checkBox;
    }

    public class ShopHolder {
        /**
         * Views of a group header, reused through the view's untagged tag.
         */
        public TextView deliveryTypeText;
        public TextView shopNameText;
        public TextView clearInvalidText;
        public ImageView clearInvalidIcon;
        public CheckBox checkBox;
    }

    /**
     * 获取选中商品ID
     */
    public String getSelectedCartItemCodes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23978, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Builds a comma-separated list of checked codes, using the first child's code for
        // bundles. A checked item "A" and a checked bundle whose first child is "B" give "A,B";
        // nothing checked gives "". Items in invalid groups count if they are checked.
        StringBuffer result = new StringBuffer();
        for (MSTCartGroupList shop : groupList) {
            for (MSTCartItemBean item : shop.getCartItemList()) {
                if (item.isChecked()) {
                    if ("1".equals(item.getCombinationFlag())) {
                        result.append(item.getCartItemList().get(0).getCartItemCode()).append(",");
                    } else {
                        result.append(item.getCartItemCode()).append(",");
                    }
                }
            }
        }
        if (result.length() > 0) {
            // Cuts the comma left after the last code.
            return result.substring(0, result.length() - 1);
        }
        return "";
    }


    /**
     * 获取总数据量
     */
    public int getTotalCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23979, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int count = 0;
        for (MSTCartGroupList shop : groupList) {
            // Skips the invalid section and counts entries in the other groups, with a bundle
            // counting once. Valid groups of 2 and 3 entries plus an invalid group of 4 give 5.
            if ("1".equals(shop.getGoodsStatus())) {
                continue;
            }
            count += shop.getCartItemList().size();
        }
        return count;
    }
}
