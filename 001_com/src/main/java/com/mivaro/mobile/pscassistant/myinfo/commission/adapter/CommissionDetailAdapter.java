/*
 * Binds commission order details to list rows inflated from item_commission_detail, reusing rows
 * through a DetailItemHolder kept as each view's tag. The orderFrom value given at construction
 * selects one of two layouts for every row. When it equals "9", the order state text is shown as
 * an uncommission reason and the three commission views are hidden; otherwise the formatted amount
 * and state text are shown. Each row also gets an order number line, a dashed date, a product name
 * and image, and an end-of-list marker driven by isLast. Each overridable method first offers the
 * call to PatchProxy and returns its result when isSupported.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailListVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 明细页列表适配器
 */
public class CommissionDetailAdapter extends BaseAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /** 订单来源 */
    private String orderFrom;
    /** 订单列表 */
    private List<CommisionDetailListVO.CommisionOrderDetailVO> commisionOrderVOList = new ArrayList<>();
    /** customView填充 */
    private LayoutInflater mInflater;

    public CommissionDetailAdapter(Context context,String orderFrom,List<CommisionDetailListVO.CommisionOrderDetailVO> commisionOrderVOList){
        this.context = context;
        this.orderFrom =orderFrom;
        // The caller's list is kept by reference, not copied, so changes the caller makes to it
        // appear on the next refresh. A null list gives a count of zero.
        this.commisionOrderVOList = commisionOrderVOList;
        this.mInflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24921, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (commisionOrderVOList != null) {
            return commisionOrderVOList.size();
        }
        return 0;
    }


    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24922, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        return null == commisionOrderVOList ? null : commisionOrderVOList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24923, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        DetailItemHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commission_detail,
                    parent, false);
            holder = new DetailItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DetailItemHolder) convertView.getTag();
        }
        // Null entries may appear in the list; such a row is returned without binding any record
        // data.
        if (null == commisionOrderVOList || commisionOrderVOList.get(position) == null) {
            return convertView;
        }
        CommisionDetailListVO.CommisionOrderDetailVO vo = commisionOrderVOList.get(position);
        // When there is no order code, the label still shows the order_num prefix on its own.
        if (!TextUtils.isEmpty(vo.getOrderCode())) {
            holder.orderIdText.setText(context.getString(R.string.order_num) + vo.getOrderCode());
        } else {
            holder.orderIdText.setText(context.getString(R.string.order_num));
        }

        String orderTime = vo.getOrderTime();
        // Only an eight-character time is formatted, split 4-2-2 with dashes; for example,
        // "abcdefgh" becomes "abcd-ef-gh". Any other length, or an empty value, clears the date.
        if (!TextUtils.isEmpty(orderTime) && orderTime.length() == 8) {
            holder.dateText.setText(orderTime.substring(0, 4) + "-" + orderTime.substring(4, 6) + "-" + orderTime.substring(6, orderTime.length()));
        } else {
            holder.dateText.setText("");
        }


        // orderFrom is compared with TextUtils.equals, so a null orderFrom takes the commission
        // branch. Both branches set the visibility of all four views, so a recycled row never
        // keeps the other mode's layout.
        if (TextUtils.equals("9", orderFrom)) {
            // 显示未返佣原因
            holder.uncommissionReasonText.setVisibility(View.VISIBLE);
            holder.commissionText.setVisibility(View.GONE);
            holder.commissionValueText.setVisibility(View.GONE);
            holder.commissionTypeText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(vo.getOrderStateText())) {
                holder.uncommissionReasonText.setText(vo.getOrderStateText());
            } else {
                holder.uncommissionReasonText.setText("");
            }
        } else {
            // 显示返佣
            holder.uncommissionReasonText.setVisibility(View.GONE);
            holder.commissionText.setVisibility(View.VISIBLE);
            holder.commissionValueText.setVisibility(View.VISIBLE);
            holder.commissionTypeText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(vo.getAmount())) {
                // The amount is rounded by the two-decimal helper and wrapped in
                // commission_item_symbol. Unlike the monthly list, no 0.00 substitution is applied
                // here.
                holder.commissionValueText.setText(context.getString(R.string.commission_item_symbol, SuningTextUtil.getTwoDecimal(vo.getAmount())));
            } else {
                holder.commissionValueText.setText("");
            }
            if (!TextUtils.isEmpty(vo.getOrderStateText())) {
                holder.commissionTypeText.setText(vo.getOrderStateText());
            } else {
                holder.commissionTypeText.setText("");
            }
        }

        if (!TextUtils.isEmpty(vo.getSnCmmdtyName())) {
            holder.goodsNameText.setText(vo.getSnCmmdtyName());
        } else {
            holder.goodsNameText.setText("");
        }
        // When the URL check passes, the URL is stored as the image view's tag before loading,
        // with default_backgroud as the placeholder. Otherwise the placeholder is set directly,
        // replacing any picture left over from a recycled row.
        if(GeneralUtils.isNotNullOrZeroLenght(vo.getImageUrl())){
            holder.goodsImage.setTag(vo.getImageUrl());
            ActivityStack.getInstance().loadImage(context, vo.getImageUrl(), holder.goodsImage, R.mipmap.default_backgroud);
        }else {
            holder.goodsImage.setImageResource(R.mipmap.default_backgroud);
        }


        // The no-more marker appears only on records flagged isLast, so the footer depends on the
        // data rather than on the row's position.
        if (vo.isLast()) {
            holder.orderNoMoreText.setVisibility(View.VISIBLE);
        } else {
            holder.orderNoMoreText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the nine views, looked up once per inflated row. commissionText is only shown or
     * hidden here and is never given text.
     */
    private class DetailItemHolder{
        // 日期
        TextView dateText;
        // 单号
        TextView orderIdText;
        // 商品海报
        ImageView goodsImage;
        // 商品名
        TextView goodsNameText;
        // 返佣状态 项目返佣
        TextView commissionText;
        // 佣金额
        TextView commissionValueText;
        // 返佣类型
        TextView commissionTypeText;
        // 未返佣原因
        TextView uncommissionReasonText;
        // 已经是最后一条
        TextView orderNoMoreText;

        DetailItemHolder(View view){
            this.dateText = (TextView) view.findViewById(R.id.tv_date);
            this.orderIdText = (TextView) view.findViewById(R.id.tv_id);
            this.goodsImage = (ImageView) view.findViewById(R.id.img_goods);
            this.goodsNameText = (TextView) view.findViewById(R.id.tv_name);
            this.commissionValueText = (TextView) view.findViewById(R.id.tv_commission_value);
            this.commissionTypeText = (TextView) view.findViewById(R.id.tv_commission_type);
            this.orderNoMoreText = (TextView) view.findViewById(R.id.tv_order_no_more);
            this.uncommissionReasonText = (TextView) view.findViewById(R.id.tv_uncommission_reason);
            this.commissionText = (TextView) view.findViewById(R.id.tv_commission);
        }
    }
}
