/*
 * Shows paged platform goods search results inside MSTGoodsListActivity, with quick filter chips,
 * label popups, a filter dialog and sort callbacks to narrow them, and lets the user add goods to
 * the cart or view floor prices. Launch arguments carry the SearchParamsBean and the first result
 * page: onCreateView inflates once, initArguments reads the arguments, and initViews wires the
 * views and renders that page through showGoodsResult. Later filter, sort, price and scroll
 * actions change searchParams in place and send it to PlatformGoodsPresenter. Its answers come
 * back through onLoadMoreResult, updateQuickLabels, onFloorPriceInfo and onAddCartResult. State
 * shared by these paths includes pageNum with totalPageCount, the isLoading guard, the paired
 * checkedCodeMap and checkedTextMap, and the static filterAttrCodes list. Most methods first pass
 * their arguments to PatchProxy and run their own body only when the returned result is not
 * supported.
 */
package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.ResultMessageUtils;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.common.custom.view.ViewFlyAnimator;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.bean.AddShopCartReq;
import com.mivaro.mobile.pscassistant.goods.list.adapter.SearchGoodsAdapter;
import com.mivaro.mobile.pscassistant.goods.list.model.AddShopCartBean;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformDataListBean;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformFilterBean;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;
import com.mivaro.mobile.pscassistant.goods.list.model.QuickSearchLabelListBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.presenter.PlatformGoodsPresenter;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;
import com.mivaro.mobile.pscassistant.goods.list.utils.PriceDialogUtils;
import com.mivaro.mobile.pscassistant.goods.list.view.FilterLabelPopup;
import com.mivaro.mobile.pscassistant.goods.list.view.IPlatformGoodsView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.HeaderFooterAdapter;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.NetErrorView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.PSortView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.SeacrchEmptyView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.WrapRecyclerView;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsHelper;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsInfo;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsTracker;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the IPlatformGoodsView for PlatformGoodsPresenter, as the retry target of the
 * NetErrorView in its own layout, and as the SortListener of the PSortView that lives in the
 * activity layout. User actions and presenter callbacks therefore all arrive on this one instance
 * and share its fields.
 */
public class PlatformGoodsListFragment extends BaseFragment2 implements NetErrorView.RetryListener, PSortView.SortListener,
        IPlatformGoodsView {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class. Each guarded method
     * runs its body only when the proxy result reports isSupported as false; otherwise it returns
     * the proxy's result or does nothing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Attribute codes that count as preselected, read by updateQuickLabels, initBrandButton and
     * initPropertyButton to mark chips as chosen. Because the field is static, every instance of
     * this fragment shares it. initArguments clears and refills it from the launch filter list,
     * the dialog's onConfirm replaces its contents, and the brand and property popups remove their
     * own group's codes from it.
     */
    private static List<String> filterAttrCodes = new ArrayList<>();
    /**
     * Product whose add-to-cart button was last tapped. AddCartListener sets it just before
     * building addCartReq.
     */
    private ProductListBean selectedProduct;
    /**
     * Target view of the fly-to-cart animation. initArguments fetches it from the hosting
     * activity's go-top view, so it stays null when the host is not an MSTGoodsListActivity, and
     * playAddCartAnimation then does nothing.
     */
    private ImageView addCartImageView;
    /**
     * Image of the tapped product, used as the start point and drawable of the fly animation.
     */
    private ImageView goodsImageView;
    /**
     * Page count of the latest result, compared with pageNum to choose the footer state and to
     * allow scroll-triggered loading.
     */
    private int totalPageCount;
    /**
     * Request object that is changed in place (sort, page number, label list, prices, search text)
     * and resent to the presenter on every reload. It is not copied, so every change persists into
     * later requests.
     */
    private SearchParamsBean searchParams;
    private ViewFlyAnimator flyAnimator;
    private String searchType;
    /**
     * Most recent result page. showGoodsResult and showRewriteTips read the rewritten and
     * corrected words from it, and onLoadMoreResult replaces it whenever a response carries
     * products.
     */
    private PlatformGoodsBean.DataBean platformData;
    /**
     * Result code from the arguments, fed to showGoodsResult so the first page is rendered with
     * the same switch as any other result.
     */
    private int platformResultType;
    /**
     * Chooses between the two wordings of the rewrite and correction tips, and suppresses the
     * header remarks in showGoodsResult when true.
     */
    private boolean isShowStore;
    /**
     * Extra text from the adapter's add-to-cart callback, kept until onFloorPriceInfo passes it to
     * the floor price dialog.
     */
    private String floorPriceExtra;
    private LinearLayout headerView;
    /**
     * Filter dialog created on the first onSelectClicked and reused afterwards, so its state
     * survives between openings.
     */
    private PlatformFilterDialog filterDialog;
    private int totalCount;
    /**
     * Filter data that the dialog reported through onDataLoaded. It is handed back on the next
     * opening so the dialog can reuse it while filterNeedsRefresh is false.
     */
    private List<PlatformFilterBean.DataBean> filterBeans;
    private PSortView sortView;
    private TextView snSelfOperatedView;
    private TextView huiView;
    private TextView brandView;
    private TextView propertyView;
    private TextView rewriteTipsView;
    private LinearLayout filterLayout;
    private LinearLayout rewriteTipsLayout;
    private View topMargin;
    /**
     * Rewritten or corrected keyword currently offered by the tip bar. hideRewriteTips(true)
     * adopts it as the search text, while tapping the original keyword in the tip or calling
     * setSearchText discards it.
     */
    private String suggestedWord;
    private String searchText;
    private View rootView;
    /**
     * Extra label codes from the launch parameters. applyFilter appends them after the codes built
     * from the checked map, the preselect helpers cut matching codes out of them, and confirming
     * the filter dialog empties them.
     */
    private String labelList;
    /**
     * Quick label groups from the presenter. Group 0 feeds the first toggle chip, group 1 the
     * second, and groups 2 and 3 feed the brand and property chips depending on how many groups
     * arrive.
     */
    private QuickSearchLabelListBean quickLabels;
    /**
     * Popups are created on the first tap of their chip and then reused. Their attribute lists and
     * listeners are fixed at that moment even if quickLabels is later replaced.
     */
    private FilterLabelPopup brandPopup;
    private FilterLabelPopup propertyPopup;
    /**
     * Last add-to-cart request, kept so the deficit confirmation can resend the same request with
     * a changed check flag.
     */
    private AddShopCartReq addCartReq;
    private Context context;
    private LayoutInflater inflater;
    private WrapRecyclerView recyclerView;
    private SearchGoodsAdapter goodsAdapter;
    private GridLayoutManager layoutManager;
    private HeaderFooterAdapter wrapAdapter;
    private LinearLayout footerView;
    private RelativeLayout footerLoadingLayout;
    private ImageView footerEndImage;
    private ProgressBar footerProgress;
    private NetErrorView netErrorView;
    private SeacrchEmptyView emptyView;
    private TextView footerStateText;
    private TextView remarkOneView;
    private TextView remarkTwoView;
    /**
     * List handed to the SearchGoodsAdapter constructor. showGoodsResult clears and refills it for
     * a fresh first page.
     */
    private List<ProductListBean> goodsList = new ArrayList<>();
    /**
     * One-based page index. The scroll listener increments it before requesting the next page,
     * reloadFirstPage sets it back to 1, and onLoadMoreResult decrements it when a later page
     * fails so the same page can be requested again.
     */
    private int pageNum = 1;
    /**
     * Single Toast instance reused by showToast.
     */
    private Toast toast = null;
    /**
     * Checked filter values keyed by label name. The text map holds the display names and the code
     * map holds the matching attribute codes. Click handlers update both under the same key, and
     * applyFilter turns the code map into the request's label list.
     */
    private Map<String, List<String>> checkedTextMap = new HashMap<>();
    private Map<String, List<String>> checkedCodeMap = new HashMap<>();
    /**
     * True after a new result arrives and until the filter dialog is opened. The dialog receives
     * it to decide whether to reload its data, and onLoadMoreResult uses it on page 1 to fetch the
     * quick labels again.
     */
    private boolean filterNeedsRefresh = true;
    /**
     * Set when the filter dialog is opened. While set, onLoadMoreResult forces filterNeedsRefresh
     * to false so that a reload does not refetch the quick labels.
     */
    private boolean filterOpened = false;
    private String sort = "";
    /**
     * Guard that stops onScrolled from starting a second page request. startLoadingMore sets it
     * and stopLoadingMore, called from onLoadMoreResult, clears it.
     */
    private boolean isLoading = false;
    /**
     * Map keys under which the brand and property popups store their selections. propertyLabel is
     * replaced by initPropertyButton with the label name of the group it shows.
     */
    private String brandLabel = "";
    private String propertyLabel = "";
    /**
     * Page path for statistics, built in showGoodsResult and sent once by updateGoTopView when the
     * page is first shown.
     */
    String statisticsPath = "";
    /**
     * Makes updateGoTopView send page and search statistics only on the first call.
     */
    boolean isFirstShow = true;
    /**
     * One listener shared by the two toggle chips and the brand and property chips, dispatching on
     * the clicked view's id.
     */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // The two toggle chips read the chip's selected flag before it changes. A selected chip
        // has its text and tag code removed from the lists, an unselected chip has them added, and
        // the filter is then applied and the flag flipped. The brand and property chips are
        // highlighted at once and open their popups, whose listeners apply the filter.
        @Override
        public void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21953, new Class[]{View.class}, void.class).isSupported) {
                switch (view.getId()) {
                    // When the chip is selected, nothing is removed unless the text list already
                    // exists under this key. The code list is assumed to exist whenever the text
                    // list does, because both are always created together below.
                    case R.id.tvsnZY:
                        if (PlatformGoodsListFragment.this.snSelfOperatedView.isSelected()) {
                            if (PlatformGoodsListFragment.this.checkedTextMap.get("") != null) {
                                PlatformGoodsListFragment.this.checkedTextMap.get("").remove(PlatformGoodsListFragment.this.snSelfOperatedView.getText().toString());
                                PlatformGoodsListFragment.this.checkedCodeMap.get("").remove((String) PlatformGoodsListFragment.this.snSelfOperatedView.getTag());
                            }
                        } else if (PlatformGoodsListFragment.this.checkedTextMap.get("") != null) {
                            PlatformGoodsListFragment.this.checkedTextMap.get("").add(PlatformGoodsListFragment.this.snSelfOperatedView.getText().toString());
                            PlatformGoodsListFragment.this.checkedCodeMap.get("").add((String) PlatformGoodsListFragment.this.snSelfOperatedView.getTag());
                        } else {
                            // No lists exist yet under this key, so a one-element text list and a
                            // one-element code list are created together, keeping the two maps
                            // aligned key by key.
                            List<String> textList = new ArrayList<>();
                            textList.add(PlatformGoodsListFragment.this.snSelfOperatedView.getText().toString());
                            PlatformGoodsListFragment.this.checkedTextMap.put("", textList);
                            List<String> codeList = new ArrayList<>();
                            codeList.add((String) PlatformGoodsListFragment.this.snSelfOperatedView.getTag());
                            PlatformGoodsListFragment.this.checkedCodeMap.put("", codeList);
                        }
                        // The order matters: applyQuickFilter reloads page 1 with the updated
                        // codes, and only then does toggleFilterView invert the chip's selected
                        // flag and recolour it. The next click therefore sees the new state.
                        PlatformGoodsListFragment.this.applyQuickFilter();
                        PlatformGoodsListFragment.this.toggleFilterView(PlatformGoodsListFragment.this.snSelfOperatedView);
                        break;
                    // Same add-or-remove handling as the first toggle chip, using this chip's text
                    // and tag code under the same map key.
                    case R.id.tvHUI:
                        if (PlatformGoodsListFragment.this.huiView.isSelected()) {
                            if (PlatformGoodsListFragment.this.checkedTextMap.get("") != null) {
                                PlatformGoodsListFragment.this.checkedTextMap.get("").remove(PlatformGoodsListFragment.this.huiView.getText().toString());
                                PlatformGoodsListFragment.this.checkedCodeMap.get("").remove((String) PlatformGoodsListFragment.this.huiView.getTag());
                            }
                        } else if (PlatformGoodsListFragment.this.checkedTextMap.get("") != null) {
                            PlatformGoodsListFragment.this.checkedTextMap.get("").add(PlatformGoodsListFragment.this.huiView.getText().toString());
                            PlatformGoodsListFragment.this.checkedCodeMap.get("").add((String) PlatformGoodsListFragment.this.huiView.getTag());
                        } else {
                            List<String> textList = new ArrayList<>();
                            textList.add(PlatformGoodsListFragment.this.huiView.getText().toString());
                            PlatformGoodsListFragment.this.checkedTextMap.put("", textList);
                            List<String> codeList = new ArrayList<>();
                            codeList.add((String) PlatformGoodsListFragment.this.huiView.getTag());
                            PlatformGoodsListFragment.this.checkedCodeMap.put("", codeList);
                        }
                        PlatformGoodsListFragment.this.applyQuickFilter();
                        PlatformGoodsListFragment.this.toggleFilterView(PlatformGoodsListFragment.this.huiView);
                        break;
                    // The chip turns orange as soon as it is tapped, and onDismiss greys it again
                    // if nothing was chosen. The popup is only built and shown when quickLabels
                    // has at least one group, and it takes its attribute list from group 2
                    // together with the names already checked under brandLabel.
                    case R.id.tvBrand:
                        PlatformGoodsListFragment.this.brandView.setTextColor(PlatformGoodsListFragment.this.getResources().getColor(R.color.pub_color_ff7b2b));
                        PlatformGoodsListFragment.this.brandView.setBackgroundResource(R.drawable.bg_filter_selected);
                        if (PlatformGoodsListFragment.this.quickLabels.getData().size() > 0) {
                            if (PlatformGoodsListFragment.this.brandPopup == null) {
                                PlatformGoodsListFragment.this.brandPopup = new FilterLabelPopup(PlatformGoodsListFragment.this.getActivity(),
                                        LayoutInflater.from(PlatformGoodsListFragment.this.getActivity()),
                                        PlatformGoodsListFragment.this.quickLabels.getData().get(2).getAttrList(),
                                        PlatformGoodsListFragment.this.checkedTextMap.get(PlatformGoodsListFragment.this.brandLabel));
                                // The selected flag is set to true when the popup's text falls
                                // back to the label, meaning nothing is chosen, and in that case
                                // the entries are removed. Otherwise the popup's names and codes
                                // are stored. toggleFilterView then inverts the flag, so the chip
                                // ends up selected exactly when choices exist.
                                PlatformGoodsListFragment.this.brandPopup.setOnSelectListener(new FilterLabelPopup.OnSelectListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onSelected() {
                                        int i = 0;
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21954, new Class[0], void.class).isSupported) {
                                            PlatformGoodsListFragment.this.brandView.setText(PlatformGoodsListFragment.this.brandPopup.getSelectedText(PlatformGoodsListFragment.this.brandLabel));
                                            PlatformGoodsListFragment.this.brandView.setSelected(PlatformGoodsListFragment.this.brandLabel.equals(PlatformGoodsListFragment.this.brandView.getText()));
                                            if (PlatformGoodsListFragment.this.brandView.isSelected()) {
                                                PlatformGoodsListFragment.this.checkedTextMap.remove(PlatformGoodsListFragment.this.brandLabel);
                                                PlatformGoodsListFragment.this.checkedCodeMap.remove(PlatformGoodsListFragment.this.brandLabel);
                                            } else {
                                                PlatformGoodsListFragment.this.checkedTextMap.put(PlatformGoodsListFragment.this.brandLabel, PlatformGoodsListFragment.this.brandPopup.getSelectedNames());
                                                PlatformGoodsListFragment.this.checkedCodeMap.put(PlatformGoodsListFragment.this.brandLabel, PlatformGoodsListFragment.this.brandPopup.getSelectedCodes());
                                            }
                                            // Removes each code of this group from the static
                                            // preselection list. After the user picks in the
                                            // popup, the codes from the launch arguments no longer
                                            // mark this group's chip as chosen.
                                            List<QuickSearchLabelListBean.DataBean.AttrListBean> attrList = PlatformGoodsListFragment.this.quickLabels.getData().get(2).getAttrList();
                                            for (; i < attrList.size(); i++) {
                                                if (PlatformGoodsListFragment.filterAttrCodes.contains(attrList.get(i).getLabelAttrCode())) {
                                                    PlatformGoodsListFragment.filterAttrCodes.remove(attrList.get(i).getLabelAttrCode());
                                                }
                                            }
                                            PlatformGoodsListFragment.this.applyQuickFilter();
                                            PlatformGoodsListFragment.this.toggleFilterView(PlatformGoodsListFragment.this.brandView);
                                        }
                                    }
                                });
                                // Resets the chip to the unselected colours on close only when its
                                // text still equals the label, that is, when the popup left no
                                // choice behind.
                                PlatformGoodsListFragment.this.brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onDismiss() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21955, new Class[0], void.class).isSupported
                                                && PlatformGoodsListFragment.this.brandLabel.equals(PlatformGoodsListFragment.this.brandView.getText().toString())) {
                                            PlatformGoodsListFragment.this.brandView.setTextColor(PlatformGoodsListFragment.this.getResources().getColor(R.color.pub_color_444444));
                                            PlatformGoodsListFragment.this.brandView.setBackgroundResource(R.drawable.bg_filter_unselected);
                                        }
                                    }
                                });
                            }
                            // Shown under the filter bar each time the chip is tapped, reusing the
                            // same popup instance.
                            PlatformGoodsListFragment.this.brandPopup.showAsDropDown(PlatformGoodsListFragment.this.filterLayout);
                        }
                        break;
                    // Property chip. It uses group 3 when more than three groups exist and group 2
                    // otherwise, matching updateQuickLabels. For example, with 4 groups brand is
                    // group 2 and property is group 3. With exactly 3 groups, group 2 goes to
                    // property when its label name differs from brandLabel.
                    case R.id.tvPropertyOne:
                        PlatformGoodsListFragment.this.propertyView.setTextColor(PlatformGoodsListFragment.this.getResources().getColor(R.color.pub_color_ff7b2b));
                        PlatformGoodsListFragment.this.propertyView.setBackgroundResource(R.drawable.bg_filter_selected);
                        if (PlatformGoodsListFragment.this.quickLabels.getData().size() > 0) {
                            int dataIndex;
                            if (PlatformGoodsListFragment.this.quickLabels.getData().size() > 3) {
                                dataIndex = 3;
                            } else {
                                dataIndex = 2;
                            }
                            SuningLog.d("==proLabel:" + PlatformGoodsListFragment.this.propertyLabel);
                            if (PlatformGoodsListFragment.this.propertyPopup == null) {
                                // The fifth argument is true when the group's isMultiSel field
                                // equals 0. It is fixed here because the popup is built only once.
                                PlatformGoodsListFragment.this.propertyPopup = new FilterLabelPopup(PlatformGoodsListFragment.this.getActivity(),
                                        LayoutInflater.from(PlatformGoodsListFragment.this.getActivity()),
                                        PlatformGoodsListFragment.this.quickLabels.getData().get(dataIndex).getAttrList(),
                                        PlatformGoodsListFragment.this.checkedTextMap.get(PlatformGoodsListFragment.this.propertyLabel),
                                        PlatformGoodsListFragment.this.quickLabels.getData().get(dataIndex).getIsMultiSel() == 0);
                                // Copy of the group index read by the listener below, so selection
                                // and code removal act on the same group the popup was built from.
                                int labelIndex = dataIndex;
                                PlatformGoodsListFragment.this.propertyPopup.setOnSelectListener(new FilterLabelPopup.OnSelectListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onSelected() {
                                        int i = 0;
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21956, new Class[0], void.class).isSupported) {
                                            // Like the brand listener, except that when nothing is
                                            // chosen the chip text is also reset to the label
                                            // before toggleFilterView inverts the flag.
                                            PlatformGoodsListFragment.this.propertyView.setText(PlatformGoodsListFragment.this.propertyPopup.getSelectedText(PlatformGoodsListFragment.this.propertyLabel));
                                            PlatformGoodsListFragment.this.propertyView.setSelected(PlatformGoodsListFragment.this.propertyLabel.equals(PlatformGoodsListFragment.this.propertyView.getText()));
                                            if (PlatformGoodsListFragment.this.propertyView.isSelected()) {
                                                PlatformGoodsListFragment.this.checkedTextMap.remove(PlatformGoodsListFragment.this.propertyLabel);
                                                PlatformGoodsListFragment.this.checkedCodeMap.remove(PlatformGoodsListFragment.this.propertyLabel);
                                                PlatformGoodsListFragment.this.propertyView.setText(PlatformGoodsListFragment.this.propertyLabel);
                                            } else {
                                                PlatformGoodsListFragment.this.checkedTextMap.put(PlatformGoodsListFragment.this.propertyLabel, PlatformGoodsListFragment.this.propertyPopup.getSelectedNames());
                                                PlatformGoodsListFragment.this.checkedCodeMap.put(PlatformGoodsListFragment.this.propertyLabel, PlatformGoodsListFragment.this.propertyPopup.getSelectedCodes());
                                            }
                                            List<QuickSearchLabelListBean.DataBean.AttrListBean> attrList = PlatformGoodsListFragment.this.quickLabels.getData().get(labelIndex).getAttrList();
                                            for (; i < attrList.size(); i++) {
                                                if (PlatformGoodsListFragment.filterAttrCodes.contains(attrList.get(i).getLabelAttrCode())) {
                                                    PlatformGoodsListFragment.filterAttrCodes.remove(attrList.get(i).getLabelAttrCode());
                                                }
                                            }
                                            PlatformGoodsListFragment.this.applyQuickFilter();
                                            PlatformGoodsListFragment.this.toggleFilterView(PlatformGoodsListFragment.this.propertyView);
                                        }
                                    }
                                });
                                // Restores the label text and grey colours when the chip text
                                // equals the label or no selection is stored under propertyLabel,
                                // so a cleared selection never leaves stale text on the chip.
                                PlatformGoodsListFragment.this.propertyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onDismiss() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21957, new Class[0], void.class).isSupported
                                                && (PlatformGoodsListFragment.this.propertyLabel.equals(PlatformGoodsListFragment.this.propertyView.getText().toString())
                                                || PlatformGoodsListFragment.this.checkedTextMap.get(PlatformGoodsListFragment.this.propertyLabel) == null)) {
                                            PlatformGoodsListFragment.this.propertyView.setText(PlatformGoodsListFragment.this.propertyLabel);
                                            PlatformGoodsListFragment.this.propertyView.setTextColor(PlatformGoodsListFragment.this.getResources().getColor(R.color.pub_color_444444));
                                            PlatformGoodsListFragment.this.propertyView.setBackgroundResource(R.drawable.bg_filter_unselected);
                                        }
                                    }
                                });
                            }
                            // Anchored below the filter bar, like the brand popup.
                            PlatformGoodsListFragment.this.propertyPopup.showAsDropDown(PlatformGoodsListFragment.this.filterLayout);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * Price bounds last confirmed in the filter dialog. Quick-chip filtering reuses them so that
     * tapping a chip does not drop the price range.
     */
    private String lowestPrice = "";
    private String highestPrice = "";

    /**
     * The base fragment's presenter comes from createPlatformPresenter, which is why other methods
     * cast presenter to PlatformGoodsPresenter.
     */
    @Override
    public BasePresenter buildPresenter() {
        return createPlatformPresenter();
    }

    /**
     * Clearing suggestedWord stops a later hideRewriteTips(true) from replacing the newly set text
     * with a suggestion left over from the previous search.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        this.suggestedWord = null;
    }

    /**
     * Returns the patched presenter when PatchProxy supplies one, otherwise a new
     * PlatformGoodsPresenter bound to this view.
     */
    public PlatformGoodsPresenter createPlatformPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21903, new Class[0],
                PlatformGoodsPresenter.class);
        return result.isSupported ? (PlatformGoodsPresenter) result.result : new PlatformGoodsPresenter(this);
    }

    /**
     * Renders a complete first-page result. initViews calls it with the page passed in the
     * arguments. Result 0 fills the list, result 4 either resets and reloads or shows the empty
     * view, and any other code shows the error view. It also rebuilds statisticsPath and marks the
     * filter data for refresh.
     */
    public void showGoodsResult(PlatformGoodsBean.DataBean data, int result) {
        if (!PatchProxy.proxy(new Object[]{data, new Integer(result)}, this, changeQuickRedirect, false, 21904,
                new Class[]{PlatformGoodsBean.DataBean.class, int.class}, void.class).isSupported) {
            // A new result means the filter dialog's cached data may be out of date, so the next
            // opening will reload it.
            this.filterNeedsRefresh = true;
            // The statistics path depends on the search type. Type "1" combines category name,
            // config type and config value, while any other type uses the search text. An empty
            // category name is written as the literal "null".
            if (this.searchParams != null) {
                String cateName = this.searchParams.getCateName();
                String configType = this.searchParams.getConfigType();
                String configValue = this.searchParams.getConfigValue();
                String searchText = this.searchParams.getSearchText();
                if (TextUtils.isEmpty(cateName)) {
                    cateName = "null";
                }
                if ("1".equals(this.searchParams.getSearchType())) {
                    this.statisticsPath = "" + cateName + "-null/null-搜索结果/无结果页面/" + configType + "@" + configValue + "-null-null-null";
                } else {
                    this.statisticsPath = "" + searchText + "-null-null-null";
                }
            }
            // Result 0 with a product list shows content. Result 0 with missing data, a missing
            // data list or an empty product list shows the empty view.
            switch (result) {
                case 0:
                    // Cleared before checking the data, so even an empty or failed first page
                    // leaves no goods from an earlier search in the fragment's list.
                    this.goodsList.clear();
                    if (GeneralUtils.isNull(data)) {
                        showEmptyView();
                        break;
                    }
                    if (GeneralUtils.isNull(data.getDataList())) {
                        showEmptyView();
                        break;
                    }
                    // The header with the two remarks is added only when store goods are not shown
                    // and the stored platformData carries neither a rewritten nor a corrected
                    // word. On the first render platformData is the same object as data, because
                    // initViews passes it in.
                    if (GeneralUtils.isNotNullOrZeroSize(data.getDataList().getProductList())) {
                        if (!this.isShowStore && TextUtils.isEmpty(this.platformData.getDataList().getReWritedWord())
                                && TextUtils.isEmpty(this.platformData.getDataList().getCorrectedWord())) {
                            setHeaderRemarks();
                            this.wrapAdapter.addHeaderView(this.headerView);
                            this.recyclerView.setHeaderEnabled(true);
                        }
                        // Called before the goods are added so that the tip bar and suggestedWord
                        // match this result.
                        showRewriteTips();
                        this.goodsList.addAll(data.getDataList().getProductList());
                        if (this.goodsAdapter != null) {
                            if (this.searchParams != null) {
                                String cateName = this.searchParams.getCateName();
                                String configType = this.searchParams.getConfigType();
                                String configValue = this.searchParams.getConfigValue();
                                this.searchParams.getSearchText();
                                if (TextUtils.isEmpty(cateName)) {
                                    cateName = "null";
                                }
                                // Rebuilt once products exist. For search type "1" it now uses
                                // category and config values, and for other types it is set empty.
                                if ("1".equals(this.searchParams.getSearchType())) {
                                    this.statisticsPath = "" + cateName + "" + configType + "@" + configValue + "-null-null-null";
                                } else {
                                    this.statisticsPath = "";
                                }
                            }
                            // totalPageCount and totalCount are set from this result before the
                            // footer is chosen. The adapter then receives the new product list in
                            // place of whatever it held.
                            showContentView();
                            this.totalPageCount = data.getTotalPageCount();
                            this.totalCount = data.getTotalCount();
                            this.goodsAdapter.replaceGoods(data.getDataList().getProductList());
                            // For example, pageNum 1 with totalPageCount 3 shows the load-more
                            // footer, while totalPageCount 1 shows the end image because no
                            // further page exists.
                            if (this.pageNum < this.totalPageCount) {
                                showLoadMoreFooter();
                                break;
                            }
                            showNoMoreFooter();
                            break;
                        }
                        showEmptyView();
                        break;
                    }
                    showEmptyView();
                    break;
                // Result 4 with null data clears the goods and the end image, then calls
                // onAllSortSelected(true), which hides the tips, sets sort "1" and reloads page 1
                // when searchParams exists. Result 4 with data shows the empty view.
                case 4:
                    if (GeneralUtils.isNull(data)) {
                        this.goodsList.clear();
                        this.goodsAdapter.clearGoods();
                        this.footerEndImage.setVisibility(View.GONE);
                        this.goodsAdapter.notifyDataSetChanged();
                        onAllSortSelected(true);
                        break;
                    }
                    showEmptyView();
                    break;
                // Any result code other than 0 or 4 shows the retry view and drops the adapter's
                // goods.
                default:
                    showErrorView();
                    break;
            }
        }
    }

    /**
     * After the normal detach, this writes null into Fragment's private mChildFragmentManager
     * field by reflection, so the detached fragment no longer holds its previous child manager. A
     * missing field or denied access is rethrown as a RuntimeException.
     */
    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21905, new Class[0], void.class).isSupported) {
            super.onDetach();
            try {
                // getDeclaredField looks the field up on android.app.Fragment itself, since the
                // field is declared there and not on this subclass.
                Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
                childFragmentManager.setAccessible(true);
                childFragmentManager.set(this, null);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException ee) {
                throw new RuntimeException(ee);
            }
        }
    }

    /**
     * The root view is inflated and initialised only once and cached in rootView. When the
     * fragment's view is created again, the cached view is reused without rerunning initArguments
     * or initViews, so the list, filters and page state survive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 21906,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        View view;
        if (result.isSupported) {
            view = (View) result.result;
        } else {
            // initArguments must run before initViews: initViews reads sort and passes
            // platformData and platformResultType to showGoodsResult, and those values are set by
            // initArguments.
            if (this.rootView == null) {
                this.rootView = inflater.inflate(R.layout.fragment_platform_goods_list, container, false);
                this.context = getActivity();
                this.inflater = LayoutInflater.from(this.context);
                this.flyAnimator = new ViewFlyAnimator(this.context);
                initArguments(getArguments());
                initViews(this.rootView);
            } else {
                // A view can only have one parent, so the cached root is removed from its previous
                // container before it is returned for attachment again.
                ViewGroup parent = (ViewGroup) this.rootView.getParent();
                if (parent != null) {
                    parent.removeView(this.rootView);
                }
            }
            view = this.rootView;
        }
        return view;
    }

    /**
     * Copies the launch arguments into fields, resets pageNum to 1, seeds the static preselection
     * list and asks the presenter for quick labels. The labels arrive later through
     * updateQuickLabels, which builds the chips from them. The label request is sent even when the
     * bundle is null.
     */
    private void initArguments(Bundle arguments) {
        if (!PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 21907, new Class[]{Bundle.class}, void.class).isSupported) {
            if (arguments != null) {
                this.pageNum = 1;
                this.searchParams = (SearchParamsBean) arguments.getParcelable("platformRequest");
                this.platformData = (PlatformGoodsBean.DataBean) arguments.getParcelable("platformData");
                this.isShowStore = arguments.getBoolean("isShowStore");
                this.platformResultType = arguments.getInt("platformResultType");
                // searchText is taken from the parcelled request before the null check on
                // searchParams further down.
                this.searchText = this.searchParams.getSearchText();
                SuningLog.d("==request:" + this.searchParams);
                SuningLog.d("==platformData:" + this.platformData);
                // The cart animation flies toward the activity's go-top view, which is only
                // reachable when the host is an MSTGoodsListActivity.
                if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                    this.addCartImageView = ((MSTGoodsListActivity) getActivity()).getGoTopView();
                }
                if (this.searchParams != null) {
                    this.searchType = this.searchParams.getSearchType();
                    this.sort = this.searchParams.getSort();
                    this.labelList = this.searchParams.getLabelList();
                    // The shared static list is emptied before being refilled, so codes from
                    // another instance or an earlier launch do not carry over.
                    filterAttrCodes.clear();
                    if (GeneralUtils.isNotNullOrZeroSize(this.searchParams.getFilterList())) {
                        filterAttrCodes.addAll(this.searchParams.getFilterList());
                    }
                    SuningLog.d("==attrList:" + filterAttrCodes);
                }
            }
            ((PlatformGoodsPresenter) this.presenter).requestQuickLabels(this.searchParams);
        }
    }

    /**
     * Binds the views and attaches the shared click listener to all four chips. It builds the
     * recycler with its header and footer and finally renders the first result. Header and footer
     * must be inflated before initRecyclerView, which adds the footer, and initRecyclerView must
     * finish before showGoodsResult uses the adapters.
     */
    private void initViews(View root) {
        if (!PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 21908, new Class[]{View.class}, void.class).isSupported) {
            // The sort bar is found in the activity's layout, not the fragment's root, so this
            // needs getActivity() to be non-null at view creation.
            this.sortView = (PSortView) getActivity().findViewById(R.id.sort_view);
            this.sortView.setOnSortListener(this);
            // When the launch parameters carry sort "2", the sort bar is told to reset its sort
            // state.
            if ("2".equals(this.sort)) {
                this.sortView.resetSort();
            }
            this.snSelfOperatedView = (TextView) root.findViewById(R.id.tvsnZY);
            this.huiView = (TextView) root.findViewById(R.id.tvHUI);
            this.brandView = (TextView) root.findViewById(R.id.tvBrand);
            this.propertyView = (TextView) root.findViewById(R.id.tvPropertyOne);
            this.filterLayout = (LinearLayout) root.findViewById(R.id.filterLayout);
            this.snSelfOperatedView.setOnClickListener(this.filterClickListener);
            this.huiView.setOnClickListener(this.filterClickListener);
            this.brandView.setOnClickListener(this.filterClickListener);
            this.propertyView.setOnClickListener(this.filterClickListener);
            this.netErrorView = (NetErrorView) root.findViewById(R.id.error_view);
            this.netErrorView.setListener(this);
            this.emptyView = (SeacrchEmptyView) root.findViewById(R.id.empty_view);
            this.recyclerView = (WrapRecyclerView) root.findViewById(R.id.lv_goods1);
            // Inflated without a parent because the header and footer are attached to the recycler
            // through HeaderFooterAdapter, not to a view group here.
            this.headerView = (LinearLayout) this.inflater.inflate(R.layout.layout_platform_list_header, null);
            this.remarkOneView = (TextView) this.headerView.findViewById(R.id.tv_remark_one);
            this.remarkTwoView = (TextView) this.headerView.findViewById(R.id.tv_remark_two);
            this.footerView = (LinearLayout) this.inflater.inflate(R.layout.act_psc_footer_view, null);
            this.footerStateText = (TextView) this.footerView.findViewById(R.id.tv_state);
            this.footerProgress = (ProgressBar) this.footerView.findViewById(R.id.pb_state);
            this.footerLoadingLayout = (RelativeLayout) this.footerView.findViewById(R.id.rl_footer);
            this.footerEndImage = (ImageView) this.footerView.findViewById(R.id.iv_footer);
            this.rewriteTipsView = (TextView) root.findViewById(R.id.reWriteTips);
            this.rewriteTipsLayout = (LinearLayout) root.findViewById(R.id.reWriteTipsLayout);
            this.topMargin = root.findViewById(R.id.topMargin);
            initRecyclerView();
            // Renders the first page received in the arguments with its result code, reusing the
            // same path as any new result.
            showGoodsResult(this.platformData, this.platformResultType);
        }
    }

    /**
     * Runs only for search type "0". When the result carries a rewritten word that differs from
     * the activity's keyword, the bar shows the suggestion in orange and the original keyword as a
     * tappable span. Otherwise, a differing corrected word shows a non-clickable orange
     * suggestion. In both cases suggestedWord is stored and the search statistics are updated.
     */
    private void showRewriteTips() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21909, new Class[0], void.class).isSupported
                && "0".equals(this.searchType)) {
            String currentText = ((MSTGoodsListActivity) getActivity()).getKeyword();
            // The rewritten word takes precedence: the corrected word is only considered when no
            // different rewritten word is present.
            if (!TextUtils.isEmpty(this.platformData.getDataList().getReWritedWord())
                    && !this.platformData.getDataList().getReWritedWord().equals(currentText)) {
                // Statistics record this as a rewrite search and log the rewritten word as the
                // keyword.
                SearchStatisticsHelper.getInstance().setSearchType("rewr");
                SearchStatisticsInfo.getInstance().setSearchType("rewr");
                SearchStatisticsHelper.getInstance().setKeyword(this.platformData.getDataList().getReWritedWord());
                this.suggestedWord = this.platformData.getDataList().getReWritedWord();
                this.rewriteTipsLayout.setVisibility(View.VISIBLE);
                this.topMargin.setVisibility(View.GONE);
                String reWritedWord = this.platformData.getDataList().getReWritedWord();
                // Words longer than six characters are cut to six and followed by "...". For
                // example, a nine-character keyword is shown as its first six characters plus
                // "...", while a six-character keyword is shown unchanged.
                String rewrittenTip = "" + (reWritedWord.length() > 6 ? reWritedWord.substring(0, 6) + "..." : reWritedWord) + "";
                String keywordTip = "" + (currentText.length() > 6 ? currentText.substring(0, 6) + "..." : currentText) + "";
                StringBuilder builder = new StringBuilder();
                if (!this.isShowStore) {
                    builder.append("没有找到符合条件的门店现货商品，为您显示").append(rewrittenTip).append("").append(keywordTip);
                } else {
                    builder.append("").append(rewrittenTip).append("").append(keywordTip);
                }
                ForegroundColorSpan span = new ForegroundColorSpan(this.context.getResources().getColor(R.color.pub_color_FF7B2B));
                // The clickable span reverts to the user's original keyword. It restores that
                // keyword in the activity and in searchParams, drops the suggestion without
                // adopting it, turns off rewriting, resets to page 1, marks the filter for refresh
                // and requests goods with the loading footer shown.
                ClickableSpan click = new ClickableSpan() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        if (!PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 21951, new Class[]{TextPaint.class}, void.class).isSupported) {
                            ds.setUnderlineText(false);
                            ds.setColor(PlatformGoodsListFragment.this.context.getResources().getColor(R.color.pub_color_FF7B2B));
                            ds.clearShadowLayer();
                        }
                    }

                    @Override
                    public void onClick(View widget) {
                        if (!PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 21952, new Class[]{View.class}, void.class).isSupported) {
                            // Makes the tap highlight transparent so the span does not flash a
                            // selection colour.
                            PlatformGoodsListFragment.this.rewriteTipsView.setHighlightColor(PlatformGoodsListFragment.this.getResources().getColor(android.R.color.transparent));
                            ((MSTGoodsListActivity) PlatformGoodsListFragment.this.getActivity()).setKeyword(currentText);
                            PlatformGoodsListFragment.this.searchText = currentText;
                            PlatformGoodsListFragment.this.suggestedWord = null;
                            PlatformGoodsListFragment.this.hideRewriteTips(false);
                            PlatformGoodsListFragment.this.searchParams.setSearchType(PlatformGoodsListFragment.this.searchType);
                            PlatformGoodsListFragment.this.searchParams.setSearchText(PlatformGoodsListFragment.this.searchText);
                            // Turning off rewrite in the request is what makes the reload search
                            // the original keyword instead of receiving the same rewritten result
                            // again.
                            PlatformGoodsListFragment.this.searchParams.setReWrite(false);
                            PlatformGoodsListFragment.this.pageNum = 1;
                            PlatformGoodsListFragment.this.searchParams.setPageNum("" + PlatformGoodsListFragment.this.pageNum);
                            PlatformGoodsListFragment.this.filterNeedsRefresh = true;
                            PlatformGoodsListFragment.this.filterOpened = false;
                            PlatformGoodsListFragment.this.startLoadingMore();
                            ((PlatformGoodsPresenter) PlatformGoodsListFragment.this.presenter).requestGoods(PlatformGoodsListFragment.this.searchParams, PlatformGoodsListFragment.this.searchType);
                        }
                    }
                };
                // Each span is placed at the first occurrence of its tip text in the built
                // message. When a tip is not found, indexOf returns -1, setSpan throws, and the
                // catch leaves that span out while the text is still shown.
                SpannableString spanStr = new SpannableString(builder.toString());
                int start = builder.indexOf(rewrittenTip);
                try {
                    spanStr.setSpan(span, start, rewrittenTip.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception eee) {
                    eee.printStackTrace();
                }
                int keywordStart = builder.indexOf(keywordTip);
                try {
                    spanStr.setSpan(click, keywordStart, keywordTip.length() + keywordStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception eee) {
                    eee.printStackTrace();
                }
                this.rewriteTipsView.setText(spanStr);
                // Without LinkMovementMethod the TextView would not pass touches to the
                // ClickableSpan, so taps on the original keyword would do nothing.
                this.rewriteTipsView.setMovementMethod(LinkMovementMethod.getInstance());
                this.rewriteTipsView.setHighlightColor(getResources().getColor(android.R.color.transparent));
            } else if (!TextUtils.isEmpty(this.platformData.getDataList().getCorrectedWord())
                    && !this.platformData.getDataList().getCorrectedWord().equals(currentText)) {
                // Correction branch: statistics record a replacement search, the corrected word
                // becomes suggestedWord, and only a colour span is applied, so the tip cannot be
                // tapped here.
                SearchStatisticsHelper.getInstance().setSearchType("repl");
                SearchStatisticsInfo.getInstance().setSearchType("repl");
                SearchStatisticsHelper.getInstance().setKeyword(this.platformData.getDataList().getCorrectedWord());
                this.topMargin.setVisibility(View.GONE);
                this.suggestedWord = this.platformData.getDataList().getCorrectedWord();
                this.rewriteTipsLayout.setVisibility(View.VISIBLE);
                String correctedWord = this.platformData.getDataList().getCorrectedWord();
                String correctedTip = "" + (correctedWord.length() > 6 ? correctedWord.substring(0, 6) + "..." : correctedWord) + "";
                StringBuilder builder = new StringBuilder();
                // The message wording depends on isShowStore. The corrected word is shortened with
                // the same six-character rule as above.
                if (this.isShowStore) {
                    builder.append("没有相关商品,以下是").append(correctedTip).append("");
                } else {
                    builder.append("没有找到符合条件的门店现货商品，以下是零售云").append(correctedTip).append("");
                }
                ForegroundColorSpan span = new ForegroundColorSpan(this.context.getResources().getColor(R.color.pub_color_FF7B2B));
                SpannableString spanStr = new SpannableString(builder.toString());
                int start = builder.indexOf(correctedTip);
                try {
                    spanStr.setSpan(span, start, correctedTip.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception eee) {
                    eee.printStackTrace();
                }
                this.rewriteTipsView.setText(spanStr);
            }
        }
    }

    /**
     * Acts only while the tip bar is not already GONE, so repeated calls from scrolling are cheap.
     * With manual true and a pending suggestion, the suggested word becomes the activity keyword,
     * the request's search text and searchText. Callers use this before reloading, so a sort or
     * filter on a rewritten result keeps searching the suggested word.
     */
    private void hideRewriteTips(boolean manual) {
        if (!PatchProxy.proxy(new Object[]{new Byte(manual ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21910,
                new Class[]{boolean.class}, void.class).isSupported && this.rewriteTipsLayout.getVisibility() != View.GONE) {
            this.rewriteTipsLayout.setVisibility(View.GONE);
            this.topMargin.setVisibility(View.VISIBLE);
            // suggestedWord is cleared after being adopted, so a second hide cannot apply it
            // again.
            if (manual && !TextUtils.isEmpty(this.suggestedWord)) {
                ((MSTGoodsListActivity) getActivity()).setKeyword(this.suggestedWord);
                this.searchParams.setSearchText(this.suggestedWord);
                this.searchText = this.suggestedWord;
                this.suggestedWord = null;
            }
        }
    }

    /**
     * Used by the chips and popups. It adopts any pending suggestion, then filters with the full
     * checked code map and the last confirmed price range, so chips and dialog prices combine.
     */
    private void applyQuickFilter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21911, new Class[0], void.class).isSupported) {
            hideRewriteTips(true);
            applyFilter(this.checkedCodeMap, this.lowestPrice, this.highestPrice);
        }
    }

    /**
     * Inverts the selected flag and paints orange when the view ends up selected and grey
     * otherwise. Callers often set the opposite flag first so that this flip lands on the intended
     * state.
     */
    private void toggleFilterView(TextView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21912, new Class[]{TextView.class}, void.class).isSupported) {
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                view.setTextColor(getResources().getColor(R.color.pub_color_ff7b2b));
                view.setBackgroundResource(R.drawable.bg_filter_selected);
            } else {
                view.setTextColor(getResources().getColor(R.color.pub_color_444444));
                view.setBackgroundResource(R.drawable.bg_filter_unselected);
            }
        }
    }

    /**
     * Jumps straight to the first position and hides the activity's go-top button. It does nothing
     * before the layout manager exists.
     */
    public void scrollToTop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21913, new Class[0], void.class).isSupported && this.layoutManager != null) {
            this.layoutManager.scrollToPosition(0);
            if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                ((MSTGoodsListActivity) getActivity()).setGoTopVisible(false);
            }
        }
    }

    /**
     * Entry point for the activity when this page becomes visible. It sends first-show statistics
     * and syncs the go-top button.
     */
    public void onPageShown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21914, new Class[0], void.class).isSupported) {
            updateGoTopView();
        }
    }

    /**
     * On the first call it sends the page statistics with statisticsPath and the search statistics
     * with totalCount as the result. Every call then shows the activity's go-top button when the
     * last visible position is at least 10. Errors from the statistics singleton are printed and
     * ignored.
     */
    private void updateGoTopView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21915, new Class[0], void.class).isSupported) {
            SuningLog.d("==platformfragment goTopViewVisible isFirstShow:" + this.isFirstShow);
            if (this.isFirstShow) {
                SearchStatisticsTracker.sendPageStatistics(getActivity(), this.statisticsPath);
                try {
                    SearchStatisticsInfo.getInstance().setResult("" + this.totalCount);
                    SearchStatisticsTracker.sendSearchStatistics(SearchStatisticsInfo.getInstance(), "");
                } catch (Exception eee) {
                    eee.printStackTrace();
                }
                this.isFirstShow = false;
            }
            if (this.layoutManager != null) {
                // For example, a last visible position of 12 shows the go-top button, while 9
                // hides it.
                int lastPosition = this.layoutManager.findLastVisibleItemPosition();
                if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                    if (lastPosition >= 10) {
                        ((MSTGoodsListActivity) getActivity()).setGoTopVisible(true);
                    } else {
                        ((MSTGoodsListActivity) getActivity()).setGoTopVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Fills the two header lines. Html.fromHtml renders the font tag so that part of the second
     * line appears in orange.
     */
    private void setHeaderRemarks() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21916, new Class[0], void.class).isSupported) {
            this.remarkOneView.setText("没有找到符合条件的 门店现货 的商品。");
            this.remarkTwoView.setText(Html.fromHtml("以下是为您找到的<font color='#ff7b2b'> 零售云 </font>的商品："));
        }
    }

    /**
     * Builds a one-column grid and wraps SearchGoodsAdapter in HeaderFooterAdapter with the footer
     * attached. It adds the scroll listener that drives exposure tracking, tip hiding and paging,
     * and routes the adapter's add-to-cart callback to the floor price request.
     */
    private void initRecyclerView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21917, new Class[0], void.class).isSupported) {
            // A GridLayoutManager with one span lays items out as a single column.
            this.layoutManager = new GridLayoutManager(this.context, 1);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.goodsAdapter = new SearchGoodsAdapter(this.context, this.goodsList, new AddCartListener());
            // The wrapper lets the header and footer appear as extra rows around the goods without
            // the goods adapter knowing about them.
            this.wrapAdapter = new HeaderFooterAdapter<>(this.goodsAdapter);
            this.wrapAdapter.configureLayoutManager(this.recyclerView);
            this.wrapAdapter.addFooterView(this.footerView);
            // The idle state reports exposure and trims the header. onScrolled toggles the go-top
            // button and starts loading the next page.
            this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 21958,
                            new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // When scrolling stops, every product from index 0 up to the index before
                        // the last visible position is reported to the activity. A product counts
                        // as available ("1") when its stock status is empty or "00", and
                        // unavailable ("0") otherwise.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int lastItemPosition = PlatformGoodsListFragment.this.layoutManager.findLastVisibleItemPosition();
                            int firstItemPosition = PlatformGoodsListFragment.this.layoutManager.findFirstVisibleItemPosition();
                            List<ProductListBean> allDatas = PlatformGoodsListFragment.this.goodsAdapter.getGoods();
                            // The size check keeps get(i) in range. For example, 20 goods with a
                            // last visible position of 12 report indices 0 to 11, while 8 goods
                            // with position 12 report nothing.
                            if (GeneralUtils.isNotNullOrZeroSize(allDatas) && allDatas.size() >= lastItemPosition) {
                                for (int i = 0; i < lastItemPosition; i++) {
                                    ProductListBean bean = allDatas.get(i);
                                    if (bean != null) {
                                        String isAvailable = TextUtils.isEmpty(bean.getStockStatus()) ? "1"
                                                : "00".equals(bean.getStockStatus()) ? "1" : "0";
                                        String supplierCode = bean.getSupplierCode();
                                        String goodsNo = bean.getPartNumber();
                                        if (PlatformGoodsListFragment.this.getActivity() != null
                                                && PlatformGoodsListFragment.this.getActivity() instanceof MSTGoodsListActivity) {
                                            ((MSTGoodsListActivity) PlatformGoodsListFragment.this.getActivity())
                                                    .trackPlatformEvent(isAvailable, "" + i, supplierCode, goodsNo);
                                        }
                                    }
                                }
                            }
                            // Once the fifth row or later is the first visible one, the tip bar is
                            // hidden and any suggestion is adopted.
                            if (firstItemPosition >= 5) {
                                PlatformGoodsListFragment.this.hideRewriteTips(true);
                            }
                            // Reaching the bottom logs an event. When the user is at least ten
                            // rows deep and a header exists, the header remarks are removed and
                            // disabled.
                            if (lastItemPosition >= PlatformGoodsListFragment.this.layoutManager.getItemCount() - 1) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.LIST_BOTTOM_REACHED);
                                if (lastItemPosition >= 10 && PlatformGoodsListFragment.this.recyclerView.getHeaderCount() >= 1) {
                                    PlatformGoodsListFragment.this.wrapAdapter.clearHeaderViews();
                                    PlatformGoodsListFragment.this.recyclerView.setHeaderEnabled(false);
                                }
                            }
                        }
                    }
                }

                // Loads the next page when the user scrolls downward (dy > 0) to within five items
                // of the end. Nothing must already be loading, pages must remain and searchParams
                // must exist. The go-top button follows the same threshold of 10 as
                // updateGoTopView.
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 21959,
                            new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                        super.onScrolled(recyclerView, dx, dy);
                        int visibleItemCount = PlatformGoodsListFragment.this.layoutManager.getChildCount();
                        int lastVisibleItem = PlatformGoodsListFragment.this.layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = PlatformGoodsListFragment.this.layoutManager.getItemCount();
                        if (PlatformGoodsListFragment.this.layoutManager.findFirstVisibleItemPosition() >= 5) {
                            PlatformGoodsListFragment.this.hideRewriteTips(true);
                        }
                        if (PlatformGoodsListFragment.this.getActivity() instanceof MSTGoodsListActivity) {
                            if (lastVisibleItem >= 10) {
                                ((MSTGoodsListActivity) PlatformGoodsListFragment.this.getActivity()).setGoTopVisible(true);
                            } else {
                                ((MSTGoodsListActivity) PlatformGoodsListFragment.this.getActivity()).setGoTopVisible(false);
                            }
                        }
                        // For example, with 22 items in the layout, a last visible position of 17
                        // or more triggers the load, because 17 >= 22 - 5.
                        if (visibleItemCount > 0 && lastVisibleItem >= totalItemCount - 5 && dy > 0 && !PlatformGoodsListFragment.this.isLoading
                                && PlatformGoodsListFragment.this.pageNum < PlatformGoodsListFragment.this.totalPageCount
                                && PlatformGoodsListFragment.this.searchParams != null) {
                            // When offline, only a toast is shown and pageNum stays unchanged, so
                            // the next qualifying scroll tries again.
                            if (!PlatformGoodsListFragment.this.isNetworkConnected()) {
                                PlatformGoodsListFragment.this.displayToast(PlatformGoodsListFragment.this.getString(R.string.eva_net_error));
                            } else {
                                // pageNum is advanced before the request so the request carries
                                // the new page. onLoadMoreResult steps it back if that page fails,
                                // and startLoadingMore blocks further triggers until the response
                                // arrives.
                                PlatformGoodsListFragment.this.pageNum++;
                                PlatformGoodsListFragment.this.searchParams.setSearchType(PlatformGoodsListFragment.this.searchType);
                                PlatformGoodsListFragment.this.searchParams.setPageNum("" + PlatformGoodsListFragment.this.pageNum);
                                PlatformGoodsListFragment.this.startLoadingMore();
                                ((PlatformGoodsPresenter) PlatformGoodsListFragment.this.presenter).requestGoods(PlatformGoodsListFragment.this.searchParams, PlatformGoodsListFragment.this.searchType);
                            }
                        }
                    }
                }
            });
            this.recyclerView.setAdapter(this.wrapAdapter);
            // A floor price request, not a cart request, answers this callback. The extra text is
            // stored for the dialog that onFloorPriceInfo opens.
            this.goodsAdapter.setListener(new SearchGoodsAdapter.OnAddToCartListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAddToCart(String goodsCode, String distributorCode, String extra) {
                    if (!PatchProxy.proxy(new Object[]{goodsCode, distributorCode, extra}, this, changeQuickRedirect, false, 21960,
                            new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
                        PlatformGoodsListFragment.this.floorPriceExtra = extra;
                        PlatformGoodsListFragment.this.requestFloorPrice(goodsCode, distributorCode);
                    }
                }
            });
            // On the first creation, initViews calls this before showGoodsResult, while
            // totalPageCount is still 0. With pageNum 1 the end image is shown first, and
            // showGoodsResult then corrects the footer once the totals are known.
            if (this.pageNum < this.totalPageCount) {
                showLoadMoreFooter();
            } else {
                showNoMoreFooter();
            }
        }
    }

    /**
     * Sends the floor price query for one product. The result arrives in onFloorPriceInfo, or a
     * failure in onFloorPrice.
     */
    private void requestFloorPrice(String goodsCode, String distributor) {
        if (!PatchProxy.proxy(new Object[]{goodsCode, distributor}, this, changeQuickRedirect, false, 21918, new Class[]{String.class, String.class},
                void.class).isSupported) {
            List<NameValuePair> param = new ArrayList<>();
            // Besides the product and distributor codes, the parameters carry the logged-in store
            // code and the fixed values "1" for goodsType and "3" for pageType.
            param.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            param.add(new BasicNameValuePair("goodsType", "1"));
            param.add(new BasicNameValuePair("goodsCode", goodsCode));
            param.add(new BasicNameValuePair("distributorCode", distributor));
            param.add(new BasicNameValuePair("pageType", "3"));
            ((PlatformGoodsPresenter) this.presenter).requestFloorPrice(param);
        }
    }

    /**
     * A retry asks the hosting MSTGoodsListActivity to run its search again, recorded with search
     * type "refresh". Under any other host the retry does nothing.
     */
    @Override
    public void onRetry() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21919, new Class[0], void.class).isSupported
                && getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
            MSTGoodsListActivity activity = (MSTGoodsListActivity) getActivity();
            SearchStatisticsHelper.getInstance().setSearchType("refresh");
            activity.search();
        }
    }

    /**
     * Writes the sort type into search statistics. Any exception from the statistics singleton is
     * printed and swallowed so that sorting still proceeds.
     */
    private void setTgSearchType(String searchType) {
        if (!PatchProxy.proxy(new Object[]{searchType}, this, changeQuickRedirect, false, 21920, new Class[]{String.class}, void.class).isSupported) {
            try {
                SearchStatisticsInfo.getInstance().setTgsearchType(searchType);
            } catch (Exception eee) {
                eee.printStackTrace();
            }
        }
    }

    /**
     * Shared by sorting and filtering. It resets paging to page 1, writes the page number into the
     * request and asks the presenter for goods. Offline it shows a toast instead. searchParams
     * must not be null; every caller checks it first. The loading flag is not set here.
     */
    private void reloadFirstPage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21921, new Class[0], void.class).isSupported) {
            // The page number is stored in the request as text, so the field and the request must
            // be updated together.
            this.pageNum = 1;
            this.searchParams.setPageNum("" + this.pageNum);
            if (isNetworkConnected()) {
                ((PlatformGoodsPresenter) this.presenter).requestGoods(this.searchParams, this.searchType);
            } else {
                displayToast(getString(R.string.eva_net_error));
            }
        }
    }

    /**
     * Acts only when the sort becomes active. It logs the comprehensive sort, sets sort "1" and
     * reloads page 1. The tip bar is hidden, adopting a pending suggestion, even when currentState
     * is false.
     */
    @Override
    public void onAllSortSelected(boolean currentState) {
        if (!PatchProxy.proxy(new Object[]{new Byte(currentState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21922,
                new Class[]{boolean.class}, void.class).isSupported) {
            hideRewriteTips(true);
            if (currentState) {
                setSortStatistics("mix");
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SORT_COMPREHENSIVE);
                setTgSearchType("comprehensive");
                if (this.searchParams != null) {
                    this.searchParams.setSort("1");
                    reloadFirstPage();
                }
            }
        }
    }

    /**
     * Sales sort sets sort "2" and reloads page 1 when activated, with the same handling of the
     * tip bar as the other sorts.
     */
    @Override
    public void onSalesSortSelected(boolean currentState) {
        if (!PatchProxy.proxy(new Object[]{new Byte(currentState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21923,
                new Class[]{boolean.class}, void.class).isSupported) {
            hideRewriteTips(true);
            if (currentState) {
                setSortStatistics("sales");
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SORT_SALES);
                setTgSearchType("sales");
                if (this.searchParams != null) {
                    this.searchParams.setSort("2");
                    reloadFirstPage();
                }
            }
        }
    }

    /**
     * Price sort has no on/off state: ascending sends sort "3" and descending sort "4", and each
     * call reloads page 1 when searchParams exists.
     */
    @Override
    public void onPriceSortSelected(boolean isAsc) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isAsc ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21924,
                new Class[]{boolean.class}, void.class).isSupported) {
            hideRewriteTips(true);
            if (this.searchParams != null) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SORT_PRICE);
                if (isAsc) {
                    this.searchParams.setSort("3");
                    setSortStatistics("priceup");
                    setTgSearchType("");
                } else {
                    this.searchParams.setSort("4");
                    setSortStatistics("pricedown");
                    setTgSearchType("");
                }
                reloadFirstPage();
            }
        }
    }

    /**
     * Opens the filter dialog, creating it on first use and showing it only when it is not already
     * added. It hands the dialog the cached filter data, the live request, both checked maps, the
     * static preselection list and the refresh flag, then registers the listener that applies the
     * confirmed choices.
     */
    @Override
    public void onSelectClicked() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21925, new Class[0], void.class).isSupported) {
            if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                SearchStatisticsHelper.getInstance().setSearchType("filt");
            }
            StatisticsToolsUtil.setClickEvent(ClickEventIds.FILTER_CLICK);
            this.filterOpened = true;
            if (this.filterDialog == null) {
                this.filterDialog = new PlatformFilterDialog();
            }
            // The isAdded check stops a second tap from showing the same dialog fragment twice.
            if (!this.filterDialog.isAdded()) {
                this.filterDialog.show(getActivity().getFragmentManager(), this.filterDialog.getName());
            }
            // bean is the same object as searchParams, so setting its search text here also
            // changes the text used by every later reload. It prefers a pending suggestion over
            // the current search text.
            SearchParamsBean bean = this.searchParams;
            bean.setSearchText(TextUtils.isEmpty(this.suggestedWord) ? this.searchText : this.suggestedWord);
            // The maps and list are passed as the live objects, so whether the dialog edits them
            // directly depends on PlatformFilterDialog.
            this.filterDialog.setData(this.filterBeans, bean, this.checkedCodeMap, this.checkedTextMap, filterAttrCodes, this.filterNeedsRefresh);
            // onConfirm copies the dialog's maps into the fragment's maps, stores the prices,
            // drops the launch label list and refreshes the chips. It then replaces the static
            // preselection list and filters with the dialog's code map, in that order, so the
            // chips reflect the same choices that are sent.
            this.filterDialog.setFilterListener(new PlatformFilterDialog.FilterListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm(Map<String, List<String>> checkedMap, Map<String, List<String>> codeMap, List<String> attrList,
                        String priceLow, String priceHigh) {
                    if (!PatchProxy.proxy(new Object[]{checkedMap, codeMap, attrList, priceLow, priceHigh}, this, changeQuickRedirect, false, 21961,
                            new Class[]{Map.class, Map.class, List.class, String.class, String.class}, void.class).isSupported) {
                        PlatformGoodsListFragment.this.hideRewriteTips(true);
                        // FilterMapUtils.copyFilterMap copies from the dialog's maps into this
                        // fragment's maps.
                        FilterMapUtils.copyFilterMap(codeMap, PlatformGoodsListFragment.this.checkedCodeMap);
                        FilterMapUtils.copyFilterMap(checkedMap, PlatformGoodsListFragment.this.checkedTextMap);
                        PlatformGoodsListFragment.this.lowestPrice = priceLow;
                        PlatformGoodsListFragment.this.highestPrice = priceHigh;
                        // Once the user confirms the dialog, the launch label codes stop being
                        // appended to the request.
                        if (!TextUtils.isEmpty(PlatformGoodsListFragment.this.labelList)) {
                            PlatformGoodsListFragment.this.labelList = "";
                        }
                        SuningLog.d("==mCheckText:" + String.valueOf(PlatformGoodsListFragment.this.checkedTextMap) + " \nmCheckCode:"
                                + String.valueOf(PlatformGoodsListFragment.this.checkedCodeMap));
                        PlatformGoodsListFragment.this.refreshQuickFilterViews();
                        // The static list is replaced, not merged, so codes the user unchecked in
                        // the dialog no longer preselect chips.
                        PlatformGoodsListFragment.filterAttrCodes.clear();
                        if (GeneralUtils.isNotNullOrZeroSize(attrList)) {
                            PlatformGoodsListFragment.filterAttrCodes.addAll(attrList);
                        }
                        PlatformGoodsListFragment.this.applyFilter(codeMap, priceLow, priceHigh);
                    }
                }

                // Caches the dialog's loaded filter data so the next opening can pass it back.
                @Override
                public void onDataLoaded(List<PlatformFilterBean.DataBean> dataBeans) {
                    if (!PatchProxy.proxy(new Object[]{dataBeans}, this, changeQuickRedirect, false, 21962, new Class[]{List.class},
                            void.class).isSupported) {
                        PlatformGoodsListFragment.this.filterBeans = dataBeans;
                        SuningLog.d("==filterBeans:" + dataBeans);
                    }
                }
            });
            // Cleared after the data is handed over, so reopening reuses the cached filter data
            // until a new result sets the flag again.
            this.filterNeedsRefresh = false;
        }
    }

    /**
     * Re-derives every chip from the checked text map after the dialog is confirmed. Each selected
     * flag is first set to the opposite of the intended state, because the toggleFilterView calls
     * at the end flip it and recolour. A brand or property entry whose names are empty but whose
     * code list exists makes the method return before those final toggles.
     */
    private void refreshQuickFilterViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21926, new Class[0], void.class).isSupported) {
            // For the second toggle chip, selected is set to false when its text is checked, and
            // the final toggle turns that into selected and orange. When no list exists, the chip
            // ends unselected.
            if (this.checkedTextMap.get("") != null) {
                this.snSelfOperatedView.setSelected(!this.checkedTextMap.get("").contains(""));
            } else {
                this.snSelfOperatedView.setSelected(true);
            }
            if (this.checkedTextMap.get("") != null) {
                this.huiView.setSelected(!this.checkedTextMap.get("").contains(this.huiView.getText().toString()));
            } else {
                this.huiView.setSelected(true);
            }
            if (this.brandPopup != null) {
                this.brandPopup.setSelectedNames(this.checkedTextMap.get(this.brandLabel));
            }
            // Chosen brand names are joined with '、' and cut once the text exceeds five
            // characters. For example, names "AB" and "CDE" give "AB、CDE", six characters, which
            // becomes "AB、CD...".
            if (this.checkedTextMap.get(this.brandLabel) != null && !this.checkedTextMap.get(this.brandLabel).isEmpty()) {
                this.brandView.setSelected(false);
                StringBuilder checkMsg = new StringBuilder();
                for (int i = 0; i < this.checkedTextMap.get(this.brandLabel).size(); i++) {
                    if (checkMsg.length() > 0) {
                        checkMsg.append('、');
                    }
                    checkMsg.append(this.checkedTextMap.get(this.brandLabel).get(i));
                    if (checkMsg.length() > 5) {
                        checkMsg.replace(5, checkMsg.length(), "...");
                        break;
                    }
                }
                this.brandView.setText(checkMsg.toString());
            } else {
                // With no names but a code list present, the method stops here, leaving the brand
                // chip, the property chip and the toggle chips as they were.
                if (this.checkedCodeMap.get(this.brandLabel) != null) {
                    return;
                }
                this.brandView.setSelected(true);
                this.brandView.setText(R.string.brand);
            }
            // The property chip is refreshed only after initPropertyButton has set propertyLabel
            // from the quick labels. It uses the same join-and-truncate rule as the brand chip.
            if (!TextUtils.isEmpty(this.propertyLabel)) {
                if (this.propertyPopup != null) {
                    this.propertyPopup.setSelectedNames(this.checkedTextMap.get(this.propertyLabel));
                }
                if (this.checkedTextMap.get(this.propertyLabel) != null && !this.checkedTextMap.get(this.propertyLabel).isEmpty()) {
                    this.propertyView.setSelected(false);
                    StringBuilder checkedMsg = new StringBuilder();
                    for (int i = 0; i < this.checkedTextMap.get(this.propertyLabel).size(); i++) {
                        if (checkedMsg.length() > 0) {
                            checkedMsg.append('、');
                        }
                        checkedMsg.append(this.checkedTextMap.get(this.propertyLabel).get(i));
                        if (checkedMsg.length() > 5) {
                            checkedMsg.replace(5, checkedMsg.length(), "...");
                            break;
                        }
                    }
                    this.propertyView.setText(checkedMsg.toString());
                } else {
                    if (this.checkedCodeMap.get(this.propertyLabel) != null) {
                        return;
                    }
                    this.propertyView.setSelected(true);
                    this.propertyView.setText(this.propertyLabel);
                }
                toggleFilterView(this.propertyView);
            }
            // The final flips turn each inverted flag into its real state and apply the matching
            // colours.
            toggleFilterView(this.huiView);
            toggleFilterView(this.snSelfOperatedView);
            toggleFilterView(this.brandView);
        }
    }

    /**
     * Sorts by the option recorded as "maolilv" in statistics. When activated it sets sort "6" and
     * reloads page 1.
     */
    @Override
    public void onRecommendSelected(boolean selected) {
        if (!PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21927,
                new Class[]{boolean.class}, void.class).isSupported) {
            hideRewriteTips(true);
            if (selected) {
                setSortStatistics("maolilv");
                setTgSearchType("maolilv");
                if (this.searchParams != null) {
                    this.searchParams.setSort("6");
                    reloadFirstPage();
                }
            }
        }
    }

    /**
     * Turns a code map into the request's label list, appending any launch label codes after a
     * comma. It updates the filter statistics, writes the price range and label list into the
     * request and reloads page 1. Without searchParams only the statistics are updated.
     */
    private void applyFilter(Map<String, List<String>> codeMap, String price1, String price2) {
        if (!PatchProxy.proxy(new Object[]{codeMap, price1, price2}, this, changeQuickRedirect, false, 21928,
                new Class[]{Map.class, String.class, String.class}, void.class).isSupported) {
            SuningLog.d("==checkValue:" + codeMap + " \nlowestPrice:" + price1 + " highestPrice:" + price2);
            // buildLabelList formats the codes. The launch labels are added after them only while
            // labelList is non-empty.
            String labList = FilterMapUtils.buildLabelList(codeMap);
            if (!TextUtils.isEmpty(this.labelList)) {
                labList = labList + "," + this.labelList;
            }
            try {
                // Records the "onlysn" search type when the map holds a single key, namely the key
                // used by the two toggle chips, with a non-empty list under it. Statistics errors
                // are printed and ignored.
                if (codeMap != null && codeMap.size() == 1 && GeneralUtils.isNotNullOrZeroSize(codeMap.get(""))
                        && getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                    SearchStatisticsInfo.getInstance().setTgsearchType("onlysn");
                }
                SearchStatisticsInfo.getInstance().setTgkeyword(SearchStatisticsTracker.buildKeyword(codeMap));
            } catch (Exception eee) {
                eee.printStackTrace();
            }
            // The prices are written before the reload so that page 1 is fetched with both the
            // label list and the price range.
            if (this.searchParams != null) {
                setPriceRange(price1, price2);
                this.searchParams.setLabelList(labList);
                SuningLog.d("===labelList:" + labList);
                reloadFirstPage();
            }
        }
    }

    /**
     * Normalises the two price strings into the request. Both empty clears both bounds. Both
     * present are compared as numbers and swapped if reversed, with a value that fails to parse
     * counting as 0. For example, "500" and "100" give lowest "100" and highest "500". Only a
     * lowest price leaves the highest empty, and only a highest price sets the lowest to "0".
     */
    private void setPriceRange(String price1, String price2) {
        if (!PatchProxy.proxy(new Object[]{price1, price2}, this, changeQuickRedirect, false, 21929, new Class[]{String.class, String.class},
                void.class).isSupported) {
            if (TextUtils.isEmpty(price1) && TextUtils.isEmpty(price2)) {
                this.searchParams.setLowestPrice("");
                this.searchParams.setHighestPrice("");
            } else if (!TextUtils.isEmpty(price1) && !TextUtils.isEmpty(price2)) {
                double newPrice1 = 0.0d;
                try {
                    newPrice1 = Double.parseDouble(price1);
                } catch (Exception e) {
                }
                double newPrice2 = 0.0d;
                try {
                    newPrice2 = Double.parseDouble(price2);
                } catch (Exception e) {
                }
                // The original strings, not the parsed doubles, are written back, so the request
                // keeps the user's formatting.
                if (newPrice1 > newPrice2) {
                    this.searchParams.setLowestPrice(price2);
                    this.searchParams.setHighestPrice(price1);
                } else {
                    this.searchParams.setLowestPrice(price1);
                    this.searchParams.setHighestPrice(price2);
                }
            } else if (!TextUtils.isEmpty(price1)) {
                this.searchParams.setLowestPrice(price1);
                this.searchParams.setHighestPrice("");
            } else if (!TextUtils.isEmpty(price2)) {
                this.searchParams.setLowestPrice("0");
                this.searchParams.setHighestPrice(price2);
            }
        }
    }

    /**
     * Empties both checked maps in place, which also affects any holder of the same map objects,
     * such as the filter dialog that received them.
     */
    private void clearCheckedMaps() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21930, new Class[0], void.class).isSupported) {
            if (this.checkedCodeMap != null) {
                this.checkedCodeMap.clear();
            }
            if (this.checkedTextMap != null) {
                this.checkedTextMap.clear();
            }
        }
    }

    /**
     * The checked maps are cleared before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21931, new Class[0], void.class).isSupported) {
            clearCheckedMaps();
            super.onDestroy();
        }
    }

    /**
     * Shows the empty view and hides the error view. It also disables the header and footer and
     * empties the adapter so no stale goods remain behind the empty state. Each view is
     * null-checked, so calling it before initViews does nothing.
     */
    private void showEmptyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21932, new Class[0], void.class).isSupported) {
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
            }
            if (this.netErrorView != null) {
                this.netErrorView.setVisibility(View.GONE);
            }
            if (this.recyclerView != null && this.goodsAdapter != null) {
                this.recyclerView.setHeaderEnabled(false);
                this.recyclerView.setFooterEnabled(false);
                this.goodsAdapter.clearGoods();
            }
        }
    }

    /**
     * Hides the empty and error views and re-enables the header and footer rows. The goods are
     * left untouched.
     */
    private void showContentView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21933, new Class[0], void.class).isSupported) {
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.GONE);
            }
            if (this.netErrorView != null) {
                this.netErrorView.setVisibility(View.GONE);
            }
            if (this.recyclerView != null) {
                this.recyclerView.setHeaderEnabled(true);
                this.recyclerView.setFooterEnabled(true);
            }
        }
    }

    /**
     * Shows the retry view and, like showEmptyView, disables the header and footer and clears the
     * adapter's goods.
     */
    private void showErrorView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21934, new Class[0], void.class).isSupported) {
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.GONE);
            }
            if (this.netErrorView != null) {
                this.netErrorView.setVisibility(View.VISIBLE);
            }
            if (this.recyclerView != null && this.goodsAdapter != null) {
                this.recyclerView.setFooterEnabled(false);
                this.recyclerView.setHeaderEnabled(false);
                this.goodsAdapter.clearGoods();
            }
        }
    }

    /**
     * showNoMoreFooter and showLoadMoreFooter swap the end image and the loading layout, so
     * exactly one of the two is visible after either call.
     */
    private void showNoMoreFooter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21935, new Class[0], void.class).isSupported) {
            this.footerLoadingLayout.setVisibility(View.GONE);
            this.footerEndImage.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadMoreFooter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21936, new Class[0], void.class).isSupported) {
            this.footerEndImage.setVisibility(View.GONE);
            this.footerLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the loading guard read by onScrolled and switches the footer to its refreshing text
     * with the spinner visible.
     */
    private void startLoadingMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21937, new Class[0], void.class).isSupported) {
            this.isLoading = true;
            this.footerStateText.setText(R.string.pull_to_refresh_refreshing_label);
            this.footerProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the loading guard and restores the footer's idle text, keeping the spinner's space
     * with INVISIBLE.
     */
    private void stopLoadingMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21938, new Class[0], void.class).isSupported) {
            this.isLoading = false;
            this.footerStateText.setText(R.string.pull_to_refresh_header_hint_normal2);
            this.footerProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles responses from page requests. pageNum tells which kind it is: page 1 replaces goods
     * and may show the empty or error view, while later pages append goods or show a toast and
     * roll pageNum back. The footer and search statistics are updated afterwards for every result
     * code.
     */
    @Override
    public void onLoadMoreResult(PlatformGoodsBean.DataBean dataBean, int result) {
        if (!PatchProxy.proxy(new Object[]{dataBean, new Integer(result)}, this, changeQuickRedirect, false, 21939,
                new Class[]{PlatformGoodsBean.DataBean.class, int.class}, void.class).isSupported) {
            // While the filter dialog has been opened, the refresh flag stays off so this response
            // does not trigger a new quick label request.
            if (this.filterOpened) {
                this.filterNeedsRefresh = false;
            }
            stopLoadingMore();
            // Quick labels are refetched only for a page 1 response that came after a new result
            // marked the filter for refresh.
            if (this.pageNum == 1 && this.filterNeedsRefresh) {
                ((PlatformGoodsPresenter) this.presenter).requestQuickLabels(this.searchParams);
            }
            switch (result) {
                // dataBean is dereferenced here without a null check. The totals are taken from it
                // before the list is checked, so the footer decision below uses the new page
                // count.
                case 0: {
                    PlatformDataListBean platformDataListBean = dataBean.getDataList();
                    this.totalPageCount = dataBean.getTotalPageCount();
                    this.totalCount = dataBean.getTotalCount();
                    // A missing data list means an empty first page or, on later pages, a "no more
                    // data" toast. pageNum is not rolled back in that case.
                    if (GeneralUtils.isNull(platformDataListBean)) {
                        if (this.pageNum == 1) {
                            showEmptyView();
                            break;
                        }
                        displayToast("没有更多数据了");
                        break;
                    }
                    if (GeneralUtils.isNotNullOrZeroSize(platformDataListBean.getProductList())) {
                        showContentView();
                        // The response becomes platformData, so showRewriteTips on page 1 reads
                        // this response's rewritten or corrected word.
                        this.platformData = dataBean;
                        if (this.pageNum == 1) {
                            showRewriteTips();
                            this.goodsAdapter.replaceGoods(platformDataListBean.getProductList());
                            break;
                        }
                        // Later pages are appended to what the adapter already shows.
                        if (this.pageNum > 1) {
                            this.goodsAdapter.appendGoods(platformDataListBean.getProductList());
                        }
                        break;
                    }
                    if (this.pageNum == 1) {
                        showEmptyView();
                        break;
                    }
                    displayToast("没有更多数据了");
                    break;
                }
                // For both result 4 and errors on a later page, pageNum steps back. For example, a
                // failed page 3 returns pageNum to 2, so the next qualifying scroll requests page
                // 3 again.
                case 4:
                    if (this.pageNum == 1) {
                        showEmptyView();
                    } else {
                        displayToast("没有更多数据了");
                    }
                    if (this.pageNum > 1) {
                        this.pageNum--;
                    }
                    break;
                // Any other code is a failure: page 1 shows the retry view, later pages show a
                // toast.
                default:
                    if (this.pageNum == 1) {
                        showErrorView();
                    } else {
                        displayToast("加载更多数据失败");
                    }
                    if (this.pageNum > 1) {
                        this.pageNum--;
                    }
                    break;
            }
            // Chosen after the switch, using totals that result 0 may have just updated. For
            // example, pageNum 2 of 2 shows the end image.
            if (this.pageNum < this.totalPageCount) {
                showLoadMoreFooter();
            } else {
                showNoMoreFooter();
            }
            // The total count is reported as the search result after every response. Statistics
            // errors are printed and ignored.
            try {
                SearchStatisticsInfo.getInstance().setResult("" + this.totalCount);
                SearchStatisticsTracker.sendSearchStatistics(SearchStatisticsInfo.getInstance(), "");
            } catch (Exception eee) {
                eee.printStackTrace();
            }
        }
    }

    /**
     * Opens the floor price dialog with the stored extra text when data arrived, otherwise shows
     * an error toast.
     */
    @Override
    public void onFloorPriceInfo(LimitPriceAndBonusResp.LimitPriceAndBonusData floorPriceInfo) {
        if (!PatchProxy.proxy(new Object[]{floorPriceInfo}, this, changeQuickRedirect, false, 21940,
                new Class[]{LimitPriceAndBonusResp.LimitPriceAndBonusData.class}, void.class).isSupported) {
            if (floorPriceInfo != null) {
                PriceDialogUtils.showFloorPriceDialog(this.context, floorPriceInfo, this.floorPriceExtra, true);
            } else {
                ToastUtil.showMessage(this.context, R.string.search_lan_a_error);
            }
        }
    }

    /**
     * Shows the failure message carried by the floor price response.
     */
    @Override
    public void onFloorPrice(LimitPriceAndBonusResp floorPrice) {
        if (!PatchProxy.proxy(new Object[]{floorPrice}, this, changeQuickRedirect, false, 21941, new Class[]{LimitPriceAndBonusResp.class}, void.class).isSupported) {
            ResultMessageUtils.showFailedMessage(floorPrice);
        }
    }

    /**
     * A null bean shows the add-to-cart error toast. A check result of "0" in checkDeficitResult
     * opens a confirmation dialog instead of finishing. Otherwise the cart animation plays, the
     * activity's cart count is updated or its state reset, the cart code is saved and a short
     * success toast appears.
     */
    @Override
    public void onAddCartResult(AddShopCartBean.DataBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 21942, new Class[]{AddShopCartBean.DataBean.class},
                void.class).isSupported) {
            if (bean != null) {
                AddShopCartBean.DataBean.CheckResult checkResult = bean.getCheckResult();
                SuningLog.d("==checkResult:" + String.valueOf(checkResult));
                // Cancel only logs an event. Confirm resends the stored addCartReq with its check
                // flag changed from "1" to "0", and the answer comes back into this method.
                if (checkResult != null && "0".equals(checkResult.getCheckDeficitResult())) {
                    ((SuningActivity) getActivity()).displayDialog("", getString(R.string.check_deficit_tip),
                            getString(R.string.app_dialog_cancel), new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View view) {
                                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21963, new Class[]{View.class},
                                            void.class).isSupported) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DEFICIT_CANCEL);
                                    }
                                }
                            }, getString(R.string.app_dialog_confirm), new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View view) {
                                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21964, new Class[]{View.class},
                                            void.class).isSupported) {
                                        PlatformGoodsListFragment.this.addCartReq.setCheckDeficitFlag("0");
                                        ((PlatformGoodsPresenter) PlatformGoodsListFragment.this.presenter).addToCart(PlatformGoodsListFragment.this.addCartReq);
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DEFICIT_CONFIRM);
                                    }
                                }
                            });
                } else {
                    // The activity shows the returned total quantity when present. When the
                    // quantity is empty, the activity's resetPageState is called instead.
                    String quantity = bean.getTotalQuantity();
                    playAddCartAnimation();
                    if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                        if (!TextUtils.isEmpty(quantity)) {
                            ((MSTGoodsListActivity) getActivity()).updateCartCount(quantity);
                        } else {
                            ((MSTGoodsListActivity) getActivity()).resetPageState();
                        }
                    }
                    // The cart code from the response is saved through MSTCommonUtil before the
                    // success toast.
                    MSTCommonUtil.saveCartCode(bean.getCartCode());
                    showToast(this.context, getString(R.string.add_cart_success), 1000);
                }
            } else {
                showToast(this.context, getString(R.string.add_cart_error), 1000);
            }
        }
    }

    /**
     * Builds the chips from the quick label groups. The first attribute of groups 0 and 1 sets the
     * toggle chips' text and tag code, selected and orange when the static list contains the code.
     * The brand and property chips are hidden first and reappear according to the number of
     * groups.
     */
    @Override
    public void updateQuickLabels(QuickSearchLabelListBean quickSearchLabelBean) {
        if (!PatchProxy.proxy(new Object[]{quickSearchLabelBean}, this, changeQuickRedirect, false, 21943, new Class[]{QuickSearchLabelListBean.class},
                void.class).isSupported) {
            this.quickLabels = quickSearchLabelBean;
            SuningLog.d("===updateQuickLabel:" + quickSearchLabelBean);
            // The chips are only changed when at least one group arrived. Otherwise quickLabels is
            // still stored, and later chip taps check its group count before opening popups.
            if (quickSearchLabelBean.getData() != null && quickSearchLabelBean.getData().size() > 0) {
                this.snSelfOperatedView.setText(quickSearchLabelBean.getData().get(0).getAttrList().get(0).getLabelAttrName());
                this.snSelfOperatedView.setTag(quickSearchLabelBean.getData().get(0).getAttrList().get(0).getLabelAttrCode());
                this.snSelfOperatedView.setSelected(filterAttrCodes != null && filterAttrCodes.contains((String) this.snSelfOperatedView.getTag()));
                if (this.snSelfOperatedView.isSelected()) {
                    this.snSelfOperatedView.setTextColor(getResources().getColor(R.color.pub_color_ff7b2b));
                    this.snSelfOperatedView.setBackgroundResource(R.drawable.bg_filter_selected);
                }
                this.huiView.setText(quickSearchLabelBean.getData().get(1).getAttrList().get(0).getLabelAttrName());
                this.huiView.setTag(quickSearchLabelBean.getData().get(1).getAttrList().get(0).getLabelAttrCode());
                this.huiView.setSelected(filterAttrCodes != null && filterAttrCodes.contains((String) this.huiView.getTag()));
                if (this.huiView.isSelected()) {
                    this.huiView.setTextColor(getResources().getColor(R.color.pub_color_ff7b2b));
                    this.huiView.setBackgroundResource(R.drawable.bg_filter_selected);
                }
                // Hiding both first means a new response with fewer groups does not leave an old
                // brand or property chip visible.
                this.brandView.setVisibility(View.GONE);
                this.propertyView.setVisibility(View.GONE);
                // With exactly three groups, group 2 goes to the brand chip when its label name
                // equals brandLabel and to the property chip otherwise. With more than three,
                // group 2 is brand and group 3 is property.
                if (quickSearchLabelBean.getData().size() == 3) {
                    if (this.brandLabel.equals(quickSearchLabelBean.getData().get(2).getLabelName())) {
                        this.brandView.setVisibility(View.VISIBLE);
                        initBrandButton();
                    } else {
                        this.propertyView.setVisibility(View.VISIBLE);
                        initPropertyButton(2);
                    }
                } else if (quickSearchLabelBean.getData().size() > 3) {
                    this.brandView.setVisibility(View.VISIBLE);
                    this.propertyView.setVisibility(View.VISIBLE);
                    initBrandButton();
                    initPropertyButton(3);
                }
            }
        }
    }

    /**
     * Sets propertyLabel from the given group and preselects its attributes whose codes are in the
     * static list. Each match's code is cut out of labelList and added to both checked maps, and
     * its name is added to the chip text. The text is truncated after five characters and the chip
     * is painted selected. Without matches the chip shows a previously stored name or the label.
     */
    private void initPropertyButton(int proDataPosition) {
        if (!PatchProxy.proxy(new Object[]{new Integer(proDataPosition)}, this, changeQuickRedirect, false, 21944, new Class[]{int.class}, void.class).isSupported) {
            SuningLog.d("==initPropertyBtn");
            List<QuickSearchLabelListBean.DataBean.AttrListBean> attrList = this.quickLabels.getData().get(proDataPosition).getAttrList();
            // propertyLabel becomes the map key for this group, so the popup listeners and
            // refreshQuickFilterViews read and write under it from here on.
            this.propertyLabel = (String) this.quickLabels.getData().get(proDataPosition).getLabelName();
            StringBuilder checkedMsg = new StringBuilder();
            for (int i = 0; i < attrList.size(); i++) {
                // Cutting the code out of labelList stops applyFilter from sending it twice, once
                // from the checked map and once from the launch labels.
                if (filterAttrCodes.contains(attrList.get(i).getLabelAttrCode())) {
                    if (!TextUtils.isEmpty(this.labelList) && this.labelList.contains(attrList.get(i).getLabelAttrCode())) {
                        this.labelList = this.labelList.replace(attrList.get(i).getLabelAttrCode(), "");
                    }
                    // A non-empty message means the first match already created both lists under
                    // the key, so later matches are appended. The first match replaces any earlier
                    // lists under that key.
                    if (checkedMsg.length() > 0) {
                        checkedMsg.append("");
                        this.checkedCodeMap.get(this.propertyLabel).add(attrList.get(i).getLabelAttrCode());
                        this.checkedTextMap.get(this.propertyLabel).add(attrList.get(i).getLabelAttrName());
                    } else {
                        List<String> codeList = new ArrayList<>();
                        codeList.add(attrList.get(i).getLabelAttrCode());
                        this.checkedCodeMap.put(this.propertyLabel, codeList);
                        List<String> textList = new ArrayList<>();
                        textList.add(attrList.get(i).getLabelAttrName());
                        this.checkedTextMap.put(this.propertyLabel, textList);
                    }
                    checkedMsg.append(attrList.get(i).getLabelAttrName());
                }
            }
            // For example, matched names totalling eight characters are cut to the first five
            // followed by "...".
            if (checkedMsg.length() > 0) {
                if (checkedMsg.length() > 5) {
                    checkedMsg.replace(5, checkedMsg.length(), "...");
                }
                this.propertyView.setText(checkedMsg.toString());
                this.propertyView.setSelected(true);
                this.propertyView.setTextColor(getResources().getColor(R.color.pub_color_ff7b2b));
                this.propertyView.setBackgroundResource(R.drawable.bg_filter_selected);
            } else if (this.checkedTextMap.get(this.propertyLabel) != null && !this.checkedTextMap.get(this.propertyLabel).isEmpty()) {
                // With no preselected match, the chip shows the first name already stored under
                // propertyLabel, if any, and otherwise the label itself.
                this.propertyView.setText(this.checkedTextMap.get(this.propertyLabel).get(0));
            } else {
                this.propertyView.setText(this.propertyLabel);
            }
        }
    }

    /**
     * Preselects group 2 for the brand chip with the same matching as initPropertyButton: matched
     * codes are cut out of labelList and recorded in both checked maps. The chip is painted
     * selected with the names truncated after five characters. Without matches the chip keeps its
     * current text.
     */
    private void initBrandButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21945, new Class[0], void.class).isSupported) {
            List<QuickSearchLabelListBean.DataBean.AttrListBean> proList = this.quickLabels.getData().get(2).getAttrList();
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < proList.size(); i++) {
                // As in initPropertyButton, the first match creates new one-element lists and
                // later matches append to them.
                if (filterAttrCodes.contains(proList.get(i).getLabelAttrCode())) {
                    if (!TextUtils.isEmpty(this.labelList) && this.labelList.contains(proList.get(i).getLabelAttrCode())) {
                        this.labelList = this.labelList.replace(proList.get(i).getLabelAttrCode(), "");
                    }
                    if (list.length() > 0) {
                        list.append("");
                        this.checkedCodeMap.get("").add(proList.get(i).getLabelAttrCode());
                        this.checkedTextMap.get("").add(proList.get(i).getLabelAttrName());
                    } else {
                        List<String> codeList = new ArrayList<>();
                        codeList.add(proList.get(i).getLabelAttrCode());
                        this.checkedCodeMap.put("", codeList);
                        List<String> textList = new ArrayList<>();
                        textList.add(proList.get(i).getLabelAttrName());
                        this.checkedTextMap.put("", textList);
                    }
                    list.append(proList.get(i).getLabelAttrName());
                }
            }
            if (list.length() > 0) {
                if (list.length() > 5) {
                    list.replace(5, list.length(), "...");
                }
                this.brandView.setText(list.toString());
                this.brandView.setSelected(true);
                this.brandView.setTextColor(getResources().getColor(R.color.pub_color_ff7b2b));
                this.brandView.setBackgroundResource(R.drawable.bg_filter_selected);
            }
        }
    }

    /**
     * Shows the failure message carried by the add-to-cart response.
     */
    @Override
    public void onAddCartFailed(AddShopCartBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 21946, new Class[]{AddShopCartBean.class}, void.class).isSupported) {
            MSTNetBackUtils.showFailedMessage(bean);
        }
    }

    /**
     * Both callbacks required by the view interface have empty bodies here.
     */
    @Override
    public void onCallbackIgnored() {
    }

    @Override
    public void onCallbackIgnoredAlt() {
    }

    /**
     * When this page is selected, the activity's keyword is set to this fragment's searchText if
     * the two differ. An empty searchText or another host leaves the keyword unchanged.
     */
    public void onFragmentSelected() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21947, new Class[0], void.class).isSupported) {
            SuningLog.d("==platform onFragmentSelected:" + this.searchText);
            if (!TextUtils.isEmpty(this.searchText) && getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                String currentText = ((MSTGoodsListActivity) getActivity()).getKeyword();
                if (!this.searchText.equals(currentText)) {
                    ((MSTGoodsListActivity) getActivity()).setKeyword(this.searchText);
                }
            }
        }
    }

    /**
     * Reuses one Toast, updating its text and duration, so quick repeated calls change a single
     * toast instead of creating a new one each time. The context passed in is only used to create
     * it the first time.
     */
    public void showToast(Context context, String msg, int duration) {
        if (!PatchProxy.proxy(new Object[]{context, msg, new Integer(duration)}, this, changeQuickRedirect, false, 21948,
                new Class[]{Context.class, String.class, int.class}, void.class).isSupported) {
            if (this.toast == null) {
                this.toast = Toast.makeText(context, msg, duration);
            } else {
                this.toast.setText(msg);
                this.toast.setDuration(duration);
            }
            this.toast.show();
        }
    }

    /**
     * Flies the tapped product's image toward the activity's go-top view. It needs both views, so
     * it does nothing when no product image was captured or the host provided no target.
     */
    public void playAddCartAnimation() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21949, new Class[0], void.class).isSupported
                && this.goodsImageView != null && this.addCartImageView != null) {
            this.flyAnimator.prepare(this.goodsImageView, this.addCartImageView, 0, 0, this.goodsImageView.getDrawable());
            this.flyAnimator.startAnimation();
        }
    }

    /**
     * Fixed page identifier string returned for page statistics.
     */
    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00008_pgcate:10009_pgtitle:三级页-零售云_lsyshopid_roleid";
    }

    /**
     * Passes the sort type to the activity's tracking, only when the host is an
     * MSTGoodsListActivity.
     */
    private void setSortStatistics(String fType) {
        if (!PatchProxy.proxy(new Object[]{fType}, this, changeQuickRedirect, false, 21950, new Class[]{String.class}, void.class).isSupported
                && getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
            ((MSTGoodsListActivity) getActivity()).trackSortAction(fType);
        }
    }

    /**
     * Add-to-cart callback handed to SearchGoodsAdapter. It ignores anything that is not a
     * ProductListBean, remembers the product and its image for the animation, and sends a cart
     * request.
     */
    public class AddCartListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onAddCart(Object obj, ImageView view) {
            if (!PatchProxy.proxy(new Object[]{obj, view}, this, changeQuickRedirect, false, 21965,
                    new Class[]{Object.class, ImageView.class}, void.class).isSupported && obj != null
                    && obj instanceof ProductListBean) {
                ProductListBean selectBean = (ProductListBean) obj;
                if (selectBean != null) {
                    PlatformGoodsListFragment.this.selectedProduct = selectBean;
                    PlatformGoodsListFragment.this.goodsImageView = view;
                    PlatformGoodsListFragment.this.addCartReq = new AddShopCartReq();
                    // The request adds one unit with goodsType "1", the product's part number,
                    // supplier and combination flag, and check flag "1". If onAddCartResult
                    // reports a deficit, the same request object is resent with the flag set to
                    // "0".
                    PlatformGoodsListFragment.this.addCartReq.setGoodsCode(PlatformGoodsListFragment.this.selectedProduct.getPartNumber()).setGoodsType("1").setQuantity("1")
                            .setDistributorCode(PlatformGoodsListFragment.this.selectedProduct.getSupplierCode())
                            .setCombinationFlag(PlatformGoodsListFragment.this.selectedProduct.getCombinationFlag()).setCheckDeficitFlag("1");
                    ((PlatformGoodsPresenter) PlatformGoodsListFragment.this.presenter).addToCart(PlatformGoodsListFragment.this.addCartReq);
                }
            }
        }
    }
}
