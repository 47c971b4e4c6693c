/*
 * Lists package purchase records in a RecyclerView. Each row shows a name, an optional IMEI line,
 * the price, the quantity, a colored status and an image. Records are copied into the adapter's
 * own list by the constructor and setData, so later changes to the caller's list are not seen
 * until setData is called again. Tapping an IMEI line opens a dialog from the hosting
 * SuningActivity, whose first button dials the customer service number. Each patchable method
 * first offers the call to the patch proxy.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PurchaseHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买记录Adapter
 */

public class PurchaseHistoryAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Always non-null; it is only cleared and refilled, never replaced.
     */
    private List<PurchaseHistoryBean.SunpackageRecordVO.SunpackageItemRecordVO> items = new ArrayList();

    public PurchaseHistoryAdapter(Context context, List<PurchaseHistoryBean.SunpackageRecordVO.SunpackageItemRecordVO> items) {
        this.context = context;
        // Copies the given records instead of keeping the caller's list; a null or empty argument
        // leaves the adapter empty.
        this.items.clear();
        if (GeneralUtils.isNotNullOrZeroSize(items)) {
            this.items.addAll(items);
        }
    }

    /**
     * Replaces all rows with a copy of the list and redraws; passing null or an empty list clears
     * the adapter.
     */
    public void setData(List<PurchaseHistoryBean.SunpackageRecordVO.SunpackageItemRecordVO> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27898, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.items.clear();
        if (GeneralUtils.isNotNullOrZeroSize(list)) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public PurchaseHistoryBean.SunpackageRecordVO.SunpackageItemRecordVO getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27899, new Class[]{Integer.TYPE}, PurchaseHistoryBean.SunpackageRecordVO.SunpackageItemRecordVO.class);
        if (result.isSupported) {
            return (PurchaseHistoryBean.SunpackageRecordVO.SunpackageItemRecordVO) result.result;
        }
        // Returns null for a position at or past the end, and bindViewHolder then leaves that row
        // as it was.
        return this.items.size() > position ? this.items.get(position) : null;
    }

    public PurchaseHistoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 27900, new Class[]{ViewGroup.class, Integer.TYPE}, PurchaseHistoryViewHolder.class);
        if (result.isSupported) {
            return (PurchaseHistoryViewHolder) result.result;
        }
        return new PurchaseHistoryViewHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.item_child_delay_purchase_history_list, parent, false));
    }


    public void bindViewHolder(PurchaseHistoryViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 27901, new Class[]{PurchaseHistoryViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PurchaseHistoryBean.SunpackageRecordVO.SunpackageItemRecordVO item = this.getItem(position);
        if (item == null) return;

        viewHolder.title.setText(item.getCmmdtyName());
        // The IMEI line is shown and made clickable only when an IMEI is present; otherwise it is
        // hidden so a recycled row drops the previous IMEI.
        if (GeneralUtils.isNotNullOrZeroLenght(item.getImei())) {
            viewHolder.code.setText(this.context.getString(R.string.delay_purchase_history_imei_msg, item.getImei()));
            viewHolder.code.setVisibility(View.VISIBLE);
            viewHolder.code.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27905, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Does nothing unless the adapter was created with a SuningActivity, since the
                    // dialog and its strings come from that activity.
                    if (!(context instanceof SuningActivity)) return;
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.PURCHASE_HISTORY_IMEI);
                    SuningActivity activity = (SuningActivity) PurchaseHistoryAdapter.this.context;
                    // Shows a dialog with no title and the bar-code tip as its message; the first
                    // button dials customer service.
                    activity.displayDialog(null,
                            activity.getString(R.string.goods_bar_code_tip),
                            activity.getString(R.string.goods_bar_code_tip_left_btn_txt),
                            new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27906, new Class[]{View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    callCustomerService();
                                }
                            },
                            activity.getString(R.string.goods_bar_code_tip_right_btn_txt),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                }
            });
        } else {
            viewHolder.code.setVisibility(View.GONE);
        }
        // Shows the sell price with two decimals after a "¥" sign and the quantity as "X" plus the
        // number, for example "X2".
        viewHolder.price.setText("¥" + SuningTextUtil.getTwoDecimal(item.getSellPrice()));
        viewHolder.count.setText("X" + item.getQuantity());
        setStatusText(viewHolder.status, item.getOrderItemStateText());

        String sunpackageImg = item.getSunpackageImg();
        if (GeneralUtils.isNotNullOrZeroLenght(sunpackageImg)) {
            // Requests a 120 by 120 version of the image and uses the package icon both while
            // loading and on failure.
            sunpackageImg = ImageURIBuilder.getSpellImageUrl(sunpackageImg, "120", "120");
            ActivityStack.getInstance().loadImage(this.context, sunpackageImg, viewHolder.image,
                    R.drawable.sun_package_icon, R.drawable.sun_package_icon);
        } else {
            // Setting the icon directly replaces any image left from a recycled row when this
            // record has no image URL.
            viewHolder.image.setImageResource(R.drawable.sun_package_icon);
        }
    }

    private void setStatusText(TextView status, String statusText) {
        if (PatchProxy.proxy(new Object[]{status, statusText}, this, changeQuickRedirect, false, 27902, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        status.setText(statusText);
        // Only the exact text "已取消" gets the grey color; any other status, including null, gets
        // the other color resource.
        if ("已取消".equals(statusText)) {
            status.setTextColor(this.context.getResources().getColor(R.color.pub_color_999999));
        } else {
            status.setTextColor(this.context.getResources().getColor(R.color.pub_color_FF7B2B));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((PurchaseHistoryViewHolder) viewHolder, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27903, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PurchaseHistoryViewHolder viewHolder = createItemViewHolder(parent, viewType);
        return viewHolder;
    }


    private void callCustomerService() {
        // Dials only when the context is a SuningActivity; the number comes from the
        // kefu_phone_number string resource.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27904, new Class[0], Void.TYPE).isSupported && this.context instanceof SuningActivity) {
            SuningActivity parentActivityContext = (SuningActivity) this.context;
            GeneralUtils.toCall(parentActivityContext, parentActivityContext.getString(R.string.kefu_phone_number));
        }
    }

    class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView code;
        TextView price;
        TextView status;
        TextView count;

        public PurchaseHistoryViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.delay_img);
            title = (TextView) itemView.findViewById(R.id.delay_title);
            code = (TextView) itemView.findViewById(R.id.delay_code);
            price = (TextView) itemView.findViewById(R.id.delay_price);
            status = (TextView) itemView.findViewById(R.id.delay_statu);
            count = (TextView) itemView.findViewById(R.id.delay_count);
        }
    }
}
