/*
 * Renders EppAccountStampBean pay modes for the checked-channel view, using view holders on reused
 * convert views. Each row shows a name and balance; quick-pay entries show the bank name, card
 * type and card tail instead. A bottom line shows limits taken from the single, daily or monthly
 * limit fields, and any tip text overrides it. The row at checkedKey gets the selection icon, and
 * unusable entries are greyed. Callers fill datas through SdkAdapter and call setCheckedItem to
 * move the icon. destory clears the list and drops the inflater, after which getView can no longer
 * inflate new rows.
 */
package com.mivaro.mobile.paysdk.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.model.sdk.EppAccountStampBean;
import com.mivaro.mobile.paysdk.util.FormatUtil;
import com.mivaro.mobile.paysdk.util.ResUtil;

import java.util.ArrayList;

/**
 * @Title: 快捷支付adapter
 */
public class SdkChannelCheckedAdapter extends SdkAdapter<EppAccountStampBean> {
    LayoutInflater inflater ;
    Context context ;
    /**
     * Index of the row that shows the selection icon. It starts at 0, so the first row is marked
     * until setCheckedItem is called.
     */
    int checkedKey;
    /**
     * The format strings are read once per adapter instance from resources.
     */
    private String formatBalance = ResUtil.getString(R.string.sdk2_str_format_brace);
    private String formatLimitEpp = ResUtil.getString(R.string.sdk2_str_limit_epp);
    private String formatLimitStamp = ResUtil.getString(R.string.sdk2_str_limit_stamp);

    public SdkChannelCheckedAdapter(Context context) {
        this.datas =  new ArrayList<EppAccountStampBean>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 清除数据
     */
    public void destory() {
        super.clearList();
        inflater = null;
    }


    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        CheckedItemHolder holder;
        // A new row is inflated and its views are looked up once; recycled rows reuse the holder
        // stored as the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sdk2_channel_checked_msg_item, null);
            holder = new CheckedItemHolder();
            //选中后视图
            holder.nameView = (TextView) convertView.findViewById(R.id.sdk2_channel_msg_checked_type2);
            holder.balanceView = (TextView) convertView.findViewById(R.id.sdk2_channel_msg_checked_balance2);
            holder.bottomBalanceView = (TextView) convertView.findViewById(R.id.sdk2_channel_msg__bottom_checked_balance2);
            holder.iconView = (ImageView) convertView.findViewById(R.id.sdk2_channel_msg_checked_icon2);
            holder.bankLayout = (LinearLayout) convertView.findViewById(R.id.sdk2_channel_msg_checked_bank_);
            holder.bankNameView = (TextView) convertView.findViewById(R.id.sdk2_channel_msg_checked_bank_name);
            holder.bankTailView = (TextView) convertView.findViewById(R.id.sdk2_channel_msg_checked_bank_tail);
            convertView.setTag(holder);
        } else {
            holder = (CheckedItemHolder) convertView.getTag();
        }
        holder.nameView.setText(getItem(position).getName());
        holder.balanceView.setText(String.format(formatBalance, FormatUtil.formatMoney(getItem(position).getBalance())));
        // parseDouble throws on a null or non-numeric single limit, and the catch then hides the
        // limit line; a limit of 0 or below hides it too.
        try {
            if (Double.parseDouble(getItem(position).getSingleLimit()) > 0) {
                holder.bottomBalanceView.setVisibility(View.VISIBLE);
                // Quick-pay entries show single and daily limits with formatLimitStamp; other
                // entries show single and monthly limits with formatLimitEpp.
                if (getItem(position).getQpayStamp() != null) {
                    String dayLimit = FormatUtil.formatAmount(getItem(position).getDayLimit());
                    String singleLimit = FormatUtil.formatAmount(getItem(position).getSingleLimit());
                    holder.bottomBalanceView.setText(String.format(formatLimitStamp, singleLimit, dayLimit));
                } else {
                    String monthLimit = FormatUtil.formatAmount(getItem(position).getMonthSumLimit());
                    String singleLimit = FormatUtil.formatAmount(getItem(position).getSingleLimit());
                    holder.bottomBalanceView.setText(String.format(formatLimitEpp, singleLimit, monthLimit));
                }
            } else {
                holder.bottomBalanceView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.bottomBalanceView.setVisibility(View.GONE);
        }
        // Non-empty tips replace any limit text and force the line visible, even when the limit
        // check hid it.
        if (!TextUtils.isEmpty(getItem(position).getTips())) {
            holder.bottomBalanceView.setText(getItem(position).getTips());
            holder.bottomBalanceView.setVisibility(View.VISIBLE);
        }

        // Every bind sets or clears the icon explicitly, because a recycled view may still carry
        // the icon from another position.
        if (checkedKey == position) {
            holder.iconView.setImageResource(R.drawable.sdk2_sel_icon);
        } else {
            holder.iconView.setImageDrawable(null);
        }
        // Unusable entries are drawn in the hint color and marked not clickable; the usable branch
        // restores black text but does not touch clickability.
        if (!getItem(position).isIsUsable()) {
            colorControl(context.getResources().getColor(R.color.sdk_color_hint), holder.bankNameView);
            colorControl(context.getResources().getColor(R.color.sdk_color_hint), holder.nameView);
            convertView.setClickable(false);
            holder.balanceView.setTextColor(ResUtil.getColor(R.color.sdk_color_hint));
        } else {
            colorControl(context.getResources().getColor(R.color.sdk_colorBlack), holder.bankNameView);
            colorControl(context.getResources().getColor(R.color.sdk_colorBlack), holder.nameView);

            holder.balanceView.setTextColor(ResUtil.getColor(R.color.sdk_colorBlack));
        }
        // Quick-pay entries overwrite the name set at the top with the bank name and swap the
        // balance for the bank layout.
        if (getItem(position).getQpayStamp() != null) {
            //若是快捷支付则替换支付方式
            holder.nameView.setText(getItem(position).getQpayStamp().getBankName());
            visibilityControl(true, holder.bankLayout);
            visibilityControl(false, holder.balanceView);
            String formatTail = context.getResources().getString(R.string.sdk2_str_format_tail);
            holder.bankNameView.setText(getItem(position).getQpayStamp().getTypecn());
            holder.bankTailView.setText(String.format(formatTail, getItem(position).getQpayStamp().getEndNum()));
        } else {
            visibilityControl(false, holder.bankLayout);
            visibilityControl(true, holder.balanceView);
        }
        return convertView;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows so the icon moves to the new position.
     */
    public void setCheckedItem(int checkedKey) {
        this.checkedKey = checkedKey;
        notifyDataSetChanged();
    }


    private void visibilityControl(boolean isVisibility, View v) {
        if (isVisibility) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    private void colorControl(int colorHint, TextView textView) {
        textView.setTextColor(colorHint);
    }

    /**
     * Holds the looked-up views of one row so that recycled rows skip findViewById.
     */
    class CheckedItemHolder 
    {
        TextView nameView;
        TextView bankNameView;
        TextView bankTailView;
        TextView balanceView;  
        TextView bottomBalanceView ;
        ImageView iconView;
        LinearLayout bankLayout;
     }

}
