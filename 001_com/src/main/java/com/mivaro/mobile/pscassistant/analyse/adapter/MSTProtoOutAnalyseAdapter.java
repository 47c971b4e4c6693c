/*
 * Shows the sample-analysis detail rows of MSTProtoOutAnalyseActivity. setListBean copies
 * ProtoUpgradeDetailBean.DataBean items into the adapter's own list and refreshes it. getView
 * binds each item's name, sales count and formatted sales money, and the item's label codes decide
 * which of the store, stop-sale and gift badges are visible. Codes 3 and 4 also reveal the Do icon
 * and text, and tapping either calls the activity's showPopup with the tapped view's screen
 * coordinates and the item's code and name. As in the other methods, PatchProxy may take over a
 * call before its body runs.
 */
package com.mivaro.mobile.pscassistant.analyse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.analyse.MSTProtoOutAnalyseActivity;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoUpgradeDetailBean;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能：出样分析明细列表
 */
public class MSTProtoOutAnalyseAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never reassigned. getListBean hands out this same instance, and edits made through it show
     * only after notifyDataSetChanged.
     */
    private List<ProtoUpgradeDetailBean.DataBean> listBean = new ArrayList<>();
    /**
     * Serves as the inflation context and as the target of showPopup when a row's controls are
     * tapped.
     */
    private MSTProtoOutAnalyseActivity activity;

    //------------------------------------构造初始化------------------------------------

    public MSTProtoOutAnalyseAdapter(MSTProtoOutAnalyseActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<ProtoUpgradeDetailBean.DataBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<ProtoUpgradeDetailBean.DataBean> listBean) {
        if (PatchProxy.proxy(new Object[]{listBean}, this, changeQuickRedirect, false, 16592, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing the list returned by getListBean empties the adapter, because that list is
        // cleared before it is copied from.
        this.listBean.clear();
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16593, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return null == listBean ? 0 : listBean.size();
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 16594, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // A position at or past the size gives null instead of throwing; a negative i still throws
        // from get.
        return null != listBean && listBean.size() > i ? listBean.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 16595, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        OutAnalyseViewHolder viewHolder;
        // Only a null view triggers inflation. A non-null view is cast to OutAnalyseViewHolder,
        // which works because this adapter inflates every row it returns.
        if (view == null) {
            viewHolder = new OutAnalyseViewHolder();
            // Inflating against the parent with attachToRoot false keeps the row layout's params
            // without adding it to the parent.
            view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_proto_out_detail, viewGroup, false);
            viewHolder.doImage = (ImageView) view.findViewById(R.id.iv_do);
            viewHolder.doView = (TextView) view.findViewById(R.id.tv_do);
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.numView = (TextView) view.findViewById(R.id.tv_num);
            viewHolder.moneyView = (TextView) view.findViewById(R.id.tv_money);
            viewHolder.marginView = (TextView) view.findViewById(R.id.tv_margin);
            viewHolder.storeIconView = (TextView) view.findViewById(R.id.tv_icon_store);
            viewHolder.offIconView = (TextView) view.findViewById(R.id.tv_icon_off);
            viewHolder.freeIconView = (TextView) view.findViewById(R.id.tv_icon_free);
            view.setTag(viewHolder);
        } else {
            viewHolder = (OutAnalyseViewHolder) view.getTag();
        }
        // When the item is null, the holder's views and listeners are left unchanged, so a
        // recycled row can show a previous item's data.
        if (GeneralUtils.isNotNullOrZeroSize(listBean) && !GeneralUtils.isNull(listBean.get(position))) {
            final ProtoUpgradeDetailBean.DataBean outAnalyseItem = listBean.get(position);
            //商品名字
            viewHolder.nameView.setText(outAnalyseItem.getCmmdtyName());
            //件数
            viewHolder.numView.setText(outAnalyseItem.getSalesNum());
            //回款
            viewHolder.moneyView.setText(StringUtil.formatePrice(outAnalyseItem.getSalesMoney()));
            //门店印标签、停售印标签、赠品印标签
            List<ProtoUpgradeDetailBean.DataBean.CmmdtyLabel> labelList = outAnalyseItem.getCmmdtyLabel();
            //门店印图标
            viewHolder.storeIconView.setVisibility(View.GONE);
            //赠品印图标
            viewHolder.freeIconView.setVisibility(View.GONE);
            //停售印图标
            viewHolder.offIconView.setVisibility(View.GONE);
            //Do图标
            viewHolder.doImage.setVisibility(View.GONE);
            //Do字样
            viewHolder.doView.setVisibility(View.GONE);
            // All badges and the Do controls are hidden first so that a recycled row drops its
            // previous item's badges; the loop then shows only those matching this item's labels.
            if (GeneralUtils.isNotNullOrZeroSize(labelList)) {
                // For example, labels with codes 1 and 4 show the store and gift badges plus the
                // Do icon and text. Code 3 alone shows the stop-sale badge plus Do, and any other
                // code changes nothing.
                for (ProtoUpgradeDetailBean.DataBean.CmmdtyLabel label : labelList) {
                    //门店印
                    if ("1".equals(label.getCode())) {
                        viewHolder.storeIconView.setVisibility(View.VISIBLE);
                        //停售印
                    } else if ("3".equals(label.getCode())) {
                        viewHolder.offIconView.setVisibility(View.VISIBLE);
                        viewHolder.doImage.setVisibility(View.VISIBLE);
                        viewHolder.doView.setVisibility(View.VISIBLE);
                        //赠品印
                    } else if ("4".equals(label.getCode())) {
                        viewHolder.freeIconView.setVisibility(View.VISIBLE);
                        viewHolder.doImage.setVisibility(View.VISIBLE);
                        viewHolder.doView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The Do icon and text get identical listeners, and they are replaced on every bind
            // that has a non-null item.
            viewHolder.doImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16596, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // getLocationOnScreen fills x at index 0 and y at index 1 with the tapped
                    // view's top-left corner in screen pixels.
                    int[] outLocation = new int[2];
                    view.getLocationOnScreen(outLocation);
                    int x = outLocation[0];
                    int y = outLocation[1];
                    // position and outAnalyseItem are captured when the row is bound, so the popup
                    // refers to the row as it was last bound.
                    activity.showPopup(view, position, x, y, outAnalyseItem.getSnCmmdtyCode(), outAnalyseItem.getCmmdtyName());
                }
            });
            // Same behaviour as the icon listener, so either control opens the same popup.
            viewHolder.doView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16597, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    int[] outLocation = new int[2];
                    view.getLocationOnScreen(outLocation);
                    int x = outLocation[0];
                    int y = outLocation[1];
                    activity.showPopup(view, position, x, y, outAnalyseItem.getSnCmmdtyCode(), outAnalyseItem.getCmmdtyName());
                }
            });


        }
        return view;
    }

    private class OutAnalyseViewHolder {
        TextView nameView;
        TextView numView;
        TextView moneyView;
        TextView marginView;
        ImageView doImage;
        TextView doView;
        TextView storeIconView;
        TextView freeIconView;
        TextView offIconView;
    }
}
