/*
 * Brand section of a filter panel: a title row expands or collapses a grid of shop brands, and
 * clicks on the grid toggle brands in two caller-owned maps of ids and display names. setData
 * takes the filter, the brand list and the maps, creating the grid adapter on the first call and
 * reusing it afterwards. The title's indicator icon has three states, set by updateIndicator and
 * toggleExpand: open while all brands show, a highlighted closed icon when collapsed with a
 * selection, and a plain closed icon otherwise. A BrandFilterListener hears when the section
 * expands and when the adapter reports a brand click.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.adapter.FilterBrandAdapter;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;

import java.util.List;
import java.util.Map;

//筛选 品牌
public class NewFilterBrandView extends FrameLayout implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ImageView checkIcon;
    private BrandFilterListener listener;
    private Map<String, List<String>> selectedBrands;
    private Map<String, List<String>> selectedBrandDescs;
    /**
     * Grid holding the brands; the adapter's show-all flag decides how many of them appear.
     */
    private NoScrollGridView gridView;
    private FilterBrandAdapter adapter;
    /**
     * Filter whose field name is the map key for grid toggles. Grid clicks are ignored until
     * setData sets it.
     */
    private CpsGoodsBean.DataBean.FilterBean filterBean;

    public NewFilterBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NewFilterBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewFilterBrandView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 加载 筛选-品牌 布局
     * @param context
     */
    private void init(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22098, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.layout_new_search_filter_brand, this);
        bindViews();
    }

    private void bindViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checkIcon = (ImageView) findViewById(R.id.img_search_filter_new_brand_check);
        gridView = (NoScrollGridView) findViewById(R.id.grid_view_new_search_filter_brand);
        // The whole title row acts as the expand toggle, not only the icon.
        findViewById(R.id.layout_new_filter_brand_title).setOnClickListener(this);
        gridView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22100, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()){
            case R.id.layout_new_filter_brand_title:
                toggleExpand();
                break;
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 22106, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            FilterBrandAdapter adapter = (FilterBrandAdapter)parent.getAdapter();
            if (adapter != null) {
                CpsGoodsBean.DataBean.FilterBean.ValuesBean item = adapter.getItem(position);
                // Clicks do nothing before setData has set filterBean, or when the item is null.
                // The id and the name are toggled under the same field name so both maps stay
                // parallel, then the grid and the indicator are redrawn.
                if ((item != null) && (filterBean != null)) {
                    FilterMapUtils.toggleValue(filterBean.getFieldName(), item.getValue(), selectedBrands, true);
                    FilterMapUtils.toggleValue(filterBean.getFieldName(), item.getValueDesc(), selectedBrandDescs, true);
                    adapter.notifyDataSetChanged();
                    updateIndicator();
                }
            }
        }
    };

    /**
     * Flips the adapter between showing all brands and its collapsed state. Collapsing picks the
     * highlighted or plain closed icon from hasSelection. Expanding sets the open icon and then
     * tells the listener, so onExpandChanged fires on expand but not on collapse. Before setData
     * creates the adapter, a tap does nothing.
     */
    private void toggleExpand() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            if (adapter.getShowAll()) {
                if (hasSelection()) {
                    checkIcon.setImageResource(R.drawable.img_indicator_close_yellow);
                } else {
                    checkIcon.setImageResource(R.drawable.img_indicator_close);
                }
                adapter.showAllFilter(false);
            } else {
                checkIcon.setImageResource(R.drawable.img_indicator_open);
                adapter.showAllFilter(true);
                if (listener != null) {
                    listener.onExpandChanged();
                }
            }
        }

    }

    public void setData(CpsGoodsBean.DataBean.FilterBean filterBean,List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> shopBrands, Map<String, List<String>> selectedBrands,Map<String, List<String>> selectedBrandDescs) {
        if (PatchProxy.proxy(new Object[]{filterBean, shopBrands, selectedBrands, selectedBrandDescs}, this, changeQuickRedirect, false, 22102, new Class[]{CpsGoodsBean.DataBean.FilterBean.class, List.class, Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The maps are kept by reference. A later call puts the new brands and maps into the same
        // adapter instead of building a new one.
        this.filterBean = filterBean;
        this.selectedBrands = selectedBrands;
        this.selectedBrandDescs = selectedBrandDescs;
        if (adapter == null) {
            adapter = new FilterBrandAdapter(context, shopBrands, this.selectedBrands);
            gridView.setAdapter(adapter);
        } else {
            adapter.setData(shopBrands, this.selectedBrands);
        }
        // A click callback is registered on every call. It reads the listener field at click time,
        // so it reaches whichever listener is current then.
        adapter.setOnBrandAdapterClickListener(new FilterBrandAdapter.OnBrandAdapterClickListener() {
            @Override
            public void onBrandAdapterClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22107, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onBrandClicked();
                }


            }
        });
        // Brings the icon in line with the new maps; for example, reopening with a saved brand
        // while collapsed shows the highlighted closed icon.
        updateIndicator();
    }

    private void updateIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            if (adapter.getShowAll()) {
                checkIcon.setImageResource(R.drawable.img_indicator_open);
            } else {
                if (hasSelection()) {
                    checkIcon.setImageResource(R.drawable.img_indicator_close_yellow);
                } else {
                    checkIcon.setImageResource(R.drawable.img_indicator_close);
                }
            }
        }
    }

    /**
     * Reads only the fixed "brand_Id_Name" key, so grid picks count here only when filterBean's
     * field name is that same key. A null map, a missing key or an empty list all mean no
     * selection.
     */
    private boolean hasSelection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22104, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (selectedBrands != null) {
            List<String> values = selectedBrands.get("brand_Id_Name");
            if ((values != null) && (!values.isEmpty())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Redraws the grid after the maps were changed elsewhere; the indicator icon is not updated
     * here.
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(BrandFilterListener listener) {
        this.listener = listener;
    }

    /**
     * onBrandClicked relays the adapter's own click callback, and onExpandChanged fires after the
     * section expands.
     */
    public interface BrandFilterListener {
        public void onBrandClicked();

        public void onExpandChanged();
    }
}
