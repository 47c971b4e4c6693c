/*
 * Vertical stack of filter sections, one FilterItemView per filter, built from a filter list and
 * two caller-owned selection maps for value ids and display names. setFilters rebuilds all
 * sections, and each section's adapter reads the id map. Item clicks come back to onItemSelected,
 * which toggles both maps under that filter's field name and redraws the section. Section change
 * events pass through itemListener to a FilterChangeListener. The maps are held by reference, so
 * the caller sees each edit directly.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.goods.list.adapter.NewPartFilterAdapter;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewExpandFilterView extends LinearLayout implements FilterItemView.ItemSelectListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private FilterChangeListener listener;
    /**
     * Live list of sections in display order. A null filter gets no entry, so positions here can
     * differ from indexes in the filter list.
     */
    private List<FilterItemView> filterViews = new ArrayList<FilterItemView>();
    private Map<String, List<String>> selectedValues;
    private Map<String, List<String>> selectedValueDescs;

    /**
     * Forwards a section change only when at least one section exists and a listener is set.
     */
    private FilterItemView.ItemChangeListener itemListener = new FilterItemView.ItemChangeListener() {
        @Override
        public void onItemChanged(FilterItemView itemView) {
            if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 22097, new Class[]{FilterItemView.class}, Void.TYPE).isSupported) {
                return;
            }
            if (filterViews != null && !filterViews.isEmpty() && listener != null) {
                listener.onFilterChanged(NewExpandFilterView.this, itemView);
            }
        }
    };

    public NewExpandFilterView(Context context) {
        super(context);
        init(context);
    }

    public NewExpandFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewExpandFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22094, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Sections stack top to bottom; the width fills the parent and the height follows the
        // content.
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    public void setFilters(List<CpsGoodsBean.DataBean.FilterBean> filters,Map<String, List<String>> selectedValues, Map<String, List<String>> selectedValueDescs) {
        if (PatchProxy.proxy(new Object[]{filters, selectedValues, selectedValueDescs}, this, changeQuickRedirect, false, 22095, new Class[]{List.class, Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old sections and child views are dropped first, so a second call replaces the sections
        // instead of appending to them.
        filterViews.clear();
        removeAllViews();
        this.selectedValues = selectedValues;
        this.selectedValueDescs = selectedValueDescs;

        if (filters != null && filters.size() > 0) {
            int size = filters.size();
            for (int i = 0; i < size; i++) {
                CpsGoodsBean.DataBean.FilterBean filter = filters.get(i);
                if (filter != null) {
                    FilterItemView filterItemView = new FilterItemView(context);
                    filterItemView.setTitle(filter.getFieldNameDesc());
                    // Each adapter gets the shared id map, so notifyDataSetChanged after a toggle
                    // shows the current picks.
                    filterItemView.setAdapter(new NewPartFilterAdapter(context, filter, this.selectedValues, 3));
                    // The tag holds the index in the filters list, not in filterViews. For
                    // example, filters [A, null, C] give two sections tagged 0 and 2.
                    filterItemView.setTag(Integer.valueOf(i));
                    filterItemView.setItemSelectListener(NewExpandFilterView.this);
                    filterItemView.setItemChangeListener(itemListener);
                    filterViews.add(filterItemView);
                    addView(filterItemView);
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id,FilterItemView itemView) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id), itemView}, this, changeQuickRedirect, false, 22096, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE, FilterItemView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assumes the clicked grid holds a NewPartFilterAdapter and the item at that position is a
        // ValuesBean. The filter's field name becomes the map key, so picks from different
        // sections stay in separate lists.
        NewPartFilterAdapter adapter = (NewPartFilterAdapter)parent.getAdapter();
        CpsGoodsBean.DataBean.FilterBean  filterBean = adapter.getFilterBean();
        CpsGoodsBean.DataBean.FilterBean.ValuesBean  item = (CpsGoodsBean.DataBean.FilterBean.ValuesBean)adapter.getItem(position);
        String fieldId = item.getValue();
        String fieldName = item.getValueDesc();
        String filterKey = filterBean.getFieldName();
        boolean isMutilFilter = filterBean.isIsMultiSel();
        // The id and the name are toggled under one key so the two maps stay parallel. Then the
        // adapter redraws and the section refreshes itself.
        FilterMapUtils.toggleValue(filterKey, fieldId, selectedValues, true);
        FilterMapUtils.toggleValue(filterKey, fieldName, selectedValueDescs, true);
        adapter.notifyDataSetChanged();
        if (itemView != null) {
            itemView.refresh();
            if (itemView.getTag() != null) {
                int index = ((Integer)itemView.getTag()).intValue();
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes affect this view's own
     * bookkeeping.
     */
    public List<FilterItemView> getFilterViews() {
        return filterViews;
    }

    public interface FilterChangeListener {
        public void onFilterChanged(NewExpandFilterView filterView, FilterItemView itemView);
    }
}
