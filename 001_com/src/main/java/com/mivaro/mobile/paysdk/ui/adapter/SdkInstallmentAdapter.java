/*
 * Lists installment plans, building every row once in the constructor instead of recycling views;
 * getView returns the prebuilt view for its index and ignores convertView. Row 0 is the
 * single-payment option and shows the final amount in its detail text. Other rows show the
 * installment count, per-period amount and fee. onItemClick expands one row, marking it with the
 * check icon, a highlighted background and a title suffix, and collapses all others. The
 * constructor calls it with the initial open index.
 */
package com.mivaro.mobile.paysdk.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.model.creditpay.InstallmentItem;
import com.mivaro.mobile.paysdk.util.FormatUtil;
import com.mivaro.mobile.paysdk.util.ResUtil;

import java.util.ArrayList;

/**
 * @Title: 分期详情适配器
 * @Package com.mivaro.mobile.paysdk.ui.adapter
 */
public class SdkInstallmentAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<InstallmentItem> mInstallmentItems;
    /**
     * One prebuilt row per item, each created in the constructor with its holder as tag.
     */
    private View[] mAdapterViews;
    private int openIndex;

    public SdkInstallmentAdapter(Activity mContext, ArrayList<InstallmentItem> installmentItems, int mInstallmentOpenIndex) {
        this.mInstallmentItems = installmentItems;
        this.openIndex = mInstallmentOpenIndex;
        mInflater = LayoutInflater.from(mContext);
        mAdapterViews = new View[mInstallmentItems.size()];
        for(int i=0;i<mInstallmentItems.size();i++){
        	InstallmentItemHolder holder = new InstallmentItemHolder();
        	mAdapterViews[i]= mInflater.inflate(R.layout.sdk2_list_item_installment, null);
        	holder.checkIconView = (ImageView) mAdapterViews[i].findViewById(R.id.sdk2_installment_check);
            holder.numView = (TextView) mAdapterViews[i].findViewById(R.id.sdk2_installment_num);
            holder.moneyView = (TextView) mAdapterViews[i].findViewById(R.id.sdk2_installment_money);
            holder.detailView = (TextView) mAdapterViews[i].findViewById(R.id.sdk2_installment_detail);
            holder.paymentMoneyView = (TextView) mAdapterViews[i].findViewById(R.id.sdk2_payment_money);
            // paymentMoneyView is hidden for every row, although row 0 still fills its text.
            holder.paymentMoneyView.setVisibility(View.GONE);
            holder.hideView = (LinearLayout) mAdapterViews[i].findViewById(R.id.sdk2_installment_hideview);
            InstallmentItem installmentItem = mInstallmentItems.get(i);
            // Index 0 is handled as a one-time payment; every later index is an installment plan.
            if (i == 0) {
                holder.numView.setText(ResUtil.getString(R.string.sdk2_1_installment));
                String oneMonyes = ResUtil.getString(R.string.sdk2_payment_money) + installmentItem.getFinalAmount();
                // Highlights in orange from the fixed character offset 8 to the end of the text.
                holder.paymentMoneyView.setText(FormatUtil.highlight(R.color.sdk_color_orange, oneMonyes, 8, oneMonyes.length()));
                holder.paymentMoneyView.setVisibility(View.GONE);
                String oneDetail = String.format(ResUtil.getString(R.string.sdk2_repay_one),installmentItem.getFinalAmount());
                // The highlight runs from offset 6 up to the first occurrence of the sdk2_yuan
                // string in the detail text.
                holder.detailView.setText(FormatUtil.highlight(R.color.sdk_color_orange, oneDetail, 6,oneDetail.indexOf(ResUtil.getString(R.string.sdk2_yuan))));
                holder.moneyView.setVisibility(View.GONE);
            } else {
                holder.numView.setText(String.format(ResUtil.getString(R.string.sdk2_num_installment), installmentItem.getInstalments()));
                String payDetail = String.format(ResUtil.getString(R.string.sdk2_installments_each), installmentItem.getEachWareAmount(),installmentItem.getEachWareFee());
                // Same highlighting as row 0's detail, but starting at offset 4.
                holder.detailView.setText(FormatUtil.highlight(R.color.sdk_color_orange, payDetail, 4,payDetail.indexOf(ResUtil.getString(R.string.sdk2_yuan))));
                String payMoney = String.format(ResUtil.getString(R.string.sdk2_installment_paymoney), installmentItem.getFinalAmount());
                // The total payment is highlighted from offset 1 to the end, though the view stays
                // hidden.
                holder.moneyView.setText(FormatUtil.highlight(R.color.sdk_color_orange, payMoney, 1, payMoney.length()));
                holder.moneyView.setVisibility(View.GONE);
            }
            mAdapterViews[i].setTag(holder);
        }
        // Applying the open index here sets the initial expanded state; an index outside 0 to size
        // minus 1, such as -1, leaves every row collapsed.
        onItemClick(openIndex);
    }

    @Override
    public int getCount() {
        return mInstallmentItems == null ? 0 : mInstallmentItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mInstallmentItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // No recycling: position 2 always gets mAdapterViews[2], whatever convertView holds.
        return mAdapterViews[index];        
    }

    /*
     * 控制点击展开隐藏样式
     */
    public void onItemClick(int index) {
		// Every call rewrites all rows, so exactly one row is expanded when index is in range and
		// none otherwise.
		for(int i=0;i<mAdapterViews.length;i++){
			InstallmentItemHolder	holder = (InstallmentItemHolder) mAdapterViews[i].getTag();
			InstallmentItem installmentItem = mInstallmentItems.get(i);
			if (index != i) {
				if(i != 0 ){
					// Titles are rebuilt from resources on each call instead of appended to the
					// current text, so repeated clicks never stack the suffix. Example: opening 2
					// and then 1 removes row 2's suffix and adds one to row 1.
					holder.numView.setText(String.format(ResUtil.getString(R.string.sdk2_num_installment), installmentItem.getInstalments()));
				}else{
					holder.numView.setText(ResUtil.getString(R.string.sdk2_1_installment));
				}
				mAdapterViews[i].setBackgroundColor(ResUtil.getColor(R.color.sdk_transparent));
				holder.hideView.setVisibility(View.GONE);
				holder.checkIconView.setVisibility(View.GONE);
			} else {
			    if(i != 0 ){
			        // In the open row, installment titles get sdk2_sixty_day appended and row 0
			        // gets sdk2_thirty_day.
			        holder.numView.setText(String.format(ResUtil.getString(R.string.sdk2_num_installment), installmentItem.getInstalments()) + ResUtil.getString(R.string.sdk2_sixty_day));
				}else{
					holder.numView.setText(ResUtil.getString(R.string.sdk2_1_installment) + ResUtil.getString(R.string.sdk2_thirty_day));
				}
				mAdapterViews[i].setBackgroundColor(ResUtil.getColor(R.color.sdk_color_bg_letter));
				holder.hideView.setVisibility(View.VISIBLE);
				holder.checkIconView.setVisibility(View.VISIBLE);
				
			}
		}
	}
    
    
	/**
	 * Holds the views of one prebuilt row; it is stored as that row's tag and read back by
	 * onItemClick.
	 */
	class InstallmentItemHolder 
	{
		TextView numView;   
		ImageView checkIconView;
		LinearLayout hideView ;
		TextView paymentMoneyView;
		TextView detailView ;
		TextView moneyView ;
	}
}
