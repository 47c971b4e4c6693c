/*
 * Renders EppAccountStampBean pay modes for the channel list with the same row content as the
 * checked adapter. Each row shows a name and balance or quick-pay bank details, plus a limit or
 * tips line, and unusable entries are greyed. Each bound row gets its position as its view id.
 * Usable rows share clickListener, which reads that id back and opens ChannelCheckedFragment for
 * the tapped position. A tap therefore only works if the context given to the constructor is a
 * BaseDialogActivity. destory clears the data and drops the inflater.
 */
package com.mivaro.mobile.paysdk.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.paysdk.BaseDialogActivity;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.model.sdk.EppAccountStampBean;
import com.mivaro.mobile.paysdk.ui.fragment.ChannelCheckedFragment;
import com.mivaro.mobile.paysdk.util.FormatUtil;
import com.mivaro.mobile.paysdk.util.ResUtil;

import java.util.ArrayList;

/**
 * @Title: 快捷支付adapter
 * @Package com.mivaro.mobile.paysdk.ui.adapter
 */
public class SdkChannelUnCheckedAdapter extends SdkAdapter<EppAccountStampBean> {
	private LayoutInflater inflater;
	private Context context;
	private String formatBalance = ResUtil.getString(R.string.sdk2_str_format_brace);
	private String formatLimitEpp = ResUtil.getString(R.string.sdk2_str_limit_epp);
	private String formatLimitStamp = ResUtil.getString(R.string.sdk2_str_limit_stamp);

	public SdkChannelUnCheckedAdapter(Context context) {
		this.datas = new ArrayList<EppAccountStampBean>();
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
	public View getView(final int position, View v, ViewGroup parent) {
		UnCheckedItemHolder holder;
		if (v == null) {
			holder = new UnCheckedItemHolder();
			//未选视图			
			v = inflater.inflate(R.layout.sdk2_channel_unchecked_msg_item,null);
			holder.nameView = (TextView) v.findViewById(R.id.sdk2_channel_msg_type2);
			holder.balanceView = (TextView) v.findViewById(R.id.sdk2_channel_msg_balance2);
			holder.bottomBalanceView = (TextView) v.findViewById(R.id.sdk2_channel_msg__bottom_balance2);
			holder.bankLayout = (LinearLayout) v.findViewById(R.id.sdk2_channel_msg__bank_);
			holder.bankNameView = (TextView) v.findViewById(R.id.sdk2_channel_msg_bank_name);
			holder.bankTailView = (TextView) v.findViewById(R.id.sdk2_channel_msg_bank_tail);
			v.setTag(holder);
		}else{
			holder = (UnCheckedItemHolder) v.getTag();
		}
		// The position is stored in the view id because clickListener receives only the view. A
		// recycled view gets its new position on every bind.
		v.setId(position);
		holder.nameView.setText(getItem(position).getName());
		holder.balanceView.setText(String.format(formatBalance, FormatUtil.formatMoney(getItem(position).getBalance())));
		// A null, non-numeric or non-positive single limit hides the limit line. Otherwise
		// quick-pay entries show single and daily limits, and other entries show single and
		// monthly limits.
		try {
			if (Double.parseDouble(getItem(position).getSingleLimit()) > 0) {
				holder.bottomBalanceView.setVisibility(View.VISIBLE);
				if(getItem(position).getQpayStamp() != null){
					String dayLimit = FormatUtil.formatAmount(getItem(position).getDayLimit());
					String singleLimit = FormatUtil.formatAmount(getItem(position).getSingleLimit());
					holder.bottomBalanceView.setText(String.format(formatLimitStamp, singleLimit, dayLimit));
				}else{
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
		// Tips take priority over limit text and make the line visible.
		if (!TextUtils.isEmpty(getItem(position).getTips())) {
			holder.bottomBalanceView.setText(getItem(position).getTips());
			holder.bottomBalanceView.setVisibility(View.VISIBLE);
		}
		// Unusable rows get no listener, so tapping them opens nothing; usable rows are given
		// clickListener on every bind.
		if (!getItem(position).isIsUsable()) {
			colorControl(context.getResources().getColor(R.color.sdk_color_hint),holder.bankNameView);
			colorControl(context.getResources().getColor(R.color.sdk_color_hint),holder.nameView);
			v.setClickable(false);
			v.setOnClickListener(null);
			holder.balanceView.setTextColor(ResUtil.getColor(R.color.sdk_color_hint));
		}else{
			colorControl(context.getResources().getColor(R.color.sdk_colorBlack),holder.bankNameView);
			colorControl(context.getResources().getColor(R.color.sdk_colorBlack),holder.nameView);
			v.setClickable(true);
			v.setOnClickListener(clickListener);
			holder.balanceView.setTextColor(ResUtil.getColor(R.color.sdk_colorBlack));
		}
	
		// Quick-pay entries replace the name with the bank name and show card type and tail
		// instead of the balance.
		if(getItem(position).getQpayStamp() != null){
			//若是快捷支付则替换支付方式
			visibilityControl(true, holder.bankLayout);
			visibilityControl(false, holder.balanceView);
			holder.nameView.setText(getItem(position).getQpayStamp().getBankName());
			holder.bankNameView.setText(getItem(position).getQpayStamp().getTypecn());
            String formatTail = context.getResources().getString(R.string.sdk2_str_format_tail);
            holder.bankTailView.setText(String.format(formatTail, getItem(position).getQpayStamp().getEndNum()));
		}else{
			visibilityControl(true, holder.balanceView);
			visibilityControl(false, holder.bankLayout);
		}
		return v;
	}

	private void visibilityControl(boolean isVisibility, View v) {
		if (isVisibility) {
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
	}
	private void colorControl(int colorHint,TextView textView){
		textView.setTextColor(colorHint);
	}
    /* 点击后进入指定支付，位置取自视图id */
    View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			 // The position comes from the view id set in getView and is passed under
			 // "checkedModel", matching CashierChannelActivity.showCheckedChannel. The cast below
			 // requires the adapter's context to be a BaseDialogActivity.
			 Bundle bundle = new Bundle();
			 bundle.putInt("checkedModel", v.getId());
			 ChannelCheckedFragment fragment = new ChannelCheckedFragment();
			 fragment.setArguments(bundle);
			 ((BaseDialogActivity) context).showDialogFragment(fragment, ChannelCheckedFragment.class.getSimpleName(), false);
		}
	};
	/**
	 * Holds the looked-up views of one row so that recycled rows skip findViewById.
	 */
	class UnCheckedItemHolder 
	{
		TextView nameView;       
		TextView bankNameView;       
		TextView bankTailView;   
		TextView balanceView;       
		TextView bottomBalanceView;
		LinearLayout bankLayout;
	}   
}
