/*
 * Builds a vertical list of filter sections from PlatformFilterBean.DataBean entries: one
 * PlatformFilterItemView per non-null entry plus one PriceFilterView after the first entry, or
 * only a PriceFilterView when no data is given. setData rebuilds all sections and keeps the two
 * filter maps the caller passes in. Each item view calls back onChildItemClick, which writes the
 * tapped option into both maps through FilterMapUtils and redraws that section. getChildViews
 * gives callers the built sections in display order.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.goods.list.adapter.PlatformFilterChildItemAdapter;
import com.mivaro.mobile.pscassistant.goods.list.filter.PriceFilter;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformFilterBean;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlatformFilterView extends LinearLayout implements PlatformFilterItemView.OnChildItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by label name and passed to FilterMapUtils with option codes; nameFilterMap uses the
     * same keys with option names.
     */
    private Map<String, List<String>> codeFilterMap;// 筛选参数
    private Map<String, List<String>> nameFilterMap;
    /**
     * Holds item views and price views together, in the same order they were added as children.
     */
    private List<PriceFilter> childViews = new ArrayList();
    private Context context;

    public PlatformFilterView(Context context) {
        super(context);
        init(context);
    }

    public PlatformFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlatformFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22139, new Class[]{Context.class}, Void.TYPE).isSupported) {
            setOrientation(LinearLayout.VERTICAL);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            setLayoutParams(new LayoutParams(-1, -2));
        }
    }

    public void setData(Context context, List<PlatformFilterBean.DataBean> dataList, Map<String, List<String>> codeFilterMap, Map<String, List<String>> nameFilterMap, List<String> checkedList, String labelStartPrice, String labelEndPrice) {
        if (!PatchProxy.proxy(new Object[]{context, dataList, codeFilterMap, nameFilterMap, checkedList, labelStartPrice, labelEndPrice}, this, changeQuickRedirect, false, 22140, new Class[]{Context.class, List.class, Map.class, Map.class, List.class, String.class, String.class}, Void.TYPE).isSupported) {
            this.context = context;
            // Clearing the list and the child views first lets setData be called again to replace
            // all sections rather than append to them.
            childViews.clear();
            removeAllViews();
            this.codeFilterMap = codeFilterMap;
            this.nameFilterMap = nameFilterMap;
            // A null or empty dataList still yields a price section, so getChildViews never
            // returns an empty list after setData runs.
            if (dataList == null || dataList.size() <= 0) {
                // 服务未同步过来数据时，显示价格筛选项
                PriceFilterView priceChildView = new PriceFilterView(this.context);
                priceChildView.setPrices(labelStartPrice, labelEndPrice);
                childViews.add(priceChildView);
                addView(priceChildView);
                return;
            }
            for (int i = 0, size = dataList.size(); i < size; i++) {
                PlatformFilterBean.DataBean filterBean = dataList.get(i);
                // Null entries are skipped but still counted by i, so the tag set below is the
                // index in dataList, not the child position.
                if (filterBean != null) {
                    PlatformFilterItemView childViewForData = new PlatformFilterItemView(this.context);
                    childViewForData.setLabelName(filterBean.getLabelName());
                    PlatformFilterChildItemAdapter childAdapter = new PlatformFilterChildItemAdapter(this.context, filterBean, this.codeFilterMap, checkedList);
                    childViewForData.setChildAdapter(childAdapter);
                    childViewForData.setTag(i);
                    childViewForData.setOnChildItemClickListener(this);
                    childViews.add(childViewForData);
                    addView(childViewForData);
                }
                // 价格筛选放在第一项之后
                if (i == 0) {
                    PriceFilterView priceChildView = new PriceFilterView(this.context);
                    priceChildView.setPrices(labelStartPrice, labelEndPrice);
                    childViews.add(priceChildView);
                    addView(priceChildView);
                }
            }
        }
    }

    @Override
    public void onChildItemClick(AdapterView<?> parent, View view, int childPosition, long id, PlatformFilterItemView XListViewEx) {
        if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(childPosition), new Long(id), XListViewEx}, this, changeQuickRedirect, false, 22141, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE, PlatformFilterItemView.class}, Void.TYPE).isSupported) {
            // The cast needs parent's adapter to be the PlatformFilterChildItemAdapter attached in
            // setData; any other adapter throws ClassCastException.
            PlatformFilterChildItemAdapter adapter = (PlatformFilterChildItemAdapter) parent.getAdapter();
            PlatformFilterBean.DataBean bean = adapter.getFieldBean();
            PlatformFilterBean.DataBean.AttrListBean attrListBean = adapter.getItem(childPosition);
            String childCode = attrListBean.getLabelAttrCode();
            String childValue = attrListBean.getLabelAttrName();
            String labelCode = bean.getLabelName();
            // The label name is the key in both maps; the code map receives the option code and
            // the name map the option name.
            String labelValue = labelCode;
            String isMultiChecked = bean.getIsMultiSel();
            // The last argument is true only when isMultiSel is exactly an empty string; null or
            // any other value passes false.
            FilterMapUtils.updateFilterMap(this.context, labelCode, childCode, childValue, this.codeFilterMap, "".equals(isMultiChecked));
            FilterMapUtils.updateFilterMap(this.context, labelValue, childValue, childValue, this.nameFilterMap, "".equals(isMultiChecked));
            // Runs after both maps are updated, so the adapter, which was given codeFilterMap in
            // setData, redraws from the new selection.
            adapter.notifyDataSetChanged();// 选中某一项时，刷新数据
            if (XListViewEx != null) {
                XListViewEx.refreshSelection();
            }
        }
    }

    /**
     * Returns the field itself, so a later setData clears and refills the same list callers hold.
     */
    public List<PriceFilter> getChildViews() {
        return childViews;
    }
}
