/*
 * A right-hand, full-screen filter panel for the goods list. It draws filter groups from data
 * passed in through setData, or from a LabelListTask request when remoteSearch is set. While the
 * panel is open, the user edits the selections in three shared collections and a price range.
 * Confirm hands these to the FilterListener, and reset clears them in place. Exactly one of the
 * normal, loading and error layouts is shown at a time. setData and setFilterListener must be
 * called before the view is created, because onCreateView reads that state right away.
 */
package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.immersionbar.SystemBarHelper;
import com.mivaro.mobile.lsy.pageguide.PageGuideManager;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.BaseDialogFragment;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.goods.list.filter.PriceFilter;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformFilterBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.net.LabelListTask;
import com.mivaro.mobile.pscassistant.goods.list.utils.GoodsCommonUtils;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.FilterItem;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.PlatformFilterView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.PriceFilterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货品列表页新平台筛选弹框
 */
public class PlatformFilterDialog extends BaseDialogFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, SuningNetTask.OnResultListener {
    /**
     * Robust hook that each method below checks first. When PatchProxy reports a supported
     * replacement, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String searchType;//搜索类型
    private String configValue;//搜索配置值
    private String searchText;//关键字
    private String lowestPrice;//最低价格
    private String highestPrice;//最高价格
    /**
     * When true, loadData requests the filter groups over the network. When false, it uses the
     * filterData given to setData.
     */
    private boolean remoteSearch;//是否调用接口
    /**
     * Optional, and checked for null before each use. Gets the loaded filter data and the
     * confirmed selections.
     */
    private FilterListener listener;

    private Context context;
    /**
     * Holds the bound child views. It is null until onCreateView runs, so the show*View methods
     * and resetSelection must not run before then.
     */
    private FilterViewHolder views;

    /**
     * 已选的筛选参数，退出页面返回数据用
     */
    private Map<String, List<String>> checkedAttrMap = new HashMap<>();
    /**
     * 已选的筛选参数，搜索时使用
     */
    private Map<String, List<String>> selectedCodeMap = new HashMap<>();
    /**
     * 已选的属性code
     */
    private List<String> attrCodeList = new ArrayList<>();

    /**
     * Set by setData, or replaced by a successful LabelListTask result. The same list is passed to
     * filterView.setData each time the list is drawn.
     */
    private List<PlatformFilterBean.DataBean> filterData;

    /**
     * Inflates the layout, binds the views and wires the click listeners. It then starts loading
     * and schedules the guide overlay. The views must be bound before loadData, because loadData
     * at once toggles layouts through views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 21875, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        SuningLog.d("==filterDialog onCreateView");
        View view = inflater.inflate(R.layout.dialog_platform_filter, container, false);
        context = getActivity();
        views = new FilterViewHolder();
        views.bindViews(view);
        setListeners();
        loadData();
        showGuide();
        return view;
    }

    /**
     * Forces the no-title style before the base class builds the Dialog, so the theme applies to
     * the window it creates.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21876, new Class[]{Bundle.class}, Dialog.class);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        setStyle(STYLE_NO_TITLE, R.style.cps_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Sizes the window to match the parent on both axes, anchored to the right. The left shadow
     * strip can then act as the tap-to-close area.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Touching outside the window cancels the dialog, which also reaches onDismiss.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.RIGHT);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
       // Enables keyboard handling through the system bar helper, so the soft keyboard is handled
       // while the price fields are edited.
       SystemBarHelper.with(this).keyboardEnable(true).init();
    }

    /**
     * Only reset, confirm and refresh are wired here. The left shadow view gets its listener in
     * FilterViewHolder.bindViews.
     */
    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        views.resetView.setOnClickListener(this);
        views.confirmView.setOnClickListener(this);
        views.refreshView.setOnClickListener(this);
    }

    /**
     * Called on creation and again from the refresh button. With remoteSearch it shows the loading
     * layout and the result arrives in onResult. Otherwise it draws the local filterData directly,
     * or shows the error layout when that list is null or empty.
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21879, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (remoteSearch) {
            showLoadingView();
            LabelListTask task = new LabelListTask(searchText, searchType, configValue);
            task.setOnResultListener(this);
            // Loading type 0 is passed to the task as given. The dialog shows its own loading
            // layout instead.
            task.setLoadingType(0);
            task.execute();
        } else {
            if (GeneralUtils.isNotNullOrZeroSize(filterData)) {
                showNormalView();
                showFilterList();
            } else {
                showErrorView();
            }
        }
    }

    /**
     * Passes the data, the three selection collections and the initial prices to filterView. It
     * then asks each FilterItem child to redraw its checked state.
     */
    private void showFilterList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d("==loadingView mCheckCode:" + selectedCodeMap);
        SuningLog.d("==loadingView attrCodeList:" + attrCodeList);
        // The maps and list passed here are the same objects this dialog later clears in
        // resetSelection and hands out in onConfirm.
        views.filterView.setData(context, filterData, selectedCodeMap, checkedAttrMap, attrCodeList, lowestPrice, highestPrice);
        List<PriceFilter> filterList = views.filterView.getChildViews();
        if (filterList != null && !filterList.isEmpty()) {
            for (PriceFilter view : filterList) {
                if (view instanceof FilterItem) {
                    ((FilterItem) view).refreshSelection();
                }
            }
        }
    }

    @Override
    public String getName() {
        return "MSTPlatformFilterDialog";
    }

    /**
     * Dispatches clicks by view id for reset, confirm, the left shadow and refresh.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21881, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_reset:
                resetSelection();
                // Reset clears the selections but leaves the dialog open. It reports "reselect" to
                // the host activity.
                notifyActivity("reselect");
                break;
            case R.id.tv_confirm:
                // Confirm reports "ok" here. The dismiss below then reaches onDismiss, which also
                // reports "back", so one confirm produces two tracking calls.
                notifyActivity("ok");
                // Prices default to empty strings when no PriceFilterView child exists. If several
                // exist, the last one in the list wins.
                String lowestPrice = "";
                String highestPrice = "";
                List<PriceFilter> priceList = views.filterView.getChildViews();
                if (GeneralUtils.isNotNullOrZeroSize(priceList)) {
                    for (PriceFilter t : priceList) {
                        if (t instanceof PriceFilterView) {
                            lowestPrice = ((PriceFilterView) t).getLowestPrice();
                            highestPrice = ((PriceFilterView) t).getHighestPrice();
                        }
                    }
                }
                if (listener != null) {
                    // The listener receives the live collections, not copies. Later changes to
                    // this dialog's maps are visible to whoever kept them.
                    listener.onConfirm(checkedAttrMap, selectedCodeMap, attrCodeList, lowestPrice, highestPrice);
                }
                dismiss();
                break;
            case R.id.v_left_shadow:
                dismiss();
                break;
            // Reachable only when the error layout is showing. It reruns the same load path,
            // including a new request when remoteSearch is true.
            case R.id.tv_refresh://点我刷新
                loadData();
                break;
        }
    }

    /**
     * Empties the three selection collections in place. Replacing them would break the references
     * already held by filterView. Each FilterItem then redraws from the emptied state, and each
     * PriceFilterView clears its inputs.
     */
    private void resetSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (checkedAttrMap != null) {
            checkedAttrMap.clear();
        }
        if (selectedCodeMap != null) {
            selectedCodeMap.clear();
        }
        if (attrCodeList != null) {
            attrCodeList.clear();
        }
        List<PriceFilter> filterList = views.filterView.getChildViews();
        if (filterList != null && !filterList.isEmpty()) {
            for (PriceFilter view : filterList) { //反选筛选项
                if (view instanceof FilterItem) {
                    ((FilterItem) view).refreshSelection();
                } else if (view instanceof PriceFilterView) {
                    ((PriceFilterView) view).clear();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * LabelListTask callback. A null result, a failed result, or data that is not a
     * PlatformFilterBean all show the error layout with the refresh button.
     */
    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 21883, new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result == null) {
            showErrorView();
        } else if (result.isSuccess() && result.getData() != null && result.getData() instanceof PlatformFilterBean) {
            showNormalView();
            // This replaces any list given in setData. It is reported to the listener before the
            // list is drawn.
            filterData = ((PlatformFilterBean) result.getData()).getData();
            if (listener != null) {
                listener.onDataLoaded(filterData);
            }
            showFilterList();
        } else {
            showErrorView();
        }
    }

    /*设置筛选数据、已选参数和搜索参数*/
    public void setData(List<PlatformFilterBean.DataBean> filterData, SearchParamsBean paramsBean, Map<String, List<String>> selectCode, Map<String, List<String>> filterCode, List<String> attrCode, boolean remoteSearch) {
        // Copies the selected-code and checked-attribute maps into this dialog's own map instances
        // through GoodsCommonUtils.copyMap. It stores the filterData reference and the remote
        // flag. A null paramsBean leaves the search fields and prices at their earlier values.
        if (PatchProxy.proxy(new Object[]{filterData, paramsBean, selectCode, filterCode, attrCode, new Byte(remoteSearch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21884, new Class[]{List.class, SearchParamsBean.class, Map.class, Map.class, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GoodsCommonUtils.copyMap(selectCode, selectedCodeMap);
        GoodsCommonUtils.copyMap(filterCode, checkedAttrMap);
        this.filterData = filterData;
        // The attribute codes are appended, not replaced. Calling setData twice keeps the codes
        // from the first call as well.
        if (GeneralUtils.isNotNullOrZeroSize(attrCode)) {
            attrCodeList.addAll(attrCode);
        }
        this.remoteSearch = remoteSearch;
        if (paramsBean != null) {
            searchType = paramsBean.getSearchType();
            configValue = paramsBean.getConfigValue();
            searchText = paramsBean.getSearchText();
            lowestPrice = paramsBean.getLowestPrice();
            highestPrice = paramsBean.getHighestPrice();
        }
    }

    /**
     * The normal, error and loading helpers each make one layout VISIBLE and the other two GONE.
     * Each skips null views and views already in the target state.
     */
    private void showNormalView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (views.normalLayout != null && views.normalLayout.getVisibility() != View.VISIBLE) {
            views.normalLayout.setVisibility(View.VISIBLE);
        }
        if (views.loadingLayout != null && views.loadingLayout.getVisibility() != View.GONE) {
            views.loadingLayout.setVisibility(View.GONE);
        }
        if (views.refreshLayout != null && views.refreshLayout.getVisibility() != View.GONE) {
            views.refreshLayout.setVisibility(View.GONE);
        }
    }

    private void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (views.refreshLayout != null && views.refreshLayout.getVisibility() != View.VISIBLE) {
            views.refreshLayout.setVisibility(View.VISIBLE);
        }
        if (views.loadingLayout != null && views.loadingLayout.getVisibility() != View.GONE) {
            views.loadingLayout.setVisibility(View.GONE);
        }
        if (views.normalLayout != null && views.normalLayout.getVisibility() != View.GONE) {
            views.normalLayout.setVisibility(View.GONE);
        }
    }

    private void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (views.loadingLayout != null && views.loadingLayout.getVisibility() != View.VISIBLE) {
            views.loadingLayout.setVisibility(View.VISIBLE);
        }
        if (views.refreshLayout != null && views.refreshLayout.getVisibility() != View.GONE) {
            views.refreshLayout.setVisibility(View.GONE);
        }
        if (views.normalLayout != null && views.normalLayout.getVisibility() != View.GONE) {
            views.normalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a tracking status only when the dialog is hosted by MSTGoodsListActivity. With any
     * other host, or before onCreateView sets context, it does nothing.
     */
    private void notifyActivity(String status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 21888, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context != null && context instanceof MSTGoodsListActivity) {
            ((MSTGoodsListActivity) context).trackClick(status);
        }
    }

    /**
     * Runs after every close path, whether shadow tap, outside touch, back or confirm, so "back"
     * is reported each time.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 21889, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        notifyActivity("back");
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Posting to guideView defers the guide request until the view is attached and laid out. The
     * overlay becomes visible only if the guide manager reports that guide as enabled, and a tap
     * on it hides it again.
     */
    private void showGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        views.guideView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21891, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The callback's show flag is not read. Visibility depends only on
                // PageGuideManager.isGuideEnabled.
                PageGuideManager.requestGuide(8192, new PageGuideManager.GuideCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(boolean show) {
                        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21892, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PageGuideManager.isGuideEnabled(253)) {
                            views.guideView.setVisibility(View.VISIBLE);
                            views.guideView.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21893, new Class[]{View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    views.guideView.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Callbacks from the dialog. onDataLoaded fires only after a successful network load.
     * onConfirm fires when the confirm button is tapped.
     */
    public interface FilterListener {

        void onDataLoaded(List<PlatformFilterBean.DataBean> dataList);

        void onConfirm(Map<String, List<String>> checkedAttrNameMap, Map<String, List<String>> selectedCodeMap, List<String> attrCodeList, String lowestPrice, String highestPrice);
    }

    /**
     * Inner (non-static) class, so bindViews can register the outer dialog as the click listener
     * of the left shadow view.
     */
    class FilterViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView resetView;
        TextView confirmView;
        PlatformFilterView filterView;
        ImageView guideView;

        LinearLayout normalLayout;
        LinearLayout refreshLayout;
        FrameLayout loadingLayout;

        TextView errorTextView;
        TextView refreshView;

        View leftShadowView; //左侧阴影view，点击关闭弹框

        /**
         * Looks up every child view by id from the inflated dialog layout. It also sets the fixed
         * error message shown with the refresh button.
         */
        public void bindViews(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21894, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            resetView = view.findViewById(R.id.tv_reset);
            confirmView = view.findViewById(R.id.tv_confirm);
            filterView = view.findViewById(R.id.lv_filter);
            guideView = view.findViewById(R.id.filter_guide);
            normalLayout = view.findViewById(R.id.ll_normal_view);
            refreshLayout = view.findViewById(R.id.lin_refresh);
            errorTextView = view.findViewById(R.id.tv_error_text);
            refreshView = view.findViewById(R.id.tv_refresh);
            loadingLayout = view.findViewById(R.id.loading_view);
            errorTextView.setText("服务器开小差了~");

            leftShadowView = view.findViewById(R.id.v_left_shadow);
            leftShadowView.setOnClickListener(PlatformFilterDialog.this);
        }

    }
}
