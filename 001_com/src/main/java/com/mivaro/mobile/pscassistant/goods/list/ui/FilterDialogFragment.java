package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.AllBrandLayout;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.FilterItemView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.NewExpandFilterView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.NewFilterBrandView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 易购商品页的筛选：品牌（可展开全部品牌）与其余筛选字段。确定时把选中的品牌、属性及
 * 属性条件串（各值以 "," 连接）交给 FilterSelectListener
 */
public class FilterDialogFragment extends DialogFragment implements NewFilterBrandView.BrandFilterListener, AllBrandLayout.BrandListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String BRAND_FIELD = "brand_Id_Name";
    private List<CpsGoodsBean.DataBean.FilterBean> filters = new ArrayList<>();
    private List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> brandValues = new ArrayList<>();
    /**
     * 对话框内正在编辑的选择；确定后才交出去
     */
    private final Map<String, List<String>> attributes = new HashMap<>();
    private final Map<String, List<String>> attributeNames = new HashMap<>();
    private final Map<String, List<String>> brands = new HashMap<>();
    private final Map<String, List<String>> brandNames = new HashMap<>();
    private FilterSelectListener listener;
    private NewFilterBrandView brandView;
    private NewExpandFilterView expandFilterView;
    private AllBrandLayout allBrandLayout;

    public interface FilterSelectListener {
        void onFilterSelected(Map<String, List<String>> attributes, Map<String, List<String>> brands, String cf);
    }

    public String getName() {
        return "CpsFilterDialogFragment";
    }

    public void setOnFilterSelectListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 当前的筛选项与已选项；对话框已显示时立即刷新
     */
    public void setFilterData(List<CpsGoodsBean.DataBean.FilterBean> filters, List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> brandValues,
                              Map<String, List<String>> selectedAttributes, Map<String, List<String>> selectedBrands) {
        if (PatchProxy.proxy(new Object[]{filters, brandValues, selectedAttributes, selectedBrands}, this, changeQuickRedirect, false, 55151, new Class[]{List.class, List.class, Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        this.filters = filters == null ? new ArrayList<CpsGoodsBean.DataBean.FilterBean>() : filters;
        this.brandValues = brandValues == null ? new ArrayList<CpsGoodsBean.DataBean.FilterBean.ValuesBean>() : brandValues;
        FilterMapUtils.copyMap(selectedAttributes, attributes);
        FilterMapUtils.copyMap(selectedBrands, brands);
        bindViews();
    }

    /**
     * 清空已选
     */
    public void resetFilters() {
        attributes.clear();
        attributeNames.clear();
        brands.clear();
        brandNames.clear();
        bindViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getResources().getColor(R.color.pub_color_FFFFFF));
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout filterList = new LinearLayout(getActivity());
        filterList.setOrientation(LinearLayout.VERTICAL);
        brandView = new NewFilterBrandView(getActivity());
        brandView.setListener(this);
        filterList.addView(brandView);
        expandFilterView = new NewExpandFilterView(getActivity());
        filterList.addView(expandFilterView);
        scrollView.addView(filterList);
        content.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(getActivity());
        TextView reset = createButton(R.string.goods_filter_reset, R.color.pub_color_333333, R.color.pub_color_FFFFFF);
        TextView confirm = createButton(R.string.pub_confirm, R.color.pub_color_FFFFFF, R.color.pub_color_ff7b2b);
        buttons.addView(reset, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.public_space_116px)));
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        allBrandLayout = new AllBrandLayout(getActivity());
        allBrandLayout.setBrandListener(this);
        allBrandLayout.setVisibility(View.GONE);
        root.addView(allBrandLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Map<String, List<String>> outAttributes = new HashMap<>();
                    FilterMapUtils.copyMap(attributes, outAttributes);
                    Map<String, List<String>> outBrands = new HashMap<>();
                    FilterMapUtils.copyMap(brands, outBrands);
                    listener.onFilterSelected(outAttributes, outBrands, FilterMapUtils.joinValues(attributes));
                }
                dismiss();
            }
        });
        bindViews();
        return root;
    }

    private TextView createButton(int text, int textColor, int background) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(textColor));
        button.setBackgroundColor(getResources().getColor(background));
        return button;
    }

    private void bindViews() {
        if (brandView == null) {
            return;
        }
        CpsGoodsBean.DataBean.FilterBean brandFilter = null;
        List<CpsGoodsBean.DataBean.FilterBean> otherFilters = new ArrayList<>();
        for (CpsGoodsBean.DataBean.FilterBean filter : filters) {
            if (filter == null) {
                continue;
            }
            if (BRAND_FIELD.equals(filter.getFieldName())) {
                brandFilter = filter;
            } else {
                otherFilters.add(filter);
            }
        }
        brandView.setVisibility(brandFilter == null ? View.GONE : View.VISIBLE);
        if (brandFilter != null) {
            brandView.setData(brandFilter, brandValues, brands, brandNames);
            allBrandLayout.setData(brands, brandNames, brandFilter);
        }
        expandFilterView.setFilters(otherFilters, attributes, attributeNames);
    }

    @Override
    public void onBrandClicked() {
        allBrandLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpandChanged() {
    }

    @Override
    public void onBrandSelected(String intentBrand) {
    }

    @Override
    public void onConfirm() {
        allBrandLayout.setVisibility(View.GONE);
        brandView.refresh();
    }

    @Override
    public void onReset() {
        brandView.refresh();
    }
}
