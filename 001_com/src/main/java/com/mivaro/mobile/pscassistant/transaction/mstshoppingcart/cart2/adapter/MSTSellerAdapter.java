/*
 * Shows a list of PSCStaffBean entries as rows of name and account text. getView inflates or
 * reuses a row through SellerViewHolder and fills it with setItemData, and a null list yields zero
 * rows. updateShowList swaps in a new list reference and redraws, while clearData empties the
 * current list in place.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.util.List;

public class MSTSellerAdapter extends BaseAdapter{

	private Context context;
	private List<PSCStaffBean> mShowList;

	public MSTSellerAdapter(Context context, List<PSCStaffBean> showList) {
		this.context=context;
		this.mShowList=showList;
		
	}

	@Override
	public int getCount() {
		return mShowList == null ? 0 : mShowList.size();
	}


	@Override
	public Object getItem(int position) {
		// Returns null rather than throwing when no list is set.
		return mShowList == null ? null : mShowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SellerViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sellers, parent, false);
			holder = new SellerViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SellerViewHolder) convertView.getTag();
		}
		if (mShowList != null) {
			setItemData(holder, mShowList.get(position));
		}
		return convertView;
	}

	private class SellerViewHolder {
		TextView sellerName;
		TextView sellerPhone;

		public SellerViewHolder(View convertView) {
			sellerName = (TextView) convertView.findViewById(R.id.tv_seller_name);
			sellerPhone = (TextView) convertView.findViewById(R.id.tv_seller_phone);
		}
	}

	/**
	 * A missing name or account is written as empty text so a recycled row does not keep the
	 * previous staff member's values; a null bean leaves the row unchanged.
	 */
	private void setItemData(SellerViewHolder holder, PSCStaffBean bean) {
		if (bean != null) {
			if (GeneralUtils.isNotNullOrZeroLenght(bean.getName())) {
				holder.sellerName.setText(bean.getName());
			} else {
				holder.sellerName.setText("");
			}
			if (GeneralUtils.isNotNullOrZeroLenght(bean.getAccount())) {
				holder.sellerPhone.setText(bean.getAccount());
			} else {
				holder.sellerPhone.setText("");
			}
		}
	}

	/**
	 * Keeps the caller's list object itself, so later changes to that list show on the next
	 * redraw.
	 */
	public void updateShowList(List<PSCStaffBean> showList) {
		mShowList = showList;
		notifyDataSetChanged();
	}

	/**
	 * Clears the list object currently held, which may be the caller's own list; a null or empty
	 * list is left as is.
	 */
	public void clearData(){
		if (GeneralUtils.isNotNullOrZeroSize(mShowList)){
			mShowList.clear();
		}
	}
}
