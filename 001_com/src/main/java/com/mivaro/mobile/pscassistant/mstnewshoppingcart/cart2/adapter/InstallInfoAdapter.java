/*
 * Turns a list of delivery-and-install groups into a two-level expandable list. Each group row
 * shows a label and a stock-type tag, and each child row shows a product image, its name, and the
 * delivery, install and contact-phone sections. The adapter holds the activity's own list object
 * and refills it in place through updateGroups before asking the list to redraw. The group and
 * child view methods inflate a row or reuse a recycled one through a holder kept in the view tag,
 * then fill it from getGroupAt and getChildAt. Tapping an editable delivery or install section
 * asks the activity to show a picker; the chosen date and time are then written back onto the
 * item's logistics bean or passed on to the activity.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallGroup;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallItem;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTLogisticsInfoBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.InstallTimePickerView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewInstallInfoActivity;

import java.util.List;

/**
 * 送货安装信息页商品列表
 */
public class InstallInfoAdapter extends BaseExpandableListAdapter {

    /**
     * Shared hook for PatchProxy.proxy. Most methods below first offer their call to it, and when
     * the returned result reports isSupported, they return that result and skip their own body.
     * Each anonymous listener declares its own field of the same name for the same purpose.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //由activity传进来
    private List<MSTDeliveryAndInstallGroup> groups;
    /**
     * Supplies the inflater context and string resources, shows the delivery and install pickers,
     * and receives requestInstallTime calls from the delivery picker callback.
     */
    private MSTNewInstallInfoActivity activity;
    /**
     * Built once from the activity in the constructor and shared by every child row's image load.
     */
    private ImageLoader imageLoader;

    /**
     * Keeps the caller's list reference itself. updateGroups and the activity therefore work on
     * one shared list object.
     */
    public InstallInfoAdapter(List<MSTDeliveryAndInstallGroup> groups, MSTNewInstallInfoActivity activity) {
        this.groups = groups;
        this.activity = activity;
        imageLoader = new ImageLoader(this.activity);
    }

    /**
     * Refills the existing list instead of replacing the field, so the activity's reference stays
     * in step with the adapter. It does nothing if the constructor was given a null list.
     * notifyDataSetChanged then makes the list call the view methods again for the new contents.
     */
    public void updateGroups(List<MSTDeliveryAndInstallGroup> groups){
        if (PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 24374, new Class[]{List.class}, Void.TYPE).isSupported || this.groups == null) {
            return;
        }
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    /**
     * 绑定配送和安装信息
     * */
    private void bindDeliveryAndInstall(ItemViewHolder holder, final MSTDeliveryAndInstallBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24375, new Class[]{ItemViewHolder.class, MSTDeliveryAndInstallBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hides the phone row before any early return, so a recycled row whose new item has no
        // logistics data does not keep showing the previous item's number.
        holder.phoneLayout.setVisibility(View.GONE);
        final MSTDeliveryAndInstallItem cartItemVo = bean.getCartItemVo();
        // With no cart item or no logistics bean, the method stops here and only the phone row has
        // been changed for this bind.
        if (cartItemVo == null || cartItemVo.getLogisticsInfo() == null) {
            return;
        }
        final MSTLogisticsInfoBean logisticsInfo = cartItemVo.getLogisticsInfo();
        //配送信息
        if ("1".equals(bean.getArriavalDisplayFlag())) {
            // The delivery section shows only when the arrival display flag is exactly "1". Any
            // other value, including null, hides it in the else branch further down.
            holder.deliverClick.setVisibility(View.VISIBLE);
            holder.deliverHint.setText(bean.getArrivalTypeText());
            // A factory flag of "01" turns the delivery section into a plain hint: the arrow, the
            // time and the bookable label are hidden, and taps are ignored even if the
            // arrival-can-change flag is "1".
            if (GeneralUtils.isNotNull(bean.getCartItemVo()) && "01".equals(bean.getCartItemVo().getFactoryFlag())) {
                holder.deliverArrow.setVisibility(View.GONE);
                holder.deliverTime.setVisibility(View.GONE);
                holder.deliverBookable.setVisibility(View.GONE);
                holder.deliverClick.setClickable(false);
            } else {
                //配送信息是否可更改
                if ("1".equals(bean.getArriavalCanChange())) {
                    // Editable delivery: the arrow and bookable label mark the section as
                    // tappable.
                    holder.deliverArrow.setVisibility(View.VISIBLE);
                    holder.deliverBookable.setVisibility(View.VISIBLE);
                    //配送时间是否可显示
                    if (GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getDeliveryDate()) && GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getDeliveryTime())) {
                        // The time shows only when both the date and the time are non-empty. For
                        // example, date "Mon" and time "9-12" give the text "Mon  9-12", joined by
                        // two spaces.
                        holder.deliverTime.setVisibility(View.VISIBLE);
                        holder.deliverTime.setText(logisticsInfo.getDeliveryDate() + "  " + logisticsInfo.getDeliveryTime());
                    } else {//时间信息为空则隐藏时间
                        holder.deliverTime.setVisibility(View.GONE);
                    }
                    // A new listener is set on every bind. It captures this row's holder, bean and
                    // logistics bean, so a reused row's picker edits the item it now shows.
                    holder.deliverClick.setClickable(true);
                    holder.deliverClick.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24385, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            //弹出修改界面
                            InstallTimePickerView.OnTimeSelectListener picker = new InstallTimePickerView.OnTimeSelectListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onTimeSelected(String menzLabelValue, String menzLabelName) {
                                    if (PatchProxy.proxy(new Object[]{menzLabelValue, menzLabelName}, this, changeQuickRedirect, false, 24386, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // When the install choice is also marked changeable ("1"), the
                                    // picked pair goes to the activity with the item's cart code,
                                    // and this row is not updated here. Otherwise the pair is
                                    // shown at once and stored on the logistics bean as the
                                    // delivery date and time.
                                    if ("1".equals(bean.getInstallCanChange())) {
                                        activity.requestInstallTime(cartItemVo.getCartItemCode(), menzLabelValue, menzLabelName);
                                    } else {
                                        holder.deliverTime.setVisibility(View.VISIBLE);
                                        holder.deliverTime.setText(menzLabelValue + "  " + menzLabelName);
                                        logisticsInfo.setDeliveryDate(menzLabelValue);
                                        logisticsInfo.setDeliveryTime(menzLabelName);
                                    }
                                }

                            };
                            // Passes the bean's arrival option list along with the current date
                            // and time, so the picker can open on the present choice.
                            activity.showArrivePicker(picker, bean.getArrivalInfoList(), logisticsInfo.getDeliveryDate(), logisticsInfo.getDeliveryTime());
                        }
                    });
                } else {
                    // Read-only delivery: it shows any existing date and time but hides the edit
                    // cues and turns off clicks.
                    holder.deliverArrow.setVisibility(View.GONE);
                    holder.deliverBookable.setVisibility(View.GONE);
                    //配送时间是否可显示
                    if (GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getDeliveryDate()) && GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getDeliveryTime())) {
                        holder.deliverTime.setVisibility(View.VISIBLE);
                        holder.deliverTime.setText(logisticsInfo.getDeliveryDate() + "  " + logisticsInfo.getDeliveryTime());
                    } else {//时间信息为空则隐藏时间
                        holder.deliverTime.setVisibility(View.GONE);
                    }
                    holder.deliverClick.setClickable(false);
                }
            }
        } else {
            holder.deliverClick.setVisibility(View.GONE);
        }

        //安装信息和时间是否显示
        if ("1".equals(bean.getInstallDisplayFlag())) {
            // The install section follows the same display rule as delivery: the flag must be
            // exactly "1", otherwise the section is hidden below.
            holder.installClick.setVisibility(View.VISIBLE);
            holder.installHint.setText(bean.getInstallTypeText());

            if ("1".equals(bean.getInstallCanChange())) {
                // Editable install: it shows the arrow and bookable label, and the time if both
                // parts are present.
                holder.installArrow.setVisibility(View.VISIBLE);
                holder.installBookable.setVisibility(View.VISIBLE);

                if (GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getInstallDate()) && GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getInstallTime())) {
                    holder.installTime.setVisibility(View.VISIBLE);
                    holder.installTime.setText(logisticsInfo.getInstallDate() + "  " + logisticsInfo.getInstallTime());
                } else {
                    holder.installTime.setVisibility(View.GONE);
                }

                holder.installClick.setClickable(true);
                // Rebuilt on each bind for the same reason as the delivery listener, capturing
                // this row's holder and logistics bean.
                holder.installClick.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24387, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //弹出修改界面
                        InstallTimePickerView.OnTimeSelectListener picker = new InstallTimePickerView.OnTimeSelectListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onTimeSelected(String menzLabelValue, String menzLabelName) {
                                if (PatchProxy.proxy(new Object[]{menzLabelValue, menzLabelName}, this, changeQuickRedirect, false, 24388, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Unlike the delivery callback, an install pick is always applied
                                // locally. The row text and the logistics bean's install date and
                                // time are updated together, with nothing sent to the activity.
                                holder.installTime.setVisibility(View.VISIBLE);
                                holder.installTime.setText(menzLabelValue + "  " + menzLabelName);
                                logisticsInfo.setInstallDate(menzLabelValue);
                                logisticsInfo.setInstallTime(menzLabelName);
                            }

                        };
                        // Opens the install picker with the bean's installation option list and
                        // the current install date and time.
                        activity.showInstallPicker(picker, bean.getInstallationInfoList(), logisticsInfo.getInstallDate(), logisticsInfo.getInstallTime());
                    }
                });
            } else {
                // Read-only install: the existing time shows only when both parts are non-empty,
                // and clicks are off.
                holder.installArrow.setVisibility(View.GONE);
                holder.installBookable.setVisibility(View.GONE);

                if (GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getInstallDate()) && GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getInstallTime())) {
                    holder.installTime.setVisibility(View.VISIBLE);
                    holder.installTime.setText(logisticsInfo.getInstallDate() + "  " + logisticsInfo.getInstallTime());
                } else {
                    holder.installTime.setVisibility(View.GONE);
                }
                holder.installClick.setClickable(false);
            }

        } else {
            holder.installClick.setVisibility(View.GONE);
        }

        //有物流文案时，配送区只显示该文案且不可点击
        if (GeneralUtils.isNotNullOrZeroLenght(bean.getLogisText())) {
            // Runs after the delivery block, so a non-empty logistics text replaces whatever that
            // block set. It even makes the section visible when the arrival display flag was not
            // "1", and it removes the time, the edit cues and clickability.
            holder.deliverClick.setVisibility(View.VISIBLE);
            holder.deliverHint.setText(bean.getLogisText());
            holder.deliverArrow.setVisibility(View.GONE);
            holder.deliverBookable.setVisibility(View.GONE);
            holder.deliverTime.setVisibility(View.GONE);
            holder.deliverClick.setClickable(false);
        }

        //安装联系人信息
        if (GeneralUtils.isNotNullOrZeroLenght(logisticsInfo.getInstallMobile())) {
            // The phone row appears only for a non-empty install mobile. Together with the hide at
            // the top of the method, this leaves no earlier value showing.
            holder.phoneLayout.setVisibility(View.VISIBLE);
            holder.phone.setText(logisticsInfo.getInstallMobile());

        } else {
            holder.phoneLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Called for every child that is bound, so the spec area is hidden in each filled product row.
     */
    private void hideSpecLayout(ItemViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 24376, new Class[]{ItemViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.specLayout.setVisibility(View.GONE);
    }

    @Override
    public int getGroupCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24377, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The number of groups comes straight from the shared list.
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 24378, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (groups == null || groups.get(groupPosition) == null || groups.get(groupPosition).getItemInfo() == null) {
            return 0;
        } else {
            return groups.get(groupPosition).getItemInfo().size();
        }

    }

    public MSTDeliveryAndInstallGroup getGroupAt(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 24379, new Class[]{Integer.TYPE}, MSTDeliveryAndInstallGroup.class);
        // Indexes the shared list directly. An out-of-range position throws from List.get.
        return result.isSupported ? (MSTDeliveryAndInstallGroup) result.result : groups.get(groupPosition);
    }

    public MSTDeliveryAndInstallBean getChildAt(int groupPosition, int childPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 24380, new Class[]{Integer.TYPE, Integer.TYPE}, MSTDeliveryAndInstallBean.class);
        // Reads the child from the group's item list with no null checks. getChildrenCount reports
        // zero for groups whose item list is null, which keeps the list from asking for children
        // there.
        return result.isSupported ? (MSTDeliveryAndInstallBean) result.result : groups.get(groupPosition).getItemInfo().get(childPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildAt(groupPosition, childPosition);
    }


    @Override
    public Object getGroup(int groupPosition) {
        return getGroupAt(groupPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids. Child ids repeat across groups, because only childPosition is
        // returned.
        return groupPosition;
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public boolean hasStableIds() {
        // False because the ids are positions: after updateGroups refills the list, the same id
        // can belong to a different item.
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 24381, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        // Delegates to buildGroupView unless the patch hook returns a view.
        return result.isSupported ? (View) result.result : buildGroupView(groupPosition, isExpanded, convertView, parent);
    }

    private View buildGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 24382, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        GroupViewHolder groupViewHolder;
        // Inflates and looks up the views only for a new row. A recycled row takes its holder back
        // from the tag set here.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.mst_list_item_cart2_product_group, null, false);
            groupViewHolder.shopName = (TextView) convertView.findViewById(R.id.tv_cart2_shop_name);
            groupViewHolder.deliveryTypeText = (TextView) convertView.findViewById(R.id.iv_delivery_type);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        MSTDeliveryAndInstallGroup groupAt = getGroupAt(groupPosition);
        if (groupAt != null) {
            groupViewHolder.shopName.setText(groupAt.getLabelName());
            // Group type code "0" shows the shop-stock string. Any other value, including null,
            // shows the other order string. The tag is made visible in both cases, so a recycled
            // row never keeps it hidden.
            if ("0".equals(groupAt.getGroupTypeCode())) {
                groupViewHolder.deliveryTypeText.setVisibility(View.VISIBLE);
                groupViewHolder.deliveryTypeText.setText(activity.getResources().getString(R.string.order_shop_stock));
            } else {
                groupViewHolder.deliveryTypeText.setVisibility(View.VISIBLE);
                groupViewHolder.deliveryTypeText.setText(activity.getResources().getString(R.string.order_suning_reserved));
            }
        }
        view = convertView;
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 24383, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        // Delegates to buildChildView unless the patch hook returns a view.
        return result.isSupported ? (View) result.result : buildChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    private View buildChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : (byte) 0), convertView, parent}, this, changeQuickRedirect, false, 24384, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ItemViewHolder itemViewHolder;
        // Same holder pattern as the group rows, applied to the product, spec, install, delivery
        // and phone views of the child layout.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.mst_new_install_item, null);
            itemViewHolder.productImage = (ImageView) convertView.findViewById(R.id.iv_cart2_install_item_img);
            itemViewHolder.productName = (TextView) convertView.findViewById(R.id.tv_cart2_product_name);
            itemViewHolder.spec1 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_1);
            itemViewHolder.spec2 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_2);
            itemViewHolder.spec3 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_3);
            itemViewHolder.divider1 = (ImageView) convertView.findViewById(R.id.tv_cart2_product_line_1);
            itemViewHolder.divider2 = (ImageView) convertView.findViewById(R.id.tv_cart2_product_line_2);
            itemViewHolder.specLayout = (LinearLayout) convertView.findViewById(R.id.ll_spec_layout);

            itemViewHolder.installClick = (RelativeLayout) convertView.findViewById(R.id.rl_install_click);
            itemViewHolder.installTime = (TextView) convertView.findViewById(R.id.tv_select_time);
            itemViewHolder.installHint = (TextView) convertView.findViewById(R.id.tv_install_hint);
            itemViewHolder.installBookable = (TextView) convertView.findViewById(R.id.tv_could_book);
            itemViewHolder.installArrow = (ImageView) convertView.findViewById(R.id.iv_install_arrow);

            itemViewHolder.deliverClick = (RelativeLayout) convertView.findViewById(R.id.rl_deliver_click);
            itemViewHolder.deliverTime = (TextView) convertView.findViewById(R.id.tv_deliver_select_time);
            itemViewHolder.deliverHint = (TextView) convertView.findViewById(R.id.tv_deliver_hint);
            itemViewHolder.deliverBookable = (TextView) convertView.findViewById(R.id.tv_deliver_could_book);
            itemViewHolder.deliverArrow = (ImageView) convertView.findViewById(R.id.iv_deliver_arrow);

            itemViewHolder.phoneLayout = (RelativeLayout) convertView.findViewById(R.id.rl_ft_iphone);
            itemViewHolder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        MSTDeliveryAndInstallBean childAt = getChildAt(groupPosition, childPosition);
        // When the child or its cart item is null, the row is returned as is, with none of its
        // fields set for this position.
        if (childAt == null || childAt.getCartItemVo() == null) {
            view = convertView;
        } else {
            final MSTDeliveryAndInstallItem cartItemVo = childAt.getCartItemVo();
            if (GeneralUtils.isNotNullOrZeroLenght(cartItemVo.getGoodsImgUrl())) {
                // Tags the image view with the raw image URL before loading. The load callback
                // compares this tag with the URL it loaded, to tell whether the view now belongs
                // to another item.
                itemViewHolder.productImage.setTag(cartItemVo.getGoodsImgUrl());
                final ItemViewHolder finalItemViewHolder = itemViewHolder;
                // Loads the URL built by ImageURIBuilder, with the default background as the
                // placeholder. The result is applied only through the callback below.
                imageLoader.loadImage(ImageURIBuilder.getSpellImageUrl(cartItemVo.getGoodsImgUrl(), "400", "400"), itemViewHolder.productImage, R.mipmap.default_backgroud, new ImageLoader.OnLoadCompleteListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLoadComplete(Bitmap bitmap, View view, String imageUrl, ImageLoadedParams params) {
                        if (PatchProxy.proxy(new Object[]{bitmap, view, imageUrl, params}, this, changeQuickRedirect, false, 24389, new Class[]{Bitmap.class, View.class, String.class, ImageLoadedParams.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //图片已被复用给其他商品时不再设置
                        if (!imageUrl.equals((String) view.getTag())) {
                            return;
                        }

                        // A failed load with a null bitmap falls back to the same default
                        // background used for items with no image.
                        if (bitmap != null) {
                            finalItemViewHolder.productImage.setImageBitmap(bitmap);
                        } else {
                            finalItemViewHolder.productImage.setImageResource(R.mipmap.default_backgroud);
                        }
                    }
                });
            } else {
                // An item with no image URL gets the default picture, which also replaces any
                // image left by a recycled row.
                itemViewHolder.productImage.setImageResource(R.mipmap.default_backgroud);
            }
            itemViewHolder.productName.setText(cartItemVo.getGoodsName());

            hideSpecLayout(itemViewHolder);
            //送货安装绑定
            bindDeliveryAndInstall(itemViewHolder, childAt);
            view = convertView;
        }
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable. The taps that matter are handled by the
        // section click listeners set in bindDeliveryAndInstall.
        return true;
    }

    /**
     * Holds the views of one child row, stored as the row's tag so they are looked up only once.
     * The install, delivery and phone groups match the sections that bindDeliveryAndInstall shows
     * or hides.
     */
    class ItemViewHolder {
        private ImageView productImage;  //商品图片
        private TextView productName;   //商品名称
        private TextView spec1;
        private TextView spec2;
        private TextView spec3;
        private ImageView divider1;
        private ImageView divider2;
        private LinearLayout specLayout;

        private RelativeLayout installClick;
        private TextView installTime;
        private TextView installHint;
        private TextView installBookable;
        private ImageView installArrow;

        private RelativeLayout deliverClick;
        private TextView deliverTime;
        private TextView deliverHint;
        private TextView deliverBookable;
        private ImageView deliverArrow;

        private RelativeLayout phoneLayout;
        private TextView phone;
    }

    /**
     * Holds the label and stock-type views of one group row, stored as the row's tag in
     * buildGroupView.
     */
    public class GroupViewHolder {
        public TextView shopName;     //shop name
        public TextView deliveryTypeText;
    }
}
