/*
 * Feeds a ListView of commission goods, showing for each GoodsBean its picture, name, code,
 * supplier, commission rule and validity period, with a button that copies the goods code to the
 * clipboard. The list is held by reference: setData swaps it in, addData appends to it and
 * clearData empties it in place, each followed by notifyDataSetChanged so the list redraws.
 * getView reuses row views through a ViewHolder kept in the view's tag and rebinds the copy button
 * on every call. Each public method and copy first pass through a PatchProxy hook that can supply
 * the result instead.
 */
package com.mivaro.mobile.pscassistant.workbench.bonus.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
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
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.GoodsBean;

import java.util.List;

/**
 * 提成商品列表adapter
 */
public class MSTBonusGoodsListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<GoodsBean> list;
    private Context context;

    public MSTBonusGoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, so later addData and clearData calls change the caller's list
     * too; a null list shows as empty.
     */
    public void setData(List<GoodsBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26021, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so setData must first have stored a non-null list that supports addAll;
     * with no list stored this throws NullPointerException.
     */
    public void addData(List<GoodsBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26022, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list rather than dropping the reference; with no list stored nothing is
     * redrawn.
     */
    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26024, new Class[0], Integer.TYPE);
        if(patchProxyResult.isSupported){
            return (int)patchProxyResult.result;
        }
        return list == null ? 0 : list.size();
    }
    @Override
    public GoodsBean getItem(int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 26025, new Class[]{int.class}, GoodsBean.class);
        if(patchProxyResult.isSupported){
            return (GoodsBean)patchProxyResult.result;
        }
        // Returns null only when no list is stored; a position outside the list still throws
        // IndexOutOfBoundsException from get.
        return list == null ? null : list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{position ,convertView,parent}, this, changeQuickRedirect, false, 26026, new Class[]{int.class,View.class,ViewGroup.class}, View.class);
        if(patchProxyResult.isSupported){
            return (View)patchProxyResult.result;
        }
        ViewHolder holder;
        // A fresh row is inflated and its child views looked up once; the holder goes into the
        // view's tag so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_deduct_goods_list, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.goodsCode = (TextView) convertView.findViewById(R.id.tv_goods_code);
            holder.copyButton = (TextView) convertView.findViewById(R.id.tv_copy);
            holder.distributor = (TextView) convertView.findViewById(R.id.tv_distributor);
            holder.deductPrice = (TextView) convertView.findViewById(R.id.tv_deduct_price);
            holder.deductType = (TextView) convertView.findViewById(R.id.tv_deduct_type);
            holder.deductRule = (TextView) convertView.findViewById(R.id.tv_deduct_rule);
            holder.commissionRule = (TextView) convertView.findViewById(R.id.tv_item_commission_rule);
            holder.validTime = (TextView) convertView.findViewById(R.id.tv_item_valid_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (GeneralUtils.isNotNullOrZeroSize(list)) {
            GoodsBean bean = getItem(position);
            // The holder's fields are set only for a non-null bean, while the copy button listener
            // below is attached in either case.
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getImageUrl())) {
                    String imgUrl = ImageURIBuilder.getSpellImageUrl(bean.getImageUrl(), "200", "200");
                    holder.icon.setTag(imgUrl);
                    ActivityStack.getInstance().loadImage(context, imgUrl, holder.icon, R.mipmap.default_backgroud);
                } else {
                    // Rows without an image URL get the default picture so a recycled row does not
                    // keep another item's image.
                    holder.icon.setImageResource(R.mipmap.default_backgroud);
                }
                holder.name.setText(bean.getSnCmmdtyName());
                holder.goodsCode.setText(bean.getSnCmmdtyCode());
                holder.distributor.setText(bean.getSupplierName());

                String rules = bean.getCommisionRuleInfo();
                holder.commissionRule.setText("提成规则："+rules);

                String timeStart = bean.getCommisionStartDate();
                String timeEnd = bean.getCommisionEndDate();
                // Start and end are joined around 至, so start A and end B give "提成生效时间：A至B".
                holder.validTime.setText("提成生效时间："+timeStart+"至"+timeEnd);
            }
        }
        // A final copy of the holder lets the anonymous listener capture it.
        final ViewHolder h = holder;
        // The listener is replaced on every getView call and reads the goods code text only when
        // clicked, so it copies whatever code the row currently shows, even after the row is
        // recycled.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26028, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                copy(h.goodsCode.getText().toString());
            }
        });
        return convertView;
    }
    /**
     * Puts the code on the clipboard as plain text labelled bonusGoodsCode, using an empty string
     * when the code is null or empty; the success toast appears only when the clipboard service is
     * available.
     */
    private void copy(String goodsCode) {
        if (PatchProxy.proxy(new Object[]{goodsCode}, this, changeQuickRedirect, false, 26027, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = GeneralUtils.isNotNullOrZeroLenght(goodsCode) ? ClipData.newPlainText("bonusGoodsCode", goodsCode) : ClipData.newPlainText("bonusGoodsCode", "");
        if (clip != null) {
            clip.setPrimaryClip(clipData);
            ToastUtil.showMessage("复制成功");
        }
    }

    /**
     * Caches one row's child views, found once at inflation and reused through the row's tag.
     */
    class ViewHolder {
        ImageView icon; // 产品图片
        TextView name; // 产品名称
        TextView goodsCode; // 商品编码
        TextView copyButton; // 复制
        TextView distributor; // 厂商
        TextView deductPrice; // 扣减价格
        TextView deductType; // 扣减类型
        TextView deductRule; // 扣减规则
        TextView commissionRule; // 提成规则
        TextView validTime; // 生效时间
    }
}
