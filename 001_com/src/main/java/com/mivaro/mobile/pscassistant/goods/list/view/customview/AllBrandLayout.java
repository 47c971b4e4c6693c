/*
 * Shows a full brand list with an A–Z side index for picking brands. It keeps a working selection
 * apart from the caller's maps until the user confirms. setData stores the caller's id and name
 * maps, copies them into the working maps and builds the adapter. List clicks toggle the working
 * maps and redraw the list, and the side bar jumps the list to a letter's section. Confirm copies
 * the working maps back into the caller's maps and then calls onConfirm, while back calls onReset
 * and copies the caller's maps over the working ones; both buttons act only when a BrandListener
 * is set.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.goods.list.adapter.AllBrandAdapter;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//全部品牌 页面
public class AllBrandLayout extends FrameLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Robust redirect hook: in each method, when PatchProxy reports the call as supported, the
     * redirected code has already run and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private BrandListener listener;
    private SearchListView listView;
    private TextView letterTitle;
    private SideBar sideBar;
    private AllBrandAdapter adapter;
    private int selectedPosition = -1;
    /**
     * The caller's id and name maps, held by reference from setData. Confirm writes the working
     * selection into them, and back reads them to undo the user's clicks.
     */
    Map<String, List<String>> originalBrands;
    Map<String, List<String>> originalBrandNames;
    /**
     * Working maps the user edits: list clicks toggle entries under the key "brand_Id_Name", with
     * ids and display names in parallel maps. They are created once, so every adapter built by
     * bindAdapter gets the same id map object.
     */
    Map<String, List<String>> selectedBrands = new HashMap<String, List<String>>();
    Map<String, List<String>> selectedBrandNames = new HashMap<String, List<String>>();

    public AllBrandLayout(Context context) {
        super(context);
        init(context);
    }

    public AllBrandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AllBrandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the brand layout with this view as parent before looking up children, because
     * bindViews finds its views in the inflated content.
     */
    private void init(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22057, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.layout_new_search_all_brand, this);
        bindViews();
    }

    /**
     * Wires the list, side bar and the two buttons. The confirm and back ids set up here are the
     * ones onClick switches on.
     */
    private void bindViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView = (SearchListView) findViewById(R.id.list_view_all_search_brand);
        letterTitle = (TextView) findViewById(R.id.tv_all_brand_title_letter);
        sideBar = (SideBar) findViewById(R.id.all_brand_index_bar);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_all_brand_confirm);
        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.img_new_filter_all_brand_back);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(this);
        sideBar.setOnLetterChangeListener(letterListener);
        tvConfirm.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /**
     * A null filterBean leaves any existing adapter and side-bar letters as they were. Each
     * non-null call builds a new adapter over the working id map, so notifyDataSetChanged after a
     * toggle shows the current picks.
     */
    private void bindAdapter(CpsGoodsBean.DataBean.FilterBean filterBean){
        if (PatchProxy.proxy(new Object[]{filterBean}, this, changeQuickRedirect, false, 22059, new Class[]{CpsGoodsBean.DataBean.FilterBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (filterBean != null) {
            adapter = new AllBrandAdapter(context, filterBean, selectedBrands);
            listView.setAdapter(adapter);
            setLetterIndex(filterBean.getValues());
        }
    }

    public void setData(Map<String, List<String>> selectedBrandIds, Map<String, List<String>> selectedBrandNames,
                        CpsGoodsBean.DataBean.FilterBean filterBean) {
        if (PatchProxy.proxy(new Object[]{selectedBrandIds, selectedBrandNames, filterBean}, this, changeQuickRedirect, false, 22060, new Class[]{Map.class, Map.class, CpsGoodsBean.DataBean.FilterBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters here: the working maps are filled before bindAdapter, so the first draw of
        // the list already shows the caller's selection.
        this.originalBrands = selectedBrandIds;
        this.originalBrandNames = selectedBrandNames;
        FilterMapUtils.copyMap(this.originalBrands, this.selectedBrands);
        FilterMapUtils.copyMap(this.originalBrandNames, this.selectedBrandNames);
        bindAdapter(filterBean);
    }

    /**
     * Builds the side-bar letters from each brand's descIndex in list order, skipping null brands
     * and empty indexes; repeated indexes are passed on as they are. For example, indexes A, A, B
     * give [A, A, B]. A null or empty list keeps the bar's previous letters.
     */
    public void setLetterIndex(List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> brands) {
        if (PatchProxy.proxy(new Object[]{brands}, this, changeQuickRedirect, false, 22062, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (brands != null && brands.size() > 0) {
            List<String> letters = new ArrayList<String>();
            for (int i = 0; i < brands.size(); i++) {
                if (GeneralUtils.isNotNull(brands.get(i)) && GeneralUtils.isNotNullOrZeroLenght(brands.get(i).getDescIndex())) {
                    letters.add(brands.get(i).getDescIndex());
                }
            }
            sideBar.setLetters(letters);
        }
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    SideBar.LetterChangeListener letterListener = new SideBar.LetterChangeListener() {
        @Override
        public void onLetterChanged(String letter) {
            if (PatchProxy.proxy(new Object[]{letter}, this, changeQuickRedirect, false, 22065, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only a single capital A–Z or "#" is looked up as a section. For example, "C" jumps
            // to getPositionForSection('C') unless that returns -1, which leaves the list where it
            // is. Any other non-empty letter scrolls to the top.
            if (adapter != null && !TextUtils.isEmpty(letter)) {
                if (letter.matches("[A-Z]") || letter.equals("#")) {
                    int location = adapter.getPositionForSection(letter.charAt(0));
                    if (location != -1) {
                        listView.setSelection(location);
                    }
                } else {
                    listView.setSelection(0);
                }
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 22063, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Takes the adapter from the clicked list rather than the field, and the cast assumes that
        // list holds an AllBrandAdapter.
        AllBrandAdapter adapter = (AllBrandAdapter)parent.getAdapter();
        if (adapter != null) {
            CpsGoodsBean.DataBean.FilterBean.ValuesBean brand = adapter.getItem(position);
            if (GeneralUtils.isNotNull(brand)) {
                String fieldId = brand.getValue();
                String fieldName = brand.getValueDesc();
                // The same key is used for the id and the name so both maps change together. The
                // listener receives the brand's name on every click.
                FilterMapUtils.toggleValue("brand_Id_Name", fieldId, this.selectedBrands, true);
                FilterMapUtils.toggleValue("brand_Id_Name", fieldName, this.selectedBrandNames, true);
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onBrandSelected(fieldName);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22064, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()){
            case R.id.img_new_filter_all_brand_back:
                //返回时恢复原来的选择
                if (listener != null) {
                    // onReset runs first. The working maps are then restored from the caller's
                    // maps, and the list redraws so the dropped picks vanish from it.
                    listener.onReset();
                    FilterMapUtils.copyMap(originalBrands, selectedBrands);
                    FilterMapUtils.copyMap(originalBrandNames, selectedBrandNames);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_all_brand_confirm:
                //确认时保存当前选择
                if (listener != null) {
                    // The working selection is copied into the caller's maps before onConfirm, so
                    // the listener already sees the confirmed values.
                    FilterMapUtils.copyMap(selectedBrands, originalBrands);
                    FilterMapUtils.copyMap(selectedBrandNames, originalBrandNames);
                    listener.onConfirm();
                }
                break;
        }
    }


    public void setBrandListener(BrandListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks: a brand name on each list click, plus one call each for confirm and back.
     */
    public interface BrandListener {
        public void onBrandSelected(String intentBrand);

        public void onConfirm();

        public void onReset();
    }
}
