/*
 * Shows a list of packages in a RecyclerView, and inside each row a flow of insurance items in
 * which at most one item can be chosen. Tapping a tag flips that item's choiced flag, clears its
 * siblings, records a per-row commission state, rebinds every row and notifies the
 * SelectionListener. The per-row state lives in commissionStates, keyed by adapter position. It
 * decides whether the commission icon and price of the chosen item are shown. The item beans are
 * changed in place, so the chosen item is visible to whoever holds the same list.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.DataValidator;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagFlowLayout;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SunpackageListBean;

import java.util.List;

public class DelaySunpackageAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<SunpackageListBean.SunpackageListVO> sunpackageList;
    /**
     * Maps row position to a commission display state: "0" means nothing chosen, "2" shows the
     * icon with the price hidden, and "1" shows the icon with the price text; rows with no entry
     * read as "0".
     */
    private SparseArray<String> commissionStates = new SparseArray<>();
    /**
     * Passed unchanged to each row's tag adapter, which shows it as the count on the chosen item.
     */
    private int quantity;//套餐份数

    /**
     * Called after every tag tap, once the beans and commission state are updated and the rows are
     * re-bound.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    SelectionListener listener;

    public DelaySunpackageAdapter(Context context, List<SunpackageListBean.SunpackageListVO> sunpackageList, int quantity, SelectionListener listener) {
        this.context = context;
        this.sunpackageList = sunpackageList;
        this.listener = listener;
        this.quantity = quantity;
    }

    /**
     * Returns null for a null list or a position at or past its size, which bindViewHolder treats
     * as "leave the row unbound".
     */
    public SunpackageListBean.SunpackageListVO getSunpackage(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27813, new Class[]{Integer.TYPE}, SunpackageListBean.SunpackageListVO.class);
        if (result.isSupported) {
            return (SunpackageListBean.SunpackageListVO) result.result;
        } else if (this.sunpackageList == null) {
            return null;
        } else {
            return this.sunpackageList.size() > position ? this.sunpackageList.get(position) : null;
        }
    }

    /**
     * Inflates the row layout without attaching it, since the RecyclerView attaches rows itself.
     */
    public SunpackageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 27814, new Class[]{ViewGroup.class, Integer.TYPE}, SunpackageViewHolder.class);
        if (result.isSupported) {
            return (SunpackageViewHolder) result.result;
        }
        return new SunpackageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_dialog_delay_sunpackage_list, parent, false));
    }

    public void bindViewHolder(final SunpackageViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 27815, new Class[]{SunpackageViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The position captured here is also used as the commissionStates key by the click
        // listeners created below.
        final SunpackageListBean.SunpackageListVO sunpackage = getSunpackage(position);
        if (sunpackage == null) {
            return;
        }
        // The name width is set to wrap content while the row is filled and reset to 0 at the end
        // of this method; both writes go to the same params object, so the row ends with width 0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.name.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.name.setLayoutParams(params);
        holder.name.setText(sunpackage.getSpName());
        holder.desc.setText("(" + sunpackage.getSpDesc() + ")");
        // The detail link appears only when a URL is present; setting GONE otherwise stops a
        // recycled row from keeping another package's link.
        if (GeneralUtils.isNotNullOrZeroLenght(sunpackage.getServiceDetailsUrl())) {
            holder.serviceDetail.setVisibility(View.VISIBLE);
            holder.serviceDetail.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27817, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    new IntentNavigator(DelaySunpackageAdapter.this.context).openWebView(sunpackage.getServiceDetailsUrl());
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.SUNPACKAGE_SERVICE_DETAIL);
                }
            });
        } else {
            holder.serviceDetail.setVisibility(View.GONE);
        }

        final List<MSTInsuranceItemBean> spItemList = sunpackage.getSpItemList();
        // A new tag adapter is built on every bind, so each bind redraws the tags from the current
        // choiced flags of the item beans.
        DelaySunpackageTagAdapter tagAdapter = new DelaySunpackageTagAdapter(this.context, spItemList, quantity);
        holder.tagLayout.setAdapter(tagAdapter);
        holder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTagClick(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 27818, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                //最多只允许选择一个
                boolean selected = spItemList.get(index).isChoiced();
                // Example with items A (chosen) and B: tapping B reads selected=false, sets B to
                // true and state "2", and clears A; tapping B again sets it false and the state
                // back to "0".
                for (int i = 0; i < spItemList.size(); i++) {
                    if (i == index) {
                        spItemList.get(i).setChoiced(selected = !selected);
                        if (selected) {
                            // Choosing an item always resets the row to "2" (icon shown, price
                            // hidden), even if the price was showing before.
                            commissionStates.put(position, "2");
                        } else {
                            commissionStates.put(position, "0");
                        }
                        continue;
                    }
                    spItemList.get(i).setChoiced(false);
                }

                // Rebinds every row, not just this one, so the tag views and commission icon
                // reflect the updated beans and state.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        });

        // Both views are hidden first, so they stay hidden unless a chosen item with a valid
        // commission is found below.
        String currentState = commissionStates.get(position, "0");
        holder.commissionIcon.setVisibility(View.GONE);
        holder.commissionPrice.setVisibility(View.GONE);
        // Scans for the first chosen item; a bean preselected elsewhere but with state "0" is
        // promoted to "2" so its icon can show.
        for (int i = 0; i < spItemList.size(); i++) {
            MSTInsuranceItemBean insuranceItem = spItemList.get(i);
            if (insuranceItem != null && insuranceItem.isChoiced()) {
                if (TextUtils.equals(currentState, "0")) {
                    currentState = "2";
                    commissionStates.put(position, "2");
                }
                // Commission counts only when the flag is "1" and the price is non-empty;
                // otherwise the scan moves on and the icon stays hidden.
                if (!TextUtils.equals("1", insuranceItem.getBxCommisionFlag()) || TextUtils.isEmpty(insuranceItem.getBxCommisionPrice())) {
                    //不是有效佣金
                    continue;
                }
                // Example: a chosen item with flag "1" and price "12.5" in state "2" shows only
                // the icon; in state "1" it also shows "提成金额:" followed by the formatted price and
                // "元".
                if (TextUtils.equals(currentState, "2")) {
                    holder.commissionIcon.setVisibility(View.VISIBLE);
                    holder.commissionIcon.setImageResource(R.drawable.pos_goods_stand_show_commission);
                    holder.commissionPrice.setVisibility(View.GONE);
                } else if (TextUtils.equals(currentState, "1")) {
                    holder.commissionIcon.setVisibility(View.VISIBLE);
                    holder.commissionIcon.setImageResource(R.drawable.pos_goods_stand_hide_commission);
                    holder.commissionPrice.setVisibility(View.VISIBLE);
                    String formattedPrice = DataValidator.formatPrice(insuranceItem.getBxCommisionPrice());
                    holder.commissionPrice.setText("提成金额:" + formattedPrice + "元");
                }
                // Stops after the first chosen item with a valid commission, so at most one price
                // is shown per row.
                break;
            }
        }
        // Copied into a final local so the icon listener can toggle the state this bind ended up
        // with.
        final String state = currentState;
        holder.commissionIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27819, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // "2" toggles to "1" and any other state becomes "2", then all rows re-bind to
                // redraw the icon and price.
                commissionStates.put(position,
                        TextUtils.equals(state, "2") ? "1" : "2");
                DelaySunpackageAdapter.this.notifyDataSetChanged();
            }
        });

        params.width = 0;
        holder.name.setLayoutParams(params);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the stable id, so ids shift if packages are inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27816, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.sunpackageList == null) {
            return 0;
        } else {
            return this.sunpackageList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((SunpackageViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SunpackageViewHolder viewHolder = createItemViewHolder(parent, viewType);
        return viewHolder;
    }

    class SunpackageViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView desc;
        TextView serviceDetail;
        TagFlowLayout tagLayout;
        ImageView commissionIcon;
        TextView commissionPrice;

        public SunpackageViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_sp_name);
            desc = (TextView) itemView.findViewById(R.id.tv_sp_desc);
            serviceDetail = (TextView) itemView.findViewById(R.id.tv_service_detail);
            tagLayout = (TagFlowLayout) itemView.findViewById(R.id.delay_sun_package_items);
            commissionIcon = (ImageView) itemView.findViewById(R.id.iv_commission_is_show);
            commissionPrice = (TextView) itemView.findViewById(R.id.tv_commission_price);
        }
    }
}
