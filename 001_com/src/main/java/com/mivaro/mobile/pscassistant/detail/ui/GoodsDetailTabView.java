/*
 * Shows three tabbed pages under a goods detail screen: graphic detail, spec params, and
 * package/service. Each page sits in its own container layout that is shown or hidden. Tab clicks
 * and both setCommodityInfo and updateCommodityInfo go through TabPageListener.onPageSelected.
 * That method colors the selected tab, stores currentPage and calls showPage. showPage switches
 * container visibility, builds a GoodsDetailBean from the commodity set to fill the chosen page,
 * and hands that page's scrolling view to the holder's scroll container. Whenever commodity info
 * is set, the package tab and its container are hidden and the package page field is cleared.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.AfterSaleInfoVO;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsDetailBean;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductDetailData;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp;
import com.mivaro.mobile.pscassistant.detail.event.ClickListener;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.model.MSTCommodityInfoSet;

import java.util.ArrayList;

public class GoodsDetailTabView extends LinearLayout implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView graphicTab, specTab, packingTab;
    private DetailWebViewLayout graphicView;
    private CommodityWebView specView;
    private PackageServiceView packageView;
    /**
     * Pages in tab order 0, 1, 2; refreshPages is the only method that reads this list.
     */
    private ArrayList<View> pageViews;
    private Context context;
    private LinearLayout securityLayout1;
    private LinearLayout securityLayout2;
    private LinearLayout securityLayout3;
    private RecyclerView choiceList;
    private MSTCommodityInfoSet commodityInfoSet;
    private OnTabChangeListener tabChangeListener;
    private TabPageListener pageListener;
    /**
     * Index of the last selected tab, starting at the graphic page; set and update re-select it,
     * so the same page is refilled with the new data.
     */
    private int currentPage = 0;
    private boolean initialized = true;

    /**
     * Supplies scrollViewContainer, which receives the view of the shown page; reportPageView
     * dereferences it without a check, so it must be non-null.
     */
    private final GoodsDetailHolder dataHolder;

    public GoodsDetailTabView(Context context, GoodsDetailHolder dataHolder) {
        super(context);
        this.context = context;
        this.dataHolder = dataHolder;
        // initViews must run before anything else, because every tab, container and page field is
        // assigned there.
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflating with attachToRoot true puts the layout's views under this view, so the
        // findViewById calls below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.layout_goodsdetail_graphicdetail, this, true);
        graphicTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_graphic);
        specTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_guige);
        packingTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_packing);
        securityLayout1 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_1);
        securityLayout2 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_2);
        securityLayout3 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_3);

        choiceList = (RecyclerView) findViewById(R.id.rv_choice_cmmdty);

        graphicTab.setOnClickListener(this);
        specTab.setOnClickListener(this);
        packingTab.setOnClickListener(this);
        // Each page view is created once here and reused; content arrives later through
        // fillPageData on every page switch.
        graphicView = new DetailWebViewLayout(context);
        specView = new CommodityWebView(context);
        packageView = new PackageServiceView(context);
        pageViews = new ArrayList<>();
        pageViews.add(graphicView);
        pageViews.add(specView);
        pageViews.add(packageView);
        pageListener = new TabPageListener();

        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Pages are switched by toggling these containers' visibility in showPage, not by a
        // ViewPager.
        securityLayout1.addView(graphicView, params);
        securityLayout2.addView(specView, params);
        securityLayout3.addView(packageView, params);
    }

    public void setCommodityInfo(MSTCommodityInfoSet commodityInfo) {
        if (PatchProxy.proxy(new Object[]{commodityInfo}, this, changeQuickRedirect, false, 20777, new Class[]{MSTCommodityInfoSet.class}, Void.TYPE).isSupported) {
            return;
        }
        commodityInfoSet = commodityInfo;
        // Without product info, the pages are neither refreshed nor selected, but the package tab
        // is still hidden below.
        if (commodityInfo != null && commodityInfoSet.getProductInfoBean() != null) {
            refreshPages();
            // Re-selecting the stored page reloads its content from the new commodity set.
            pageListener.onPageSelected(currentPage);
        }
        hideOptionalViews();
    }

    public void updateCommodityInfo(MSTCommodityInfoSet commodityInfo) {
        if (PatchProxy.proxy(new Object[]{commodityInfo}, this, changeQuickRedirect, false, 20778, new Class[]{MSTCommodityInfoSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike setCommodityInfo, there is no null check before refreshing and reselecting; a
        // null commodityInfo still passes because showPage skips filling when commodityInfoSet is
        // null.
        commodityInfoSet = commodityInfo;

        hideOptionalViews();

        refreshPages();
        pageListener.onPageSelected(currentPage);
    }

    private void hideOptionalViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 隐藏”套餐“
        packingTab.setVisibility(GONE);
        // Clearing the field makes fillPageData, reportPageView and reset skip the package page;
        // the view itself stays a child of securityLayout3 and stays in pageViews.
        securityLayout3.setVisibility(GONE);
        packageView = null;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20780, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Each tab logs a click event chosen by funcKey: "B2b" or "B2c" pick the matching id,
            // while any other key, or no commodity set, logs nothing. Either way, page 0, 1 or 2
            // is then selected.
            switch (v.getId()) {
                case R.id.tv_goodsdetail_moreinfo_graphic:
                    if (commodityInfoSet != null) {
                        if ("B2b".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_GRAPHIC_TAB);
                        } else if ("B2c".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_GRAPHIC_TAB);
                        }
                    }
                    pageListener.onPageSelected(0);
                    break;
                case R.id.tv_goodsdetail_moreinfo_guige:
                    if (commodityInfoSet != null) {
                        if ("B2b".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SPEC_TAB);
                        } else if ("B2c".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SPEC_TAB);
                        }
                    }
                    pageListener.onPageSelected(1);
                    break;
                case R.id.tv_goodsdetail_moreinfo_packing:
                    if (commodityInfoSet != null) {
                        if ("B2b".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_PACKING_TAB);
                        } else if ("B2c".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_PACKING_TAB);
                        }
                    }
                    pageListener.onPageSelected(2);
                    break;
            }
        }
    }

    private void resetTabColors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Puts all three tabs back to the normal color so onPageSelected can highlight just the
        // chosen one.
        graphicTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
        specTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
        packingTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
    }

    public boolean isInitialized() {
        // The flag starts true and every assignment in this class sets it to true.
        return initialized;
    }

    private void showPage(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20782, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // View visibility
        securityLayout1.setVisibility(View.GONE);
        securityLayout2.setVisibility(View.GONE);
        securityLayout3.setVisibility(View.GONE);
        if (position == 0) {
            securityLayout1.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            securityLayout2.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            securityLayout3.setVisibility(View.VISIBLE);
        }
        // Load webview content
        if (commodityInfoSet != null && commodityInfoSet.getGoodsDetailBean() != null) {
            fillPageData(position);
        }
        // Runs even when nothing was filled, so the scroll container tracks the selected page; the
        // cleared package page is the exception.
        reportPageView(position);
    }

    private void fillPageData(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20783, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new bean is built on every switch, so, for example, selecting the spec tab twice loads
        // its HTML twice.
        GoodsDetailBean detailBean = convertToDetailBean(commodityInfoSet.getGoodsDetailBean());
        switch (position) {
            case 0:
                if (graphicView != null) {
                    graphicView.loadDetail(detailBean);
                }
                break;
            case 1:
                if (specView != null) {
                    specView.loadSpecParams(detailBean);
                }
                break;
            case 2:
                if (packageView != null) {
                    packageView.bindData(detailBean);
                }
                break;
        }
    }

    private GoodsDetailBean convertToDetailBean(MSTProductDetailData detailData) {
        // Returns the patch result when a patch claims the call; otherwise the body always returns
        // a new bean, never null. It copies the detail HTML, video URL and spec HTML. It also
        // rebuilds the after-sale info as the response type the package page reads. A null input
        // gives an empty bean.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{detailData}, this, changeQuickRedirect, false, 20784, new Class[]{MSTProductDetailData.class}, GoodsDetailBean.class);
        if (proxyResult.isSupported) {
            return (GoodsDetailBean) proxyResult.result;
        }
        GoodsDetailBean bean = new GoodsDetailBean();
        if (detailData != null) {
            bean.setDetailHtml(detailData.getDetailHtml());
            bean.setDetailPartVedioUrl(detailData.getDetailVedioUrl());
            bean.setSpecParamsHtml(detailData.getSpecParamsHtml());
            AfterSaleInfoVO afterSaleInfoVO = detailData.getAfterSaleInfo();
            if (afterSaleInfoVO != null) {
                ProductInfoResp.DataBean.AfterSaleInfoVO afterSaleInfoVOP = new ProductInfoResp.DataBean.AfterSaleInfoVO();
                afterSaleInfoVOP.setPackageText(afterSaleInfoVO.getPackageText());
                afterSaleInfoVOP.setPackageTitle(afterSaleInfoVO.getPackageTitle());
                afterSaleInfoVOP.setSaleServiceText(afterSaleInfoVO.getSaleServiceText());
                afterSaleInfoVOP.setSaleServiceTitle(afterSaleInfoVO.getSaleServiceTitle());
                bean.setAfterSaleInfo(afterSaleInfoVOP);
            }
        }
        return bean;
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        tabChangeListener = listener;
    }

    // Hands the view of the shown page to the holder's scroll container
    private void reportPageView(int currentPage) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(currentPage)}, this, changeQuickRedirect, false, 20786, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Pages 0 and 1 are used without null checks; only the package page is checked, since
        // hideOptionalViews clears its field.
        switch (currentPage) {
            case 0:
                dataHolder.scrollViewContainer.setWebView(graphicView.getWebView());
                break;
            case 1:
                dataHolder.scrollViewContainer.setWebView(specView.getWebView());
                break;
            case 2:
                if (packageView != null) {
                    dataHolder.scrollViewContainer.setWebView(packageView.getContentView());
                }
                break;
        }
    }

    private void refreshPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calls onClick2 on every listed page that implements ClickListener; the package view is
        // still listed after its field is cleared, so it is notified too.
        int length = pageViews != null ? pageViews.size() : 0;
        for (int i = 0; i < length; i++) {
            if (pageViews.get(i) instanceof ClickListener) {
                ((ClickListener) pageViews.get(i)).onClick2();
            }
        }
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calls onClick2 directly on each page still held by its field; the package page is
        // skipped once hideOptionalViews has cleared it.
        initialized = true;
        if (graphicView != null) {
            graphicView.onClick2();
        }
        if (specView != null) {
            specView.onClick2();
        }
        if (packageView != null) {
            packageView.onClick2();
        }
    }

    /**
     * Of the pager callbacks, only onPageSelected does work, and this class calls it directly for
     * tab clicks and data updates.
     */
    public class TabPageListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TabPageListener() {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20791, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Order matters: reset all colors, highlight one tab, store currentPage, then show the
            // page. For example, position 1 turns specTab to the highlight color, stores 1, and
            // shows securityLayout2 filled with the spec HTML.
            resetTabColors();
            switch (position) {
                case 0:
                    graphicTab.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
                    break;
                case 1:
                    specTab.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
                    break;
                case 2:
                    packingTab.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
                    break;
            }
            currentPage = position;
            showPage(position);
        }

    }

    public interface OnTabChangeListener {
    }

    public void stopVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SuningLog.e("shipin", "stopVideo: mGraphicView.stopVideo();");
        // Only the graphic page is told to stop video; graphicView must already exist, which
        // initViews ensures.
        graphicView.stopVideo();

    }
}
