/*
 * Binds a list of monthly commission records to list rows. setData replaces the adapter's own list
 * and refreshes the view. getView inflates or reuses a row, caches its six text views in a
 * CommissionItemHolder kept as the row's tag, and fills in the month, four amounts and a coloured
 * status label. Each amount passes through the two-decimal helper and then getPriceString, so
 * blank or zero-like values show as 0.00. Each overridable method first calls PatchProxy.proxy
 * with its own numeric id; when the result reports isSupported, that result is returned instead of
 * running the code below.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionInfoVO;

import java.util.ArrayList;
import java.util.List;

public class CommissionAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The adapter owns this list of rows. It starts empty and is never reassigned, so getCount
     * returns 0 until setData is called.
     */
    private List<MyCommisionInfoVO.HisMonthCommisionVO> mStoreList = new ArrayList<>();

    public CommissionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all rows with the elements of list. The list must be non-null, because addAll
     * throws on null. Since the elements are copied into mStoreList, later changes to the caller's
     * list are not seen until setData runs again.
     */
    public void setData(List<MyCommisionInfoVO.HisMonthCommisionVO> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 24916, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        mStoreList.clear();
        mStoreList.addAll(list);
        // Makes the attached list view query getCount and getView again for the new rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24917, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (mStoreList != null) {
            return mStoreList.size();
        }
        return 0;
    }

    @Override
    public MyCommisionInfoVO.HisMonthCommisionVO getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24918, new Class[]{Integer.TYPE}, MyCommisionInfoVO.HisMonthCommisionVO.class);
        if (result.isSupported) {
            return (MyCommisionInfoVO.HisMonthCommisionVO) result.result;
        }
        return mStoreList == null ? null : mStoreList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it identifies a slot rather than a particular record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24919, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        CommissionItemHolder holder = null;
        // A recycled convertView already carries its holder as the tag, so the findViewById
        // lookups happen only when a row is first inflated.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commission,
                    parent, false);
            holder = new CommissionItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommissionItemHolder) convertView.getTag();
        }
        // Null entries may appear in the list; such a row is returned without binding any record
        // data.
        if (null == mStoreList || mStoreList.get(position) == null) {
            return convertView;
        }
        MyCommisionInfoVO.HisMonthCommisionVO vo = mStoreList.get(position);
        String month = vo.getMonth();
        // The month is placed into the commision_date format string. An empty month clears the
        // text so that a recycled row does not keep an older month.
        if (!TextUtils.isEmpty(month)) {
            holder.monthText.setText(context.getString(R.string.commision_date, month));
        } else {
            holder.monthText.setText("");
        }

        // The actual amount is shown bare, while the other three amounts are wrapped in the
        // commission_item_symbol format string.
        holder.actualAmountText.setText(getPriceString(SuningTextUtil.getTwoDecimal(vo.getActualAmount())));
        holder.payableAmountText.setText(context.getString(R.string.commission_item_symbol, getPriceString(SuningTextUtil.getTwoDecimal(vo.getPayableAmount()))));
        holder.cumulativeAmountText.setText(context.getString(R.string.commission_item_symbol, getPriceString(SuningTextUtil.getTwoDecimal(vo.getCumulativeAmount()))));
        holder.taxAmountText.setText(context.getString(R.string.commission_item_symbol, getPriceString(SuningTextUtil.getTwoDecimal(vo.getTaxAmount()))));
        String state = vo.getState();
        String stateText = vo.getStateText();
        // The state is mapped in two steps: the code string picks an index, and the index picks
        // the label text and background. For example, state "F" gives index 1, so the label shows
        // stateText if it is non-empty, otherwise commission_result_fail, on the ff3300
        // background.
        if (TextUtils.isEmpty(state)) {
            holder.stateText.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE here because a recycled row may have hidden the
            // label earlier.
            holder.stateText.setVisibility(View.VISIBLE);
            int index = -1;
            switch (state) {
                case "T":
                    // 成功
                    index = 0;
                    break;
                case "F":
                    // 失败
                    index = 1;
                    break;
                case "0":
                    // 未返佣
                    index = 2;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    holder.stateText.setText(TextUtils.isEmpty(stateText) ? context.getString(R.string.commission_result_success) : stateText);
                    holder.stateText.setBackgroundResource(R.drawable.bg_7ed321_with_2px_radius);
                    break;
                case 1:
                    holder.stateText.setText(TextUtils.isEmpty(stateText) ? context.getString(R.string.commission_result_fail) : stateText);
                    holder.stateText.setBackgroundResource(R.drawable.bg_ff3300_with_2px_radius);
                    break;
                case 2:
                    holder.stateText.setText(TextUtils.isEmpty(stateText) ? context.getString(R.string.commission_result_not_yet) : stateText);
                    holder.stateText.setBackgroundResource(R.drawable.bg_bbbbbb_with_2px_radius);
                    break;

                // Any state other than "T", "F" or "0" leaves the index at -1 and hides the label,
                // the same result as an empty state.
                default:
                    holder.stateText.setVisibility(View.GONE);
                    break;
            }
        }
        return convertView;
    }

    /**
     * 获取字符串 金额
     */
    private String getPriceString(String priceStr){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ priceStr }, this, changeQuickRedirect, false, 24920, new Class[]{ String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty or null string, exactly "0", or anything ending in "0.0" (such as "0.0")
        // becomes "0.00"; any other string is returned unchanged. The isEmpty check runs first, so
        // endsWith is never called on null.
        return TextUtils.isEmpty(priceStr) || TextUtils.equals("0",priceStr) || priceStr.endsWith("0.0")?"0.00":priceStr;
    }

    /**
     * Caches a row's views so getView does not repeat findViewById on every bind. One holder is
     * created per inflated row and kept as that view's tag.
     */
    public static class CommissionItemHolder {
        private TextView monthText;  // 月份
        private TextView stateText;  // 到账结果
        private TextView actualAmountText; // 实应返佣金额
        private TextView payableAmountText; // 应纳税金额
        private TextView cumulativeAmountText; // 累计金额
        private TextView taxAmountText;  // 扣税金额

        public CommissionItemHolder(View convertView) {
            monthText = (TextView) convertView.findViewById(R.id.tv_month);
            stateText = (TextView) convertView.findViewById(R.id.tv_result);
            actualAmountText = (TextView) convertView.findViewById(R.id.tv_item_price);
            payableAmountText = (TextView) convertView.findViewById(R.id.tv_should_pay_value);
            cumulativeAmountText = (TextView) convertView.findViewById(R.id.tv_cumulative_pay_value);
            taxAmountText = (TextView) convertView.findViewById(R.id.tv_deduction_pay_value);
        }
    }
}
