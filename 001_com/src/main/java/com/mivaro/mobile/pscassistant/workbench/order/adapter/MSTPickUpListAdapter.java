package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SaleOutGoodsGroupVo;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SaleOutGoodsVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货列表：分组标题（SaleOutGoodsGroupVo）后跟该组商品（SaleOutGoodsVO）。未出库（outStatus "0"）且未锁定
 * （lockStatus 非 "1"）的商品显示“提货”按钮，点击交给 PickUpListListener 确认。
 */
public class MSTPickUpListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private PickUpListListener listener;
    private List<Object> data = new ArrayList<>();

    public interface PickUpListListener {
        void confirmPickUp(SaleOutGoodsVO goodsVO);
    }

    public MSTPickUpListAdapter(Context context, PickUpListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<Object> dataList) {
        data.clear();
        if (dataList != null) {
            data.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    private static boolean canPickUp(SaleOutGoodsVO goods) {
        return "0".equals(goods.getOutStatus()) && !"1".equals(goods.getLockStatus());
    }

    /**
     * 只剩一件可提货的商品（提完这一件就没有了）
     */
    public boolean isOnlyPickUp() {
        int count = 0;
        for (Object item : data) {
            if (item instanceof SaleOutGoodsVO && canPickUp((SaleOutGoodsVO) item)) {
                count++;
            }
        }
        return count <= 1;
    }

    public void destroyImageLoader() {
        listener = null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mst_pick_up_goods, parent, false);
        }
        TextView groupText = (TextView) convertView.findViewById(R.id.tv_pick_up_group);
        View goodsLayout = convertView.findViewById(R.id.ll_pick_up_goods);
        Object item = data.get(position);
        if (item instanceof SaleOutGoodsGroupVo) {
            groupText.setVisibility(View.VISIBLE);
            goodsLayout.setVisibility(View.GONE);
            groupText.setText(((SaleOutGoodsGroupVo) item).getGroupName());
            return convertView;
        }
        groupText.setVisibility(View.GONE);
        goodsLayout.setVisibility(View.VISIBLE);
        final SaleOutGoodsVO goods = (SaleOutGoodsVO) item;
        ((TextView) convertView.findViewById(R.id.tv_pick_up_goods_name)).setText(goods.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_pick_up_goods_num)).setText("x" + (TextUtils.isEmpty(goods.getQuantity()) ? "" : goods.getQuantity()));
        ((ImageView) convertView.findViewById(R.id.iv_pick_up_goods_pic)).setImageResource(R.mipmap.default_backgroud);
        TextView action = (TextView) convertView.findViewById(R.id.tv_pick_up_goods_action);
        if (canPickUp(goods)) {
            action.setText(R.string.order_pick_up_button);
            action.setTextColor(context.getResources().getColor(R.color.white));
            action.setBackgroundResource(R.drawable.shape_orange_btn_bg);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.confirmPickUp(goods);
                    }
                }
            });
        } else {
            action.setText("1".equals(goods.getLockStatus()) ? R.string.order_pick_up_locked : R.string.order_picked_up);
            action.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            action.setBackgroundResource(0);
            action.setOnClickListener(null);
        }
        return convertView;
    }
}
