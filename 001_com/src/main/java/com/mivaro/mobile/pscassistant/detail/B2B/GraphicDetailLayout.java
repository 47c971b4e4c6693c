/*
 * Builds the lower part of a product detail screen: three tabs (picture-and-text description, spec
 * parameters, packing and after-sale service), each backed by a view in its own panel, with only
 * one panel shown at a time. Tab clicks and both data setters go through
 * PageChangeListener.onPageSelected, which highlights the tab, stores currentPage and calls
 * selectPage; selectPage switches panels, loads the page's data and reports its content view to
 * the controller. The commodityInfoSet field is the shared state that every later step reads. For
 * combination products, a horizontal package list is built once and passes user picks to a
 * PackageSelectListener. Each method first calls PatchProxy with changeQuickRedirect and skips its
 * own body when the result reports the call as supported.
 */
package com.mivaro.mobile.pscassistant.detail.B2B;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivaro.mobile.pscassistant.detail.B2B.bean.KitCmmdtyInfoVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyCommodityInfoSet;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductDetailData;
import com.mivaro.mobile.pscassistant.detail.adapter.PackageAdapter;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsDetailBean;
import com.mivaro.mobile.pscassistant.detail.bean.PackageUIBean;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp;
import com.mivaro.mobile.pscassistant.detail.event.ClickListener;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.ui.CommodityWebView;
import com.mivaro.mobile.pscassistant.detail.ui.DetailWebViewLayout;
import com.mivaro.mobile.pscassistant.detail.ui.PackageServiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :商品详情_图文介绍
 */
public class GraphicDetailLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Hook field passed to every PatchProxy.proxy call in this class; the integer passed alongside
     * it in each call identifies the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PackageSelectListener packageListener;
    private Context context;
    private PageChangeListener pageListener;
    private TextView graphicTab;
    private TextView specTab;
    private TextView packingTab;
    private LinearLayout securityPanel1;
    private LinearLayout securityPanel2;
    private LinearLayout securityPanel3;
    /**
     * Third page view; set to null by setAfterSaleInfoSet, so every use of it below is
     * null-checked.
     */
    private PackageServiceView packingView;

    /**
     * Holds the three page views in tab order (0 graphic, 1 spec, 2 packing); refreshPages walks
     * it. Nulling packingView later does not remove its entry here.
     */
    private ArrayList<View> pageViews;
    /**
     * Index last passed to onPageSelected; the data setters reselect it so new data lands on the
     * tab the user was viewing.
     */
    private int currentPage = 0;

    private DetailWebViewLayout graphicView;
    private CommodityWebView specView;

    /**
     * Returned by isReady; the only assignment in this class is the reset to true in resetPages.
     */
    private boolean ready = true;

    /**
     * Latest data from either setter; read by the click statistics, isCombination, selectPage,
     * updatePageData and initPackageList.
     */
    private LsyCommodityInfoSet commodityInfoSet;

    private RecyclerView packageRecycler;
    private PackageAdapter packageAdapter;

    /**
     * Package currently marked as chosen; the click handler compares against it to ignore taps on
     * the already-selected item.
     */
    private PackageUIBean selectedPackage;

    /**
     * Receives the visible page's content view through its pageContentListener whenever a page is
     * selected.
     */
    private final GoodsDetailHolder controller;

    public GraphicDetailLayout(Context context, GoodsDetailHolder controller) {
        super(context);
        this.context = context;
        this.controller = controller;
        // Views must exist before any setter or click handler runs, since those dereference the
        // tabs and panels without checks.
        initViews();
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19990, new Class[0], Void.TYPE).isSupported) {
            // Inflating with attachToRoot true places the layout's children directly inside this
            // LinearLayout, so findViewById below works on this.
            LayoutInflater.from(context).inflate(R.layout.layout_goodsdetail_graphicdetail, this, true);
            graphicTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_graphic);
            specTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_guige);
            packingTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_packing);

            securityPanel1 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_1);
            securityPanel2 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_2);
            securityPanel3 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_3);

            packageRecycler = (RecyclerView) findViewById(R.id.rv_choice_cmmdty);

            graphicTab.setOnClickListener(this);
            specTab.setOnClickListener(this);
            packingTab.setOnClickListener(this);

            graphicView = new DetailWebViewLayout(context);
            specView = new CommodityWebView(context);
            packingView = new PackageServiceView(context);

            // Insertion order fixes each view's tab index and must match the 0/1/2 cases in
            // updatePageData, reportPageView and onPageSelected.
            pageViews = new ArrayList<>();
            pageViews.add(graphicView);
            pageViews.add(specView);
            pageViews.add(packingView);

            // This listener is not attached to any ViewPager; this class calls onPageSelected
            // directly.
            pageListener = new PageChangeListener();

            // Each page fills its panel; showing a page is done by toggling the panel's
            // visibility, not the page's own.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            securityPanel1.addView(graphicView, params);
            securityPanel2.addView(specView, params);
            securityPanel3.addView(packingView, params);
        }
    }

    /**
     * 设置传输来的数据
     *
     * @param commodityInfoSet
     */
    public void setCommodityInfoSet(final LsyCommodityInfoSet commodityInfoSet) {
        if (!PatchProxy.proxy(new Object[]{commodityInfoSet}, this, changeQuickRedirect, false, 19991, new Class[]{LsyCommodityInfoSet.class}, Void.TYPE).isSupported) {
            this.commodityInfoSet = commodityInfoSet;
            // Without product info nothing is refreshed or reselected, but the new set is still
            // stored for later clicks and statistics.
            if (this.commodityInfoSet != null && this.commodityInfoSet.getProductInfoBean() != null) {
                // Pages are refreshed before reselecting so the reselection loads data into
                // freshly reset views.
                refreshPages();
                pageListener.onPageSelected(currentPage);
            }
        }
    }

    /**
     * 判断是否为商品组合
     *
     * @return true 商品组合
     * false 普通商品
     */
    private boolean isCombination() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19992, new Class[0], Boolean.TYPE);
        // True only when product info exists and its combination flag equals the string "1"; a
        // null set, missing product info or any other flag value gives false.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : (null != commodityInfoSet && null != commodityInfoSet.getProductInfoBean() && "1".equals(commodityInfoSet.getProductInfoBean().getCombinationFlag())) ? true : false;
    }

    public void setAfterSaleInfoSet(final LsyCommodityInfoSet commodityInfoSet) {
        if (!PatchProxy.proxy(new Object[]{commodityInfoSet}, this, changeQuickRedirect, false, 19994, new Class[]{LsyCommodityInfoSet.class}, Void.TYPE).isSupported) {
            this.commodityInfoSet = commodityInfoSet;
            // When the goods detail carries after-sale info, the packing tab is hidden for good:
            // its tab and panel are GONE and packingView becomes null, so later selections of
            // index 2 load and report nothing.
            if (this.commodityInfoSet.getGoodsDetailBean() != null && this.commodityInfoSet.getGoodsDetailBean().getAfterSaleInfo() != null) {
                SuningLog.e("mCommodityInfoSet.getProductInfoBean().getAfterSaleInfo()=" + this.commodityInfoSet.getGoodsDetailBean().getAfterSaleInfo());
                packingTab.setVisibility(GONE);//隐藏此项
                securityPanel3.setVisibility(GONE);//隐藏此项
                packingView = null;
            }
            // Unlike setCommodityInfoSet, this path refreshes and reselects the current page
            // whatever the product info holds.
            refreshPages();
            pageListener.onPageSelected(currentPage);
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19995, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Each tab logs a click event only when funcKey equals "B2b" or "B2c" exactly
            // (case-sensitive); any other key skips logging but the tab still switches.
            switch (v.getId()) {
                case R.id.tv_goodsdetail_moreinfo_graphic:
                    //统计
                    if (null != commodityInfoSet) {
                        if ("B2b".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_GRAPHIC_TAB);
                        } else if ("B2c".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_GRAPHIC_TAB);
                        }
                    }
                    // The index passed here must match the page's position in pageViews.
                    pageListener.onPageSelected(0);
                    break;
                case R.id.tv_goodsdetail_moreinfo_guige:
                    //统计
                    if (null != commodityInfoSet) {
                        if ("B2b".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SPEC_TAB);
                        } else if ("B2c".equals(commodityInfoSet.funcKey)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SPEC_TAB);
                        }
                    }
                    pageListener.onPageSelected(1);
                    break;
                case R.id.tv_goodsdetail_moreinfo_packing:
                    //统计
                    if (null != commodityInfoSet) {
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

    /**
     * Puts all three tabs back to the normal color so onPageSelected can then highlight exactly
     * one.
     */
    private void resetTabColors() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19996, new Class[0], Void.TYPE).isSupported) {
            graphicTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
            specTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
            packingTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
        }
    }

    public boolean isReady() {
        return ready;
    }

    private void selectPage(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19997, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // All panels are hidden first; an index outside 0..2 therefore leaves every panel
            // hidden.
            securityPanel1.setVisibility(GONE);
            securityPanel2.setVisibility(GONE);
            securityPanel3.setVisibility(GONE);

            if (position == 0) {
                securityPanel1.setVisibility(VISIBLE);
            } else if (position == 1) {
                securityPanel2.setVisibility(VISIBLE);
            } else if (position == 2) {
                securityPanel3.setVisibility(VISIBLE);
            }
            // Page data is loaded only when the goods detail exists; the content view is reported
            // either way.
            if (null != commodityInfoSet && null != commodityInfoSet.getGoodsDetailBean()) {
                updatePageData(position);
            }
            reportPageView(position);
        }
    }

    private void updatePageData(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19998, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before the data load so the package strip's visibility matches the tab being shown.
        initPackageList(index);

        // A new bean is built on each selection, so each switch reloads the chosen page from
        // commodityInfoSet.
        final GoodsDetailBean bean = toGoodsDetailBean(commodityInfoSet.getGoodsDetailBean());
        switch (index) {
            case 0:
                // Only the selected page is loaded; the other two keep whatever they last
                // received.
                if (graphicView != null) {
                    graphicView.loadDetail(bean);
                }
                break;
            case 1:
                if (specView != null) {
                    specView.loadSpecParams(bean);
                }
                break;
            case 2:
                if (packingView != null) {
                    packingView.bindData(bean);
                }
                break;
            default:
                break;
        }
    }

    private GoodsDetailBean toGoodsDetailBean(LsyProductDetailData dto) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dto}, this, changeQuickRedirect, false, 19999, new Class[]{LsyProductDetailData.class}, GoodsDetailBean.class);
        if (proxyResult.isSupported) {
            return (GoodsDetailBean) proxyResult.result;
        }
        // A null dto still yields an empty bean, so pages always get a non-null argument.
        GoodsDetailBean bean = new GoodsDetailBean();
        if (dto != null) {
            bean.setDetailHtml(dto.getDetailHtml());
            bean.setDetailPartVedioUrl(dto.getDetailVedioUrl());
            bean.setSpecParamsHtml(dto.getSpecParamsHtml());
            AfterSaleInfoVO vo = dto.getAfterSaleInfo();
            if (vo != null) {
                // After-sale data is copied field by field into the response-model type the pages
                // use; the four fields copied are package title and text and service title and
                // text.
                ProductInfoResp.DataBean.AfterSaleInfoVO saleInfoVO = new ProductInfoResp.DataBean.AfterSaleInfoVO();
                saleInfoVO.setPackageText(vo.getPackageText());
                saleInfoVO.setPackageTitle(vo.getPackageTitle());
                saleInfoVO.setSaleServiceText(vo.getSaleServiceText());
                saleInfoVO.setSaleServiceTitle(vo.getSaleServiceTitle());

                bean.setAfterSaleInfo(saleInfoVO);
            }
        }
        return bean;
    }

    /**
     * @param listener 设置选择套餐的点击返回监听
     */
    public void setPackageListener(PackageSelectListener listener) {
        this.packageListener = listener;
    }

    /**
     * 初始化套餐列表
     *
     * @param index
     */
    private void initPackageList(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 20000, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The strip shows only for combination products on tab 0 or 1; the packing tab and
        // non-combination products hide it.
        if (isCombination() && index < 2) {
            packageRecycler.setVisibility(VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            packageRecycler.setLayoutManager(linearLayoutManager);

            // The adapter and its data are built only on the first qualifying call; later calls
            // reuse them, so a new commodityInfoSet does not rebuild the package list.
            if (packageAdapter == null) {
                packageAdapter = new PackageAdapter(context);
                packageAdapter.setOnPackageClickListener(new PackageAdapter.OnPackageClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPackageClick(final PackageUIBean bean, final int position) {
                        // Tapping the already-selected package does nothing; otherwise the adapter
                        // moves its highlight, the listener (if any) is told, and selectedPackage
                        // is updated.
                        if (!PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 20006, new Class[]{PackageUIBean.class, Integer.TYPE}, Void.TYPE).isSupported && !bean.equals(selectedPackage)) {
                            packageAdapter.setSelectedPosition(position);
                            if (packageListener != null)
                                packageListener.onPackageSelected(bean);
                            selectedPackage = bean;
                        }
                    }
                });

                packageRecycler.setAdapter(packageAdapter);
                // Assumes commodityInfoSet is non-null, which holds here because updatePageData is
                // only reached after selectPage checked it.
                List<KitCmmdtyInfoVO> list = (commodityInfoSet.getProductInfoBean() != null) ? commodityInfoSet.getProductInfoBean().getKitCmmdtyList() : null;

                List<PackageUIBean> beans = new ArrayList<>();
                if (list != null && list.size() > 0) {

                    boolean hasMain = false;
                    for (int i = 0; i < list.size(); i++) {
                        KitCmmdtyInfoVO vo = list.get(i);
                        String img = vo.getKitCmmdtyImg();
                        PackageUIBean bean = new PackageUIBean();
                        bean.setImageUrl(img);
                        // Entries whose isMain is "1" start selected. Example: three kit items
                        // with isMain "0","1","0" give beans selected false,true,false and
                        // selectedPackage is the second. If several are "1", all start selected
                        // and selectedPackage ends as the last of them.
                        if ("1".equals(vo.getIsMain())) {
                            bean.setSelected(true);
                            hasMain = true;
                            selectedPackage = bean;
                        } else {
                            bean.setSelected(false);
                        }
                        bean.setCmmdtyCode(vo.getKitCmmdtyCode()).setDistributorCode(vo.getKitCmmdtyDistributeCode());

                        beans.add(bean);
                    }
                    // 没有主商品时默认选中第一个
                    if (!hasMain) {
                        beans.get(0).setSelected(true);
                        selectedPackage = beans.get(0);
                    }
                }
                // An empty or missing kit list still sets an empty list on the adapter.
                packageAdapter.setData(beans);
            }
        } else {
            // The layout manager and adapter are kept when hidden, so returning to tab 0 or 1 just
            // shows the strip again.
            packageRecycler.setVisibility(GONE);
        }
    }

    private void reportPageView(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 20001, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            switch (index) {
                case 0:
                    // Graphic and spec views are never nulled in this class, so only the packing
                    // case needs a null check.
                    controller.pageContentListener.onContentViewChanged(graphicView.getWebView());
                    break;
                case 1:
                    controller.pageContentListener.onContentViewChanged(specView.getWebView());
                    break;
                case 2:
                    // After setAfterSaleInfoSet drops the packing view, selecting index 2 reports
                    // nothing to the controller.
                    if (packingView != null) {
                        controller.pageContentListener.onContentViewChanged(packingView.getContentView());
                    }
                    break;
            }
        }
    }

    private void refreshPages() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20002, new Class[0], Void.TYPE).isSupported) {
            // Only entries implementing ClickListener are touched; onClick2 is their reset hook,
            // also called by resetPages.
            int size = pageViews != null ? pageViews.size() : 0;
            for (int i = 0; i < size; i++) {
                if (pageViews.get(i) instanceof ClickListener) {
                    ((ClickListener) pageViews.get(i)).onClick2();
                }
            }
        }
    }

    /**
     * 恢复初始状态
     */
    public void resetPages() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20003, new Class[0], Void.TYPE).isSupported) {
            // Unlike refreshPages, this path goes through the fields, so it skips the packing view
            // once it is null.
            ready = true;
            if (graphicView != null) {
                graphicView.onClick2();

            }
            if (specView != null) {
                specView.onClick2();
            }
            if (packingView != null) {
                packingView.onClick2();
            }
        }
    }

    public void stopVideo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20005, new Class[0], Void.TYPE).isSupported) {
            SuningLog.e("shipin", "stopVideo: mGraphicView.stopVideo();");
            // Only the graphic page gets a stop call.
            graphicView.stopVideo();
        }
    }

    /**
     * Inner class so it can reach the outer tabs, panels and currentPage; only onPageSelected does
     * work, the scroll callbacks are empty.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20007, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                // Order matters: all tabs return to the normal color before one is highlighted. An
                // index outside 0..2 leaves no tab highlighted.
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
                // Stored before selectPage so a later data setter reselects this index, even an
                // out-of-range one.
                currentPage = position;
                selectPage(position);
            }
        }
    }

    /**
     * Told about a package only when the user taps a package other than the current
     * selectedPackage; default selections made while building the list are not reported.
     */
    public interface PackageSelectListener {
        void onPackageSelected(PackageUIBean bean);
    }
}
